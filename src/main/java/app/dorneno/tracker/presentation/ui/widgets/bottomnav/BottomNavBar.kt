/*
 * A three-tab bottom bar. A tap on a child maps to an index, and assigning currentTabSelected
 * either reports a reselection or asks the listener whether the tab may open, then moves the
 * selected look and stores the index. onFinishInflate wires the children and selects tab 0, so the
 * layout must finish inflating before the property is set.
 */
package app.dorneno.tracker.presentation.ui.widgets.bottomnav

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class BottomNavBar(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {

    var listener: OnTabSelectionListener? = null
    /**
     * Starts at -1 so the first assignment of 0 in onFinishInflate counts as a change, not a
     * reselection. With no listener, every change is allowed.
     */
    var currentTabSelected = -1
        set(newIndex) {
            val oldIndex = field
            if (oldIndex == newIndex) {
                listener?.onTabReselected(oldIndex)
            } else {
                val canSelectTab = listener?.canSelectTab(newIndex) ?: true
                if (canSelectTab) {
                    tabStats.isSelected = newIndex == 0
                    tabVideos.isSelected = newIndex == 1
                    tabBack.isSelected = newIndex == 2
                }
                if (canSelectTab) {
                    field = newIndex
                }
            }
        }

    private lateinit var tabStats: BottomNavItem
    private lateinit var tabVideos: BottomNavItem
    private lateinit var tabBack: BottomNavItem

    override fun onClick(view: View?) {
        // Any view other than the first two children maps to index 2.
        val index = when (view) {
            tabStats -> 0
            tabVideos -> 1
            else -> 2
        }

        currentTabSelected = index
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout must hold three BottomNavItem children in the order stats, videos, back,
        // or these casts throw.
        tabStats = getChildAt(0) as BottomNavItem
        tabVideos = getChildAt(1) as BottomNavItem
        tabBack = getChildAt(2) as BottomNavItem
        tabStats.setOnClickListener(this)
        tabVideos.setOnClickListener(this)
        tabBack.setOnClickListener(this)

        currentTabSelected = 0
    }

    interface OnTabSelectionListener {
        fun canSelectTab(index: Int): Boolean
        fun onTabReselected(index: Int)
    }
}
