/*
 * Runs removeVpaRequest on Dispatchers.IO and suspends the caller until the VPA removal request
 * finishes.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PaymentsOptionsViewModelImpl.removeVpaOnDispatcher(vpaId: Int) =
    withContext(Dispatchers.IO) { removeVpaRequest(vpaId) }
