package app.ui.touch;

import androidx.recyclerview.widget.RecyclerView;

import f.s.c.o_2;

/**
 * Forwards every move and swipe to all listeners, in array order.
 */
public final class ItemTouchCallback extends o_2.d_2 {

    public final TouchActionListener[] listeners;

    public ItemTouchCallback(TouchActionListener[] itemTouchHelper) {
        super();
        this.listeners = itemTouchHelper;
    }

    @Override
    public boolean h() {
        // Long-press dragging and swipe-on-view are both off here.
        return false;
    }

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public int e(RecyclerView recyclerView, RecyclerView.a0 viewHolder) {
        // movement flags: drag up/down, swipe start/end
        return 208947;
    }

    @Override
    public boolean j(RecyclerView recyclerView, RecyclerView.a0 viewHolder, RecyclerView.a0 target) {
        for (TouchActionListener listener : this.listeners) {
            listener.onItemMoved(viewHolder.e(), target.e());
        }

        // Always reports the move as accepted, regardless of what listeners do.
        return true;
    }

    @Override
    public void k(RecyclerView.a0 viewHolder, int direction) {
        for (TouchActionListener listener : this.listeners) {
            // The direction is not passed on; listeners only get the adapter position.
            listener.onItemSwiped(viewHolder.e());
        }
    }
}
