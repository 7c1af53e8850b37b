/*
 * Parcelable holder of a single nullable, mutable id. The parcel carries only that string, and
 * Creator rebuilds a Selector from it. Tracker extends this class.
 */
package app.dorneno.tracker.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class Selector implements Parcelable {
   public static final Parcelable.Creator CREATOR = new Creator();
   private String id;

   public Selector() {
      // Mask 1 sets the only bit, so the default object has a null id.
      this((String)null, 1, (DefaultConstructorMarker)null);
   }

   public Selector(String id) {
      this.id = id;
   }

   // Default-argument constructor: bit 1 of the mask replaces the id with null.
   public Selector(String id, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : id);
   }

   public int describeContents() {
      return 0;
   }

   public final String getId() {
      return this.id;
   }

   public final void setId(String id) {
      this.id = id;
   }

   /**
    * Writes only the id string, which createFromParcel reads back with a single readString.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.id);
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      public final Object createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         return new Selector(in.readString());
      }

      public final Object[] newArray(int size) {
         return new Selector[size];
      }
   }
}
