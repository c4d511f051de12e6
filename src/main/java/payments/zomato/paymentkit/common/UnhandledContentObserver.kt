/*
 * Calls the callback with whatever getContentIfNotHandled returns. A null event or null content
 * does nothing.
 */
package payments.zomato.paymentkit.common

import com.zomato.lifecycle.ValueObserver

class UnhandledContentObserver<T> (private val onEventUnhandledContent: (T) -> Unit): ValueObserver<Event<T>> {
    override fun onChanged(value: Event<T>?) {
        value?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
