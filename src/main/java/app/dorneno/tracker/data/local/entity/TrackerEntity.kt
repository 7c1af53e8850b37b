/*
 * Holds a copy of a Tracker model for local storage, plus an order and an update time; fromModel
 * builds one from a Tracker.
 */
package app.dorneno.tracker.data.local.entity

import app.dorneno.tracker.domain.model.Tracker
import java.util.Calendar

data class TrackerEntity(
    val id: String,

    val nickname: String?,

    val signature: String?,

    val covers: String?,

    val following: String?,

    val video: String?,

    val heart: String?,

    val updateAt: Long = Calendar.getInstance().timeInMillis,

    val order: Int = Int.MAX_VALUE,
) {
    companion object {
        /**
         * A null tracker id becomes an empty string; updateAt keeps its default, the time of this
         * call in milliseconds.
         */
        fun fromModel(
            tracker: Tracker,
            order: Int = Int.MAX_VALUE
        ): TrackerEntity {
            return TrackerEntity(
                id = tracker.id.orEmpty(),
                nickname = tracker.nickname,
                signature = tracker.signature,
                covers = tracker.covers,
                following = tracker.following,
                video = tracker.video,
                heart = tracker.heart,
                order = order
            )
        }
    }
}
