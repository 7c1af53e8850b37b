/*
 * Snackbar content layout that inflates its item layout into itself and supplies no enter or exit
 * animation for the content.
 */
package app.dorneno.tracker.presentation.ui.widgets.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dorneno.tracker.R;

import com.google.android.material.snackbar.ContentViewCallback;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Class that represents custom Snackbar layout
 */
public final class CustomSnackbarView extends ConstraintLayout implements ContentViewCallback {
    public CustomSnackbarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View.inflate(context, R.layout.item_custom_snackbar, this);
    }

    @Override
    public void animateContentIn(int delay, int duration) {
    }

    @Override
    public void animateContentOut(int delay, int duration) {
    }

    /**
     * Map from view id to the view found for it, created on the first lookup.
     */
    public HashMap viewCache;

    // Finds a child view by id and caches the lookup.
    public View getChildView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        // A missing id stores null, so the next call for that id searches again.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
