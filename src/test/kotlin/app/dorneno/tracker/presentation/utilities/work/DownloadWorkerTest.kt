/*
 * Runs DownloadWorker directly through WorkManager with hand-built input, once with single-item
 * keys and once with array keys for a batch, and checks the output data and the files left in the
 * download directory. The download helper enqueues a one-time request and polls until it is
 * finished, so it returns the WorkInfo in its end state. The batch assertions include the file
 * from the first run, so the two steps must run in this order.
 */
package app.dorneno.tracker.presentation.utilities.work

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.dorneno.tracker.AppHost
import app.dorneno.tracker.Videos
import app.dorneno.tracker.data.repository.AppUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadWorkerTest {
    private val page = "https://www.tiktok.com/@maple_fox/video/"

    private fun download(vararg input: Pair<String, Any?>): WorkInfo {
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val request = OneTimeWorkRequestBuilder<DownloadWorker>().setInputData(workDataOf(*input)).build()
        work.enqueue(request)
        // isFinished holds for succeeded, failed and cancelled, so the wait ends on any end state
        // and the caller checks which one.
        assertTrue(AppHost.runUntil({ work.getWorkInfoById(request.id).get().state.isFinished }, 10000))
        return work.getWorkInfoById(request.id).get()
    }

    @Test
    fun reportsWhereOneItemWentAndFailsABatchAtItsFirstFailedItem() {
        AppHost.launch()
        val downloads = AppUtils.getDownloadDirectory()
        // one item: its id, 100% and the file it wrote; a slash in the name makes no folder
        val one = download("id" to "50001", "name" to "maple/fox_50001", "url" to page + "50001")
        val file = File(downloads, "maple_fox_50001.mp4")
        assertEquals(WorkInfo.State.SUCCEEDED, one.state)
        // destUri carries the absolute path of the written file, and progress ends at 100.
        assertEquals(listOf("50001", 100, file.absolutePath), listOf("id", "progress", "destUri").map { one.outputData.keyValueMap[it] })
        assertArrayEquals(Videos.server("/@maple_fox/video/50001"), file.readBytes())

        // a batch: the server has no 59999, so the work fails there; what came before stays
        val batch = download("ids" to arrayOf("50002", "59999", "50003"), "names" to arrayOf("a", "b", "c"),
            "urls" to arrayOf(page + "50002", page + "59999", page + "50003"), "is_music" to true)
        assertEquals(WorkInfo.State.FAILED, batch.state)
        // The folder holds only the first run's video and a.mp3, with nothing for b or c.
        assertEquals(setOf("maple_fox_50001.mp4", "a.mp3"), downloads.list()!!.toSet())
        assertArrayEquals(Videos.server("/@maple_fox/video/50002/music"), File(downloads, "a.mp3").readBytes())
        // no working folder is left behind
        assertEquals(listOf<String>(), RuntimeEnvironment.getApplication().externalCacheDir!!.list()!!.filter { it.startsWith("wit") })
    }
}
