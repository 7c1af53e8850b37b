/*
 * Single activity that hosts the navigation graph, a bottom action menu, snackbar messages and two
 * ads. A destination listener shows the interstitial on entering DetailContainer and sets the
 * status bar colour and background for every other destination. Fragments reach the activity
 * through ContainerCallbacks. showBottomMenu picks which buttons appear and stores the listener,
 * setBottomMenuState enables or disables them, and onClick forwards a button index to that
 * listener. The interstitial reloads after each close and the rewarded ad reloads after each
 * failed load, so an ad is usually ready when showAd or a DetailContainer visit needs it.
 */
package app.dorneno.tracker.presentation.ui.container

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.dorneno.tracker.data.repository.AppUtils
import app.container.ContainerCallbacks
import app.container.ContainerActivity
import app.container.BottomMenuListener
import app.ui.snackbar.CustomSnackbar
import app.ui.snackbar.DismissClickListener
import app.dorneno.tracker.R
import app.dorneno.tracker.presentation.ui.widgets.snackbar.CustomSnackbarView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.android.synthetic.main.activity_main_container.*
import kotlinx.android.synthetic.main.activity_main_container.view.*
import kotlinx.android.synthetic.main.layout_custom_snackbar.view.*
import timber.log.Timber

class MainContainer : ContainerActivity(), ContainerCallbacks, View.OnClickListener {

	/**
	 * Replaced by each loadRewardedAd call; showAd always uses the most recent instance.
	 */
	private lateinit var rewardedAd: RewardedAd
	private lateinit var interstitialAd: InterstitialAd
	/**
	 * Stays null until showBottomMenu runs, and clicks made before that are dropped.
	 */
	private var bottomMenuListener: BottomMenuListener? = null

	private inner class InterstitialListener : com.google.android.gms.ads.AdListener() {
		/**
		 * Requests a new interstitial after each close, so a later DetailContainer visit can show
		 * another one.
		 */
		override fun onAdClosed() {
			interstitialAd.loadAd(AdRequest.Builder().build())
		}

		override fun onAdLoaded() {
			Timber.d("onAdLoaded")
		}
	}

	private val rewardedLoadCallback: RewardedAdLoadCallback =

		object : RewardedAdLoadCallback() {
			override fun onRewardedAdLoaded() {
				Timber.d("onRewardedAdLoaded")
			}

