/*
 * Event key whose key string is this object's fully qualified class name.
 */
package payments.zomato.paymentkit.paymentszomato.model

import com.zomato.commons.events.EventKey

object PaymentFlowEvent : EventKey {

    override fun getKey(): String? {
        return PaymentFlowEvent::class.java.canonicalName
    }
}
