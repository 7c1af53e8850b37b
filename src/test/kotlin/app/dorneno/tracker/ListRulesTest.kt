package app.dorneno.tracker

import app.dorneno.tracker.domain.model.User
import app.dorneno.tracker.domain.model.Video
import app.dorneno.tracker.domain.repository.AppRepository
import app.dorneno.tracker.presentation.ui.search.SearchViewModel
import app.dorneno.tracker.presentation.ui.trackerlist.injection.TrackerListAdapter
import app.dorneno.tracker.presentation.ui.trackerlist.injection.TrackerListCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules under the tracked list's edit mode and the search field that the job tests don't reach. */
@RunWith(RobolectricTestRunner::class)
class ListRulesTest {

    @Test
    fun selectionFooterAndMoveRules() {
        // The ids are "1", "2" and "3", in list order.
        val users = (1..3).map { User().apply { id = "$it" } }.toMutableList()
        val adapter = TrackerListAdapter(users, object : TrackerListCallback {
            override fun onTrackerClick(user: User) {}
            override fun onDeleteClick(user: User) {}
            override fun onFooterClick() {}
        })
        val reports = mutableListOf<Boolean>()
        adapter.selectionListener = { it: Boolean -> reports.add(it) }
        // the "add" footer (view type 0) follows the rows, outside selection mode only
        assertEquals(listOf(4, 0), listOf(adapter.itemCount, adapter.getItemViewType(3)))
        adapter.setSelectionMode(true)
        assertEquals(3, adapter.itemCount)

        // a row unselected keeps "something selected" while another is; the last one off reports false
        adapter.setSelected(users[2], true)
        adapter.setSelected(users[0], true)
        adapter.setSelected(users[2], false)
        assertEquals(listOf("1"), adapter.selectedIds)
        adapter.setSelected(users[0], false)
        // After each of the first three calls something is still selected, so true is reported.
        // false comes only when the last one goes.
        assertEquals(listOf(true, true, true, false), reports)
        assertEquals(emptyList<String>(), adapter.selectedIds)
        adapter.setAllSelected(true)
        assertEquals(setOf("1", "2", "3"), adapter.selectedIds.toSet())
        adapter.setAllSelected(false)
        assertEquals(emptyList<String>(), adapter.selectedIds)
        // leaving selection mode drops the selection and reports false
        adapter.setSelected(users[1], true)
        adapter.setSelectionMode(false)
        assertEquals(emptyList<String>(), adapter.selectedIds)
        // Leaving the mode with a row selected reports false once more.
        assertEquals(false, reports.last())

        // moves up and down by more than one row shift the rows in between
        adapter.onItemMoved(2, 0)
        assertEquals(listOf("3", "1", "2"), users.map { it.id })
        adapter.onItemMoved(0, 2)
        assertEquals(listOf("1", "2", "3"), users.map { it.id })
    }

    @Test
    fun searchQueryIsTrimmed() {
        val asked = mutableListOf<String?>()
        // Only search answers. Any other member reached throws NotImplementedError and fails the
        // test.
        val model = SearchViewModel(object : AppRepository {
            override suspend fun search(query: String?, page: Int): List<User> {
                asked.add(query)
                return emptyList()
            }
            override suspend fun getChart(statType: Int, keyword: String?, endTime: Long) = TODO()
            override suspend fun saveUsers(list: List<User>) = TODO()
            override suspend fun deleteUsers(list: List<String>) = TODO()
            override suspend fun getUsers(): List<User> = TODO()
            override suspend fun getUser(userId: String?): User? = TODO()
            override suspend fun insert(user: User?) = TODO()
            override suspend fun getVideos(keyword: String?, timestamp: Long): List<Video> = TODO()
        })
        model.executeQuery("  river ", 0)
        // The search is not expected on return from executeQuery, so it is waited for, up to 3 s.
        AppHost.runUntil({ asked.isNotEmpty() }, 3000)
        // Exactly one search, with spaces stripped from both ends.
        assertEquals(listOf("river"), asked)
    }
}
