/*
 * Shows a paged list of videos under an ad banner and lets the user enter a selection mode to
 * download the selected videos or their music. VideoListViewModel's listStatus, selectedTab and
 * selectAll LiveData drive the adapter, toolbar, progress bar and the container's bottom menu,
 * while taps flow back as onTabSelected, fetchData and downloadVideos calls. A download runs from
 * onBottomMenuClick through the confirm dialog and a storage permission check to
 * downloadIfPermitted, which either shows a rewarded ad or calls startDownload directly. The
 * fields downloadMusic, downloadRequested and loading carry state between these callbacks, and a
 * WorkManager observer reports success only for downloads this fragment started.
 */
package app.dorneno.tracker.presentation.ui.videolist

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.dorneno.tracker.data.repository.awaitAndLoadAd
import app.dorneno.tracker.data.repository.hasPermission
import app.dorneno.tracker.data.repository.isWorkRunningByTag
import app.dorneno.tracker.data.repository.setDividerWithDrawable
import app.dorneno.tracker.data.repository.showToast
import app.dorneno.tracker.data.repository.updateBottomMenu
import app.ui.base.BaseViewModel
import app.container.ContainerCallbacks
import app.container.BottomMenuListener
import app.dialog.ConfirmDialog
import app.dialog.ConfirmDialogListener
import app.videolist.inject.HiltVideoListFragment
import app.videolist.inject.UpdateBottomMenuReference
import app.videolist.inject.VideoClickAction
import app.videolist.inject.VideoListAdapterProvider
import app.videolist.inject.VideoListAdapter
import app.resource.ResourceStatus
import app.ui.util.EndlessScrollListener
import app.dorneno.tracker.R
import app.dorneno.tracker.presentation.ui.ShareViewModel
import app.dorneno.tracker.domain.model.Video
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import kotlinx.coroutines.launch
import timber.log.Timber

