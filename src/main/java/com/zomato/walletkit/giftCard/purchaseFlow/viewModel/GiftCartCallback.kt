/*
 * Callback that receives a result and routes it by its type code: type 0 treats the result as an
 * error message, and any other type refreshes the cart.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.walletkit.WalletKitUtils

class GiftCartCallback(
    private val viewModel: GiftCartViewModelImpl,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                // Shows a non-empty error message, then the retry overlay
                val message = result as String?
                if (!message.isNullOrEmpty()) {
                    viewModel.getShowToastLD().value = message
                }
                viewModel.nitroOverlay.postValue(
                    WalletKitUtils.buildOverlayData(
                        retryClickHandler = GiftCardActionFunction(viewModel, 3)
                    )
                )
            }
            else -> viewModel.refreshCart()
        }
    }
}
