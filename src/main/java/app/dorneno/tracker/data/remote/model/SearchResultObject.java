/*
 * Immutable page of search results, read from the keys statusCode, userInfoList and offset and
 * exposed through getters only.
 */
package app.dorneno.tracker.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultObject {
   @SerializedName("offset")
   private final int offset;
   @SerializedName("statusCode")
   private final int statusCode;
   @SerializedName("userInfoList")
   private final List<UserInfoObject> userInfoList;

   public SearchResultObject(int statusCode, List<UserInfoObject> userInfoList, int offset) {
      // A null list throws here before any field is assigned. Instances made through this
      // constructor therefore always hold a list, although it may be empty.
      Intrinsics.checkNotNullParameter(userInfoList, "userInfoList");
      this.statusCode = statusCode;
      this.userInfoList = userInfoList;
      this.offset = offset;
   }

   public final int getOffset() {
      return this.offset;
   }

   public final int getStatusCode() {
      return this.statusCode;
   }

   public final List<UserInfoObject> getUserInfoList() {
      return this.userInfoList;
   }
}
