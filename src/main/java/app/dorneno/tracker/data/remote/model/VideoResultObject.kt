/*
 * Gson maps one video result from JSON into this class, binding each property to its
 * SerializedName key and nesting video, music and stats objects.
 */
package app.dorneno.tracker.data.remote.model

import com.google.gson.annotations.SerializedName

data class VideoResultObject(
        @SerializedName("video")
        val video: VideoObject,

        @SerializedName("music")
        val music: MusicObject,

        @SerializedName("stats")
        val stats: StatsObject,

        @SerializedName("createTime")
        val createTime: Long,

        @SerializedName("desc")
        val desc: String,

        @SerializedName("id")
        val id: String)
