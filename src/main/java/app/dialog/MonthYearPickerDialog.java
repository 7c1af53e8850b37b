/*
 * Dialog that lets the user pick a month (1 to 12) and a year (1970 to 2100), starting from the
 * "month" and "year" arguments or, without arguments, from the current date. Confirming passes the
 * chosen pair to the listener field; the close, negative and confirm clicks all end by dismissing
 * the dialog. Views are found through a cache that is cleared when the view is destroyed.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.dorneno.tracker.R;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MonthYearPickerDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener
{
	/**
	 * A plain field, not kept in the arguments, so it must be set on the instance being shown;
	 * null means the choice is dropped.
	 */
	public MonthYearPickerListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_month_year_picker, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        final ImageButton btnClose = (ImageButton) findViewCached(R.id.btnClose);
        btnClose.setOnClickListener(this);
        final TextView tvNegative = (TextView) findViewCached(R.id.tvNegative);
        tvNegative.setOnClickListener(this);
        final TextView tvPositive = (TextView) findViewCached(R.id.tvPositive);
        tvPositive.setOnClickListener(this);
        int month;
        int year;
        Bundle arguments = getArguments();
        if ( arguments != null )
        {
            // With arguments present, a missing key yields 0 from getInt.
            month = arguments.getInt("month");
        }
        else
        {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are 0-based, the picker shows 1..12
            month = calendar.get(Calendar.MONTH) + 1;
        }
        if ( arguments != null )
        {
            year = arguments.getInt("year");
        }
        else
        {
            final Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
        }
        final NumberPicker monthPicker = (NumberPicker) findViewCached(R.id.monthPicker);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setWrapSelectorWheel(true);
        monthPicker.setValue(month);
        final NumberPicker yearPicker = (NumberPicker) findViewCached(R.id.yearPicker);
        yearPicker.setMinValue(1970);
        yearPicker.setMaxValue(2100);
        int minValue = yearPicker.getMinValue();
        int maxValue = yearPicker.getMaxValue();
        // A year outside 1970..2100, e.g. 2150, is not applied, so the picker keeps the value it
        // holds after its range is set.
        if ( minValue <= year && maxValue >= year )
        {
            yearPicker.setValue(year);
        }
        yearPicker.setWrapSelectorWheel(true);
    }


    @Override
    public void onClick(View v)
    {
        final View positiveView = findViewCached(R.id.tvPositive);
        if ( Intrinsics.areEqual(v, positiveView) )
        {
            final NumberPicker monthPicker = (NumberPicker) findViewCached(R.id.monthPicker);
            Intrinsics.checkNotNullExpressionValue(monthPicker, "monthPicker");
            // Month is 1-based here, matching the picker range rather than Calendar's 0-based
            // months.
            int month = monthPicker.getValue();
            NumberPicker yearPicker = (NumberPicker) findViewCached(R.id.yearPicker);
            Intrinsics.checkNotNullExpressionValue(yearPicker, "yearPicker");

            int year = yearPicker.getValue();
            final MonthYearPickerListener listener = this.listener;

            if ( listener != null )
            {
                listener.onDateSet(month, year);
            }
        }
        // Runs for every click, so confirming closes the dialog right after the listener is
        // called.
        dismiss();
    }

    public MonthYearPickerDialog()
    {
        /*empty constructor*/
    }

    /**
     * Looks up the view by id in the dialog's root and caches it; returns null before the view
     * exists, and a lookup that finds nothing is retried on the next call.
     */
    public View findViewCached(int id)
    {
        if ( viewCache == null )
        {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if ( view == null )
        {
            final View root = getView();
            if ( root == null )
            {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    public HashMap viewCache;

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping cached views here keeps a later view from being served stale children of the
        // destroyed one.
        if ( viewCache != null )
        {
            viewCache.clear();
        }
    }

}
