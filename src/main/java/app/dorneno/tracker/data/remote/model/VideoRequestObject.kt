/*
 * Gson request body naming an account id and a cursor range for fetching videos.
 */
package app.dorneno.tracker.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * tiktokId may be null; minCursor defaults to 0.
 */
data class VideoRequestObject(
    @SerializedName("tiktokId") val tiktokId: String?,
    @SerializedName("maxCursor") val maxCursor: Long,
    @SerializedName("minCursor") val minCursor: Long = 0,
)
