/*
 * Generic response envelope that Gson fills through the @SerializedName keys data, error and
 * message. data carries the payload of type T, and error starts at 0 until it is set or
 * overwritten.
 */
package app.dorneno.tracker.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class BaseObject<T> {
   @SerializedName("data")
   private T data;
   @SerializedName("error")
   private Integer error = 0;
   @SerializedName("message")
   private String message;

   public final T getData() {
      return this.data;
   }

   public final Integer getError() {
      return this.error;
   }

   public final String getMessage() {
      return this.message;
   }

   public final void setData(T data) {
      this.data = data;
   }

   public final void setError(Integer error) {
      this.error = error;
   }

   public final void setMessage(String message) {
      this.message = message;
   }
}
