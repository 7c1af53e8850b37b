package app.chart.bar;

import java.util.Map;

/**
 * Looks labels up by exact float value; values with no entry in the map give null.
 */
public class MapValueFormatter extends g.e.a.a.f.c_2 {
    public final Map<Float, String> labels;

    public MapValueFormatter(Map<Float, String> labels) {
        this.labels = labels;
    }

    @Override
    public String b(float value) {
        String label = this.labels.get(value);
        return label;
    }
}
