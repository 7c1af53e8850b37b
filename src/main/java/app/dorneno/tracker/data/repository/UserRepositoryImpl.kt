/*
 * Implements the app repository on top of a remote user service and a local user DAO. getChart
 * pages backward through chart results from an end time, keeps only entries in that month and sums
 * one chosen stat per day of the month. The other methods convert between entities, remote objects
 * and domain models. Both collaborators are lateinit and must be assigned before any method that
 * uses them is called.
 */
package app.dorneno.tracker.data.repository

import app.dorneno.tracker.data.local.entity.UserEntity
import app.dorneno.tracker.data.remote.api.UserService
import app.dorneno.tracker.data.remote.model.ChartResultObject
import app.dorneno.tracker.data.remote.model.SearchRequestObject
import app.dorneno.tracker.data.remote.model.VideoRequestObject
import app.dorneno.tracker.domain.model.User
import app.dorneno.tracker.domain.model.Video
import app.dorneno.tracker.domain.repository.AppRepository
import app.data.dao.UserDao
import timber.log.Timber
import java.util.Calendar

class UserRepositoryImpl : AppRepository {

    /**
     * Must be set before getChart, search or getVideos run, or the access throws.
     */
    lateinit var userService: UserService

    /**
     * Must be set before any of the storage methods run.
     */
    lateinit var userDao: UserDao

    override suspend fun getChart(
        statType: Int,
        keyword: String?,
        endTime: Long
    ): Pair<Long, Map<Int, Long>> {
        val startTime = System.currentTimeMillis()
        // offset is only ever given timestamps in the same month as endTime, so it later serves as
        // the month filter for the last page.
        var offset = endTime
        var offsetEndTime = endTime
        var videoRequestObject = VideoRequestObject(keyword, offsetEndTime)
        var hasNext = true
        var passNumber = 0
        var videos = mutableListOf<ChartResultObject>()
        var result = mutableMapOf<Int, Long>()
        // Page back through the chart (at most 10 requests) while the pages stay in the month of endTime
        while (hasNext) {
            if (passNumber >= 10) break
            val videoResultObjectList = userService.getChart(videoRequestObject).data
            if (!videoResultObjectList.isNullOrEmpty()) {
                // createTime is in seconds; multiplying by 1000 gives milliseconds for the month
                // check and for the next request.
                offsetEndTime = videoResultObjectList.first().createTime * 1000
                if (isSameMonth(endTime, offsetEndTime)) {
                    videos.addAll(videoResultObjectList)
                    offset = offsetEndTime
                    videoRequestObject = VideoRequestObject(keyword, offset)
                    passNumber++
                    continue
                }
                // This page's first entry falls outside the month, so only its entries in offset's
                // month are kept, and paging stops.
                videos.addAll(videoResultObjectList.filter {
                    isSameMonth(
                        offset,
                        (it.createTime * 1000)
                    )
                })
                break
            }
            break
        }
        videos.reversed().forEach {
            val x = it.createTime
            val cal = Calendar.getInstance()
            cal.timeInMillis = x * 1000
            val day = cal.get(Calendar.DAY_OF_MONTH)
            // statType 0 adds plays, 1 adds diggs, and any other value adds comments. For example,
            // two videos on day 5 with 100 and 50 plays give result[5] = 150.
            val newValue = (result[day] ?: 0L) + when (statType) {
                0 -> it.stats.playCount
                1 -> it.stats.diggCount
                else -> it.stats.commentCount
            }
            result[day] = newValue
        }
        // This is the largest daily total, or 0 when no video was kept.
        val max = result.maxByOrNull {
            it.value
        }?.value ?: 0L
        Timber.d("#Time : ${System.currentTimeMillis() - startTime} - ${Thread.currentThread().name}")
        return Pair(max, result)
    }

    override suspend fun saveUsers(list: List<User>) {
        // Each user's position in the list is passed along with it.
        userDao.insertUsers(list.mapIndexed { index, user ->
            UserEntity.fromModel(user, index)
        })
    }

    override suspend fun deleteUsers(list: List<String>) {
        return userDao.deleteUsersByIds(list)
    }

    override suspend fun getUsers(): List<User> {
        return userDao.getAllUsers().map {
            User.fromEntity(it)
        }
    }

    override suspend fun getUser(userId: String?): User? {
        return userDao.getUserById(userId)?.let { User.fromEntity(it) }
    }

    override suspend fun insert(user: User?) {
        user?.let {
            userDao.insertUser(UserEntity.fromModel(it))
        }
    }

    override suspend fun search(query: String?, page: Int): List<User> {
        // A missing data object or user list yields an empty list.
        return userService.search(SearchRequestObject(query, page)).data?.userInfoList?.map {
            User.fromObject(it)
        } ?: emptyList()
    }

    override suspend fun getVideos(keyword: String?, timestamp: Long): List<Video> {
        val videoRequestObject = VideoRequestObject(keyword, timestamp)
        val videoResultObjectList = userService.getVideos(videoRequestObject).data
        return videoResultObjectList?.map {
            Video.fromObject(it.id, it.desc, it.video, it.music, it.stats, it.createTime)
        } ?: emptyList()
    }
}
