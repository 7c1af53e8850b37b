/*
 * Runs the tracked-list screen in Robolectric on a 1000 dp tall screen, with accounts stored
 * through the app's repository (search, then insert) before MainContainer is launched. Gestures
 * are built from raw MotionEvents sent to the window's decor view, so drag and swipe handling
 * receive them as real touches. Clicks use AppHost.click or performClick. Each step is checked
 * twice: on screen through the rows' views, and in storage through the ids getUsers returns. The
 * export test also grants the storage permission by hand and reads, then deletes, the CSV written
 * to the download directory.
 */
package app.dorneno.tracker.presentation.ui.trackerlist

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.graphics.drawable.BitmapDrawable
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dorneno.tracker.AppHost
import app.dorneno.tracker.R
import app.dorneno.tracker.data.repository.getDownloadDirectory
import app.dorneno.tracker.presentation.ui.container.MainContainer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Locale

/** Issues 2 and 4: the tracked list as the app starts on it; edit mode, reorder, delete, export, settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // a screen tall enough for three rows and the footer
class TrackerListJobTest {

    private fun list(a: Activity) = AppHost.view<RecyclerView>(a, R.id.recyclerView)

    /**
     * Only rows currently attached to the RecyclerView are read. Rows without tvUsername, such as
     * the add footer, are dropped by mapNotNull.
     */
    private fun names(a: Activity) = list(a).let { rv ->
        (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tvUsername)?.text?.toString() }
    }

    /**
     * The position must be laid out, or the !! throws.
     */
    private fun row(a: Activity, i: Int) = list(a).findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * The stored order, read from the database rather than the screen.
     */
    private fun ids() = runBlocking { AppHost.repository().getUsers() }.map { it.id }

    /** The window point at a view's centre. */
    private fun centre(v: View) = IntArray(2).also { v.getLocationInWindow(it); it[0] += v.width / 2; it[1] += v.height / 2 }

    /** One finger event at [at] moved by (dx, dy), dispatched to the window as the screen would. */
    private fun touch(a: Activity, action: Int, at: IntArray, dx: Int, dy: Int, down: Long) {
        // Every event of one gesture shares the same down time, while the event time is now.
        // Coordinates are the start point plus the offset, with no meta state.
        val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + dx.toFloat(), at[1] + dy.toFloat(), 0)
        a.window.decorView.dispatchTouchEvent(e)
        // The event goes back to the pool once dispatched and must not be used again.
        e.recycle()
    }

    private fun tap(a: Activity, v: View) {
        val at = centre(v)
        val down = SystemClock.uptimeMillis()
        touch(a, MotionEvent.ACTION_DOWN, at, 0, 0, down)
        // A short gap between down and up.
        AppHost.run(50)
        touch(a, MotionEvent.ACTION_UP, at, 0, 0, down)
        AppHost.run(300)
    }

    /** Swipes row [i] to the left by hand, returning the row's body. */
    private fun swipe(a: Activity, i: Int): View {
        val body = row(a, i).findViewById<View>(R.id.rootContainer)
        val start = centre(body)
        val down = SystemClock.uptimeMillis()
        touch(a, MotionEvent.ACTION_DOWN, start, 0, 0, down)
        // A pause after the finger goes down, before the single 60 px move left.
        AppHost.run(150)
        touch(a, MotionEvent.ACTION_MOVE, start, -60, 0, down)
        AppHost.run(50)
        touch(a, MotionEvent.ACTION_UP, start, -60, 0, down)
        AppHost.run(300)
        return body
    }

    /**
     * Menu items are looked up inside viewBottomMenu, so a same-id view elsewhere is not picked.
     */
    private fun menu(a: Activity, id: Int) = a.findViewById<View>(R.id.viewBottomMenu).findViewById<TextView>(id)

    /**
     * Check box states of the attached rows, in child order.
     */
    private fun boxes(a: Activity) = (0 until list(a).childCount).map { list(a).getChildAt(it).findViewById<CheckBox>(R.id.cbSelect).isChecked }

    /** Stores accounts as the search job does: the server's user, inserted into the database. */
    private fun store(vararg queries: String) = AppHost.repository().let { repo ->
        runBlocking { for (q in queries) repo.insert(repo.search(q, 0).single()) }
    }

    private fun restart(old: Activity): Activity {
        old.finish()
        // setup() creates, starts and resumes a new MainContainer, which then gets 3000 ms to
        // settle before it is returned.
        return Robolectric.buildActivity(MainContainer::class.java).setup().get().also { AppHost.run(3000) }
    }

    @Test
    fun startShowsStoredAccounts() {
        val empty = AppHost.launch()
        // With nothing stored, the only item is the add footer.
        assertEquals(1, list(empty).adapter!!.itemCount)
        assertEquals("+ Add account", AppHost.view<TextView>(empty, R.id.tvAdd).text.toString())
        // The account is stored after the first launch, so only the restarted activity can show
        // it.
        store("maple_fox")
        val activity = restart(empty)
        val row = row(activity, 0)
        assertEquals(listOf("@Maple Fox", "Woodland walks and small crafts", "1.5K", "21.0K", "16"),
            listOf(R.id.tvUsername, R.id.tvName, R.id.tvFollower, R.id.tvLike, R.id.tvClip).map { row.findViewById<TextView>(it).text.toString() })
        // Glide put the server's 64 px avatar in, cropped to the 48 dp view (the placeholder is 24 px)
        val avatar = { (row.findViewById<ImageView>(R.id.imgAvatar).drawable as BitmapDrawable).bitmap.width }
        // Polls until the bitmap is no longer the 24 px placeholder.
        AppHost.runUntil({ avatar() != 24 }, 5000)
        assertEquals(48, avatar())
        assertNotNull(AppHost.view(activity, R.id.tvAdd))
    }

    @Test
    fun editReorderDelete() {
        store("maple_fox", "river_stone", "lantern_hill")
        var activity: Activity = AppHost.launch()
        assertEquals(listOf("@Maple Fox", "@River Stone", "@Lantern Hill"), names(activity))

        // Edit: rows shift right showing handle and check box, the footer goes, the bottom menu shows Export and Delete
        AppHost.click(activity, R.id.tvEdit)
        AppHost.run(500)
        assertNotNull(AppHost.view(activity, R.id.tvSelectAll))
        assertNull(AppHost.view(activity, R.id.tvAdd))
        for (i in 0..2) {
            // In edit mode each row's body is shifted right by 80 px, with the handle and check
            // box fully shown.
            assertEquals(80f, row(activity, i).findViewById<View>(R.id.rootContainer).translationX)
            assertEquals(1f, row(activity, i).findViewById<View>(R.id.btnMenu).alpha)
            assertEquals(1f, row(activity, i).findViewById<View>(R.id.cbSelect).alpha)
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.viewBottomMenu).visibility)
        assertEquals(View.GONE, menu(activity, R.id.tvDownloadVideo).visibility)
        // With nothing selected, Delete is not clickable and Export is not activated.
        assertFalse(menu(activity, R.id.tvDelete).isClickable || menu(activity, R.id.tvExport).isActivated)

        // the menu is enabled only while a row is selected
        row(activity, 1).findViewById<CheckBox>(R.id.cbSelect).performClick()
        // A single selected row enables both.
        assertTrue(menu(activity, R.id.tvDelete).isClickable && menu(activity, R.id.tvExport).isActivated)
        row(activity, 1).findViewById<CheckBox>(R.id.cbSelect).performClick()
        assertFalse(menu(activity, R.id.tvDelete).isClickable || menu(activity, R.id.tvExport).isActivated)
        // Select All works as a toggle: the first click checks every row and the second clears
        // them all.
        AppHost.click(activity, R.id.tvSelectAll)
        assertEquals(listOf(true, true, true), boxes(activity))
        assertTrue(menu(activity, R.id.tvDelete).isClickable)
        AppHost.click(activity, R.id.tvSelectAll)
        assertEquals(listOf(false, false, false), boxes(activity))
        assertFalse(menu(activity, R.id.tvDelete).isClickable)

        // press Maple Fox's handle and drag it one row down (ItemTouchHelper, started by the handle)
        val at = centre(row(activity, 0).findViewById(R.id.btnMenu))
        val down = SystemClock.uptimeMillis()
        touch(activity, MotionEvent.ACTION_DOWN, at, 0, 0, down)
        AppHost.run(100)
        // The finger moves in 10 px steps from 10 to rowHeight + 10, just past one row. For
        // example, a 100 px row gives 11 moves, the last at 110.
        val rowHeight = row(activity, 0).height
        for (dy in 10..rowHeight + 10 step 10) {
            touch(activity, MotionEvent.ACTION_MOVE, at, 0, dy, down)
            AppHost.run(50)
        }
        // The finger lifts at the last move's offset.
        touch(activity, MotionEvent.ACTION_UP, at, 0, rowHeight + 10, down)
        AppHost.run(500)
        // Only the screen's order has changed here; the ids are checked after Done.
        assertEquals(listOf("@River Stone", "@Maple Fox", "@Lantern Hill"), names(activity))

        // Done leaves edit mode and stores the order; a restart shows it
        AppHost.click(activity, R.id.tvDone)
        AppHost.run(500)
        assertNotNull(AppHost.view(activity, R.id.tvAdd))
        assertEquals(0f, row(activity, 0).findViewById<View>(R.id.rootContainer).translationX)
        // Saving the order is asynchronous, so the test polls the database for up to 5000 ms.
        AppHost.runUntil({ ids() == listOf("1002", "1001", "1003") }, 5000)
        assertEquals(listOf("1002", "1001", "1003"), ids())
        // After the restart the list is rebuilt from storage, showing the saved order.
        activity = restart(activity)
        assertEquals(listOf("@River Stone", "@Maple Fox", "@Lantern Hill"), names(activity))

        // swiping a row left reveals its delete button; swiping another closes the first; Maple Fox's deletes it
        val river = swipe(activity, 0)
        // The swiped body stops 32 px left, leaving its delete button showing.
        assertEquals(-32f, river.x)
        // Swiping row 1 moves the first row's body back to 0.
        assertEquals(-32f, swipe(activity, 1).x)
        assertEquals(0f, river.x)
        // After the reorder, row 1 is Maple Fox.
        tap(activity, row(activity, 1).findViewById(R.id.btnDelete))
        // The snackbar's text view appears once the delete is done.
        AppHost.runUntil({ AppHost.view<TextView>(activity, R.id.tvMessage) != null }, 5000)
        assertEquals("Deleted", AppHost.view<TextView>(activity, R.id.tvMessage).text.toString())
        AppHost.runUntil({ names(activity).size == 2 }, 5000)
        assertEquals(listOf("@River Stone", "@Lantern Hill"), names(activity))
        assertEquals(listOf("1002", "1003"), ids())
        // The test waits for the snackbar to go so that later message checks start clean.
        AppHost.runUntil({ AppHost.view<TextView>(activity, R.id.tvMessage) == null }, 6000)

        // bottom-menu Delete deletes the selected rows
        AppHost.click(activity, R.id.tvEdit)
        // In the two-row list, row 1 is Lantern Hill.
        row(activity, 1).findViewById<CheckBox>(R.id.cbSelect).performClick()
        tap(activity, menu(activity, R.id.tvDelete))
        AppHost.runUntil({ ids() == listOf("1002") && names(activity).size == 1 }, 5000)
        assertEquals(listOf("@River Stone"), names(activity))
        assertEquals(listOf("1002"), ids())

        // back leaves edit mode; Settings and its back button; back again closes the app
        AppHost.click(activity, R.id.tvEdit)
        activity.onBackPressed()
        // Back in edit mode leaves edit mode and keeps the activity open.
        AppHost.run(500)
        assertNotNull(AppHost.view(activity, R.id.tvEdit))
        assertFalse(activity.isFinishing)
        AppHost.click(activity, R.id.btnSetting)
        AppHost.run(500)
        // tvEdit is absent while the settings screen shows.
        assertNull(AppHost.view(activity, R.id.tvEdit))
        AppHost.click(activity, R.id.btnBack)
        AppHost.run(500)
        assertNotNull(AppHost.view(activity, R.id.tvEdit))
        activity.onBackPressed()
        // Back on the list outside edit mode finishes the activity.
        assertTrue(activity.isFinishing)
    }

    private fun confirm(button: Int) {
        // Polls up to 3000 ms for the most recent dialog to be showing.
        AppHost.runUntil({ ShadowDialog.getLatestDialog()?.isShowing == true }, 3000)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Export to CSV", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.findViewById<TextView>(button).performClick()
        AppHost.run(300)
        // Either button dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    /** The CSV the export wrote (removed after reading), once the snackbar tells of it. */
    private fun exported(a: Activity): List<String> {
        AppHost.runUntil({ AppHost.view<TextView>(a, R.id.tvMessage)?.text?.toString() == "CSV file saved in Downloads" }, 5000)
        assertEquals("CSV file saved in Downloads", AppHost.view<TextView>(a, R.id.tvMessage)?.text?.toString())
        // single() requires exactly one file, which holds because exported deletes each file after
        // reading it.
        val file = getDownloadDirectory().listFiles()!!.single()
        // The name must end in _Data_ followed by an 8-digit date, an underscore and a 6-digit
        // time, then .csv.
        val stamp = Regex(".+_Data_(\\d{8}_\\d{6})\\.csv").matchEntire(file.name)!!.groupValues[1]
        val written = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).parse(stamp)!!.time
        // The stamp must lie within 60 seconds of now.
        assertTrue(file.name, Math.abs(System.currentTimeMillis() - written) < 60_000)
        return file.readLines().also { file.delete() }
    }

    @Test
    fun exportCsv() {
        store("maple_fox", "river_stone", "lantern_hill")
        val activity = AppHost.launch()
        val header = "Nickname,Total Like,Total Comment,Total Follower,Total Videos"
        // Cancel exports nothing; OK on the header's Export: all accounts, once the storage permission is allowed
        AppHost.click(activity, R.id.tvExport)
        confirm(R.id.tvNegative)
        // Cancel leads to no permission request.
        assertNull(shadowOf(activity).lastRequestedPermission)
        AppHost.click(activity, R.id.tvExport)
        confirm(R.id.tvPositive)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // The grant is made in the shadow application, and the result is then delivered to the
        // activity by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // After the nickname and the first figure, the other figures are separated by a comma and
        // a space.
        assertEquals(listOf(header, "Maple Fox,21000, 60, 1500, 16", "River Stone,42000, 120, 3001, 0", "Lantern Hill,63000, 180, 4502, 2"),
            exported(activity))
        AppHost.runUntil({ AppHost.view<TextView>(activity, R.id.tvMessage) == null }, 6000)

        // bottom-menu Export: the selected accounts, in the order they were selected; edit mode ends
        AppHost.click(activity, R.id.tvEdit)
        // Row 2 is selected before row 0, so Lantern Hill is written before Maple Fox.
        row(activity, 2).findViewById<CheckBox>(R.id.cbSelect).performClick()
        row(activity, 0).findViewById<CheckBox>(R.id.cbSelect).performClick()
        tap(activity, menu(activity, R.id.tvExport))
        confirm(R.id.tvPositive)
        assertEquals(listOf(header, "Lantern Hill,63000, 180, 4502, 2", "Maple Fox,21000, 60, 1500, 16"), exported(activity))
        // tvEdit showing again means edit mode has ended after the export.
        assertNotNull(AppHost.view(activity, R.id.tvEdit))
    }
}
