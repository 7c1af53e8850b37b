// Stand-in for the Kotlin Android Extensions synthetics of layout fragment_search (the plugin is
// gone in Kotlin 2.x): the views SearchFragment uses, each a findViewById on the fragment's view.
package kotlinx.android.synthetic.main.fragment_search

import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dorneno.tracker.R
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

/**
 * Throws when the fragment has no view, where the plugin's property gives null.
 */
val Fragment.progressBar: SmoothProgressBar
    get() = requireView().findViewById(R.id.progressBar)

val Fragment.btnClear: ImageButton
    get() = requireView().findViewById(R.id.btnClear)

val Fragment.editSearch: EditText
    get() = requireView().findViewById(R.id.editSearch)

val Fragment.tvCancel: TextView
    get() = requireView().findViewById(R.id.tvCancel)

val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById(R.id.recyclerView)
