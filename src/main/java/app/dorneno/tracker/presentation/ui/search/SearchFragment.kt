/*
 * Drives a search screen: typed text becomes debounced queries for the view model, whose results
 * fill a list that loads more pages at its scroll end. The adapter and view model share one user
 * list; the view model edits it and the loadState observer redraws the adapter. setupViews must
 * run before onDestroyView, since it creates the job the scope uses and onDestroyView cancels.
 */
package app.dorneno.tracker.presentation.ui.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import app.dorneno.tracker.R
import app.ui.base.BaseViewModel
import app.resource.ResourceStatus
import app.ui.util.EndlessScrollListener
import core.app.tracker.presentation.resource.util.QueryTextWatcher
import app.dialog.ConfirmDialog
import app.dorneno.tracker.presentation.ui.search.injection.HiltSearchFragment
import app.dorneno.tracker.presentation.ui.search.injection.SearchAdapter
import app.dorneno.tracker.presentation.ui.search.injection.SearchUserClickHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.fragment_search.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchFragment : HiltSearchFragment(), CoroutineScope {

    val searchViewModel: SearchViewModel by viewModels()

    private val resultAdapter: SearchAdapter by lazy {
        // Built on first use in setupViews and given the view model's users list itself, which the
        // view model clears and extends in place.
        SearchAdapter(searchViewModel.users, SearchUserClickHandler(this))
    }

    private lateinit var job: Job

    private var pageIndex = INITIAL_PAGE_INDEX

    private var isLoading = false

    /**
     * Read at each launch, so coroutines started here run on the main thread and stop once job is
     * cancelled; reading it before setupViews assigns job throws.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun createViewModel(): BaseViewModel
        = searchViewModel

    override fun getLayoutId(): Int = R.layout.fragment_search

    override fun onViewSetupDone() {
        // Any status other than ERROR or LOADING ends a load: isLoading clears, the bar stops and
        // the whole list redraws, since page 0 replaced the items and later pages appended them.
        // ERROR only logs.
        searchViewModel.loadState.observe(viewLifecycleOwner, { state ->
            when (state.status) {
                ResourceStatus.ERROR -> {
                    Timber.d("getSearchResult: #error = ${state.message}")
                }
                ResourceStatus.LOADING -> {
                    isLoading = true
                    progressBar.progressiveStart()
                }
                else -> {
                    isLoading = false
                    progressBar.progressiveStop()
                    resultAdapter.notifyDataSetChanged()
                }
            }
        })


        // On success, a non-null user shows the already-added dialog and a null one leaves the
        // screen; any other status only logs.
        searchViewModel.searchResults.observe(viewLifecycleOwner, { state ->
            when {
                state.status == ResourceStatus.SUCCESS -> {
                    with(state.data) {
                        when {
                            this != null -> {
                                ConfirmDialog.show(childFragmentManager, R.string.added_this_tiktoker_already, R.string.added_this_tiktoker_already_message, -1)
                            }
                            else -> {
                                activity?.onBackPressed()
                            }
                        }
                    }
                }
                else -> Timber.d("getInsertState: #error = ${state.message}")
            }
        })
    }

    override fun setupViews() {
        // search clear
        btnClear.setOnClickListener {
            editSearch.setText("")
        }
        // cancel button
        tvCancel.setOnClickListener {
            activity?.onBackPressed()
        }
        // result list
        recyclerView.adapter = resultAdapter
        recyclerView.addOnScrollListener(
            EndlessScrollListener(recyclerView, isLoading) {
                val query = editSearch.text.toString()
                // Pre-increments so each scroll-end load asks for the page after the last one
                // requested; none while a page is still loading (the listener holds only a copy
                // of isLoading).
                if (!isLoading) searchViewModel.executeQuery(query, ++pageIndex)
            }
        )
        //init auto search
        job = Job()
        launch {
            // With "a" as the starting value, a search for "a" runs about 500 ms after setup,
            // before any typing.
            val query = MutableStateFlow("a")
            editSearch.addTextChangedListener(QueryTextWatcher(query))
            // Only text left unchanged for 500 ms becomes a query: typing "ab" then "abc" within
            // that time searches "abc" once, and settling again on the same text starts no repeat
            // search.
            query.debounce(500)
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .onEach {
                    // A new query restarts paging from the first page, which also makes the view
                    // model clear the old list. This runs on the main thread, as the scroll-end
                    // load does.
                    pageIndex = INITIAL_PAGE_INDEX
                    searchViewModel.executeQuery(it, pageIndex)
                }
                .collect()
        }
    }

    override fun onDestroyView() {
        job.cancel()
        // hide keyboard
        activity?.run {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Falls back to a new View when nothing has focus, so there is always a View to take
            // the token from.
            inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Must stay 0, because the view model clears its list only for page 0.
         */
        private const val INITIAL_PAGE_INDEX = 0
    }

}
