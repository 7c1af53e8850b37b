/*
 * Updates the bundled youtube-dl as foreground work. It creates the low-importance channel once,
 * shows a notification, runs the update and reports success whatever the update status; an
 * exception from the update is not caught here.
 */
package app.dorneno.tracker.presentation.utilities.work

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.dorneno.tracker.R
import com.yausername.youtubedl_android.YoutubeDL
import timber.log.Timber

class YoutubeDLUpdateWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    private val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

    override suspend fun doWork(): Result {
        Timber.d("doWork() is called")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only on API 26 and above, and this one is created only when missing.
            if (notificationManager?.getNotificationChannel("youtubedl_update") == null) {
                val name = applicationContext.getString(R.string.youtubedl_update_noti_channel_name)
                val channel = NotificationChannel("youtubedl_update", name, NotificationManager.IMPORTANCE_LOW)
                channel.description = name
                notificationManager?.createNotificationChannel(channel)
            }
        }

        // Ties the notification id to this work request's id rather than to a fixed number.
        val notificationId = id.hashCode()
        val notification = NotificationCompat.Builder(applicationContext, "youtubedl_update")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(applicationContext.getString(R.string.youtubedl_update_noti_title))
                .build()
        setForeground(ForegroundInfo(notificationId, notification))

        val youtubeDLUpdaterStatus: YoutubeDL.UpdateStatus = YoutubeDL.getInstance().updateYoutubeDL(applicationContext)

        // Only ALREADY_UP_TO_DATE gets a log line; any other status also ends in success.
        if (youtubeDLUpdaterStatus == YoutubeDL.UpdateStatus.ALREADY_UP_TO_DATE) Timber.d("Already up to date")

        return Result.success()
    }
}
