package app.dorneno.tracker

import app.dorneno.tracker.data.remote.api.UserService
import app.dorneno.tracker.data.remote.model.BaseObject
import app.dorneno.tracker.data.remote.model.ChartResultObject
import app.dorneno.tracker.data.remote.model.SearchRequestObject
import app.dorneno.tracker.data.remote.model.StatsObject
import app.dorneno.tracker.data.remote.model.VideoRequestObject
import app.dorneno.tracker.data.repository.UserRepositoryImpl
import app.dorneno.tracker.data.repository.getLastDayOfMonth
import app.dorneno.tracker.presentation.ui.trackerdetail.TrackerDetailViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/**
 * The rules under the charts: UserRepositoryImpl.getChart pages back through api/chart while the
 * pages stay in the month, keeps only the month's items of the first page that leaves it, and
 * sums per day by stat type; TrackerDetailViewModel.aggregateStats buckets the days by IntervalTable.
 */
class ChartRulesTest {
    /**
     * month counts from 0 (2 is March). Noon keeps the day the same under any time zone. The
     * result is in seconds.
     */
    private fun at(month: Int, day: Int): Long =
        Calendar.getInstance().apply { set(2024, month, day, 12, 0, 0) }.timeInMillis / 1000

    /** An item whose plays, likes and comments are v, 2v and 3v. */
    private fun item(month: Int, day: Int, v: Int) =
        ChartResultObject(StatsObject(0, 0, 0, 0, 2 * v, 0, 0, 3 * v, v), at(month, day), "", "$month-$day-$v")

    /** api/chart as the server answers it: pages oldest first; records each request. */
    private class Chart(val pages: List<List<ChartResultObject>>) : UserService {
        val requests = mutableListOf<VideoRequestObject>()
        override suspend fun search(request: SearchRequestObject) = throw AssertionError()
        override suspend fun getVideos(request: VideoRequestObject) = throw AssertionError()
        override suspend fun getChart(request: VideoRequestObject) = BaseObject<List<ChartResultObject>>().apply {
            requests.add(request)
            // A request past the last page gets null data.
            data = pages.getOrNull(requests.size - 1)
        }
    }

    @Test
    fun chartPagesWithinTheMonthSumsPerDayAndBuckets() {
        val march = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 15) }
        val endTime = march.getLastDayOfMonth()
        // The third page is never requested: paging stops after the second, so its 4000 never
        // counts.
        val pages = listOf(
            listOf(item(2, 18, 5), item(2, 30, 7), item(2, 30, 11)),
            // leaves March: its February item is dropped, its March items kept, and paging stops
            listOf(item(1, 28, 1000), item(2, 1, 13), item(2, 2, 17), item(2, 2, 19), item(2, 17, 23)),
            listOf(item(2, 5, 4000)))
        // Plays per day, e.g. day 2 is 17 + 19 = 36 and day 30 is 7 + 11 = 18. February's 1000 is
        // dropped.
        val plays = mapOf(1 to 13L, 2 to 36L, 17 to 23L, 18 to 5L, 30 to 18L)
        // A bucket sums the days after the previous bucket up to its own. Bucket 4 is days 2 to 4
        // (36), 17 is days 14 to 17 (23), and 20 is days 18 to 20 (5).
        val buckets = mapOf(1 to 13L, 4 to 36L, 7 to 0L, 10 to 0L, 13 to 0L, 17 to 23L, 20 to 5L, 23 to 0L, 27 to 0L, 30 to 18L)
        for (stat in 0..2) {
            val service = Chart(pages)
            val repository = UserRepositoryImpl().apply { userService = service }
            val result = runBlocking { repository.getChart(stat, "1001", endTime) }
            // Likes and comments are 2 and 3 times the plays, so each stat's expectation is the
            // plays times stat + 1.
            val times = stat + 1L
            // The second request's cursor is the first page's first, oldest, item in milliseconds.
            assertEquals(listOf(VideoRequestObject("1001", endTime), VideoRequestObject("1001", at(2, 18) * 1000)), service.requests)
            assertEquals(plays.mapValues { it.value * times }, result.second)
            // first is the largest day total (36, day 2), not the month's sum of 95.
            assertEquals(36L * times, result.first)
            val aggregated = TrackerDetailViewModel(repository).aggregateStats(result)
            assertEquals(result.first, aggregated.first)
            assertEquals(result.second, aggregated.second)
            assertEquals(buckets.mapValues { it.value * times }, aggregated.third)
        }

        // no videos at all: nothing to show, every bucket zero
        val empty = runBlocking { UserRepositoryImpl().apply { userService = Chart(emptyList()) }.getChart(0, "1001", endTime) }
        // With no data, the pair is zero and an empty map, and aggregateStats still yields every
        // bucket.
        assertEquals(Pair(0L, emptyMap<Int, Long>()), empty)
        assertEquals(buckets.mapValues { 0L }, TrackerDetailViewModel(UserRepositoryImpl()).aggregateStats(empty).third)
    }
}
