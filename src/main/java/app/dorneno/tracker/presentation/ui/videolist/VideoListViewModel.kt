package app.dorneno.tracker.presentation.ui.videolist

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.resource.ResourceStatus
import app.ui.base.BaseViewModel
import app.dorneno.tracker.domain.repository.AppRepository
import app.dorneno.tracker.domain.model.Video
import app.videolist.inject.DownloadVideosCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoListViewModel(
        contextApp: Context,
        private val userRepository: AppRepository
) : BaseViewModel() {

    var userId: String? = null

    val appContext = contextApp
    val listStatus = MutableLiveData<Resource<Int>>()
    val selectedTab = MutableLiveData<Int>()
    val selectAll = MutableLiveData<Boolean>()

    val videos: MutableList<Video> = mutableListOf()

    /**
     * On load-more, paging starts from the last loaded video's createTime, so the list must be
     * non-empty: last() throws on an empty list. A fresh load starts from the current time.
     */
    fun fetchData(isLoadMore: Boolean) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            listStatus.postValue(Resource(ResourceStatus.LOADING, videos.size))
            var lastTime = System.currentTimeMillis()
            if (isLoadMore) {
                // createTime is in seconds, the repository expects milliseconds
                lastTime = (videos.last().createTime ?: 0L) * 1000
            }

            val result = userRepository.getVideos(userId, lastTime)

            // The list is cleared only after the fetch returns, so old items stay visible while
            // loading and stay in place if getVideos throws. The adapter reads this same list on
            // the main thread, so it changes there, together with the state that redraws it.
            withContext(Dispatchers.Main) {
                if (!isLoadMore) videos.clear()
                videos.addAll(result)

                listStatus.value = Resource(ResourceStatus.SUCCESS, videos.size)
            }
        }
    }

    /** Loads the account's first page, unless its videos are already here. */
    fun fetchDataIfNeeded(userId: String?, force: Boolean) {
        if (force || videos.isEmpty() || this.userId != userId) {
            this.userId = userId
            fetchData(false)
        }
    }

    /** Queues one DownloadWorker for the selected videos (or their background music). */
    fun downloadVideos(videosIds: List<String>, isMusic: Boolean) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            DownloadVideosCoroutine(this@VideoListViewModel, videosIds, isMusic)()
        }
    }

    fun onTabSelected(position: Int) {
        if (position == 0) selectAll.value = false
        selectedTab.postValue(position)
    }
}
