/*
 * Gson model of one video's size, duration, cover images and play and download addresses, read
 * from the JSON keys named in the annotations.
 */
package app.dorneno.tracker.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * shareCover is read from a JSON array of strings, and every other field from a single value.
 */
data class VideoObject(
    @SerializedName("id") val id: String,
    @SerializedName("height") val height: Int,
    @SerializedName("width") val width: Int,
    @SerializedName("duration") val duration: Int,
    @SerializedName("ratio") val ratio: String,
    @SerializedName("cover") val cover: String,
    @SerializedName("originCover") val originCover: String,
    @SerializedName("dynamicCover") val dynamicCover: String,
    @SerializedName("playAddr") val playAddr: String,
    @SerializedName("downloadAddr") val downloadAddr: String,
    @SerializedName("shareCover") val shareCover: List<String>,
    @SerializedName("reflowCover") val reflowCover: String
)
