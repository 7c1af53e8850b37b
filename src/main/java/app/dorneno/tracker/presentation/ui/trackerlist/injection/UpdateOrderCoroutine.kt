/*
 * Saves the view model's displayedUsers list through the repository and logs how long the save
 * took.
 */
package app.dorneno.tracker.presentation.ui.trackerlist.injection

import app.dorneno.tracker.presentation.ui.trackerlist.TrackerListViewModel
import timber.log.Timber

class UpdateOrderCoroutine(private val viewModel: TrackerListViewModel) {
    suspend operator fun invoke() {

        val startTime = System.currentTimeMillis()
        // The list is passed as it stands, so its current order and contents are what get saved.
        viewModel.userRepository.saveUsers(viewModel.displayedUsers)
        Timber.d("#Time : ${System.currentTimeMillis() - startTime} - ${Thread.currentThread().name}")
    }
}
