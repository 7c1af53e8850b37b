package core.app.tracker.presentation.resource.util

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Feeds the text of a search field into the query flow on every change.
 */
class QueryTextWatcher(private val query: MutableStateFlow<String>) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text becomes "", so the flow never holds null; equal text does not emit again,
        // since StateFlow skips equal values.
        query.value = s?.toString() ?: ""
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
