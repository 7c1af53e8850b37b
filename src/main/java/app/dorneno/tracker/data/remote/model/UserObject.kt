/*
 * Gson model of one user's profile, whose fields are filled from the JSON keys named in the
 * SerializedName annotations.
 */
package app.dorneno.tracker.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a key missing from the JSON can still leave a String
 * field null despite its non-null type, while Int fields fall back to 0 and Boolean fields to
 * false.
 */
data class UserObject(
    @SerializedName("id") val id: String,
    @SerializedName("uniqueId") val uniqueId: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("avatarThumb") val avatarThumb: String,
    @SerializedName("avatarMedium") val avatarMedium: String,
    @SerializedName("avatarLarger") val avatarLarger: String,
    @SerializedName("signature") val signature: String,
    @SerializedName("verified") val verified: Boolean,
    @SerializedName("secUid") val secUid: String,
    @SerializedName("secret") val secret: Boolean,
    @SerializedName("ftc") val ftc: Boolean,
    @SerializedName("relation") val relation: Int,
    @SerializedName("openFavorite") val openFavorite: Boolean,
    @SerializedName("commentSetting") val commentSetting: Int,
    @SerializedName("duetSetting") val duetSetting: Int,
    @SerializedName("stitchSetting") val stitchSetting: Int,
    @SerializedName("privateAccount") val privateAccount: Boolean
)
