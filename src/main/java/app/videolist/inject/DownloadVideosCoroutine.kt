/*
 * Builds one background download job for the chosen video ids. Each id gets a file name and a
 * TikTok page URL built from the view model's user id. The ids, names, URLs and music flag are
 * packed into WorkManager input Data for DownloadWorker, which is enqueued as unique work.
 */
package app.videolist.inject

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.dorneno.tracker.presentation.ui.videolist.VideoListViewModel
import app.dorneno.tracker.presentation.utilities.work.DownloadWorker

class DownloadVideosCoroutine(
    private val viewModel: VideoListViewModel,
    private val videosIds: List<String>,
    private val isMusic: Boolean
) {
    suspend operator fun invoke() {
        val targetUrls = arrayListOf<String>()
        val videosNames = arrayListOf<String>()
        // The arrays line up by index: entry i of ids, names and urls all refer to the same video.
        videosIds.forEach { id ->
            val currentVideo = viewModel.videos.find { video -> video.id == id }
            // For user "abc" and video "123" this gives "abc_123".
            videosNames.add("${viewModel.userId}_${currentVideo?.id}")
            targetUrls.add("https://www.tiktok.com/@${viewModel.userId}/video/${currentVideo?.id}")
        }

        val data: Data = Data.Builder().apply {
            putStringArray("ids", videosIds.toTypedArray())
            putStringArray("names", videosNames.toTypedArray())
            putBoolean("is_music", isMusic)
            putStringArray("urls", targetUrls.toTypedArray())
        }.build()

        val downloadWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .addTag("workVideosTag")
            .setInputData(data)
            .build()
        // With KEEP, if work named workVideosTag is still pending or running, this new request is
        // dropped rather than queued or replacing it.
        WorkManager.getInstance(viewModel.appContext).enqueueUniqueWork("workVideosTag", ExistingWorkPolicy.KEEP, downloadWorkRequest)
    }
}
