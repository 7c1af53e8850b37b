/*
 * Calls onLoadMore when a scroll leaves the adapter's last item fully visible, for non-reversed
 * lists only; with reversed set it never fires.
 */
package app.ui.util

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(
    private val recyclerView: RecyclerView,
    private val reversed: Boolean,
    val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rV: RecyclerView, dx: Int, dy: Int) {
        // The RecyclerView must use a LinearLayoutManager, or this cast throws.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val adapter = recyclerView.adapter
        val totalCount = adapter?.itemCount ?: 0
        if (!reversed) {
            // Load more once the last item is fully shown
            val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            // This check runs on each scroll callback, so onLoadMore can fire repeatedly while the
            // last item stays fully visible.
            if (lastVisibleItemPosition == totalCount - 1) {
                onLoadMore()
            }
        }
    }
}
