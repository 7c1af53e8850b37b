/*
 * Gives each view model one coroutine exception handler, an ExceptionLogger. It reports uncaught
 * coroutine failures to every Timber tree currently planted, instead of letting them propagate
 * unhandled.
 */
package app.ui.base;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.AbstractCoroutineContextElement;

import timber.log.Timber;

/**
 * Base behavior for ViewModels in the application.
 */
public class BaseViewModel extends ViewModel {

    /**
     * Keyed by CoroutineExceptionHandler.Key, so it fills the exception-handler slot of any
     * coroutine context it is added to.
     */
    public final CoroutineExceptionHandler exceptionHandler;

    public BaseViewModel() {
        super();
        this.exceptionHandler = new BaseViewModel.ExceptionLogger(CoroutineExceptionHandler.Key, this);
    }

    public static final class ExceptionLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

        public final BaseViewModel baseViewModel;

        @Override
        public void handleException(CoroutineContext context, Throwable exception) {
            // hand the exception to every planted log tree
            for (Timber.Tree tree : Timber.forest()) {
                // Logs at error level with the throwable's stack trace and no message.
                tree.e(exception);
            }
        }

        public ExceptionLogger(CoroutineContext.Key<?> key, BaseViewModel baseViewModel) {
            super(key);
            this.baseViewModel = baseViewModel;
        }
    }
}
