/*
 * Selector subclass that adds six mutable string fields (nickname, signature, covers, following,
 * video and heart) to the inherited id. Its Companion builds instances either from a locally
 * stored TrackerEntity or from a network TrackerObject. Both mappings copy the same seven values
 * in the same way, so they should change together.
 */
package app.dorneno.tracker.domain.model;

import app.dorneno.tracker.data.local.entity.TrackerEntity;
import app.dorneno.tracker.data.remote.model.TrackerObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Tracker extends Selector {
   /**
    * Holds the two factory methods, which are reached through this static field.
    */
   public static final Tracker.Companion Companion = new Tracker.Companion((DefaultConstructorMarker)null);
   private String covers;
   private String following;
   private String heart;
   private String nickname;
   private String signature;
   private String video;

   public Tracker() {
      // Mask 1 makes Selector start with a null id, and the factories set it afterwards.
      super(null, 1, null);
   }

   public final String getCovers() {
      return this.covers;
   }

   public final String getFollowing() {
      return this.following;
   }

   public final String getHeart() {
      return this.heart;
   }

   public final String getNickname() {
      return this.nickname;
   }

   public final String getSignature() {
      return this.signature;
   }

   public final String getVideo() {
      return this.video;
   }

   public final void setCovers(String covers) {
      this.covers = covers;
   }

   public final void setFollowing(String following) {
      this.following = following;
   }

   public final void setHeart(String heart) {
      this.heart = heart;
   }

   public final void setNickname(String nickname) {
      this.nickname = nickname;
   }

   public final void setSignature(String signature) {
      this.signature = signature;
   }

   public final void setVideo(String video) {
      this.video = video;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Throws on a null entity. Otherwise it copies id and the six strings as they are, nulls
       * included, and reads nothing else from the entity.
       */
      public final Tracker fromLocal(TrackerEntity trackerEntity) {
         Intrinsics.checkNotNullParameter(trackerEntity, "trackerEntity");
         Tracker tracker = new Tracker();
         tracker.setId(trackerEntity.getId());
         tracker.setNickname(trackerEntity.getNickname());
         tracker.setSignature(trackerEntity.getSignature());
         tracker.setCovers(trackerEntity.getCovers());
         tracker.setFollowing(trackerEntity.getFollowing());
         tracker.setVideo(trackerEntity.getVideo());
         tracker.setHeart(trackerEntity.getHeart());
         return tracker;
      }

      /**
       * Performs the same copy as fromLocal, but from the remote object. A field added to one
       * mapping and not the other would be filled for only one of the two sources.
       */
      public final Tracker fromRemote(TrackerObject trackerObject) {
         Intrinsics.checkNotNullParameter(trackerObject, "trackerObject");
         Tracker tracker = new Tracker();
         tracker.setId(trackerObject.getId());
         tracker.setNickname(trackerObject.getNickname());
         tracker.setSignature(trackerObject.getSignature());
         tracker.setCovers(trackerObject.getCovers());
         tracker.setFollowing(trackerObject.getFollowing());
         tracker.setVideo(trackerObject.getVideo());
         tracker.setHeart(trackerObject.getHeart());
         return tracker;
      }
   }
}
