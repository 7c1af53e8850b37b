/*
 * ViewPager whose user swiping is blocked while swipeLocked is true, which the constructor sets as
 * the starting state.
 */
package app.dorneno.tracker.presentation.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class NonSwipeAbleViewPager extends ViewPager {
    public boolean swipeLocked;

    @Override
    public boolean canScrollHorizontally(int direction) {
        // While locked, the pager reports that it cannot scroll horizontally in either direction.
        return !this.swipeLocked && super.canScrollHorizontally(direction);
    }

    public final boolean getSwipeLocked() {
        return this.swipeLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false while locked stops the pager from taking touches away from its children
        // and from paging on drags; when unlocked, normal ViewPager handling applies.
        return !this.swipeLocked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !this.swipeLocked && super.onTouchEvent(ev);
    }

    public final void setSwipeLocked(boolean z) {
        this.swipeLocked = z;
    }

    public NonSwipeAbleViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.swipeLocked = true;
    }
}
