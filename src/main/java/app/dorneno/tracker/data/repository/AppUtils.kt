/*
 * Builds the networking stack (Gson, an OkHttp client, Retrofit on the configured base URL and the
 * UserService proxy) and gathers small view, number, date, permission, WorkManager and storage
 * helpers. Each helper lives once in the AppUtils object as a @JvmStatic function so Java can call
 * it statically. The top-level functions below only forward to it, as receiver forms or under
 * @JvmName names. No state is kept between calls. createRetrofit needs a Gson from createGson, and
 * createApiService needs the Retrofit from createRetrofit.
 */
package app.dorneno.tracker.data.repository

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Environment
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.container.ContainerCallbacks
import app.dorneno.tracker.R
import app.dorneno.tracker.data.remote.api.UserService
import app.network.RequestBodyInterceptor
import app.ui.util.OffsetChangedListener
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The app's providers and UI helpers, for Java (static) and for Kotlin (AppUtils.x and the
 * extension forms below).
 */
object AppUtils {

    @JvmStatic
    fun createGson(): Gson = Gson()

    /** Retrofit on the API server named by the api_base_url setting. */
    @JvmStatic
    fun createRetrofit(
        context: Context,
        gson: Gson,
        logging: HttpLoggingInterceptor,
        requestBodyInterceptor: RequestBodyInterceptor
    ): Retrofit {
        // Interceptors run in the order they are added, so the logging interceptor sees each
        // request after RequestBodyInterceptor has rewritten its body.
        val client = OkHttpClient.Builder()
            .addInterceptor(requestBodyInterceptor)
            .addInterceptor(logging)
            .build()
        // Retrofit rejects a base URL whose path does not end in "/", so the api_base_url string
        // must end with one.
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * The proxy turns each annotated suspend method into a POST and converts the JSON reply with
     * the Gson factory given above.
     */
    @JvmStatic
    fun createApiService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    /**
     * The result is dp times the screen density and is not rounded: 8 dp at density 2.75 gives
     * 22.0 px.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * With attachToRoot false the parent only supplies layout params, and the caller adds the view
     * itself, as RecyclerView adapters must.
     */
    @JvmStatic
    fun inflateView(parent: ViewGroup, @LayoutRes layoutRes: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        // Glide.with(view) ties the load to the lifecycle of the view's host, and into(view)
        // replaces any earlier request on the same view.
        Glide.with(view).load(url).into(view)
    }

    /** Shows the text, or hides the view when there is none. */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: String?) {
        view.text = text
        // GONE rather than INVISIBLE, so a hidden view takes no layout space; both null and ""
        // hide it.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** 2500000 gives "2.5M", 1500 gives "1.5K", smaller counts stay as they are. */
    @JvmStatic
    fun formatCount(count: Int): String = when {
        // The comparisons are strict, so exactly 1000000 gives "1000.0K" and exactly 1000 stays
        // "1000". String.format uses the default locale, so the decimal mark may be a comma.
        count > 1000000 -> String.format("%.1fM", count / 1000000f)
        count > 1000 -> String.format("%.1fK", count / 1000f)
        else -> count.toString()
    }

    /** A createTime in seconds as a date. */
    @JvmStatic
    fun formatTimestamp(seconds: Long): String =
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(seconds * 1000)

    /**
     * The pattern uses SimpleDateFormat syntax in the default locale and time zone. A new
     * formatter is made on each call because SimpleDateFormat instances are not thread-safe.
     */
    @JvmStatic
    fun toStringWithPattern(calendar: Calendar, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)

    /** The last millisecond of the calendar's month; the calendar is left as it is. */
    @JvmStatic
    fun getLastDayOfMonth(calendar: Calendar): Long {
        // Working on a clone leaves the caller's calendar untouched.
        val end = calendar.clone() as Calendar
        // getActualMaximum gives the real length of the month, for example 29 for February 2024
        // and 30 for April.
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH))
        end.set(Calendar.HOUR_OF_DAY, 23)
        end.set(Calendar.MINUTE, 59)
        end.set(Calendar.SECOND, 59)
        // These settings give the last instant before midnight, so a range that ends at or before
        // this value covers the whole last day. For April 2024 it is 30 April 23:59:59.999.
        end.set(Calendar.MILLISECOND, 999)
        // The millisecond value depends on the calendar's own time zone.
        return end.timeInMillis
    }

    /** Colours the status bar; light asks for dark status-bar icons. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int, light: Boolean) {
        activity.window.statusBarColor = color
        val decorView = activity.window.decorView
        // The light flag is ORed in or masked out, so all other systemUiVisibility flags keep
        // their values.
        decorView.systemUiVisibility = if (light) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun setDividerWithDrawable(recyclerView: RecyclerView, drawable: () -> Drawable?) {
        // VERTICAL draws a divider under each item.
        val decoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        // A null drawable keeps the divider the decoration takes from the theme's listDivider
        // attribute.
        drawable()?.let { decoration.setDrawable(it) }
        // Each call adds one more decoration, so calling it twice on the same list draws two
        // dividers.
        recyclerView.addItemDecoration(decoration)
    }

    /** Waits, then loads an ad into the banner. */
    suspend fun awaitAndLoadAd(adView: AdView, delayMillis: Long) {
        // delay can be cancelled, so no ad is requested if the caller's scope ends during the
        // wait.
        delay(delayMillis)
        adView.loadAd(AdRequest.Builder().build())
    }

    /** True while work with this tag runs (enqueued work does not count). */
    @JvmStatic
    fun isWorkRunningByTag(context: Context?, tag: String): Boolean {
        // A null context gives false instead of an exception.
        if (context == null) return false
        // get() blocks the calling thread until WorkManager answers its tag query.
        return WorkManager.getInstance(context).getWorkInfosByTag(tag).get()
            .any { it.state == WorkInfo.State.RUNNING }
    }

    /** The public Downloads folder (external storage's Download), where exports and downloads are written. */
    @JvmStatic
    fun getDownloadDirectory(): File =
        File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
}

