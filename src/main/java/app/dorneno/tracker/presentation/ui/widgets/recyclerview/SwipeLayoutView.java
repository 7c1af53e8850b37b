/*
 * Row layout that follows horizontal drags, limiting the offset to 32 dp leftward and 16 dp
 * rightward. It reports touch-down, and release at either limit, through an optional callback.
 * Setting the disable flag turns this off and sends events straight to default handling.
 */
package app.dorneno.tracker.presentation.ui.widgets.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.dorneno.tracker.data.repository.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwipeLayoutView extends RelativeLayout {

    /**
     * Raw screen x at the last ACTION_DOWN, from which move events measure the drag. It is -1
     * until a touch begins.
     */
    public float downRawX = -1f;
    /**
     * Largest leftward offset in pixels, derived from 32 dp, or 0 when constructed without a
     * context.
     */
    public final float leftLimit;
    public final float rightLimit;
    public boolean disable;
    /**
     * Rest x the row slides back to; a swipe sets x relative to 0, so that is where it rests.
     */
    public final float originalX = 0f;
    public Function1<? super Integer, Unit> onSwipeCallback;

    public SwipeLayoutView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        leftLimit = context != null ? AppUtils.dpToPx(context, 32f) : 0f;
        rightLimit = context != null ? AppUtils.dpToPx(context, 16f) : 0;
    }

    public final Function1<Integer, Unit> getOnSwipeCallback() {
        return (Function1<Integer, Unit>) onSwipeCallback;
    }

    public final void setOnSwipeCallback(Function1<? super Integer, Unit> func) {
        onSwipeCallback = func;
    }

    public final boolean getDisable() {
        return disable;
    }

    public final void setDisable(boolean disable) {
        this.disable = disable;
    }

    // The callback gets 2 on touch down, 1 when released at the left limit and 0 when released at the right limit.
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        if (disable) return super.onTouchEvent(motionEvent);
        Integer action = motionEvent != null ? motionEvent.getAction() : null;
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            Function1<? super Integer, Unit> onSwipeCallback1 = onSwipeCallback;
            if (onSwipeCallback1 != null) onSwipeCallback1.invoke(2);
            downRawX = motionEvent.getRawX();
        } else if (action != null && action == MotionEvent.ACTION_MOVE) {
            // Stops the parent from intercepting later events of this gesture, and ACTION_UP
            // clears this again.
            this.getParent().requestDisallowInterceptTouchEvent(true);
            // For example, with downRawX 300 and a leftLimit of 64 px, a move to raw x 200 gives a
            // distance of 100, which is clamped to 64 and negated, so the row sits at x -64.
            boolean movedLeft = downRawX - motionEvent.getRawX() > 0;
            float swipeMoveX = Math.abs(downRawX - motionEvent.getRawX());
            // Clears the pressed state so a drag does not show as a press highlight.
            this.setPressed(false);
            if (movedLeft) {
                swipeMoveX = (swipeMoveX > leftLimit) ? leftLimit : swipeMoveX;
                swipeMoveX = -swipeMoveX;
            } else {
                swipeMoveX = (swipeMoveX > rightLimit) ? rightLimit : swipeMoveX;
            }
            this.setX(swipeMoveX);
            this.invalidate();
        } else if (action != null && action == MotionEvent.ACTION_UP) {
            // The callback fires only when the release position equals a limit exactly, which
            // happens when the drag reached or passed that limit and was clamped. A release
            // anywhere in between fires nothing.
            if (Math.abs(this.getX()) == leftLimit) {
                Function1<? super Integer, Unit> onSwipeCallback1 = onSwipeCallback;
                if (onSwipeCallback1 != null) onSwipeCallback1.invoke(1);
            } else if (Math.abs(this.getX()) == rightLimit) {
                Function1<? super Integer, Unit> onSwipeCallback1 = onSwipeCallback;
                if (onSwipeCallback1 != null) onSwipeCallback1.invoke(0);
            }
            this.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Every event still goes to RelativeLayout's handling, and its return value decides
        // whether further events of the gesture arrive.
        return super.onTouchEvent(motionEvent);
    }
}
