/*
 * ItemTouchHelper callback that forwards drag moves and swipes to every listener, using adapter
 * positions. It allows vertical drags and horizontal swipes. Long-press drag and touch swipe are
 * both disabled, so gestures begin only when code asks the helper to start a drag or swipe.
 */
package app.ui.touch;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class ItemTouchCallback extends ItemTouchHelper.Callback {

    public final TouchActionListener[] listeners;

    public ItemTouchCallback(TouchActionListener[] listeners) {
        super();
        this.listeners = listeners;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // movement flags: drag up/down, swipe start/end
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        for (TouchActionListener listener : this.listeners) {
            // Positions are read at each call, so every listener sees the same from and to values
            // for a step.
            listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }

        // Always accepts the move, whatever the listeners do.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        for (TouchActionListener listener : this.listeners) {
            // The swipe direction is not passed on; listeners get only the position.
            listener.onItemSwiped(viewHolder.getAdapterPosition());
        }
    }
}
