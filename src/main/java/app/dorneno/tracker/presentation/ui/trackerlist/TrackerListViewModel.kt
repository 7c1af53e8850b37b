/*
 * Keeps the tracked user list for one screen and drives loading, deleting, CSV export and tab
 * selection. `users` holds the full set and `displayedUsers` the set shown, and deleting or
 * selecting tab 0 copies the full set into the shown one. Each launch runs in `viewModelScope`
 * with `exceptionHandler`, using the IO dispatcher for repository and file work. Fetching and
 * reordering are delegated to FetchTrackerListCoroutine and UpdateOrderCoroutine, which receive
 * this view model.
 */
package app.dorneno.tracker.presentation.ui.trackerlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dorneno.tracker.data.repository.getDownloadDirectory
import app.dorneno.tracker.data.repository.toStringWithPattern
import app.dorneno.tracker.domain.repository.AppRepository
import app.ui.base.BaseViewModel
import app.resource.MutableLiveEvent
import app.resource.Resource
import app.resource.ResourceStatus
import app.dorneno.tracker.domain.model.User
import app.dorneno.tracker.presentation.ui.trackerlist.injection.FetchTrackerListCoroutine
import app.dorneno.tracker.presentation.ui.trackerlist.injection.UpdateOrderCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

class TrackerListViewModel(
    val userRepository: AppRepository
) : BaseViewModel() {

    val listResult = MutableLiveData<Resource<Unit>>()

    val selectAll = MutableLiveEvent<Boolean>()
    val deleteSuccess = MutableLiveEvent<Boolean>()

    val tabIndex = MutableLiveEvent<Int>()
    val exportResult = MutableLiveEvent<Resource<File>>()

    var users: MutableList<User> = ArrayList()

    /**
     * Refilled from `users` after a delete and when tab 0 is selected without reload.
     */
    var displayedUsers: MutableList<User> = ArrayList()

    fun loadTrackers() {
        viewModelScope.launch(exceptionHandler) {
            FetchTrackerListCoroutine(this@TrackerListViewModel)()
        }
    }

    fun deleteUsers(ids: List<String>) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val time1 = System.currentTimeMillis()
            userRepository.deleteUsers(ids)
            val newList = userRepository.getUsers()
            // Both lists are refilled from the repository after deletion, so the full set and the
            // shown set start out identical; on the main thread, where the screen reads them.
            withContext(Dispatchers.Main) {
                users.clear()
                displayedUsers.clear()
                users.addAll(newList)
                displayedUsers.addAll(newList)
            }
            // `postValue` is used because this line still runs on the IO dispatcher.
            deleteSuccess.postValue(true)
            withContext(Dispatchers.Main) {
                // This runs on the main thread because `selectTab` sets `selectAll.value`
                // directly. With tab 0 and no reload, it copies `users` into `displayedUsers` once
                // more.
                selectTab(0)
            }
            val time2 = System.currentTimeMillis()
            Timber.d("#Time : ${time2 - time1} - ${Thread.currentThread().name}")
        }
    }

    fun exportCSV(isSelectedOnly: Boolean, idsSelected: List<String>) {
        // LOADING is posted before the background work starts.
        exportResult.postValue(Resource(ResourceStatus.LOADING, null, null))
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val stringBuilder = StringBuilder("Nickname,Total Like,Total Comment,Total Follower,Total Videos")
            val list = if (isSelectedOnly) {
                // Rows follow the order of `idsSelected`, and a repeated id gives a repeated row.
                // `first` throws if an id is not in `users`, so the handler gets the exception and
                // SUCCESS is never posted.
                idsSelected.map { id ->
                    users.first { it.id == id }
                }
            } else {
                users
            }
            // Each user becomes one line under the header row.
            list.forEach { item ->
                stringBuilder.append("\n${item.nickname},${item.heartCount}, ${item.diggCount}, ${item.followerCount}, ${item.videoCount}")
            }
            val downloadDirectory = getDownloadDirectory().toString()
            val calendar = Calendar.getInstance()
            // The name carries the time to the second, so two exports in the same second share a
            // path and the later one truncates the earlier.
            val fileName = downloadDirectory + "/WitTracker_Data_${calendar.toStringWithPattern("yyyyMMdd_HHmmss")}.csv"
            val file = File(fileName)
            val writeStream = FileOutputStream(file)
            // `use` closes the stream even if the write throws.
            writeStream.use { it.write(stringBuilder.toString().toByteArray()) }
            exportResult.postValue(Resource(ResourceStatus.SUCCESS, file, null))
        }
    }

    fun selectTab(position: Int, reload: Boolean = false) {
        if (position == 0) {
            selectAll.value = false
            // With reload set, `displayedUsers` is left as it is and is refreshed by the reload below
            // instead.
            if (!reload) {
                displayedUsers.clear()
                displayedUsers.addAll(users)
            }
        }
        tabIndex.postValue(position)
        // With reload, the order update finishes on IO before the list is fetched on the main
        // thread.
        if (reload) viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            UpdateOrderCoroutine(this@TrackerListViewModel)()
            withContext(Dispatchers.Main) { FetchTrackerListCoroutine(this@TrackerListViewModel)() }
        }
    }
}
