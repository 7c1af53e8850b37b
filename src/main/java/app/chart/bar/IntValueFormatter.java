package app.chart.bar;

import app.dorneno.tracker.data.repository.AppUtils;

public class IntValueFormatter extends g.e.a.a.f.c_2 {
    @Override
    public String b(float value) {
        // Fractional values are truncated toward zero before formatting.
        return AppUtils.formatCount((int) value);
    }
}
