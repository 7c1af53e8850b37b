package app.dorneno.tracker.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * A video's background music as the API server sends it.
 */
data class MusicObject(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("playUrl") val playUrl: String?,
    @SerializedName("coverThumb") val coverThumb: String?,
    @SerializedName("coverMedium") val coverMedium: String?,
    @SerializedName("coverLarge") val coverLarge: String?,
    @SerializedName("authorName") val authorName: String?,
    @SerializedName("original") val original: Boolean?
)
