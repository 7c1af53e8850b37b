/*
 * Looks up the given user in the view model's repository by id, stores it if no saved copy exists,
 * then posts a success result to searchResults.
 */
package app.dorneno.tracker.presentation.ui.search.injection

import app.resource.Resource
import app.resource.ResourceStatus
import app.dorneno.tracker.domain.model.User
import app.dorneno.tracker.presentation.ui.search.SearchViewModel

class SelectUserAction(private val viewModel: SearchViewModel, private val user: User?) {
    suspend operator fun invoke() {
        // When no user is given, user?.id passes null to getUser.
        val userSaved = viewModel.userRepository.getUser(user?.id)
        // Store the user only when it is not saved yet
        if (userSaved == null) {
            viewModel.userRepository.insert(user)
        }
        // postValue hands the value to the main thread, so this can run on any dispatcher; the
        // data is the looked-up user, not the argument.
        viewModel.searchResults.postValue(Resource(ResourceStatus.SUCCESS, userSaved, null))
    }
}
