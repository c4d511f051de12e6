/*
 * Contract for anything that can hand out an observer of Event values, or null when it has none.
 */
package payments.zomato.paymentkit.common

import com.zomato.commons.events.Event
import com.zomato.lifecycle.ValueObserver

interface ObserverProvider {
    fun getObserver(): ValueObserver<Event>?
}
