/*
 * Downloads one or many media items with youtube-dl as foreground work, optionally extracting mp3
 * audio, and copies the results into the download directory. doWork reads the input, makes sure
 * the notification channel exists, goes foreground, then calls downloadMedia once per item.
 * downloadMedia builds the request in its own temp folder, reports progress as work progress and
 * on notification 99, copies each produced file out and deletes the folder. Any exception ends the
 * work as a failure.
 */
package app.dorneno.tracker.presentation.utilities.work

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.dorneno.tracker.R
import app.dorneno.tracker.data.repository.getDownloadDirectory
import com.yausername.youtubedl_android.DownloadProgressCallback
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import org.apache.commons.io.IOUtils
import timber.log.Timber

class DownloadWorker(private val appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    private val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

    override suspend fun doWork(): Result {

        try {
            // Read from the raw map with a safe cast, so a missing or non-Boolean value means
            // video rather than audio.
            val isMusic = inputData.keyValueMap["is_music"] as? Boolean ?: false

            val mediaId = inputData.getString("id")
            val title = inputData.getString("name")
            val url = inputData.getString("url")

            val mediaIds = inputData.getStringArray("ids")
            val titles = inputData.getStringArray("names")
            val urls = inputData.getStringArray("urls")

            // Batch mode is chosen by the presence of "ids"; without it the single id, name and
            // url keys are used.
            val numberOfMedias = mediaIds?.size ?: 0

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (notificationManager?.getNotificationChannel("dvd_download") == null) {
                    val name = applicationContext.getString(R.string.download_noti_channel_name)
                    val channel = NotificationChannel("dvd_download", name, NotificationManager.IMPORTANCE_LOW)
                    channel.description = name
                    notificationManager?.createNotificationChannel(channel)
                }
            }

            val notification = NotificationCompat.Builder(applicationContext, "dvd_download")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(applicationContext.getString(R.string.download_start))
                    .build()
            // Id 99 is shared with the progress notifications below, so they update this
            // foreground notification instead of adding new ones.
            setForeground(ForegroundInfo(99, notification))

            // Only the single download returns its output data (id, progress 100, destUri); the
            // batch path succeeds with empty data.
            if (numberOfMedias == 0) {
                val resultData = downloadMedia(mediaId, url, title, isMusic)
                return Result.success(resultData)
            } else {
                for (i in 0 until numberOfMedias) {
                    // The names and urls arrays must be at least as long as ids, otherwise get
                    // throws and the catch below fails the work, skipping the remaining items.
                    val mediaIdToDownload = mediaIds?.get(i)
                    val mediaUrlToDownload = urls?.get(i)
                    val mediaTitleToDownload = titles?.get(i)

                    downloadMedia(mediaIdToDownload, mediaUrlToDownload, mediaTitleToDownload, isMusic)
                }
                return Result.success()
            }
        } catch (ex: Exception) {
            Timber.e(ex.localizedMessage)
        }
        return Result.failure()
    }

    private fun outputFileName(name: String?): String {
        // Slashes become underscores so a title cannot add path segments to the -o template; a
        // null name becomes the text "null".
        return name.toString().replace('/', '_').replace('\\', '_')
    }

    private fun buildOutputData(id: String?, progress: Float, destUri: String?): Data {
        return workDataOf("id" to id, "progress" to progress.toInt(), "destUri" to destUri)
    }

    private fun downloadMedia(id: String?, url: String?, name: String?, isMusic: Boolean): Data {

        val outputDirectory = getDownloadDirectory().absolutePath

        // createTempFile only reserves a unique name, so the file is deleted and recreated as a
        // directory; each download gets its own folder and the copy step sees only its files.
        val tempDir = File.createTempFile("wit", null, applicationContext.externalCacheDir).apply {
            delete()
            mkdir()
            deleteOnExit()
        }

        val request = if (isMusic) {
            YoutubeDLRequest(emptyList()).apply {
                addOption("--extract-audio")
                addOption("--audio-format")
                addOption("mp3")
                addOption("-o")
                // youtube-dl replaces %(ext)s with the final extension, for example mp3 after
                // audio extraction.
                addOption(tempDir.absolutePath + "/" + outputFileName(name) + ".%(ext)s")
                addOption(url)
            }
        } else {
            YoutubeDLRequest(url).apply {
                addOption("-o", tempDir.absolutePath + "/" + outputFileName(name) + ".%(ext)s")
            }
        }
        try {

            YoutubeDL.getInstance().execute(request, object : DownloadProgressCallback {
                override fun onProgressUpdate(progress: Float, etaInSeconds: Long) {

                    // Progress arrives as a percentage float and is truncated, so 42.7 is reported
                    // as 42.
                    setProgressAsync(buildOutputData(id, progress, null))

                    val notification = NotificationCompat.Builder(applicationContext, "dvd_download")
                            .setPriority(NotificationCompat.PRIORITY_LOW)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentText(name)
                            .setProgress(100, progress.toInt(), false)
                            .build()
                    notificationManager?.notify(99, notification)

                }
            })

            var destPath = ""

            // When several files are produced, destPath ends up as the last one listed.
            tempDir.listFiles()?.forEach { file ->
                val destFile = File(outputDirectory + "/" + file.name)
                val newUri = Uri.fromFile(destFile)
                val inputStream: FileInputStream = file.inputStream()

                val outputStream: OutputStream? = applicationContext.contentResolver.openOutputStream(newUri)

                try {
                    IOUtils.copy(inputStream, outputStream)
                } finally {
                    try {
                        outputStream?.close()
                    } catch (_: IOException) {
                    }
                    try {
                        inputStream.close()
                    } catch (_: IOException) {
                    }
                }

                destPath = destFile.absolutePath
            }

            return buildOutputData(id, 100F, destPath)
        } finally {
            // Removes the temp folder whether the download succeeds or throws.
            tempDir.deleteRecursively()
        }

    }

}
