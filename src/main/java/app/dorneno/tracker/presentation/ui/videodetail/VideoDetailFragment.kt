/*
 * Shows the video currently held in the activity-scoped ShareViewModel and lets the user download
 * either the video or its background music through WorkManager. A tap on a download button records
 * which one is wanted and checks the write-storage permission, requesting it with code 99 if
 * missing. It then offers a rewarded ad through the container callbacks, and the download starts
 * after a rewarded close or at once when no ad is shown. startDownload enqueues a DownloadWorker
 * as unique work named by the video id, and onViewSetupDone observes that same unique work to
 * drive a custom snackbar. snackbar and snackbarView are lateinit and assigned only in setupViews,
 * so the observer and startDownload need it to have run first.
 */
package app.dorneno.tracker.presentation.ui.videodetail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.dorneno.tracker.R
import app.dorneno.tracker.data.repository.awaitAndLoadAd
import app.dorneno.tracker.data.repository.formatCount
import app.dorneno.tracker.data.repository.formatTimestamp
import app.dorneno.tracker.data.repository.hasPermission
import app.dorneno.tracker.data.repository.isWorkRunningByTag
import app.dorneno.tracker.data.repository.loadImage
import app.dorneno.tracker.data.repository.showToast
import app.dorneno.tracker.presentation.ui.ShareViewModel
import app.container.ContainerCallbacks
import app.videodetail.inject.HiltVideoDetailFragment
import app.videodetail.inject.VideoDetailClickListener
import app.ui.snackbar.CustomSnackbar
import app.dorneno.tracker.presentation.ui.widgets.snackbar.CustomSnackbarView
import app.dorneno.tracker.presentation.utilities.work.DownloadWorker
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.material.snackbar.BaseTransientBottomBar
import java.io.File
import kotlinx.coroutines.launch

