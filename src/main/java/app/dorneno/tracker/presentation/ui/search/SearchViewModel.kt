package app.dorneno.tracker.presentation.ui.search

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dorneno.tracker.domain.model.User
import app.dorneno.tracker.domain.repository.AppRepository
import app.ui.base.BaseViewModel
import app.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel @ViewModelInject constructor(
    val userRepository: AppRepository
) : BaseViewModel() {

    val users: MutableList<User> = mutableListOf()

    val loadState: MutableLiveData<Resource<Int>> = MutableLiveData()

    val searchResults: MutableLiveData<Resource<User>> = MutableLiveData()

    /**
     * Runs on IO. loadState carries the page number, first as loading and then as success.
     */
    fun executeQuery(query: String?, page: Int) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loadState.postValue(Resource.loading(page))
            val users = userRepository.search(query?.trim(), page)
            // Clears only after the fetch returns, so the old results stay shown while page 0
            // loads.
            if (page == 0) {
                this@SearchViewModel.users.clear()
            }
            // Later pages append to the list, and the adapter reads that same list directly.
            this@SearchViewModel.users.addAll(users)
            loadState.postValue(Resource.success(page))
        }
    }
}
