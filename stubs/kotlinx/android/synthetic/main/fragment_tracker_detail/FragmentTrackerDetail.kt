// Stand-in for the kotlin-android-extensions properties of layout fragment_tracker_detail (Kotlin
// 2.x has no such plugin): the views TrackerDetailFragment reads, each a findViewById on the
// fragment's view.
package kotlinx.android.synthetic.main.fragment_tracker_detail

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dorneno.tracker.R
import app.dorneno.tracker.presentation.ui.widgets.chart.ChartView
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout

/**
 * Each read runs findViewById again, and requireView throws when the fragment has no view; the
 * plugin's properties cache the views and give null in that case.
 */
val Fragment.imgAvatar: ImageView get() = requireView().findViewById(R.id.imgAvatar)
val Fragment.tvUsername: TextView get() = requireView().findViewById(R.id.tvUsername)
val Fragment.tvToolbar: TextView get() = requireView().findViewById(R.id.tvToolbar)
val Fragment.tvFollow: TextView get() = requireView().findViewById(R.id.tvFollow)
val Fragment.tvFollower: TextView get() = requireView().findViewById(R.id.tvFollower)
val Fragment.tvLike: TextView get() = requireView().findViewById(R.id.tvLike)
val Fragment.chartViews: ChartView get() = requireView().findViewById(R.id.chartViews)
val Fragment.chartLikes: ChartView get() = requireView().findViewById(R.id.chartLikes)
val Fragment.chartComments: ChartView get() = requireView().findViewById(R.id.chartComments)
val Fragment.adView: AdView get() = requireView().findViewById(R.id.adView)
val Fragment.appbarLayout: AppBarLayout get() = requireView().findViewById(R.id.appbarLayout)
