/*
 * Shows the list of tracked users on two tabs: tab 0 for browsing and tab 1 for selection, where a
 * bottom menu offers CSV export and delete. onCreate registers back handling, onViewSetupDone
 * starts loading and subscribes to the view model's live data, and setupViews wires the list,
 * touch helper, ad and buttons. Clicks go through onClick, onBottomMenuClick and the adapter
 * callbacks into trackerViewModel. Export first asks for confirmation, then checks storage
 * permission; request code 99 lets onRequestPermissionsResult resume the export once permission is
 * granted.
 */
package app.dorneno.tracker.presentation.ui.trackerlist

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.dorneno.tracker.R
import app.dorneno.tracker.domain.model.User
import app.dorneno.tracker.presentation.ui.ShareViewModel
import app.resource.ResourceStatus
import app.container.ContainerCallbacks
import app.container.BottomMenuListener
import app.dialog.ConfirmDialog
import app.dialog.ConfirmDialogListener
import app.dorneno.tracker.presentation.ui.trackerlist.injection.HiltTrackerListFragment
import app.dorneno.tracker.presentation.ui.trackerlist.injection.TrackerListAdapter
import app.dorneno.tracker.presentation.ui.trackerlist.injection.TrackerListCallback
import app.dorneno.tracker.presentation.ui.trackerlist.injection.UpdateBottomMenuReference
import app.ui.touch.ItemTouchCallback
import app.ui.touch.TouchActionListener
import app.dorneno.tracker.data.repository.AppUtils
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.launch
import timber.log.Timber

