/*
 * Sealed payment action carrying either an Android Intent or an instrument, so `when` checks are
 * exhaustive.
 */
package payments.zomato.paymentkit.models

import android.content.Intent

// action related to payment sdk
sealed class PaymentAction {
    class IntentAction(val intent: Intent) : PaymentAction()
    class InstrumentAction(val instrument: PaymentInstrument) : PaymentAction()
}
