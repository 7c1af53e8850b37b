/*
 * Transient bottom bar that shows a CustomSnackbarView. The view serves as both the content and
 * the content-view animation callback. The base layout is made transparent and unpadded, so only
 * the custom view's own background and spacing are visible.
 */
package app.ui.snackbar;

import android.content.Context;
import android.view.ViewGroup;

import app.dorneno.tracker.presentation.ui.widgets.snackbar.CustomSnackbarView;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public CustomSnackbar(ViewGroup parent, CustomSnackbarView content) {
        super(parent, content, content);
        // this.view is the wrapper layout the base class creates around content. It is styled here
        // rather than the custom view.
        BaseTransientBottomBar.SnackbarBaseLayout view = this.view;
        Context context = view.getContext();
        view.setBackgroundColor(context.getColor(android.R.color.transparent));
        this.view.setPadding(0, 0, 0, 0);
    }

    /**
     * A snackbar in parent showing content.
     */
    public static CustomSnackbar make(ViewGroup parent, CustomSnackbarView content) {
        // Only builds the bar; the caller still has to call show().
        return new CustomSnackbar(parent, content);
    }
}
