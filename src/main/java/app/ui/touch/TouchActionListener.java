/*
 * Receives the ItemTouchHelper it is attached to, the swiped item's index, and drag from and to
 * positions from ItemTouchCallback.
 */
package app.ui.touch;

import androidx.recyclerview.widget.ItemTouchHelper;

public interface TouchActionListener {
    void attachItemTouchHelper(ItemTouchHelper touchHelper);
    void onItemSwiped(int index);
    void onItemMoved(int from, int to);
}
