/*
 * Gson fills this from one chart result: nested stats plus its creation time, description and id.
 */
package app.dorneno.tracker.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChartResultObject(
    @SerializedName("stats")
    val stats: StatsObject,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("id")
    val id: String,
)