			override fun onRewardedAdFailedToLoad(errorCode: LoadAdError) {
				// Each failure starts another load at once, using a fresh RewardedAd object.
				loadRewardedAd()
			}
		}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_main_container)

		// Throws ClassCastException if nav_fragment_main is not a NavHostFragment.
		val hostFragment = supportFragmentManager.findFragmentById(R.id.nav_fragment_main) as NavHostFragment
		val navController = hostFragment.navController
		val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
			Timber.d("destination = ${destination.label}")
			// Matches on destination label strings, so these names must equal the labels in the
			// navigation graph exactly.
			when (destination.label) {
				"DetailContainer" -> {
					if(interstitialAd.isLoaded) {
						interstitialAd.show()
					} else {
						// Logs to every planted tree
						for (tree in Timber.forest()) {
							tree.d("The interstitial wasn't loaded yet.")
						}
					}
				}
				"SearchFragment", "SettingFragment" -> {
					AppUtils.setStatusBarColor(this, Color.WHITE, true)
					window.decorView.setBackgroundColor(Color.WHITE)
				}
				else -> {
					// Every destination not listed above, including DetailContainer, ends up here
					// or in the first branch; only Search and Setting get a white window.
					AppUtils.setStatusBarColor(this, Color.TRANSPARENT, false)
					window.decorView.setBackgroundResource(R.drawable.illustration)
				}
			}
		}
		navController.addOnDestinationChangedListener(listener)

		viewBottomMenu.tvExport.setOnClickListener(this)
		viewBottomMenu.tvDelete.setOnClickListener(this)
		viewBottomMenu.tvDownloadVideo.setOnClickListener(this)
		viewBottomMenu.tvDownloadBgMusic.setOnClickListener(this)
		// The buttons start disabled (setOnClickListener made them clickable); a selection enables them.
		setBottomMenuState(false, false, false, false)

		// Must run before loadRewardedAd or any destination change, since both rely on these lateinit
		// ads.
		interstitialAd = InterstitialAd(this)
		interstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id_solved)
		interstitialAd.loadAd(AdRequest.Builder().build())
		interstitialAd.adListener = InterstitialListener()
		loadRewardedAd()
	}

	/**
	 * Creates a new RewardedAd and starts loading it. It runs from onCreate, after each failed
	 * load, and whenever a fragment calls it through ContainerCallbacks.
	 */
	override fun loadRewardedAd() {
		rewardedAd = RewardedAd(
			this,
			getString(R.string.reward_ad_unit_id_solved)
		)
		rewardedAd.loadAd(AdRequest.Builder().build(), rewardedLoadCallback)
	}

	override fun hideBottomMenu() {
		// Hides only the container; bottomMenuListener stays set, so the next showBottomMenu
		// replaces it.
		viewBottomMenu.visibility = View.GONE
	}

	override fun showAd(callback: RewardedAdCallback): Boolean {
		// Returns false right away when the ad is not ready; it does not start a load, so the
		// caller must handle that case.
		return if (rewardedAd.isLoaded) {
			rewardedAd.show(this, callback)
			true
		} else {
			false
		}
	}

	override fun setBottomMenuState(
		optExport: Boolean?,
		optDelete: Boolean?,
		optDownloadVideo: Boolean?,
		optDownloadBgMusic: Boolean?
	) {
		// A null argument leaves its button untouched, and true or false makes the button visible
		// and sets activated and clickable together. For example, (true, null, false, null)
		// enables export, leaves delete as it was, and shows download-video as inactive. This can
		// bring back a button that showBottomMenu hid.
		optExport?.let {
			viewBottomMenu.tvExport.run {
				visibility = View.VISIBLE
				isActivated = optExport
				isClickable = optExport
			}
		}
		optDelete?.let {
			viewBottomMenu.tvDelete.run {
				visibility = View.VISIBLE
				isActivated = optDelete
				isClickable = optDelete
			}
		}
		optDownloadVideo?.let {
			viewBottomMenu.tvDownloadVideo.run {
				visibility = View.VISIBLE
				isActivated = optDownloadVideo
				isClickable = optDownloadVideo
			}
		}
		optDownloadBgMusic?.let {
			viewBottomMenu.tvDownloadBgMusic.run {
				visibility = View.VISIBLE
				isActivated = optDownloadBgMusic
				isClickable = optDownloadBgMusic
			}
		}
	}

	override fun showMessage(@StringRes messageRes: Int) {
		// Inflates a fresh snackbar view into the coordinator on every call. The icon is always
		// the done drawable, and the cancel button dismisses the snackbar.
		val viewGroup: ViewGroup = coordinator
		val customView = LayoutInflater.from(viewGroup.context)
			.inflate(R.layout.layout_custom_snackbar, viewGroup, false) as CustomSnackbarView
		val snackbar = CustomSnackbar(viewGroup, customView)
		customView.tvMessage.text = viewGroup.context.getString(messageRes)
		customView.imgIcon.setImageResource(R.drawable.ic_done)
		customView.btnCancel.setOnClickListener(DismissClickListener(snackbar))
		snackbar.show()
	}

	override fun onClick(v: View?) {
		// Maps export, delete, download-video and download-music to indices 0 to 3 for the
		// listener; any other view is ignored.
		when (v) {
			viewBottomMenu.tvExport -> bottomMenuListener?.onBottomMenuClick(0)
			viewBottomMenu.tvDelete -> bottomMenuListener?.onBottomMenuClick(1)
			viewBottomMenu.tvDownloadVideo -> bottomMenuListener?.onBottomMenuClick(2)
			viewBottomMenu.tvDownloadBgMusic -> bottomMenuListener?.onBottomMenuClick(3)
		}
	}

	// Hides all four buttons first, then shows export and delete for mode 0 or the two
	// download buttons for mode 1; any other value leaves the menu empty.
	override fun showBottomMenu(mode: Int, listener: BottomMenuListener?) {
		bottomMenuListener = listener
		viewBottomMenu.visibility = View.VISIBLE
		viewBottomMenu.run {
			tvExport.visibility = View.GONE
			tvDelete.visibility = View.GONE
			tvDownloadVideo.visibility = View.GONE
			tvDownloadBgMusic.visibility = View.GONE
		}

		when(mode) {
			0 -> {
				viewBottomMenu.run {
					tvExport.visibility = View.VISIBLE
					tvDelete.visibility = View.VISIBLE
				}
			}
			1 -> {
				viewBottomMenu.run {
					tvDownloadVideo.visibility = View.VISIBLE
					tvDownloadBgMusic.visibility = View.VISIBLE
				}
			}
		}
	}
}
