package payments.zomato.paymentkit.common

import com.zomato.commons.common.ConsumableEvent

/**
 * One-time content posted through LiveData under the name the payment kit uses; it is
 * [ConsumableEvent] itself, so UnhandledContentObserver hands each event on once.
 */
typealias Event<T> = ConsumableEvent<T>
