/*
 * Runs two Robolectric scenarios on the video list screen for account 1001. The first, under a
 * network delay, checks the first page of ten rows, the older page brought in by scrolling to the
 * end, that scrolling past the oldest adds nothing, and that the unique update work queued at
 * start succeeded. The second enters select mode, downloads two videos through a WorkManager
 * worker, checks that another request is refused while that work runs, then downloads one
 * background track. The select and confirm helpers each end with a short looper run so views and
 * dialogs settle before the next assertion.
 */
package app.dorneno.tracker.presentation.ui.videolist

import android.Manifest
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.dorneno.tracker.AppHost
import app.dorneno.tracker.R
import app.dorneno.tracker.SlowNetwork
import app.dorneno.tracker.Videos
import app.dorneno.tracker.data.repository.AppUtils
import app.dorneno.tracker.presentation.ui.container.MainContainer
import app.videolist.inject.VideoListAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class VideoListTest {

    @Test
    fun listsTheAccountsVideosPageByPage() {
        // the server's answers come in half a second late, as on a phone's network
        SlowNetwork("/", 8192, 500).use {
            val activity = Videos.open()
            val list = Videos.list(activity)!!
            assertEquals(10, Videos.count(list))
            assertEquals("Videos (10)", Videos.text(activity, R.id.tvToolbar))
            // the newest first, with the server's numbers, date and cover
            val row = Videos.row(list, 0)
            // The expected date comes from the repository's own newest video, so the check follows
            // the server data instead of a fixed date.
            val newest = runBlocking { AppHost.repository().getVideos("1001", System.currentTimeMillis()) }.first()
            // createTime is in seconds; times 1000 gives the milliseconds that SimpleDateFormat
            // needs, in the device locale.
            val posted = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(newest.createTime!! * 1000)
            assertEquals(listOf("Woodland walk 16", "1.6K", "160", "16", "Posted at $posted"),
                listOf(R.id.tvDescription, R.id.tvLike, R.id.tvComment, R.id.tvShare, R.id.tvCreateTime)
                    .map { row.findViewById<TextView>(it).text.toString() })
            assertTrue(AppHost.runUntil({ row.findViewById<ImageView>(R.id.imgThumbnail).drawable != null }, 5000))

            // the end of the list loads the older page, once however often it is reached while
            // that page loads; past the oldest there is nothing more
            Videos.scrollToEnd(list)
            AppHost.run(500)
            // Scrolling up and back reaches the end again while the older page is still loading;
            // the count must settle at 16 (10 plus 6), not 22, so that page is requested once.
            list.scrollBy(0, -50)
            list.scrollBy(0, 50)
            assertTrue(AppHost.runUntil({ Videos.count(list) == 16 }, 5000))
            Videos.scrollToEnd(list)
            // A wall-clock sleep lets the delayed answer for the page past the oldest arrive,
            // because looper runs do not advance the real network delay.
            Thread.sleep(1500)
            AppHost.run(500)
            // Ids run from 50016 down to 50001 in order, with no duplicates across the two pages.
            assertEquals((16 downTo 1).map { "${50000 + it}" }, (list.adapter as VideoListAdapter).videos.map { it.id })
            assertEquals("Videos (16)", Videos.text(activity, R.id.tvToolbar))

            // the splash's youtube-dl update ran on the phone's network
            val update = { WorkManager.getInstance(activity).getWorkInfosForUniqueWork("youtubedl_update_work").get() }
            // The unique work must have exactly one entry, and that entry must have succeeded.
            assertTrue(AppHost.runUntil({ update().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }, 5000))
        }
    }

    @Test
    fun downloadsTheSelectedVideosAndMusicThroughTheWorker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Videos.open()
        val list = Videos.list(activity)!!
        SlowNetwork().use {
            // select mode: rows shift to show their checkboxes; the menu is enabled while something is selected
            AppHost.click(activity, R.id.tvEdit)
            val checked = { Videos.row(list, 0).findViewById<CheckBox>(R.id.cbSelect).isChecked }
            val enabled = { AppHost.view<View>(activity, R.id.tvDownloadVideo)!!.isClickable }
            // Select mode shifts each row right, so the test polls translationX until the shift
            // has begun.
            assertTrue(AppHost.runUntil({ Videos.row(list, 0).findViewById<View>(R.id.rootContainer).translationX > 0 }, 3000))
            assertFalse(enabled())
            // Select all toggles: the first tap checks the rows and enables the menu, and the
            // second tap clears both.
            AppHost.click(activity, R.id.tvSelectAll)
            assertTrue(enabled() && checked())
            AppHost.click(activity, R.id.tvSelectAll)
            assertFalse(enabled() || checked())
            // Rows 0 and 1 are 50016 and 50015, the two files checked after the worker finishes.
            select(list, 0, 1)
            assertTrue(enabled() && checked())
            confirm(activity, R.id.tvDownloadVideo)
            val work = WorkManager.getInstance(activity)
            // Waits for a RUNNING item tagged workVideosTag so the request below arrives while the
            // first one is still running.
            assertTrue(AppHost.runUntil({ work.getWorkInfosByTag("workVideosTag").get().any { it.state == WorkInfo.State.RUNNING } }, 5000))

            // a second request while it runs is refused
            AppHost.click(activity, R.id.tvEdit)
            select(list, 2)
            // The refusal is read as the latest toast straight after the tap, without going
            // through confirm.
            AppHost.click(activity, R.id.tvDownloadBgMusic)
            assertEquals("A download is already running", ShadowToast.getTextOfLatestToast())
            AppHost.click(activity, R.id.tvDone)

            assertTrue(AppHost.runUntil({ AppHost.view<TextView>(activity, R.id.tvMessage)?.text?.toString() == "Download finished" }, 15000))
            // Files made by the worker are named by account id and video id, unlike the
            // author-based name on the detail screen.
            assertDownloaded("1001_50016.mp4", "/@maple_fox/video/50016")
            assertDownloaded("1001_50015.mp4", "/@maple_fox/video/50015")
            // Cancel must remove the message view so the next download's Download finished is not
            // matched against old text.
            AppHost.click(activity, R.id.btnCancel)
            assertTrue(AppHost.runUntil({ AppHost.view<View>(activity, R.id.tvMessage) == null }, 2000))

            // the background music of another one
            AppHost.click(activity, R.id.tvEdit)
            select(list, 2)
            confirm(activity, R.id.tvDownloadBgMusic)
            assertTrue(AppHost.runUntil({ AppHost.view<TextView>(activity, R.id.tvMessage)?.text?.toString() == "Download finished" }, 15000))
            assertDownloaded("1001_50014.mp3", "/@maple_fox/video/50014/music")
        }
        // Exactly three files: two videos and one mp3, and the refused request wrote nothing.
        assertEquals(3, AppUtils.getDownloadDirectory().list()!!.size)
    }

    /**
     * In select mode a tap on the row container toggles that row's checkbox; the 300 ms run lets
     * the menu state update.
     */
    private fun select(list: RecyclerView, vararg rows: Int) {
        for (row in rows) Videos.row(list, row).findViewById<View>(R.id.rootContainer).performClick()
        AppHost.run(300)
    }

    /** Taps a bottom-menu download, then OK in the confirmation dialog. */
    private fun confirm(activity: MainContainer, id: Int) {
        AppHost.click(activity, id)
        // getLatestDialog returns the most recently shown dialog, so no other dialog may open
        // between the tap and this line.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Download", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.findViewById<View>(R.id.tvPositive).performClick()
        AppHost.run(300)
    }

    private fun assertDownloaded(name: String, path: String) {
        // The file name doubles as the assertion message, so a mismatch names the file.
        assertArrayEquals(name, Videos.server(path), File(AppUtils.getDownloadDirectory(), name).readBytes())
    }
}
