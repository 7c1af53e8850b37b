/*
 * Turns each AppBarLayout offset callback into a collapse fraction and passes it to the stored
 * Kotlin function.
 */
package app.ui.util;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports how far the app bar is collapsed, as a fraction from 0 to 1.
 */
public final class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final Function1 onFractionChanged;

    public OffsetChangedListener(Function1 onFractionChanged) {
        this.onFractionChanged = onFractionChanged;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float fraction;
        // Offsets are zero or negative while collapsing, so the absolute value is compared with
        // the scroll range.
        int offset = Math.abs(verticalOffset);
        Intrinsics.checkNotNullExpressionValue(appBarLayout, "appBarLayout");
        // Full collapse reports exactly 1 instead of a division result, and a scroll range of 0
        // with offset 0 also lands here.
        if (offset == appBarLayout.getTotalScrollRange()) {
            this.onFractionChanged.invoke(1.0f);
            return;
        }
        if (verticalOffset == 0) {
            fraction = 0.0f;
        } else {
            // Example: offset -150 with a scroll range of 300 gives 0.5.
            fraction = Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange());
        }
        this.onFractionChanged.invoke(fraction);
    }
}
