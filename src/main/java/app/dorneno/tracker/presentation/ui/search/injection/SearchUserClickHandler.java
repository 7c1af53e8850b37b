/*
 * Handles a chosen user by launching SelectUserAction for the fragment's SearchViewModel in the
 * view model's coroutine scope, on the IO dispatcher combined with the view model's
 * exceptionHandler.
 */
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

public final class SearchUserClickHandler extends Lambda implements Function1 {
   public final SearchFragment fragment;

   @Override
   public Object invoke(Object value) {
      User it = (User)value;
      Intrinsics.checkNotNullParameter(it, "it");
      // The view model is fetched from the fragment at each call, not held by this handler.
      SearchViewModel viewModel = this.fragment.getSearchViewModel();
      // Handles the selected user in a coroutine of the view model's scope
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO().plus(viewModel.exceptionHandler),
              CoroutineStart.DEFAULT, (scope, continuation) -> new SelectUserAction(viewModel, it).invoke(continuation));
      // Returns as soon as the coroutine is launched, without waiting for SelectUserAction to
      // finish.
      return Unit.INSTANCE;
   }

   public SearchUserClickHandler(SearchFragment fragment) {
      // Arity 1 for the Kotlin Lambda base.
      super(1);
      this.fragment = fragment;
   }
}
