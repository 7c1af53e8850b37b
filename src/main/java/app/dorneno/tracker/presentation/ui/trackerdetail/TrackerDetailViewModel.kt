/*
 * Fetches a user's chart data off the main thread, groups it into interval buckets and publishes
 * it through one of three LiveData holders chosen by mode. loadStats asks the repository for a
 * (max, per-slot map) pair, hands it to aggregateStats, and posts the resulting triple. userId
 * should be set before loadStats runs, since the coroutine reads it when it starts.
 */
package app.dorneno.tracker.presentation.ui.trackerdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.IntervalTable
import app.resource.Resource
import app.resource.ResourceStatus
import app.dorneno.tracker.domain.repository.AppRepository
import app.ui.base.BaseViewModel
import app.dorneno.tracker.data.repository.AppUtils
import app.dorneno.tracker.domain.model.User
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrackerDetailViewModel(val userRepository: AppRepository): BaseViewModel()
{
    val userState = MutableLiveData<Resource<User>>()

    /**
     * Each triple holds the max as given, the raw per-slot map, and the bucketed map keyed by each
     * interval's end.
     */
    val viewStats = MutableLiveData<Resource<Triple<Long,Map<Int, Long>, Map<Int, Long>>>>()
    val likeStats = MutableLiveData<Resource<Triple<Long,Map<Int, Long>, Map<Int, Long>>>>()
    val commentStats = MutableLiveData<Resource<Triple<Long,Map<Int, Long>, Map<Int, Long>>>>()

    /**
     * Read when the coroutine runs, and passed to getChart even when null.
     */
    var userId: String? = null

    fun loadStats(mode: Int, start : Calendar) {
        viewModelScope.launch(
            Dispatchers.Default + exceptionHandler) {
            // The when has only an else branch, so every returned response is posted as SUCCESS;
            // thrown exceptions go to exceptionHandler instead.
            when (val response: Pair<Long, Map<Int, Long>> = userRepository.getChart(
                mode, userId, AppUtils.getLastDayOfMonth(start))) {
                else -> {
                    val status: ResourceStatus = ResourceStatus.SUCCESS
                    val data: Triple<Long, Map<Int, Long>, Map<Int, Long>> = aggregateStats(response)
                    // Mode 0 fills viewStats, 1 likeStats and 2 commentStats; any other mode
                    // builds the data but posts nothing.
                    when (mode){
                        0 -> {
                            // postValue is used because this runs on Dispatchers.Default, not the
                            // main thread.
                            viewStats.postValue(Resource(
                                status,
                                data
                            ))
                        }
                        1 -> {
                            likeStats.postValue(Resource(
                                status,
                                data
                            ))
                        }
                        2 -> {
                            commentStats.postValue(Resource(
                                status,
                                data
                            ))
                        }
                    }
                }
            }
        }
    }

    // Sums the raw per-slot values into buckets ending at each interval boundary.
    fun aggregateStats(
        response: Pair<Long, Map<Int, Long>>
    ): Triple<Long, Map<Int, Long>, Map<Int, Long>> {
        val max = response.first
        val stats = response.second
        var start = 0
        val chartsMap = mutableMapOf<Int, Long>()
        // With intervals [6, 13] and stats {3: 2, 9: 5}, the buckets are slots 0..6 and 7..13,
        // giving {6: 2, 13: 5}. Slots past the last interval are left out of chartsMap.
        IntervalTable.intervals.forEachIndexed { index, interval ->
            if (index > 0) {
                start = IntervalTable.intervals[index - 1] + 1
            }
            var sum = 0L
            for (i in start..interval) {
                // Missing slots count as zero, so an empty stats map yields all-zero buckets.
                sum += stats[i] ?: 0L
            }
            chartsMap[interval] = sum
        }
        // The raw per-slot map is returned unchanged beside the bucketed one, and `max` is
        // passed through as given.
        return Triple(max, stats, chartsMap)
    }
}
