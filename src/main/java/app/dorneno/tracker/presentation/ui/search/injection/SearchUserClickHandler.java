package app.dorneno.tracker.presentation.ui.search.injection;

import app.dorneno.tracker.domain.model.User;
import app.dorneno.tracker.presentation.ui.search.SearchFragment;
import app.dorneno.tracker.presentation.ui.search.SearchViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Click listener for a search result: it hands the tapped user to the view model from a coroutine.
 */
public final class SearchUserClickHandler extends Lambda implements Function1 {
   public final SearchFragment fragmentHolder;

   @Override
   public Object invoke(Object value) {
      User it = (User)value;
      Intrinsics.checkNotNullParameter(it, "it");
      // The fragment is looked up on every click through the holder instead of being captured
      // once.
      SearchFragment fragment = this.fragmentHolder;
      SearchViewModel viewModel = fragment.getSearchViewModel();
      // Handles the selected user in a coroutine of the view model's scope
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO().plus(viewModel.exceptionHandler),
              CoroutineStart.DEFAULT, (scope, continuation) -> new SelectUserAction(viewModel, it).invoke(continuation));
      // Returns the unit value that the one-argument function type expects.
      return Unit.INSTANCE;
   }

   public SearchUserClickHandler(SearchFragment fragmentHolder) {
      super(1);
      this.fragmentHolder = fragmentHolder;
   }
}
