/*
 * Search request body: name defaults to null, offset to 0 and count to 20.
 */
package app.dorneno.tracker.data.remote.model

import com.google.gson.annotations.SerializedName

data class SearchRequestObject(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("offset")
    val offset: Int = 0,
    @SerializedName("count")
    val count: Int = 20,

)
