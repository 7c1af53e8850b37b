/*
 * Drives the video detail screen end to end under Robolectric: it opens the list, taps the third
 * row, checks the detail fields, then downloads the video and its music over a throttled network
 * and compares the saved bytes with what the test server serves. A package-manager shadow
 * registers one activity for video/mp4 views and none for audio, so tapping the finished message
 * starts a viewer for the video but only shows a toast for the music. The last checks confirm that
 * going back removes the fragment and leaves the list's ten rows.
 */
package app.dorneno.tracker.presentation.ui.videodetail

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.dorneno.tracker.AppHost
import app.dorneno.tracker.R
import app.dorneno.tracker.SlowNetwork
import app.dorneno.tracker.Videos
import app.dorneno.tracker.data.repository.AppUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoDetailTest {

    @Test
    fun downloadsOneVideoWithProgressAndOpensIt() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // a video player on the phone; none for music
        val player = ComponentName("org.example.player", "org.example.player.Play")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(player)
            // The filter matches only ACTION_VIEW with the default category and video/mp4, so the
            // .mp4 resolves to this activity while the .mp3 resolves to nothing.
            addIntentFilterForActivity(player, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("video/mp4")
            })
        }
        val activity = Videos.open()
        // Row 2 is the third newest; the list runs newest first from 50016 down, so this is 50014,
        // the id used by the file name and page checked later.
        val row = Videos.row(Videos.list(activity)!!, 2)
        // The date is taken from the row, so the detail must show the same formatted text.
        val posted = row.findViewById<TextView>(R.id.tvCreateTime).text
        row.findViewById<View>(R.id.rootContainer).performClick()
        AppHost.run(500)
        // The counts scale with the walk number: for walk 14 the likes show as 1.4K and the views
        // as 14.0K, with the one decimal kept even when it is zero.
        assertEquals(listOf("Woodland walk 14", posted, "1.4K", "140", "14", "14.0K", "15"),
            listOf(R.id.tvDescription, R.id.tvCreateTime, R.id.tvLike, R.id.tvComment, R.id.tvShare,
                R.id.tvTotalViews, R.id.tvTotalPlayTime).map { Videos.text(activity, it) })
        // The thumbnail loads asynchronously, so the test polls for a drawable for up to five
        // seconds.
        assertTrue(AppHost.runUntil({ Videos.page(activity).findViewById<ImageView>(R.id.imgThumbnail).drawable != null }, 5000))

        SlowNetwork().use {
            Videos.click(activity, R.id.tvDownloadVideo)
            assertEquals("Download started", Videos.text(activity, R.id.tvMessage))
            assertTrue(AppHost.runUntil({ Videos.text(activity, R.id.tvMessage)!!.matches(Regex("Downloading video \\(\\d+%\\)")) }, 5000))
            // the same video again while it runs is refused
            Videos.click(activity, R.id.tvDownloadVideo)
            // The refusal appears as a toast while tvMessage keeps its progress text.
            assertEquals("A download is already running", ShadowToast.getTextOfLatestToast())
            assertTrue(AppHost.runUntil({ Videos.text(activity, R.id.tvMessage) == "Download finished" }, 10000))
        }
        // The file is named from author and id, not from the description.
        val video = File(AppUtils.getDownloadDirectory(), "maple_fox_50014.mp4").readBytes()
        assertArrayEquals(Videos.server("/@maple_fox/video/50014"), video)
        // tapping the message opens the file in the player
        Videos.click(activity, R.id.tvMessage)
        // nextStartedActivity pops the queue of started intents, so the assertNull further down
        // sees only launches made after this one.
        val view = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "video/mp4", view.action to view.type)
        assertArrayEquals(video, activity.contentResolver.openInputStream(view.data!!)!!.use { it.readBytes() })

        // its music: no app opens it
        Videos.click(activity, R.id.tvDownloadBgMusic)
        assertTrue(AppHost.runUntil({ Videos.text(activity, R.id.tvMessage) == "Download finished" }, 10000))
        assertArrayEquals(Videos.server("/@maple_fox/video/50014/music"),
            File(AppUtils.getDownloadDirectory(), "maple_fox_50014.mp3").readBytes())
        Videos.click(activity, R.id.tvMessage)
        // With no activity matching an audio view, the tap shows a toast and starts nothing.
        assertEquals("No app can open this file", ShadowToast.getTextOfLatestToast())
        assertNull(app.nextStartedActivity)

        // the cover opens the video's page; back returns to the list and lets the detail go
        Videos.click(activity, R.id.cardThumb)
        assertEquals("https://www.tiktok.com/@maple_fox/video/50014", app.nextStartedActivity.dataString)
        val detail = FragmentManager.findFragment<VideoDetailFragment>(AppHost.view(activity, R.id.tvTotalViews)!!)
        Videos.click(activity, R.id.btnBack)
        assertNull(AppHost.view<View>(activity, R.id.tvTotalViews))
        // A null context shows that the fragment was detached, not just hidden.
        assertNull(detail.context)
        assertEquals(10, Videos.count(Videos.list(activity)))
    }
}
