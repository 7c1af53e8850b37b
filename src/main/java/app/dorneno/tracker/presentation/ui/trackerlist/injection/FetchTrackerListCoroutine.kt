/*
 * Reloads every user from the repository into the view model's users and displayedUsers lists,
 * reports success on listResult, and logs the elapsed time with the thread name.
 */
package app.dorneno.tracker.presentation.ui.trackerlist.injection

import app.resource.Resource
import app.resource.ResourceStatus
import app.dorneno.tracker.presentation.ui.trackerlist.TrackerListViewModel
import timber.log.Timber

class FetchTrackerListCoroutine(private val viewModel: TrackerListViewModel) {
    suspend operator fun invoke() {
        val startTime = System.currentTimeMillis()
        val usersList = viewModel.userRepository.getUsers()
        // Both lists are cleared before refilling, so after the load they hold the same users in
        // the same order with nothing left from an earlier load.
        viewModel.users.clear()
        viewModel.displayedUsers.clear()
        viewModel.users.addAll(usersList)
        viewModel.displayedUsers.addAll(usersList)
        // Reports success on listResult once the list has been reloaded.
        viewModel.listResult.value = Resource(ResourceStatus.SUCCESS, Unit, null)
        // Logs elapsed milliseconds: a start of 1000 and an end of 1250 logs 250.
        Timber.d("#Time : ${System.currentTimeMillis() - startTime} - ${Thread.currentThread().name}")
    }
}
