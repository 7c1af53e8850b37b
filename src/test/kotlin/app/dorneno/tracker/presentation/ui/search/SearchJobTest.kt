package app.dorneno.tracker.presentation.ui.search

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dorneno.tracker.AppHost
import app.dorneno.tracker.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Issue 3: tracked list -> "add" footer -> search screen -> add an account, against the API server replacement. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    private fun rows(a: Activity) = AppHost.view<RecyclerView>(a, R.id.recyclerView)

    /** The @names of the rows on screen. */
    private fun names(a: Activity) = rows(a).let { rv ->
        (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tvUsername)?.text?.toString() }
    }

    private fun type(a: Activity, text: String) = AppHost.view<EditText>(a, R.id.editSearch).setText(text)

    private fun awaitNames(a: Activity, vararg expected: String) {
        AppHost.runUntil({ names(a) == expected.toList() }, 10000)
        assertEquals(AppHost.screen(a), expected.toList(), names(a))
    }

    @Test
    fun searchAndAddAccount() {
        val repo = AppHost.repository()
        // maple_fox is stored first, so the account tapped later lands after it (1001, 1002).
        runBlocking { repo.insert(repo.search("maple_fox", 0).single()) }
        val activity = AppHost.launch()
        AppHost.click(activity, R.id.tvAdd)
        type(activity, "a")
        AppHost.runUntil({ names(activity).isNotEmpty() }, 10000)
        // Page 0 of "a" holds 20 accounts.
        assertEquals(20, rows(activity).adapter!!.itemCount)
        val first = rows(activity).getChildAt(0)
        assertEquals("@Maple Fox", first.findViewById<TextView>(R.id.tvUsername).text.toString())
        assertEquals("Woodland walks and small crafts", first.findViewById<TextView>(R.id.tvName).text.toString())
        // The placeholder is 24 px wide, so a different width means the server's picture has
        // arrived.
        AppHost.runUntil({ (first.findViewById<ImageView>(R.id.imgAvatar).drawable as BitmapDrawable).bitmap.width != 24 }, 5000)
        // the server's 64 px avatar, cropped to the 44 dp view (the placeholder is 24 px)
        assertEquals(44, (first.findViewById<ImageView>(R.id.imgAvatar).drawable as BitmapDrawable).bitmap.width)

        // scrolling to the end loads page 1 of "a"
        rows(activity).scrollBy(0, 10000)
        // Page 1 of "a" adds three rows.
        AppHost.runUntil({ rows(activity).adapter!!.itemCount == 23 }, 10000)
        assertEquals(23, rows(activity).adapter!!.itemCount)
        // After the new rows are laid out, the second scroll brings the true last row on screen.
        AppHost.run(300)
        rows(activity).scrollBy(0, 10000)
        AppHost.runUntil({ names(activity).last() == "@Ember Yard" }, 3000)
        assertEquals("@Ember Yard", names(activity).last())

        // a query runs 500 ms after the last keystroke, trimmed
        type(activity, " river ")
        val typed = System.nanoTime()
        // At 100 ms the old 23 rows still show: the query has not run yet.
        AppHost.run(100)
        assertEquals(23, rows(activity).adapter!!.itemCount)
        awaitNames(activity, "@River Stone", "@Quiet River Walks")
        // Time from typing to results is at least the 500 ms wait.
        assertTrue((System.nanoTime() - typed) / 1_000_000 >= 500)
        // text that settles back on the last query within 500 ms searches nothing
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_main)!!
            .childFragmentManager.primaryNavigationFragment as SearchFragment
        val loads = fragment.searchViewModel.loadState
        var lastLoad = loads.value // once the list settles (showing its last row fully loads a next page)
        // This loops while loadState keeps changing within 1.5 s, and ends once it has stayed
        // still that long.
        while (AppHost.runUntil({ loads.value !== lastLoad }, 1500)) lastLoad = loads.value
        type(activity, " rive")
        type(activity, " river ")
        // Both real time and the main looper are advanced past 500 ms, so a search from the
        // settled text would have changed loadState.
        Thread.sleep(1000)
        AppHost.run(500)
        // Same object: no new load state was emitted.
        assertSame(lastLoad, loads.value)

        type(activity, "zzz")
        // "zzz" matches nothing, so the list must be empty.
        awaitNames(activity)
        AppHost.click(activity, R.id.btnClear)
        assertEquals("", AppHost.view<EditText>(activity, R.id.editSearch).text.toString())
        // Clearing the text brings back page 0, with 20 rows.
        AppHost.runUntil({ rows(activity).adapter!!.itemCount == 20 }, 10000)
        assertEquals(20, rows(activity).adapter!!.itemCount)

        // tapping a result stores it after the others and goes back to the list
        type(activity, "river")
        awaitNames(activity, "@River Stone", "@Quiet River Walks")
        rows(activity).getChildAt(0).performClick()
        AppHost.runUntil({ AppHost.view<View>(activity, R.id.tvAdd) != null }, 5000)
        awaitNames(activity, "@Maple Fox", "@River Stone")
        // The stored order is insertion order: the tapped account comes after maple_fox.
        assertEquals(listOf("1001", "1002"), runBlocking { repo.getUsers() }.map { it.id })

        // tapping it again tells it is already added (an OK button only) and stores nothing
        AppHost.click(activity, R.id.tvAdd)
        type(activity, "river")
        awaitNames(activity, "@River Stone", "@Quiet River Walks")
        rows(activity).getChildAt(0).performClick()
        AppHost.runUntil({ ShadowDialog.getLatestDialog()?.isShowing == true }, 5000)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Already added", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("OK", dialog.findViewById<TextView>(R.id.tvPositive).text.toString())
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.tvNegative).visibility)
        dialog.findViewById<TextView>(R.id.tvPositive).performClick()
        AppHost.run(300)
        assertTrue(!dialog.isShowing)
        AppHost.click(activity, R.id.tvCancel)
        awaitNames(activity, "@Maple Fox", "@River Stone")
        // Still two accounts: the duplicate tap stored nothing.
        assertEquals(2, runBlocking { repo.getUsers() }.size)
    }
}
