package app.dorneno.tracker.domain.repository

import app.dorneno.tracker.domain.model.User
import app.dorneno.tracker.domain.model.Video

/**
 * The app's one data source: tracked users in the local database, search, videos and charts from
 * the API server. UserRepositoryImpl implements it.
 */
interface AppRepository {

    /** Per-day totals of one stat (0 plays, 1 diggs, else comments) in the month of [endTime], and their maximum. */
    suspend fun getChart(statType: Int, keyword: String?, endTime: Long): Pair<Long, Map<Int, Long>>

    /** Stores the order of [list] as each user's order. */
    suspend fun saveUsers(list: List<User>)

    suspend fun deleteUsers(list: List<String>)

    /** All tracked users, in their stored order. */
    suspend fun getUsers(): List<User>

    /**
     * Both the id and the result may be null, so callers must handle a missing user.
     */
    suspend fun getUser(userId: String?): User?

    suspend fun insert(user: User?)

    suspend fun search(query: String?, page: Int): List<User>

    /** One page of a user's videos older than [timestamp] (ms), newest first. */
    suspend fun getVideos(keyword: String?, timestamp: Long): List<Video>
}
