/*
 * Holds one video's display data as a mutable, all-nullable model that is built from the remote
 * response objects or passed between Android components as a Parcelable. fromObject copies fields
 * from VideoObject and converts music and stats through the Music and Stats factories.
 * writeToParcel and CREATOR.createFromParcel handle the same fields in one fixed order, and they
 * hand the nested Music and Stats to those classes' own parcel code. The id property comes from
 * Selector and is set after construction, not through the constructor.
 */
package app.dorneno.tracker.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.dorneno.tracker.data.remote.model.MusicObject
import app.dorneno.tracker.data.remote.model.StatsObject
import app.dorneno.tracker.data.remote.model.VideoObject

data class Video(
        var desc: String? = null,
        var height: Int? = null,
        var width: Int? = null,
        var duration: Int? = null,
        var ratio: String? = null,
        var cover: String? = null,
        var originCover: String? = null,
        var dynamicCover: String? = null,
        var playAddr: String? = null,
        var downloadAddr: String? = null,
        var shareCover: List<String>? = null,
        var reflowCover: String? = null,
        var createTime: Long? = null,
        var music: Music? = null,
        var stats: Stats? = null) : Selector(), Parcelable {

    // Nullable values are written as a presence flag (1/0) followed by the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel exactly, because a
        // Parcel has no field names and any mismatch shifts every later value. The id from Selector
        // comes first.
        parcel.writeString(id)
        parcel.writeString(desc)
        // For example, a height of 720 writes 1 and then 720, while a null height writes only 0,
        // so the reader takes one int instead of two.
        height?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        width?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        duration?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(ratio)
        parcel.writeString(cover)
        parcel.writeString(originCover)
        parcel.writeString(dynamicCover)
        parcel.writeString(playAddr)
        parcel.writeString(downloadAddr)
        // Parcel writes a null list as a length of -1, which createStringArrayList reads back as
        // null, so this field needs no separate flag.
        parcel.writeStringList(shareCover)
        parcel.writeString(reflowCover)
        createTime?.let {
            parcel.writeInt(1)
            // The value after the int flag is a long, so the reader must call readLong rather than
            // readInt to stay aligned.
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        music?.let {
            parcel.writeInt(1)
            // Music writes its fields inline, and Music.CREATOR must consume exactly those values
            // before the stats flag is read.
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        stats?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    companion object {
        /**
         * id, desc and createTime come in as separate arguments rather than from VideoObject, and
         * every VideoObject field is copied as is.
         */
        fun fromObject(
                id: String,
                desc: String,
                videoObject: VideoObject,
                musicObject: MusicObject,
                statsObject: StatsObject,
                createTime: Long): Video {
            return Video().also {
                it.id = id
                it.desc = desc
                it.height = videoObject.height
                it.width = videoObject.width
                it.duration = videoObject.duration
                it.ratio = videoObject.ratio
                it.cover = videoObject.cover
                it.originCover = videoObject.originCover
                it.dynamicCover = videoObject.dynamicCover
                it.playAddr = videoObject.playAddr
                it.downloadAddr = videoObject.downloadAddr
                it.shareCover = videoObject.shareCover
                it.reflowCover = videoObject.reflowCover
                it.createTime = createTime
                it.music = Music.fromObject(musicObject)
                it.stats = Stats.fromObject(statsObject)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                return Video().also {
                    it.id = parcel.readString()
                    it.desc = parcel.readString()
                    // A nonzero flag means a value follows: flag 1 then 720 gives a height of 720,
                    // while flag 0 leaves height null and the next int belongs to width.
                    it.height = parcel.readInt().let { e -> if (e != 0) parcel.readInt() else null }
                    it.width = parcel.readInt().let { e -> if (e != 0) parcel.readInt() else null }
                    it.duration = parcel.readInt().let { e -> if (e != 0) parcel.readInt() else null }
                    it.ratio = parcel.readString()
                    it.cover = parcel.readString()
                    it.originCover = parcel.readString()
                    it.dynamicCover = parcel.readString()
                    it.playAddr = parcel.readString()
                    it.downloadAddr = parcel.readString()
                    it.shareCover = parcel.createStringArrayList()
                    it.reflowCover = parcel.readString()
                    it.createTime = parcel.readInt().let { e -> if (e != 0) parcel.readLong() else null }
                    it.music = parcel.readInt().let { e -> if (e != 0) Music.CREATOR.createFromParcel(parcel) else null }
                    it.stats = parcel.readInt().let { e -> if (e != 0) Stats.CREATOR.createFromParcel(parcel) else null }
                }
            }

            // Called when a Parcel reads an array of Video, and every slot starts as null.
            override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
        }
    }
}
