/*
 * Labels axis or chart values by exact float-key lookup. A value with no key returns null, so 1.5
 * does not match a key of 1.0.
 */
package app.chart.bar;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Map;

public class MapValueFormatter extends ValueFormatter {
    public final Map<Float, String> labels;

    public MapValueFormatter(Map<Float, String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        return this.labels.get(value);
    }
}
