/*
 * Parcelable domain model for a music track, filled from a network MusicObject by
 * Companion.fromObject, to which the static fromObject forwards. writeToParcel and
 * Creator.createFromParcel share one wire format: seven strings in a fixed order, then the
 * nullable original flag. A change to either side must be mirrored in the other. Every field is
 * nullable and can be changed through its setter.
 */
package app.dorneno.tracker.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.dorneno.tracker.data.remote.model.MusicObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Music implements Parcelable {
   /**
    * Android's Parcelable machinery finds this static field and uses it to rebuild Music instances
    * from a Parcel.
    */
   public static final Parcelable.Creator<Music> CREATOR = new Creator();
   public static final Music.Companion Companion = new Music.Companion((DefaultConstructorMarker)null);

   /**
    * Companion.fromObject, as Kotlin calls it (Music.fromObject).
    */
   public static Music fromObject(MusicObject musicObject) {
      return Companion.fromObject(musicObject);
   }
   private String authorName;
   private String coverLarge;
   private String coverMedium;
   private String coverThumb;
   private String id;
   private Boolean original;
   private String playUrl;
   private String title;

   /**
    * Mask 255 is 11111111 in binary, which sets all eight bits, so every field starts null.
    */
   public Music() {
      this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (Boolean)null, 255, (DefaultConstructorMarker)null);
   }

   public Music(String id, String title, String playUrl, String coverThumb, String coverMedium, String coverLarge, String authorName, Boolean original) {
      this.id = id;
      this.title = title;
      this.playUrl = playUrl;
      this.coverThumb = coverThumb;
      this.coverMedium = coverMedium;
      this.coverLarge = coverLarge;
      this.authorName = authorName;
      this.original = original;
   }

   // Default-argument constructor: each set bit in the mask replaces that argument with null.
   public Music(String id, String title, String playUrl, String coverThumb, String coverMedium, String coverLarge, String authorName, Boolean original, int mask, DefaultConstructorMarker marker) {
      // Bit values 1, 2, 4 and so on map to the arguments in order. For example, mask 5 (1 + 4)
      // nulls id and playUrl and keeps the other six. The last test uses == 0, which is the same
      // check written the other way round.
      this((mask & 1) != 0 ? null : id,
              (mask & 2) != 0 ? null : title,
              (mask & 4) != 0 ? null : playUrl,
              (mask & 8) != 0 ? null : coverThumb,
              (mask & 16) != 0 ? null : coverMedium,
              (mask & 32) != 0 ? null : coverLarge,
              (mask & 64) != 0 ? null : authorName,
              (mask & 128) == 0 ? original : null);
   }

   /**
    * No file descriptors are written, so there are no special contents to report.
    */
   public int describeContents() {
      return 0;
   }

   public final String getAuthorName() {
      return this.authorName;
   }

   public final String getCoverLarge() {
      return this.coverLarge;
   }

   public final String getCoverMedium() {
      return this.coverMedium;
   }

   public final String getCoverThumb() {
      return this.coverThumb;
   }

   public final String getId() {
      return this.id;
   }

   public final Boolean getOriginal() {
      return this.original;
   }

   public final String getPlayUrl() {
      return this.playUrl;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setAuthorName(String authorName) {
      this.authorName = authorName;
   }

   public final void setCoverLarge(String coverLarge) {
      this.coverLarge = coverLarge;
   }

   public final void setCoverMedium(String coverMedium) {
      this.coverMedium = coverMedium;
   }

   public final void setCoverThumb(String coverThumb) {
      this.coverThumb = coverThumb;
   }

   public final void setId(String id) {
      this.id = id;
   }

   public final void setOriginal(Boolean original) {
      this.original = original;
   }

   public final void setPlayUrl(String playUrl) {
      this.playUrl = playUrl;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   /**
    * Writes the seven strings in constructor-parameter order, then original. Creator reads them
    * back in exactly this order.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.id);
      parcel.writeString(this.title);
      parcel.writeString(this.playUrl);
      parcel.writeString(this.coverThumb);
      parcel.writeString(this.coverMedium);
      parcel.writeString(this.coverLarge);
      parcel.writeString(this.authorName);
      // A nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, and false
      // writes 1 then 0.
      Boolean original = this.original;
      int value;
      if (original != null) {
         parcel.writeInt(1);
         if (original) {
            value = 1;
         } else {
            value = 0;
         }

         parcel.writeInt(value);
      } else {
         parcel.writeInt(0);
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Throws on a null musicObject. Otherwise it copies all eight fields one to one, so a null
       * field in the source stays null here.
       */
      public final Music fromObject(MusicObject musicObject) {
         Intrinsics.checkNotNullParameter(musicObject, "musicObject");
         // Starts from an all-null Music (mask 255), and the setters below fill it.
         Music music = new Music((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (Boolean)null, 255, (DefaultConstructorMarker)null);
         music.setId(musicObject.getId());
         music.setTitle(musicObject.getTitle());
         music.setPlayUrl(musicObject.getPlayUrl());
         music.setCoverThumb(musicObject.getCoverThumb());
         music.setCoverMedium(musicObject.getCoverMedium());
         music.setCoverLarge(musicObject.getCoverLarge());
         music.setAuthorName(musicObject.getAuthorName());
         music.setOriginal(musicObject.getOriginal());
         return music;
      }
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      public final Object createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         // Reads follow the write order in writeToParcel. Swapping any two reads would put values
         // into the wrong fields without any error.
         String id = in.readString();
         String title = in.readString();
         String playUrl = in.readString();
         String coverThumb = in.readString();
         String coverMedium = in.readString();
         String coverLarge = in.readString();
         String authorName = in.readString();
         Boolean original;
         // The second int is read only when the presence flag is nonzero, matching the writer,
         // which emits a single 0 for null.
         if (in.readInt() != 0) {
            original = in.readInt() != 0;
         } else {
            original = null;
         }

         return new Music(id, title, playUrl, coverThumb, coverMedium, coverLarge, authorName, original);
      }

      /**
       * Returns an array of the requested size holding nulls, for the parcel framework to fill.
       */
      public final Object[] newArray(int size) {
         return new Music[size];
      }
   }
}
