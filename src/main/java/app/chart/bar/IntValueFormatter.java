/*
 * Formats chart values by truncating them to int for AppUtils.formatCount, so 7.9 is shown as
 * formatCount(7).
 */
package app.chart.bar;

import app.dorneno.tracker.data.repository.AppUtils;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class IntValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return AppUtils.formatCount((int) value);
    }
}
