// Stand-in for the Kotlin Android Extensions synthetics of layout layout_custom_snackbar, looked up
// under a view (the plugin is gone in Kotlin 2.x): the snackbar's message, icon and close button,
// each a findViewById.
package kotlinx.android.synthetic.main.layout_custom_snackbar.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.dorneno.tracker.R

val View.tvMessage: TextView
    get() = findViewById(R.id.tvMessage)

val View.imgIcon: ImageView
    get() = findViewById(R.id.imgIcon)

val View.btnCancel: ImageButton
    get() = findViewById(R.id.btnCancel)
