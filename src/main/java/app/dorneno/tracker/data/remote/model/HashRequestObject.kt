/*
 * Builds a signed request body. Construction stamps the current Unix time in seconds and a SHA-256
 * hash of that time joined to a fixed salt by "|". toJson then serializes bundleId, time and hash
 * with Gson.
 */
package app.dorneno.tracker.data.remote.model

import com.google.gson.Gson
import java.security.MessageDigest

class HashRequestObject {
    var bundleId: String? = null
    var time:String? = null
    var hash:String? = null

    init {
        val td = System.currentTimeMillis()/1000
        val k = "YOUR_HASH_SALT"

        // request signature: SHA-256 of "<unix seconds>|<salt>"
        val s = "${td}|${k}"
        bundleId = "app.dorneno.tracker"
        time = td.toString()
        hash = hash256(s)
    }

    fun toJson():String{
        return Gson().toJson(this)
    }

    private fun hash256(value: String): String {
        val bytes = value.toByteArray()
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(bytes)
        // Each digest byte becomes two lowercase hex digits, so the 32-byte digest yields 64
        // characters.
        return digest.fold("", { str, it -> str + "%02x".format(it) })
    }

}
