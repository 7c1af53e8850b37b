/*
 * Shows a user's profile header and three monthly stat charts for views, likes and comments inside
 * a collapsing app bar, and keeps the status bar in step with how far that bar is collapsed.
 * onViewSetupDone starts the loads in the view model's scope and writes each result into the view
 * model's LiveData, and its observers draw the header and charts from them. setupViews wires the
 * app bar offset to the header animations and the status bar, and each chart's date picker to
 * loadStats. offsetFraction is shared state: the offset listener writes it and isLightStatusBar
 * reads it.
 */
package app.di2

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dorneno.tracker.R
import app.dorneno.tracker.data.repository.awaitAndLoadAd
import app.dorneno.tracker.data.repository.formatCount
import app.dorneno.tracker.data.repository.getLastDayOfMonth
import app.dorneno.tracker.data.repository.loadImage
import app.dorneno.tracker.data.repository.setStatusBarColor
import app.ui.base.BaseViewModel
import app.resource.Resource
import app.resource.ResourceStatus
import app.dorneno.tracker.data.repository.addOnOffsetChangedListener
import app.dorneno.tracker.presentation.ui.ShareViewModel
import app.dorneno.tracker.presentation.ui.container.DetailContainer
import app.dorneno.tracker.presentation.ui.trackerdetail.TrackerDetailViewModel
import app.container.CurrentPageProvider
import kotlinx.android.synthetic.main.fragment_tracker_detail.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class TrackerDetailFragment : HiltTrackerDetailFragment(), DetailContainer.TabItem {

    /**
     * Scoped to the activity, so currentUser comes from the same instance other screens of that
     * activity use, while detailViewModel belongs to this fragment alone.
     */
    private val shareViewModel: ShareViewModel by activityViewModels()
    private val detailViewModel: TrackerDetailViewModel by viewModels()

    /**
     * Stays at -1 until the app bar first reports an offset, so isLightStatusBar() returns false
     * before any scroll callback arrives.
     */
    private var offsetFraction = -1f

    /**
     * Resolved on first use, inside the offset listener; the parent fragment wins over the
     * activity, and it is null when neither implements CurrentPageProvider.
     */
    private val pageProvider: CurrentPageProvider? by lazy {
        parentFragment as? CurrentPageProvider
            ?: activity as? CurrentPageProvider
    }

    companion object {
        const val MODE_DEFAULT = 0
    }

    /**
     * The user id is read once here; if currentUser holds no value, null goes to getUser and
     * getChart unchanged.
     */
    override fun onViewSetupDone() {
        val viewModel = getTrackerDetailViewModel()
        val uid = shareViewModel.currentUser.value?.id
        viewModel.userId = uid
        // The four loads run one after another, each waiting for the previous, so an exception
        // stops the loads that follow it in this coroutine. Only SUCCESS resources are posted.
        viewModel.viewModelScope.launch(Dispatchers.Main + viewModel.exceptionHandler) {
            // Every chart query uses the same month end, taken from the current calendar.
            val lastDayOfMonth = Calendar.getInstance().getLastDayOfMonth()

            val userResult = viewModel.userRepository.getUser(userId = uid)
            viewModel.userState.value = Resource(ResourceStatus.SUCCESS, userResult, null)

            // Modes 0, 1 and 2 feed viewStats, likeStats and commentStats, and the chart listeners
            // below reload with the same modes.
            val viewStatResult = viewModel.userRepository.getChart(0, uid, lastDayOfMonth)
            val viewStatData = viewModel.aggregateStats(viewStatResult)
            viewModel.viewStats.value = Resource(ResourceStatus.SUCCESS, viewStatData, null)

            val likeStatResult = viewModel.userRepository.getChart(1, uid, lastDayOfMonth)
            val likeStatData = viewModel.aggregateStats(likeStatResult)
            viewModel.likeStats.value = Resource(ResourceStatus.SUCCESS, likeStatData, null)

            val commentStatResult = viewModel.userRepository.getChart(2, uid, lastDayOfMonth)
            val commentStatData = viewModel.aggregateStats(commentStatResult)
            viewModel.commentStats.value = Resource(ResourceStatus.SUCCESS, commentStatData, null)

        }

        // Observers are bound to the view lifecycle, and any status other than SUCCESS leaves the
        // views as they are.
        viewModel.userState.observe(viewLifecycleOwner) {
            if (it.status == ResourceStatus.SUCCESS) {
                val data = it.data
                imgAvatar.loadImage(data?.avatarThumb)
                tvUsername.text = "@${data?.nickname}"
                tvToolbar.text = "@${data?.nickname}"
                tvFollow.text = data?.followingCount?.formatCount()
                tvFollower.text = data?.followerCount?.formatCount()
                tvLike.text = data?.heart?.formatCount()
            }
        }
        viewModel.viewStats.observe(viewLifecycleOwner) {
            if (it.status == ResourceStatus.SUCCESS) {
                chartViews.setData(it.data)
            }
        }
        viewModel.likeStats.observe(viewLifecycleOwner) {
            if (it.status == ResourceStatus.SUCCESS) {
                chartLikes.setData(it.data)
            }
        }
        viewModel.commentStats.observe(viewLifecycleOwner) {
            if (it.status == ResourceStatus.SUCCESS) {
                chartComments.setData(it.data)
            }
        }
    }

    override fun setupViews() {
        // Tied to the view lifecycle, so the ad load is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            awaitAndLoadAd(
                adView = adView,
                500
            )
        }
        appbarLayout.addOnOffsetChangedListener { value ->
            offsetFraction = value
            // The status bar is only recolored while the provider shows page 0, this page. If there
            // is no provider, the comparison with 0 fails and the status bar is left alone.
            if (pageProvider?.currentPage == 0) {
                // Exact float comparison: only an offset of exactly 1f counts as collapsed, the
                // same test isLightStatusBar uses.
                val isCollapsed = value == 1f
                val color = if (isCollapsed) Color.WHITE else Color.TRANSPARENT
                activity?.setStatusBarColor(color, isCollapsed)
            }

            // Toolbar text and header cross-fade: at value 0.25 the toolbar title gets alpha and
            // scale 0.25, while the avatar and username get 0.75.
            val offset = 1 - value
            // A zero duration makes each animator apply the values at once, so the views track the
            // scroll without lag.
            tvToolbar.animate().alpha(value).scaleX(value).scaleY(value).setDuration(0)
                .start()
            imgAvatar.animate().alpha(offset).scaleX(offset).scaleY(offset).setDuration(0)
                .start()
            tvUsername.animate().alpha(offset).scaleX(offset).scaleY(offset).setDuration(0)
                .start()
        }

        // Each chart gets the child fragment manager, so anything it adds there is tied to this
        // fragment.
        chartViews.setFragmentManager(childFragmentManager)
        chartViews.setOnDateSelectChangedListener {
            // MODE_DEFAULT is 0, the same mode used for the initial view stats.
            getTrackerDetailViewModel().loadStats(MODE_DEFAULT, it)
        }

        chartLikes.setFragmentManager(childFragmentManager)
        chartLikes.setOnDateSelectChangedListener {
            getTrackerDetailViewModel().loadStats(1, it)
        }

        chartComments.setFragmentManager(childFragmentManager)
        chartComments.setOnDateSelectChangedListener {
            getTrackerDetailViewModel().loadStats(2, it)
        }
    }

    override fun getLayoutId() = R.layout.fragment_tracker_detail

    /**
     * The base class receives the same fragment-scoped instance that getTrackerDetailViewModel
     * returns.
     */
    override fun createViewModel(): BaseViewModel {
        return getTrackerDetailViewModel()
    }

    fun getTrackerDetailViewModel(): TrackerDetailViewModel {
        return detailViewModel
    }

    override fun isLightStatusBar(): Boolean {
        // Only a fully collapsed header asks for a light status bar.
        return offsetFraction == 1f
    }

    /**
     * Always transparent here; the collapsed white color is set directly by the offset listener
     * instead.
     */
    override fun getStatusBarColor(): Int {
        return Color.TRANSPARENT
    }
}
