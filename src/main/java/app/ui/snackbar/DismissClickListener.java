/*
 * Click listener that dismisses its snackbar whenever the view it is attached to is tapped.
 */
package app.ui.snackbar;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final CustomSnackbar snackbar;

    public DismissClickListener(CustomSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View it) {
        // reported as the manual dismiss event
        snackbar.dismiss();
    }
}
