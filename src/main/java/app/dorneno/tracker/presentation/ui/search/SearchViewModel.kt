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
import kotlinx.coroutines.withContext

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
            // loads. The adapter reads this same list on the main thread, so it changes there,
            // together with the state that redraws it.
            withContext(Dispatchers.Main) {
                if (page == 0) {
                    this@SearchViewModel.users.clear()
                }
                // Later pages append to the list.
                this@SearchViewModel.users.addAll(users)
                loadState.value = Resource.success(page)
            }
        }
    }
}
