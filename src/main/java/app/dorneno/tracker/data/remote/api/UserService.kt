package app.dorneno.tracker.data.remote.api

import app.dorneno.tracker.data.remote.model.BaseObject
import app.dorneno.tracker.data.remote.model.ChartResultObject
import app.dorneno.tracker.data.remote.model.SearchRequestObject
import app.dorneno.tracker.data.remote.model.SearchResultObject
import app.dorneno.tracker.data.remote.model.VideoRequestObject
import app.dorneno.tracker.data.remote.model.VideoResultObject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The API server's calls. RequestBodyInterceptor adds the hash fields to each JSON body.
 */
interface UserService {

    /** Accounts whose name matches, one page (page index in offset) of count. */
    @POST("api/search")
    suspend fun search(@Body request: SearchRequestObject): BaseObject<SearchResultObject>

    /** A user's videos older than maxCursor (ms), newest first. */
    @POST("api/videos")
    suspend fun getVideos(@Body request: VideoRequestObject): BaseObject<List<VideoResultObject>>

    /** A user's videos older than maxCursor (ms), oldest first in the page. */
    @POST("api/chart")
    suspend fun getChart(@Body request: VideoRequestObject): BaseObject<List<ChartResultObject>>
}
