/*
 * Holds the nine counters Gson reads from the stats object nested in ChartResultObject. Each
 * counter is a non-null Int.
 */
package app.dorneno.tracker.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its JSON key, so a property can be renamed without changing which
 * key it reads.
 */
data class StatsObject(
    @SerializedName("followingCount")
    val followingCount: Int,
    @SerializedName("followerCount")
    val followerCount: Int,
    @SerializedName("heartCount")
    val heartCount: Int,
    @SerializedName("videoCount")
    val videoCount: Int,
    @SerializedName("diggCount")
    val diggCount: Int,
    @SerializedName("heart")
    val heart: Int,
    @SerializedName("shareCount")
    val shareCount: Int,
    @SerializedName("commentCount")
    val commentCount: Int,
    @SerializedName("playCount")
    val playCount: Int,

)
