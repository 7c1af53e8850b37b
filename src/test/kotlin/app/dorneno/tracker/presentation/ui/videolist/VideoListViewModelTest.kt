package app.dorneno.tracker.presentation.ui.videolist

import android.os.Parcel
import app.dorneno.tracker.AppHost
import app.dorneno.tracker.domain.model.Video
import app.dorneno.tracker.domain.repository.AppRepository
import app.resource.ResourceStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class VideoListViewModelTest {

    /** The app's repository, recording the videos asked for, or failing to get them. */
    private class Recording(private val real: AppRepository) : AppRepository by real {
        val asked = mutableListOf<Pair<String?, Long>>()
        var offline = false

        override suspend fun getVideos(keyword: String?, timestamp: Long): List<Video> {
            asked += keyword to timestamp
            // The request is recorded before failing, so failed asks are counted too.
            if (offline) throw IOException("offline")
            return real.getVideos(keyword, timestamp)
        }
    }

    @Test
    fun pagesFromTheLastVideosTimeAndReloadsOnlyForAnotherAccount() {
        AppHost.startServer()
        val repository = Recording(AppHost.repository())
        val model = VideoListViewModel(RuntimeEnvironment.getApplication(), repository)
        fun load(call: () -> Unit): Int? {
            // Cleared first so the wait sees this load's success, not the previous one's.
            model.listStatus.value = null
            call()
            AppHost.runUntil({ model.listStatus.value?.status == ResourceStatus.SUCCESS }, 5000)
            return model.listStatus.value?.data
        }
        val start = System.currentTimeMillis()
        assertEquals(10, load { model.fetchDataIfNeeded("1001", false) })
        // The first page is asked for from the current time.
        assertTrue(repository.asked.single().second >= start)
        // the next page is asked for from the last video's time (s to ms)
        assertEquals(16, load { model.fetchData(true) })
        // The cursor is the tenth video's createTime in seconds times 1000.
        assertEquals("1001" to model.videos[9].createTime!! * 1000, repository.asked[1])
        // past the oldest nothing comes, nothing is repeated
        assertEquals(16, load { model.fetchData(true) })
        assertEquals(model.videos.last().createTime!! * 1000, repository.asked[2].second)
        assertEquals(16, model.videos.map { it.id }.distinct().size)

        // the same account is not asked for again; another one replaces the list
        model.fetchDataIfNeeded("1001", false)
        // Still three requests: the same account loads nothing new.
        assertEquals(3, repository.asked.size)
        assertEquals(2, load { model.fetchDataIfNeeded("1003", false) })
        assertEquals(listOf("50017", "50018"), model.videos.map { it.id })

        // a failed request leaves the list as it was
        repository.offline = true
        model.fetchData(true)
        AppHost.run(500)
        assertEquals(2, model.videos.size)
        // On failure the status is left at LOADING and the two videos stay.
        assertEquals(ResourceStatus.LOADING, model.listStatus.value?.status)
    }

    /** A video passed in a Parcel (an Intent extra, saved state) comes back with its id. */
    @Test
    fun aVideoKeepsItsIdThroughAParcel() {
        AppHost.startServer()
        val video = runBlocking { AppHost.repository().getVideos("1001", System.currentTimeMillis()) }.first()
        val parcel = Parcel.obtain()
        video.writeToParcel(parcel, 0)
        // Rewound to the start before reading the video back.
        parcel.setDataPosition(0)
        val copy = Video.CREATOR.createFromParcel(parcel)
        assertEquals("50016" to video.desc, copy.id to copy.desc)
    }
}