class VideoListFragment : HiltVideoListFragment(),
    View.OnClickListener, ConfirmDialogListener, BottomMenuListener {

    /**
     * Starts a download only if the user earned the reward before closing the ad. The flag is
     * reset on every open, so closing early starts nothing and preloads no new ad.
     */
    private val adCallback = object : RewardedAdCallback() {
        private var rewarded = false

        override fun onRewardedAdOpened() {
            this.rewarded = false
        }

        override fun onRewardedAdClosed() {
            if (this.rewarded) {
                startDownload()
                // After a rewarded download, the next rewarded ad is requested through the
                // container.
                callback?.loadRewardedAd()
            }
        }

        override fun onUserEarnedReward(item: RewardItem) {
            this.rewarded = true
        }
    }

    /**
     * Prefers the parent fragment over the activity. The value stays null if neither implements
     * ContainerCallbacks.
     */
    private val callback: ContainerCallbacks? by lazy {
        (parentFragment as? ContainerCallbacks)
            ?: (activity as? ContainerCallbacks)
    }
    /**
     * The list view model lives with this fragment, while shareViewModel is shared with the
     * activity and only supplies the current user's id in onViewSetupDone.
     */
    private val viewModel: VideoListViewModel by viewModels()
    @JvmField val shareViewModel: Lazy<ShareViewModel> = activityViewModels()

    private val adapter: VideoListAdapter by lazy {
        // A card tap outside selection mode opens the video's detail.
        VideoListAdapter(viewModel.videos, VideoClickAction(VideoListAdapterProvider(this)) as (Video) -> Unit)
    }

    override fun getLayoutId() = R.layout.fragment_video_list
    override fun createViewModel(): BaseViewModel
        = viewModel

    override fun setupViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view lifecycle scope, so the ad load is cancelled if the view is
            // destroyed first.
            awaitAndLoadAd(requireView().findViewById<AdView>(R.id.adView), 500L)
        }
        // Until the first successful load the title is formatted with defaultIndex (0); each
        // SUCCESS replaces it with the value in the resource's data.
        requireView().findViewById<TextView>(R.id.tvToolbar).text = resources.getString(R.string.video, defaultIndex)
        adapter.selectionListener = UpdateBottomMenuReference(this)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            setHasFixedSize(true)
            adapter = this@VideoListFragment.adapter
            setDividerWithDrawable(this) {
                ContextCompat.getDrawable(context, R.drawable.common_divider)
            }
            // When the end of the list is reached, it fetches the next page (fetchData(true)),
            // unless a page is still loading (the listener holds only a copy of loading).
            addOnScrollListener(EndlessScrollListener(this, loading) {
                if (!loading) viewModel.fetchData(true)
            })
            /*Turn off change animations once the list is scrolled*/
            addOnScrollListener((object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The flag is only ever cleared here, so after the first scroll state change,
                    // adapter change animations stay off for the rest of the adapter's life.
                    this@VideoListFragment.adapter.animateChanges = false
                }
            }))
        }
        // All four buttons share this fragment as listener; onClick tells them apart by comparing
        // view identity.
        requireView().findViewById<ImageButton>(R.id.btnBack).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvEdit).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvDone).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvSelectAll).setOnClickListener(this)
    }

    private fun updateBottomMenuIfNeeded(enabled: Boolean) {
        // Both download buttons get the same enabled state.
        callback?.updateBottomMenu(downloadVideoEnabled = enabled, downloadMusicEnabled = enabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In selection mode (tab 1), back only returns to tab 0. Otherwise the callback disables
        // itself so that re-dispatching reaches the next handler instead of looping back here.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.selectedTab.value != 1) {
                    isEnabled = false
                    requireActivity().onBackPressed()
                } else {
                    viewModel.onTabSelected(0)
                }
            }
        }
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request code 99 matches the request in onConfirmed. A denial or an empty result, as when
        // the request is interrupted, does nothing, and the user must start again from the bottom
        // menu.
        if (requestCode == 99 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadIfPermitted()
        }
    }

    override fun onBottomMenuClick(index: Int) {
        // Buttons 2 and 3 are the download actions. Button 3 downloads the background music,
        // button 2 the videos.
        if (index == 2 || index == 3) {
            // Stored before the dialog opens because startDownload reads it later. For example,
            // index 3 sets true and index 2 sets false.
            downloadMusic = (index == 3)
            // Uses the same tag that the WorkManager observer in onViewSetupDone watches, so only
            // one download batch runs at a time.
            if (componentContext.isWorkRunningByTag("workVideosTag")) {
                showToast(getString(R.string.download_already_running))
            } else {
                ConfirmDialog.show(
                    childFragmentManager,
                    R.string.video_download_title,
                    R.string.video_download_message,
                    R.string.cancel,
                    R.string.ok
                )
            }
        }
    }

    private fun downloadIfPermitted() {
        // A true result means an ad is showing and the download is left to adCallback. A false
        // result, or a null callback, downloads at once.
        if (this.callback?.showAd(adCallback) != true) {
            startDownload()
        }
    }

    override fun onConfirmed(dialog: ConfirmDialog) {
        dialog.dismiss()
        // A null componentContext counts as not granted and leads to a permission request.
        if (componentContext?.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == true) {
            downloadIfPermitted()
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 99)
        }
    }

    private fun startDownload() {
        // Marks this download as started here, so the success message is shown only for it.
        downloadRequested = true
        callback?.showMessage(R.string.download_start)
        // Selected ids are read before switching to tab 0, whose observer turns selection mode off
        // in the adapter.
        viewModel.downloadVideos(adapter.getSelectedIds(), downloadMusic)
        viewModel.onTabSelected(0)
    }

    private var downloadMusic = false
    private var downloadRequested = false
    override fun onClick(view: View?) {
        when (view) {
            requireView().findViewById<ImageButton>(R.id.btnBack) -> {
                activity?.onBackPressed()
            }
            requireView().findViewById<TextView>(R.id.tvEdit) -> {
                viewModel.onTabSelected(1)
            }
            requireView().findViewById<TextView>(R.id.tvDone) -> {
                viewModel.onTabSelected(0)
            }
            requireView().findViewById<TextView>(R.id.tvSelectAll) -> {
                // A null value counts as false, so the first tap selects all; the selectAll
                // observer passes the new value to the adapter.
                viewModel.selectAll.value = !(viewModel.selectAll.value ?: false)
            }
        }
    }

    /**
     * Set on LOADING and cleared only on SUCCESS; the end-of-list lambda reads it to avoid
     * requesting a second page while one is loading.
     */
    private var loading = false

    override fun onViewSetupDone() {
        with(viewModel) {
            // The false argument asks for the initial load, unlike the paging call
            // fetchData(true). The user id may be null if the shared view model has no user yet.
            fetchDataIfNeeded(shareViewModel.value.currentUser.value?.id, false)
            listStatus.observe(viewLifecycleOwner) {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        loading = false
                        requireView().findViewById<SmoothProgressBar>(R.id.progressBar).progressiveStop()
                        // The adapter was built on viewModel.videos, so a full refresh shows
                        // whatever the view model now holds.
                        adapter.notifyDataSetChanged()
                        requireView().findViewById<TextView>(R.id.tvToolbar).text =
                            resources.getString(R.string.video, it.data)
                    }
                    ResourceStatus.ERROR -> {
                        Timber.e("#getFetchData.ERROR : ${it.message}")
                    }
                    ResourceStatus.LOADING -> {
                        loading = true
                        requireView().findViewById<SmoothProgressBar>(R.id.progressBar)
                            .progressiveStart()
                    }
                }
            }
            selectedTab.observe(viewLifecycleOwner) {
                // Tab values 0 and 1 select the matching ViewAnimator child, switching the toolbar
                // between normal and edit controls.
                requireView().findViewById<ViewAnimator>(R.id.viewAnimator).displayedChild = it
                adapter.setSelectionMode(it == 1)
                ((parentFragment as? ContainerCallbacks) ?: (activity as? ContainerCallbacks))?.also { callback ->
                    if (it == 1) {
                        // The bottom menu's download buttons are only shown in selection mode.
                        // Leaving selection mode hides the menu.
                        callback.showBottomMenu(1, this@VideoListFragment)
                    } else {
                        callback.hideBottomMenu()
                    }
                }
            }
            selectAll.observe(viewLifecycleOwner) {
                adapter.setAllSelected(it)
            }
        }
        //Observe worker status
        activity?.applicationContext?.let {
            WorkManager.getInstance(it)
                .getWorkInfosByTagLiveData("workVideosTag")
                .observe(viewLifecycleOwner, {
                    // Only the first WorkInfo for the tag is checked; other states and further
                    // entries are ignored.
                    it.firstOrNull()?.run {
                        if (state == WorkInfo.State.SUCCEEDED) {
                            // Cleared right away so that later re-deliveries of the same SUCCEEDED
                            // state don't repeat the message.
                            if (downloadRequested) {
                                downloadRequested = false
                                this@VideoListFragment.callback
                                    ?.showMessage(R.string.download_success)
                            }
                        }
                    }
                })
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view; unhooking it lets the old RecyclerView go.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun updateBottomMenuIfNeeded(fragment: VideoListFragment, enabled: Boolean) =
            fragment.updateBottomMenuIfNeeded(enabled)

        private const val defaultIndex = 0
    }
}
