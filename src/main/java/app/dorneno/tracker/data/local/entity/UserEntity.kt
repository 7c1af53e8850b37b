/*
 * Holds a copy of a User model for local storage, covering profile text, avatar links, flags,
 * settings and counts, plus an order value; fromModel builds it from a User field by field.
 */
package app.dorneno.tracker.data.local.entity

import app.dorneno.tracker.domain.model.User

/**
 * Every field except id and order is nullable and keeps whatever null the User held; unlike
 * TrackerEntity there is no timestamp field.
 */
data class UserEntity(
    val id: String,

    val uniqueId: String?,

    val nickname: String?,

    val avatarThumb: String?,

    val avatarMedium: String?,

    val avatarLarger: String?,

    val signature: String?,

    val verified: Boolean?,

    val secUid: String?,

    val secret: Boolean?,

    val ftc: Boolean?,

    val relation: Int?,

    val openFavorite: Boolean?,

    val commentSetting: Int?,

    val duetSetting: Int?,

    val stitchSetting: Int?,

    val privateAccount: Boolean?,

    val followingCount: Int?,

    val followerCount: Int?,

    val heartCount: Int?,

    val videoCount: Int?,

    val diggCount: Int?,

    val heart: Int?,

    val order: Int = Int.MAX_VALUE,
) {
    companion object {
        /**
         * A null user id becomes an empty string through orEmpty, so id is never null here; order
         * defaults to Int.MAX_VALUE when the caller gives none, and is the only value not taken
         * from the User.
         */
        fun fromModel(
            user: User,
            order: Int = Int.MAX_VALUE
        ): UserEntity {
            return UserEntity(
                id = user.id.orEmpty(),
                uniqueId = user.uniqueId,
                nickname = user.nickname,
                avatarThumb = user.avatarThumb,
                avatarMedium = user.avatarMedium,
                avatarLarger = user.avatarLarger,
                signature = user.signature,
                verified = user.verified,
                secUid = user.secUid,
                secret = user.secret,
                ftc = user.ftc,
                relation = user.relation,
                openFavorite = user.openFavorite,
                commentSetting = user.commentSetting,
                duetSetting = user.duetSetting,
                stitchSetting = user.stitchSetting,
                privateAccount = user.privateAccount,
                followingCount = user.followingCount,
                followerCount = user.followerCount,
                heartCount = user.heartCount,
                videoCount = user.videoCount,
                diggCount = user.diggCount,
                heart = user.heart,
                order = order
            )
        }
    }
}
