/*
 * Mutable holder whose seven fields are nullable strings defaulting to null, so it can be built
 * empty.
 */
package app.dorneno.tracker.data.remote.model

data class TrackerObject(
    var id: String?= null,
    var nickname: String?= null,
    var signature: String?= null,
    var covers: String?= null,
    var following: String?= null,
    var video: String?= null,
    var heart: String?= null,

)
