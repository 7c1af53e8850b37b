/*
 * Shows the highlighted bar's value as a formatted count and hides itself for zero values. When a
 * ValueSource is set, it also sizes a line view from the bar's pixel coordinates. The source
 * returns the renderer's flattened bar buffer, and refreshContent reads the top and bottom of the
 * bar at the entry's x. The marker is then anchored with its bottom centre on the point.
 */
package app.chart.bar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorneno.tracker.R;
import app.dorneno.tracker.data.repository.AppUtils;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

@SuppressLint("ViewConstructor")
public class BarMarkerView extends MarkerView {
    public final TextView contentText;
    public final View rootView;
    public final View lineView;
    /**
     * Gives the chart's bar buffer for sizing the line. When it is null, the line view keeps its
     * current layout height.
     */
    public ValueSource valueSource;

    public BarMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        contentText = findViewById(R.id.tvContent);
        rootView = findViewById(R.id.root);
        lineView = findViewById(R.id.line);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float value = e.getY();

        if (valueSource != null) {
            // Each bar takes four floats (left, top, right, bottom), so entry x = 3 starts at
            // index 12. The cast truncates x before the multiply.
            int index = (int) e.getX() * 4;
            Float[] values = valueSource.getValues(e);
            float top = values[index + 1];
            float bottom = values[index + 3];
            float diff = Math.abs(top - bottom);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
            int height;

            // For a bar with top 100 and bottom 400, diff is 300, so bottom minus diff equals the
            // top, 100. The line height becomes that top minus 25 dp, or minus 20 dp for bars 10
            // px tall or less. Negative results clamp to 0.
            if (diff > 10f) {
                height = (int) (bottom - diff - AppUtils.dpToPx(getContext(), 25f));
            } else {
                height = (int) (bottom - diff - AppUtils.dpToPx(getContext(), 20f));
            }

            layoutParams.height = Math.max(height, 0);
            lineView.setLayoutParams(layoutParams);
        }

        // A zero-valued entry hides the whole marker layout, but the text is still set.
        rootView.setVisibility(value == 0f ? View.GONE : View.VISIBLE);
        contentText.setText(AppUtils.formatCount((int) value));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker left by half its width and up by its full height, so its bottom centre
        // lands on the highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public void setCallback(ValueSource valueSource) {
        this.valueSource = valueSource;
    }

    public interface ValueSource {
        Float[] getValues(Entry entry);
    }
}
