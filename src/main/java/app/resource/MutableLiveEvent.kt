package app.resource

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData for events: each value set reaches the observers once, so a view observing it
 * again (after coming back to the screen) does not see an old event; value still reads the last one.
 */
class MutableLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // One flag is shared, so with several observers only the first to run gets each event.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun setValue(value: T?) {
        // The flag is set before the value, so observers called inside super.setValue see it.
        pending.set(true)
        super.setValue(value)
    }
}
