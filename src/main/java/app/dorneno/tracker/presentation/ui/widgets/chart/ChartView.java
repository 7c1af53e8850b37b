/*
 * Bar-chart card that shows a total count, one bar per key and the month those values cover, with
 * a month-year picker to change that month. The constructor styles the chart, installs an oval
 * renderer and a marker, and starts the progress bar. The host then calls setData with a triple
 * whose first value is the total and whose third value gives the bar heights. Tapping the calendar
 * label opens MonthYearPickerDialog if a FragmentManager has been set; the picked month updates
 * the shared calendar, is passed to the date listener, restarts loading and redraws the labels, so
 * the host is expected to answer with new data.
 */
package app.dorneno.tracker.presentation.ui.widgets.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorneno.tracker.R;

import app.theme.AttrIds;
import app.chart.bar.BarMarkerView;
import app.chart.bar.BarOvalRenderer;
import app.chart.bar.BarValueSource;
import app.chart.bar.IntValueFormatter;
import app.chart.bar.MapValueFormatter;
import app.dialog.MonthYearPickerDialog;
import app.dialog.MonthYearPickerListener;
import app.dorneno.tracker.data.repository.AppUtils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ChartView extends RelativeLayout implements View.OnClickListener, MonthYearPickerListener {
    /**
     * Created lazily; only updateDateLabels uses it, and only for the tvDate view.
     */
    public HashMap findViewCache;
    /**
     * Shared month state: onDateSet writes it, onClick reads its month and year, and
     * updateDateLabels moves it to the last day of its month.
     */
    public Calendar calendar;
    /**
     * Color for the bars, the highlight and the renderer; Color.RED unless the chartColor
     * attribute sets another.
     */
    public int color;
    /**
     * Called with the shared calendar after each picked month; null means nobody is told.
     */
    public Function1<? super Calendar, Unit> dateSelectListener;
    /**
     * Must be set for taps on the calendar label to open the picker; while it is null, taps do
     * nothing.
     */
    public FragmentManager fragmentManager;
    public final View itemView;

    /**
     * Writes the month title and the first-to-last day range of the calendar's month, and leaves
     * the calendar on that month's last day.
     */
    public final void updateDateLabels() {
        TextView textView = (TextView) this.itemView.findViewById(R.id.tvCalendar);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvCalendar");
        textView.setText(AppUtils.toStringWithPattern(this.calendar, "MMM yyyy"));
        // The month title is written before the day changes; setting the day to 1 keeps the month.
        this.calendar.set(Calendar.DAY_OF_MONTH, 1);
        String firstDay = AppUtils.toStringWithPattern(this.calendar, "dd MMM yyyy");
        // Steps to the first day of the next month and then back one day, which lands on the
        // current month's last day whatever its length; for a 30-day month the range ends on day
        // 30.
        this.calendar.add(Calendar.MONTH, 1);
        this.calendar.set(Calendar.DAY_OF_MONTH, 1);
        this.calendar.add(Calendar.DAY_OF_MONTH, -1);
        String lastDay = AppUtils.toStringWithPattern(this.calendar, "dd MMM yyyy");
        String range = String.format("%s - %s", firstDay, lastDay);
        Intrinsics.checkExpressionValueIsNotNull(range, "java.lang.String.format(format, *args)");
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View cachedView = (View) this.findViewCache.get(R.id.tvDate);
        if (cachedView == null) {
            cachedView = findViewById(R.id.tvDate);
            this.findViewCache.put(R.id.tvDate, cachedView);
        }
        TextView tvDate = (TextView) cachedView;
        Intrinsics.checkNotNullExpressionValue(tvDate, "tvDate");
        tvDate.setText(range);
    }

    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public final Function1<Calendar, Unit> getOnDateSelectChangedListener() {
        return (Function1<Calendar, Unit>) this.dateSelectListener;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final void setOnDateSelectChangedListener(Function1<? super Calendar, Unit> listener) {
        this.dateSelectListener = listener;
    }

    /**
     * Starts or stops the progress bar; the constructor and onDateSet start it, and setData with
     * non-null data stops it.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            ((SmoothProgressBar) this.itemView.findViewById(R.id.progressBar)).progressiveStart();
        } else {
            ((SmoothProgressBar) this.itemView.findViewById(R.id.progressBar)).progressiveStop();
        }
    }

    @Override
    public void onClick(View view) {
        FragmentManager manager = this.fragmentManager;
        if (manager != null) {
            Calendar calendar = this.calendar;
            MonthYearPickerDialog dialog = new MonthYearPickerDialog();
            Bundle bundle = new Bundle();
            // Calendar.MONTH counts from 0 but the dialog is given months counted from 1, so
            // Calendar.MONTH 2 is sent as 3.
            bundle.putInt("month", calendar.get(Calendar.MONTH) + 1);
            bundle.putInt("year", calendar.get(Calendar.YEAR));
            dialog.setArguments(bundle);
            // The dialog reports the chosen month and year back to this view through
            // MonthYearPickerListener.
            dialog.listener = this;
            dialog.show(manager, MonthYearPickerDialog.class.getName());
        }
    }

    @Override
    public void onDateSet(int month, int year) {
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month - 1);
        this.calendar.set(Calendar.DAY_OF_MONTH, 1);
        Function1<? super Calendar, Unit> listener = this.dateSelectListener;
        if (listener != null) {
            listener.invoke(this.calendar);
        }
        setLoading(true);
        updateDateLabels();
    }

    /**
     * Null data is ignored and leaves the progress bar running.
     */
    public final void setData(kotlin.Triple<Long, ? extends Map<Integer, Long>, ? extends Map<Integer, Long>> data) {
        String countText;
        if (data != null) {
            setLoading(false);
            long count = data.getFirst().longValue();
            TextView textView = (TextView) this.itemView.findViewById(R.id.tvCount);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvCount");
            // Both thresholds are strict: 1000 shows as "1000", 1500 as "1.5K" and 2500000 as
            // "2.5M".
            if (count > 1000000) {
                countText = String.format("%.1fM", ((float) count) / 1000000.0f);
            } else {
                countText = count > 1000 ? String.format("%.1fK", ((float) count) / 1000.0f) : String.valueOf(count);
            }
            textView.setText(countText);
            Map<Integer, Long> countsByKey = data.getThird();
            BarChart barChart = (BarChart) this.itemView.findViewById(R.id.barChart);
            ArrayList entries = new ArrayList();
            // Bars sit at x = 0, 1, 2 … in the map's iteration order, and each x is paired with
            // its key written as two digits, so if key 7 comes first, bar 0 is labelled "07".
            float x = 0.0f;
            Map labels = new LinkedHashMap();
            for (Map.Entry<Integer, Long> entry : countsByKey.entrySet()) {
                entries.add(new BarEntry(x, (float) entry.getValue()));
                String label = String.format("%02d", entry.getKey());
                Intrinsics.checkExpressionValueIsNotNull(label, "java.lang.String.format(format, *args)");
                labels.put(x, label);
                x += 1.0f;
            }
            // The formatter turns x-axis positions back into those key labels.
            MapValueFormatter mapValueFormatter = new MapValueFormatter(labels);
            Intrinsics.checkNotNullExpressionValue(barChart, "chart");
            AxisBase xAxis = barChart.getXAxis();
            Intrinsics.checkNotNullExpressionValue(xAxis, "chart.xAxis");
            xAxis.setValueFormatter(mapValueFormatter);
            BarDataSet dataSet = new BarDataSet(entries, "Data Set");
            dataSet.setDrawValues(false);
            dataSet.setDrawIcons(false);
            // Every bar, and the overlay of a tapped one, gets this view's single color.
            dataSet.setHighLightColor(this.color);
            dataSet.setColor(this.color);
            BarData barData = new BarData(CollectionsKt.listOf(dataSet));
            barData.setValueTextSize(10.0f);
            // A width of 0.4 out of the one-unit spacing between bar positions leaves gaps between
            // the bars.
            barData.setBarWidth(0.4f);
            barChart.setData(barData);
            // Grows the bars vertically over 300 ms
            barChart.animateY(300);
        }
    }

    /**
     * Sets things up in this order: attributes, an empty chart and blank count, the date labels,
     * axis styling, then the renderer and the marker.
     */
    public ChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.itemView = View.inflate(context, R.layout.chart_view, this);
        // Opaque red is used when no color attribute is given.
        this.color = Color.RED;
        this.calendar = Calendar.getInstance();
        TypedArray attributes = context != null ? context.obtainStyledAttributes(attributeSet, AttrIds.chartView) : null;
        if (attributes != null) {
            // When chartColor is absent, the red set above is kept.
            this.color = attributes.getColor(R.styleable.ChartView_chartColor, this.color);
            String title = attributes.getString(R.styleable.ChartView_chartTitle);
            TextView textView = (TextView) this.itemView.findViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvTitle");
            textView.setText(title);
            attributes.recycle();
        }
        // The loading bar stays active until setData receives non-null data.
        setLoading(true);
        this.calendar = Calendar.getInstance();
        BarChart barChart = (BarChart) this.itemView.findViewById(R.id.barChart);
        Intrinsics.checkNotNullExpressionValue(barChart, "itemView.barChart");
        // The chart starts with an empty data list, so it shows no bars until setData supplies
        // entries.
        BarData emptyData = new BarData(CollectionsKt.emptyList());
        emptyData.setValueTextSize(10.0f);
        emptyData.setBarWidth(0.4f);
        barChart.setData(emptyData);
        ((BarChart) this.itemView.findViewById(R.id.barChart)).invalidate();
        TextView countView = (TextView) this.itemView.findViewById(R.id.tvCount);
        Intrinsics.checkNotNullExpressionValue(countView, "itemView.tvCount");
        countView.setText("");
        // Also moves the calendar to the last day of the current month; onClick later reads only
        // its month and year.
        updateDateLabels();
        BarChart chart = (BarChart) this.itemView.findViewById(R.id.barChart);
        IntValueFormatter axisFormatter = new IntValueFormatter();
        // The marker's value source is created before the renderer exists, so it is given this
        // reference cell, which is filled once the renderer is built.
        Ref.ObjectRef rendererRef = new Ref.ObjectRef<>();
        rendererRef.element = null;
        Context markerContext = getContext();
        BarMarkerView markerView = new BarMarkerView(markerContext);
        markerView.setCallback(new BarValueSource(rendererRef));
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.getDescription().setEnabled(false);
        XAxis chartXAxis = chart.getXAxis();
        chartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        chartXAxis.setDrawGridLines(false);
        // A granularity of 1 keeps x labels on whole positions, matching the 0, 1, 2 … positions
        // that setData assigns.
        chartXAxis.setGranularity(1.0F);
        chartXAxis.setLabelCount(10);
        chartXAxis.setTypeface(ResourcesCompat.getFont(chart.getContext(), R.font.campton_book));
        chartXAxis.setTextColor(ContextCompat.getColor(chart.getContext(), R.color.colorTextSecondary));
        YAxis axisLeft = chart.getAxisLeft();
        // Six left-axis labels, forced to even spacing, counted up from the fixed minimum of 0.
        axisLeft.setLabelCount(6, true);
        axisLeft.setValueFormatter(axisFormatter);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setAxisMinimum(0.0F);
        axisLeft.setTypeface(ResourcesCompat.getFont(chart.getContext(), R.font.campton_book));
        axisLeft.setTextColor(ContextCompat.getColor(chart.getContext(), R.color.colorTextSecondary));
        // Only the bottom x axis and the left y axis are drawn; the right axis and the legend are
        // turned off.
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        Intrinsics.checkNotNullExpressionValue(chart, "this");
        int barColor = this.color;
        // The renderer gets the same color as the data set, so the oval bars match the highlight.
        BarOvalRenderer renderer = new BarOvalRenderer(chart, barColor);
        rendererRef.element = renderer;
        chart.setRenderer(renderer);
        // The marker is tied to this chart before it is installed as the chart's marker.
        markerView.setChartView(chart);
        chart.setMarker(markerView);
        ((TextView) this.itemView.findViewById(R.id.tvCalendar)).setOnClickListener(this);
    }
}
