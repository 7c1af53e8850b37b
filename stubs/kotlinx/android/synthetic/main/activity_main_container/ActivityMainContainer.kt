// Stand-in for the Kotlin Android Extensions synthetics of layout activity_main_container (the
// plugin is gone in Kotlin 2.x): the views MainContainer uses, each a findViewById.
package kotlinx.android.synthetic.main.activity_main_container

import android.app.Activity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.dorneno.tracker.R

/**
 * Looked up anew on each read, where the plugin caches the view.
 */
val Activity.viewBottomMenu: View
    get() = findViewById(R.id.viewBottomMenu)

val Activity.coordinator: CoordinatorLayout
    get() = findViewById(R.id.coordinator)