class VideoDetailFragment : HiltVideoDetailFragment(),
    View.OnClickListener {

    companion object {

        /**
         * Static accessor the work observer uses to reach the inflated snackbar content view.
         */
        @JvmStatic
        fun getSnackbarView(fragment: VideoDetailFragment) = fragment.snackbarView

        // Resets the snackbar to its initial download state and dismisses it
        @JvmStatic
        fun resetSnackbar(fragment: VideoDetailFragment) {
            fragment.snackbarView.findViewById<ImageView>(R.id.imgIcon)
                .setImageResource(R.drawable.ic_download)
            fragment.snackbarView.findViewById<TextView>(R.id.tvMessage).text =
                fragment.getString(R.string.download_start)
            fragment.snackbar.dismiss()

        }

        const val DEFAULT_INDEX = 0
    }


    /**
     * Assigned in setupViews and read by the observer, startDownload and resetSnackbar.
     */
    lateinit var snackbarView: CustomSnackbarView
    lateinit var snackbar: CustomSnackbar
    /**
     * Set on each download-button tap and sent to the worker as "is_music", so it must be set
     * before checkRewardAndDownload runs.
     */
    private var isMusic = false
    val shareViewModelLazy: ShareViewModel by activityViewModels()
    val viewModelLazy: VideoDetailViewModel by viewModels()
    override fun createViewModel() = viewModelLazy

    /**
     * Reads currentVideo only once, on first access, so later changes to that LiveData are not
     * seen here; it stays null if no video was set at that moment.
     */
    val videoLazy by lazy {
        getShareViewModel().currentVideo.value
    }

    // Ad controller provided by the parent fragment, or else by the hosting activity
    val callbackProvider by lazy {
        ((parentFragment).takeIf { it is ContainerCallbacks } ?: activity.takeIf { it is ContainerCallbacks }) as? ContainerCallbacks
    }

    /**
     * The rewarded flag is cleared when the ad opens and set when a reward is earned, so closing
     * the ad starts a download only if the reward came during that showing; a new rewarded ad is
     * then requested.
     */
    private val rewardedAdCallback: RewardedAdCallback =
        object : RewardedAdCallback() {
            private var rewarded = false
            override fun onUserEarnedReward(rewardItem: RewardItem) {
                rewarded = true
            }

            override fun onRewardedAdClosed() {
                if (rewarded) {
                    startDownload()
                    callbackProvider?.loadRewardedAd()
                }
            }

            override fun onRewardedAdOpened() {
                rewarded = false
            }
        }

    /**
     * Back presses navigate up in the nav graph; registering with this fragment as owner limits
     * the callback to the fragment's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            callback
        )
    }

    override fun onViewSetupDone() {
        activity?.applicationContext?.let {
            val workManager = WorkManager.getInstance(it)
            // The unique work name is the video id, the same name startDownload passes to
            // enqueueUniqueWork, so this observes only this video's download.
            val workInfoLiveData: LiveData<MutableList<WorkInfo>> =
                workManager.getWorkInfosForUniqueWorkLiveData(getVideoId())
            workInfoLiveData.observe(viewLifecycleOwner,
                Observer {
                    val workInfo = it.firstOrNull()
                    val state = workInfo?.state
                    // Progress is read from the "progress" key; -1 marks that no integer value was
                    // reported, which leaves the message unchanged.
                    val currentProgress =
                        workInfo?.progress?.keyValueMap?.get("progress").run { this as? Int } ?: -1
                    val destUri =
                        workInfo?.outputData?.getString("destUri")
                    // Success is handled only while the snackbar is still on screen and the worker
                    // returned a destUri; the message then becomes tappable to open the file.
                    if (state == WorkInfo.State.SUCCEEDED && snackbar.isShown && destUri != null) {
                        getSnackbarView(this).findViewById<ImageView>(R.id.imgIcon)
                            .setImageResource(R.drawable.ic_done)
                        getSnackbarView(this).findViewById<TextView>(R.id.tvMessage).setText(R.string.download_success)
                        getSnackbarView(this).findViewById<TextView>(R.id.tvMessage)
                            .setOnClickListener {
                                resetSnackbar(this@VideoDetailFragment)
                                componentContext?.apply {
                                    val shareIntent = Intent(Intent.ACTION_VIEW).apply {
                                        // The package name is used as the FileProvider authority,
                                        // and a content URI is built from the saved file path.
                                        val uri = FileProvider.getUriForFile(
                                            requireContext(), packageName, File(destUri)
                                        )
                                        // Falls back to a wildcard type when the resolver cannot
                                        // determine the MIME type.
                                        type = contentResolver.getType(uri) ?: "*/*"
                                        setDataAndType(uri, type)
                                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    }
                                    // Starts the viewer only if some app can handle the intent;
                                    // otherwise a short app_not_found toast is shown.
                                    shareIntent.resolveActivity(packageManager)?.let {
                                        startActivity(
                                            shareIntent,
                                            null
                                        )
                                    } ?: Toast.makeText(
                                        this@apply,
                                        R.string.app_not_found,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                    } else if (currentProgress != -1 && state == WorkInfo.State.RUNNING) {
                        // For example, a reported progress of 42 shows "Downloading video (42%)".
                        snackbarView.findViewById<TextView>(R.id.tvMessage)
                            .text = "Downloading video (${currentProgress}%)"
                    }

                })
        }


    }


    override fun setupViews() {

        // Fields are bound only when a video exists; a missing stats object or count leaves that
        // text null.
        videoLazy?.run {
            requireView().findViewById<ImageView>(R.id.imgThumbnail)
                .loadImage(this.cover)
            requireView().findViewById<TextView>(R.id.tvDescription).text = this.desc
            requireView().findViewById<TextView>(R.id.tvCreateTime).text =
                "Posted at ${this.createTime?.formatTimestamp()}"
            requireView().findViewById<TextView>(R.id.tvLike).text =
                this.stats?.diggCount?.formatCount()
            requireView().findViewById<TextView>(R.id.tvComment).text =
                this.stats?.commentCount?.formatCount()
            requireView().findViewById<TextView>(R.id.tvShare).text =
                this.stats?.shareCount?.formatCount()
            requireView().findViewById<TextView>(R.id.tvTotalViews).text =
                this.stats?.playCount?.formatCount()
            requireView().findViewById<TextView>(R.id.tvTotalPlayTime).text =
                this.duration?.toString()

        }
        // Runs in the view lifecycle scope, so the ad load is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            requireView().findViewById<AdView>(R.id.adView).awaitAndLoadAd(500L)
        }

        // The coordinator is passed as parent only for layout parameters, with attach set to
        // false; CustomSnackbar.make places the view instead.
        this@VideoDetailFragment.snackbarView =
            LayoutInflater.from(requireView().findViewById<CoordinatorLayout>(R.id.coordinator).context)
                .inflate(
                    R.layout.layout_custom_snackbar,
                    requireView().findViewById<CoordinatorLayout>(R.id.coordinator),
                    false
                ) as CustomSnackbarView
        this@VideoDetailFragment.snackbar = CustomSnackbar.make(
            requireView().findViewById<CoordinatorLayout>(R.id.coordinator),
            snackbarView
        )
        // Sets the initial download state, the same state resetSnackbar restores.
        snackbarView.findViewById<ImageView>(R.id.imgIcon)
            .setImageResource(R.drawable.ic_download)
        snackbarView.findViewById<TextView>(R.id.tvMessage).text =
            getString(R.string.download_start)
        snackbarView.findViewById<ImageButton>(R.id.btnCancel)
            .setOnClickListener(VideoDetailClickListener(this))
        requireView().findViewById<ImageButton>(R.id.btnBack).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cardThumb).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvDownloadVideo).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvDownloadBgMusic).setOnClickListener(this)

        // The music download option is always made visible here.
        requireView().findViewById<TextView>(R.id.tvDownloadBgMusic).visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int = R.layout.fragment_video_detail
    fun getShareViewModel(): ShareViewModel {
        return shareViewModelLazy
    }

    fun getVideo() = videoLazy

    /**
     * Returns an empty string when there is no video, and that string is then used as the work
     * name and tag.
     */
    fun getVideoId() = getVideo()?.let {
        it.id
    } ?: ""

    /**
     * Builds the public link from the current user's uniqueId and the video id; a null value is
     * interpolated as the text "null".
     */
    fun buildShareUrl(): String {
        val uniqueId = getShareViewModel().currentUser.value?.uniqueId
        val video = getVideo()

        return "https://www.tiktok.com/@${uniqueId}/video/${video?.id}"
    }

    fun checkRewardAndDownload() {

        // Any result other than true, whether false or a null callbackProvider, downloads at once
        // so the user is never blocked by a missing ad.
        if (callbackProvider?.showAd(rewardedAdCallback) != true) {
            startDownload()
        }

    }

    fun startDownload() {

        val videoId = getVideoId()
        // First guard checks running work by tag; the second checks the unique work's state.
        if (isWorkRunningByTag(componentContext, videoId)) {
            showToast(
                getString(R.string.download_already_running)
            )
            return
        }
        // Quietly does nothing when there is no video or no current user.
        val video = getVideo() ?: return
        val uniqueId = getShareViewModel().currentUser.value?.uniqueId ?: return

        val wm: WorkManager =
            WorkManager.getInstance(activity?.applicationContext ?: return)

        val asyncWorkInfos = wm.getWorkInfosForUniqueWork(videoId)

        // get() waits for the ListenableFuture to deliver the current work infos.
        val workInfo = asyncWorkInfos.get()?.firstOrNull()

        val workInfoState = workInfo?.state
        if (workInfoState == WorkInfo.State.RUNNING || workInfoState == WorkInfo.State.ENQUEUED) {
            componentContext?.let {
                it.showToast(
                    getString(R.string.download_already_running)
                )
            }

            return
        }
        // Keys must match what DownloadWorker reads; for uniqueId "abc" and video id "123" the
        // file name is "abc_123".
        val inputData: Data =
            Data.Builder().put("id", videoId).put("url", buildShareUrl())
                .put(
                    "name",
                    "${uniqueId}_${video.id}"
                ).put("is_music", isMusic).build()

        val downloadWorkRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<DownloadWorker>().addTag(videoId)
                .setInputData(inputData)
                .build()


        // Indefinite duration keeps the snackbar up so the observer can show progress and the
        // success action.
        snackbar.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
        snackbar.show()
        // KEEP leaves any existing unfinished work with this name in place and drops the new
        // request.
        wm.enqueueUniqueWork(videoId, ExistingWorkPolicy.KEEP, downloadWorkRequest)


    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onClick(view: View) {
        // Each branch finds the clicked view by looking it up again in the fragment's view.
        if (view == requireView().findViewById<CardView>(R.id.cardThumb)) {
            val context: Context? = componentContext
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(buildShareUrl())))
        } else if (view == requireView().findViewById<TextView>(R.id.tvDownloadBgMusic) || view == requireView().findViewById<TextView>(
                R.id.tvDownloadVideo
            )
        ) {
            // Stored before the permission check so the choice survives a permission request and
            // is used from onRequestPermissionsResult.
            isMusic = view == requireView().findViewById<TextView>(R.id.tvDownloadBgMusic)
            if (componentContext?.run { hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) } == true) {

                checkRewardAndDownload()

            } else {
                // Request code 99 is matched in onRequestPermissionsResult.
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 99
                )
            }

        } else if (view == requireView().findViewById<ImageButton>(R.id.btnBack)) {
            activity?.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Only the first result is checked because one permission is requested; a denial does
        // nothing.
        if (requestCode == 99 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            checkRewardAndDownload()

        }
    }

}
