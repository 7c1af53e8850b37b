/*
 * Parcelable set of four nullable counters (digg, share, comment and play), filled from a network
 * StatsObject by Companion.fromObject, to which the static fromObject forwards. The parcel stores
 * each counter as a presence flag followed by its value, in constructor order rather than
 * field-declaration order. Creator.createFromParcel must read them back in the same order.
 */
package app.dorneno.tracker.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.dorneno.tracker.data.remote.model.StatsObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Stats implements Parcelable {
   /**
    * Static field that Android uses to rebuild Stats instances from a Parcel.
    */
   public static final Parcelable.Creator<Stats> CREATOR = new Creator();
   public static final Stats.Companion Companion = new Stats.Companion((DefaultConstructorMarker)null);

   /**
    * Companion.fromObject, as Kotlin calls it (Stats.fromObject).
    */
   public static Stats fromObject(StatsObject statsObject) {
      return Companion.fromObject(statsObject);
   }
   private Integer commentCount;
   private Integer diggCount;
   private Integer playCount;
   private Integer shareCount;

   public Stats() {
      // Mask 15 is 1111 in binary, one bit per counter, so all four counters start null.
      this((Integer)null, (Integer)null, (Integer)null, (Integer)null, 15, (DefaultConstructorMarker)null);
   }

   public Stats(Integer diggCount, Integer shareCount, Integer commentCount, Integer playCount) {
      this.diggCount = diggCount;
      this.shareCount = shareCount;
      this.commentCount = commentCount;
      this.playCount = playCount;
   }

   // Default-argument constructor: each set bit in the mask replaces that argument with null.
   public Stats(Integer diggCount, Integer shareCount, Integer commentCount, Integer playCount, int mask, DefaultConstructorMarker marker) {
      // For example, mask 6 (2 + 4) nulls shareCount and commentCount, while diggCount and
      // playCount keep the values passed in.
      this((mask & 1) != 0 ? null : diggCount,
              (mask & 2) != 0 ? null : shareCount,
              (mask & 4) != 0 ? null : commentCount,
              (mask & 8) != 0 ? null : playCount);
   }

   public int describeContents() {
      return 0;
   }

   public final Integer getCommentCount() {
      return this.commentCount;
   }

   public final Integer getDiggCount() {
      return this.diggCount;
   }

   public final Integer getPlayCount() {
      return this.playCount;
   }

   public final Integer getShareCount() {
      return this.shareCount;
   }

   public final void setCommentCount(Integer commentCount) {
      this.commentCount = commentCount;
   }

   public final void setDiggCount(Integer diggCount) {
      this.diggCount = diggCount;
   }

   public final void setPlayCount(Integer playCount) {
      this.playCount = playCount;
   }

   public final void setShareCount(Integer shareCount) {
      this.shareCount = shareCount;
   }

   /**
    * The order is diggCount, shareCount, commentCount, playCount, matching the constructor that
    * the Creator calls. A null counter costs one int (0) and a set counter costs two, so diggCount
    * 5 writes 1 then 5.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      Integer count = this.diggCount;
      if (count != null) {
         parcel.writeInt(1);
         parcel.writeInt(count);
      } else {
         parcel.writeInt(0);
      }

      count = this.shareCount;
      if (count != null) {
         parcel.writeInt(1);
         parcel.writeInt(count);
      } else {
         parcel.writeInt(0);
      }

      count = this.commentCount;
      if (count != null) {
         parcel.writeInt(1);
         parcel.writeInt(count);
      } else {
         parcel.writeInt(0);
      }

      count = this.playCount;
      if (count != null) {
         parcel.writeInt(1);
         parcel.writeInt(count);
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
       * Throws on a null statsObject. Otherwise it copies the four counters as they are, nulls
       * included.
       */
      public final Stats fromObject(StatsObject statsObject) {
         Intrinsics.checkNotNullParameter(statsObject, "statsObject");
         // Starts with every counter null (mask 15), then each setter fills one counter.
         Stats stats = new Stats((Integer)null, (Integer)null, (Integer)null, (Integer)null, 15, (DefaultConstructorMarker)null);
         stats.setDiggCount(statsObject.getDiggCount());
         stats.setShareCount(statsObject.getShareCount());
         stats.setCommentCount(statsObject.getCommentCount());
         stats.setPlayCount(statsObject.getPlayCount());
         return stats;
      }
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      public final Object createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         Integer diggCount;
         // A nonzero flag means a value int follows, while a 0 flag leaves the counter null and
         // consumes nothing more. The four blocks must stay in the writer's order.
         if (in.readInt() != 0) {
            diggCount = in.readInt();
         } else {
            diggCount = null;
         }

         Integer shareCount;
         if (in.readInt() != 0) {
            shareCount = in.readInt();
         } else {
            shareCount = null;
         }

         Integer commentCount;
         if (in.readInt() != 0) {
            commentCount = in.readInt();
         } else {
            commentCount = null;
         }

         Integer playCount;
         if (in.readInt() != 0) {
            playCount = in.readInt();
         } else {
            playCount = null;
         }

         // Arguments are passed in constructor order, which differs from the field declaration
         // order above.
         return new Stats(diggCount, shareCount, commentCount, playCount);
      }

      public final Object[] newArray(int size) {
         return new Stats[size];
      }
   }
}