/** True when both times (ms) fall in the same month of the same year. */
fun isSameMonth(first: Long, second: Long): Boolean {
    val a = Calendar.getInstance().apply { timeInMillis = first }
    val b = Calendar.getInstance().apply { timeInMillis = second }
    // Both calendars use the default time zone. Because the year is compared too, January 2023 and
    // January 2024 are different months.
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH)
}

// The forms Kotlin callers use.

fun ImageView.loadImage(url: String?) = AppUtils.loadImage(this, url)

fun Int.formatCount(): String = AppUtils.formatCount(this)

fun Long.formatTimestamp(): String = AppUtils.formatTimestamp(this)

fun Calendar.toStringWithPattern(pattern: String): String = AppUtils.toStringWithPattern(this, pattern)

fun Calendar.getLastDayOfMonth(): Long = AppUtils.getLastDayOfMonth(this)

fun Activity.setStatusBarColor(color: Int, light: Boolean) = AppUtils.setStatusBarColor(this, color, light)

fun Context.hasPermission(permission: String): Boolean = AppUtils.hasPermission(this, permission)

@JvmName("hasPermissionOf")
fun hasPermission(context: Context, permission: String): Boolean = AppUtils.hasPermission(context, permission)

fun Context?.isWorkRunningByTag(tag: String): Boolean = AppUtils.isWorkRunningByTag(this, tag)

/**
 * The same signature clash as above, with a nullable Context receiver.
 */
@JvmName("isWorkRunningByTagOf")
fun isWorkRunningByTag(context: Context?, tag: String): Boolean = AppUtils.isWorkRunningByTag(context, tag)

suspend fun AdView.awaitAndLoadAd(delayMillis: Long) = AppUtils.awaitAndLoadAd(this, delayMillis)

/**
 * Both suspend forms compile to (AdView, long, Continuation), so this one needs its own JVM name.
 */
@JvmName("awaitAndLoadAdOf")
suspend fun awaitAndLoadAd(adView: AdView, delayMillis: Long) = AppUtils.awaitAndLoadAd(adView, delayMillis)

fun setDividerWithDrawable(recyclerView: RecyclerView, drawable: () -> Drawable?) =
    AppUtils.setDividerWithDrawable(recyclerView, drawable)

fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/**
 * requireContext throws IllegalStateException if the fragment is not attached.
 */
fun Fragment.showToast(message: String) = requireContext().showToast(message)

fun getDownloadDirectory(): File = AppUtils.getDownloadDirectory()

/** Enables or disables the bottom menu's buttons; null leaves one as it is. */
fun ContainerCallbacks.updateBottomMenu(
    exportEnabled: Boolean? = null,
    deleteEnabled: Boolean? = null,
    downloadVideoEnabled: Boolean? = null,
    downloadMusicEnabled: Boolean? = null
) = setBottomMenuState(exportEnabled, deleteEnabled, downloadVideoEnabled, downloadMusicEnabled)

/** Reports the app bar's collapsed fraction, 0 to 1. */
fun AppBarLayout.addOnOffsetChangedListener(listener: (Float) -> Unit) =
    addOnOffsetChangedListener(OffsetChangedListener(listener))
