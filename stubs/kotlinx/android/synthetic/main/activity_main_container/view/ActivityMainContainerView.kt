// Stand-in for the Kotlin Android Extensions synthetics of layout activity_main_container, looked
// up under a view (the plugin is gone in Kotlin 2.x): the bottom menu's buttons, each a
// findViewById.
package kotlinx.android.synthetic.main.activity_main_container.view

import android.view.View
import android.widget.TextView
import app.dorneno.tracker.R

val View.tvExport: TextView
    get() = findViewById(R.id.tvExport)

val View.tvDelete: TextView
    get() = findViewById(R.id.tvDelete)

val View.tvDownloadVideo: TextView
    get() = findViewById(R.id.tvDownloadVideo)

val View.tvDownloadBgMusic: TextView
    get() = findViewById(R.id.tvDownloadBgMusic)
