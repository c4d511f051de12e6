/*
 * Runs removeCardRequest on Dispatchers.IO and suspends the caller until the card removal request
 * finishes.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PaymentsOptionsViewModelImpl.removeCardOnDispatcher(cardId: Int) =
    withContext(Dispatchers.IO) { removeCardRequest(cardId) }