class TrackerListFragment :
    HiltTrackerListFragment(),
    View.OnClickListener,
    TrackerListCallback,
    ConfirmDialogListener,
    BottomMenuListener {

    /**
     * Scoped to the activity, so it outlives this fragment and other fragments of the same
     * activity can read the user set in onTrackerClick.
     */
    private val shareViewModel: ShareViewModel by activityViewModels()
    private val trackerViewModel: TrackerListViewModel by viewModels()

    /**
     * Resolved once on first use, preferring the parent fragment over the activity; null when
     * neither is a ContainerCallbacks, and every ad, menu and message call is then skipped.
     */
    val callbacks by lazy {
        (parentFragment as? ContainerCallbacks) ?: (activity as? ContainerCallbacks)
    }
    /**
     * Built on first access and bound to trackerViewModel.displayedUsers, with this fragment as
     * its click and delete callback.
     */
    private val adapter: TrackerListAdapter
        by lazy {
            TrackerListAdapter(
                trackerViewModel.displayedUsers,
                this
            ).apply {
                selectionListener = UpdateBottomMenuReference(this@TrackerListFragment)
            }
        }

    override fun getLayoutId() = R.layout.fragment_tracker_list

    override fun createViewModel() = trackerViewModel

    override fun onViewSetupDone() {
        // Loading starts before the observers below are added; a value already posted still
        // reaches them, because LiveData hands its latest value to a new observer.
        trackerViewModel.loadTrackers()

        trackerViewModel.apply {
            listResult.observe(viewLifecycleOwner) {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        // Animation is turned off before a full redraw, as it is on any scroll
                        // state change.
                        adapter.animateChanges = false
                        adapter.notifyDataSetChanged()
                    }
                    ResourceStatus.ERROR -> Timber.e(it.message)
                    else -> Timber.d("loading")
                }
            }

            deleteSuccess.observe(viewLifecycleOwner) {
                callbacks?.showMessage(R.string.message_delete_successful)
            }

            tabIndex.observe(viewLifecycleOwner) {
                // The tab value is used directly as the ViewAnimator child index. For example, 1
                // shows the second child and turns on selection mode in the adapter.
                requireView().findViewById<ViewAnimator>(R.id.viewAnimator).displayedChild = it

                adapter.setSelectionMode(it == 1)

                if (it == 1) {
                    // The bottom menu (export and delete) is shown only on tab 1 and hidden on
                    // every other tab.
                    callbacks?.showBottomMenu(0, this@TrackerListFragment)
                } else {
                    callbacks?.hideBottomMenu()
                }
            }

            // Toggled by the select-all button in onClick and applied to every row at once.
            selectAll.observe(viewLifecycleOwner) {
                adapter.setAllSelected(it)
            }

            exportResult.observe(viewLifecycleOwner) {
                // When data is null this logs the text "null". Failed exports are only logged and
                // never shown to the user.
                Timber.d(it.data?.absolutePath.toString())
                if (it.status == ResourceStatus.SUCCESS) {
                    callbacks?.showMessage(R.string.message_export_csv_successful)
                }
            }
        }
    }

    override fun setupViews() {
        // The ad load runs in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            val adView: AdView = requireView().findViewById(R.id.adView)
            AppUtils.awaitAndLoadAd(adView, 2000L)
        }

        // init recyclerview
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.apply {
            adapter = this@TrackerListFragment.adapter
            // This tells RecyclerView that its own size does not change with adapter contents.
            setHasFixedSize(true)
        }
        AppUtils.setDividerWithDrawable(recyclerView) {
            recyclerView.context.getDrawable(R.drawable.common_divider)
        }

        // The adapter is the only touch listener, so it is the one that receives the helper.
        val touchListeners = arrayOf<TouchActionListener>(adapter)
        val mItemTouchHelper =
            ItemTouchHelper(ItemTouchCallback(touchListeners))
        // every listener gets the helper before it is attached
        touchListeners.forEach { it.attachItemTouchHelper(mItemTouchHelper) }
        mItemTouchHelper.attachToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    adapter.animateChanges = false
                }
            }
        )

        // bind menu action buttons
        requireView().findViewById<TextView>(R.id.tvExport).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvEdit).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvDone).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvSelectAll).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.btnSetting).setOnClickListener(this)
    }

    fun showExportDialog() {
        // Shown in the child fragment manager; this fragment is a ConfirmDialogListener, and
        // onConfirmed below handles the user's confirmation.
        ConfirmDialog.show(
            childFragmentManager,
            R.string.csv_download_title,
            R.string.csv_download_message
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle and starts enabled. While it exists,
        // back never reaches the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A null tab counts as not 1, so back before the first tab value finishes the
                    // activity. On tab 1, back only returns to tab 0.
                    if (trackerViewModel.tabIndex.value != 1) requireActivity().finish()
                    else trackerViewModel.selectTab(0)
                }
            }
        )
    }

    override fun onTrackerClick(user: User) {
        // The user is stored before navigating, so the destination can read it from the shared
        // view model.
        shareViewModel.currentUser.value = user
        findNavController().navigate(R.id.action_trackerListFragment_to_detailContainer)
    }

    override fun onConfirmed(dialog: ConfirmDialog) {
        dialog.dismiss()

        // Copied to a local so the null check smart-casts; the context property itself cannot be
        // smart-cast.
        val context = context

        if (context != null && AppUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            trackerViewModel.exportCSV(adapter.selectionMode, adapter.selectedIds)
            trackerViewModel.selectTab(0, false)
        } else {
            // Request code 99 must match the check in onRequestPermissionsResult, otherwise the
            // export is never resumed.
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 99)
        }
    }

    override fun onFooterClick() {
        findNavController().navigate(R.id.action_trackerListFragment_to_searchFragment)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result is checked because a single permission was requested. A denial or
        // an empty result does nothing and keeps the current selection.
        if (requestCode == 99 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            trackerViewModel.exportCSV(adapter.selectionMode, adapter.selectedIds)
            trackerViewModel.selectTab(0, false)
        }
    }

    override fun onClick(v: View?) {
        // Each branch looks up its view by id and compares it with the clicked view; a view that
        // matches none of them is ignored.
        when (v) {
            requireView().findViewById<TextView>(R.id.tvExport) -> showExportDialog()
            requireView().findViewById<TextView>(R.id.tvEdit) -> trackerViewModel.selectTab(1)
            requireView().findViewById<TextView>(R.id.tvDone) -> trackerViewModel.selectTab(0, true)
            // A null value counts as false, so the first tap sets select-all to true.
            requireView().findViewById<TextView>(R.id.tvSelectAll) -> trackerViewModel.selectAll.apply { value = !(value ?: false) }
            requireView().findViewById<ImageButton>(R.id.btnSetting) ->
                findNavController().navigate(R.id.action_trackerListFragment_to_settingFragment)
        }
    }

    override fun onDeleteClick(user: User) {
        // A single delete wraps the id in a list and uses the same call as the bulk delete; the
        // deleteSuccess observer then shows the message.
        trackerViewModel.deleteUsers(listOf(user.id))
    }

    override fun onBottomMenuClick(index: Int) {
        when (index) {
            // Button 0 asks for confirmation before exporting; button 1 deletes the selected ids at
            // once with no dialog.
            0 -> showExportDialog()
            1 -> trackerViewModel.deleteUsers(adapter.selectedIds)
        }
    }
}
