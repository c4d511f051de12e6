/*
 * Runs addVpaRequest on the IO dispatcher, suspending the caller until it finishes.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PaymentsOptionsViewModelImpl.addVpaOnIo(vpa: String) {
    withContext(Dispatchers.IO) {
        addVpaRequest(vpa)
    }
}
