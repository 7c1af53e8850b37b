package app.ui.base;

import f.p.a0;

import kotlinx.coroutines.CoroutineExceptionHandler;

import m.n.f_2;

/**
 * Base behavior for ViewModels in the application.
 */
public class BaseViewModel extends a0 {

    public final CoroutineExceptionHandler exceptionHandler;

    public BaseViewModel() {
        super();
        CoroutineExceptionHandler.a key = CoroutineExceptionHandler.a.a;
        // Coroutine handler that only logs failures; it does not rethrow or stop the view model.
        this.exceptionHandler = new BaseViewModel.ExceptionLogger(key, this);
    }

    public static final class ExceptionLogger extends m.n.a implements CoroutineExceptionHandler {

        public final BaseViewModel baseViewModel;

        @Override
        public void handleException(f_2 context, Throwable exception) {
            // hand the exception to every planted log tree
            for (r.a.a.b tree : r.a.a.b) {
                tree.c(exception);
            }
        }

        public ExceptionLogger(f_2.b key, BaseViewModel baseViewModel) {
            super(key);
            this.baseViewModel = baseViewModel;
        }
    }
}
