/*
 * Gson model holding a user profile and its stats from one response.
 */
package app.dorneno.tracker.data.remote.model

import com.google.gson.annotations.SerializedName

data class UserInfoObject(
    @SerializedName("user") val user: UserObject,
    @SerializedName("stats") val stats: StatsObject
)
