/*
 * Runs removeWalletRequest on Dispatchers.IO and suspends the caller until the wallet removal
 * request finishes.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PaymentsOptionsViewModelImpl.removeWalletOnDispatcher(walletId: Int) =
    withContext(Dispatchers.IO) { removeWalletRequest(walletId) }
