package app.ui.touch;

import f.s.c.o_2;

/**
 * Receives touch events forwarded from ItemTouchCallback.
 */
public interface TouchActionListener {
    void onItemSelected(o_2 touchHelper);
    void onItemSwiped(int index);
    void onItemMoved(int from, int to);
}
