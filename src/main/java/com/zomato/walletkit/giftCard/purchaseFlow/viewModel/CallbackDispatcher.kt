/*
 * Single callback whose kind picks the action: 0, 1 and 3 stop a gift cart, order summary or
 * wallet cart poller, 2 forwards a ButtonData click to the cart fragment's view model, and any
 * other kind resumes a Unit continuation.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartStatusPoller
import kotlin.coroutines.Continuation

internal class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> (target as GiftCartPaymentStatusPoller).stop()
            1 -> (target as GiftCardOrderSummaryPoller).stop()
            // Nothing happens when the fragment's viewModel is null.
            2 -> (target as ZWalletCartFragment).viewModel?.handleAlertButtonClick(p as ButtonData)
            3 -> (target as ZWalletCartStatusPoller).stop()
            else -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))
        }
    }
}
