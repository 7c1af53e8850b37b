package app.dorneno.tracker.presentation.ui.search.injection;

import app.dorneno.tracker.presentation.ui.search.SearchFragment;

/**
 * Injects the dependencies of a {@link SearchFragment}.
 */
public interface SearchFragmentInjector {
   /**
    * Called once per fragment instance from its attach step.
    */
   void injectFragment(SearchFragment searchFragment);
}
