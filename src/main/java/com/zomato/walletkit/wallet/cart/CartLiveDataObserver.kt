/*
 * Observes a stream of values and sends each one to one of four handlers, chosen by the type code
 * given at construction. These handlers cover the wallet cart button and several payment screens.
 * listener and target are stored loosely typed and cast inside each branch. A mismatched code and
 * argument pair therefore throws ClassCastException on the first emission, not at construction.
 */
package com.zomato.walletkit.wallet.cart

import android.view.View
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.databinding.AdcbTouchpointBinding
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.ui.dialogs.MessageDialog
import payments.zomato.paymentkit.verification.view.PaymentVerificationActivity

class CartLiveDataObserver
(val listener: View.OnCreateContextMenuListener,
                           val target: Any?,
                           val type: Int) : ValueObserver<Any?> {
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                val buttonData = data as GenericCartButton.GenericCartButtonData?
                val fragment = listener as ZWalletCartFragment
                val viewModel = fragment.viewModel
                // The container is shown and the button bound only when all of these hold: the
                // view model has cart button data, the container exists, the emitted data is
                // non-null and the button view exists. The return then skips the hide below. For
                // example, with non-null data but no button view, the container is made visible
                // and then hidden again.
                if (viewModel != null && viewModel.cartButtonData != null) {
                    val container = fragment.cartButtonContainer
                    if (container != null) {
                        val cartButton = fragment.genericCartButton
                        if (buttonData != null) {
                            container.visibility = View.VISIBLE
                            if (cartButton != null) {
                                cartButton.bindData(buttonData)
                                return
                            }
                        }
                        container.visibility = View.GONE
                    }
                } else {
                    fragment.cartButtonContainer?.visibility = View.GONE
                }
            }
            // The data must be a non-null String, or the cast throws.
            1 -> ADCBTouchPointsActivity.bindTermsText(
                    listener as ADCBTouchPointsActivity,
                    target as AdcbTouchpointBinding,
                    data as String)
            // The listener may be null, but the emitted data must be a non-null Resource.
            2 -> (target as NativeOTPActivity).handleUserCancellationResult(listener as MessageDialog?,
                    data as Resource<*>)
            else -> (target as PaymentVerificationActivity).handleCancellationStatus(listener as MessageDialog?,
                    data as Resource<*>)
        }
    }
}
