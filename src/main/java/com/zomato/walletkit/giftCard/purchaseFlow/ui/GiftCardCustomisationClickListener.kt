/*
 * Handles taps on the gift card customisation screen, with the behaviour picked by mode. Mode 0
 * copies the view model's video data onto the request and opens GiftCartFragment with that request
 * while the activity is alive. It then logs a "tap" event carrying the card id, amount and
 * message. Any other mode runs the button's click action through WalletActionHandler and tracks
 * it. This happens only when the fragment is attached, its activity is alive and the button has an
 * action.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.walletkit.wallet.utils.WalletActionHandler

// mode 0 opens the gift cart and tracks the tap, any other mode runs the button's click action
class GiftCardCustomisationClickListener(
    private val fragment: GiftCardCustomisationFragment,
    private val buttonData: ButtonData?,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 ->
                with(fragment) {
                    // Reads the activity only while the fragment is added, so a detached fragment
                    // is treated like a dead activity.
                    val activity = if (isAdded) activity else null
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The video data must be set on the request before it is handed to the
                        // cart fragment.
                        viewModel?.getRequest()?.videoData = viewModel?.videoData
                        // serviceType is force-unwrapped here and below, so a null value throws.
                        fragmentOpener?.openFragment(
                            GiftCartFragment.getInstance(viewModel?.getRequest(), serviceType!!),
                            "GiftCartFragment",
                        )
                    }
                    // Tracking runs even when the activity check above failed.
                    if (buttonData != null) {
                        val cardId = viewModel?.getRequest()?.cardId
                        val amount = viewModel?.getRequest()?.amount?.toString()
                        val message = viewModel?.getRequest()?.message
                        val map = LinkedHashMap<String, String>()
                        if (cardId != null) {
                            map["var2"] = cardId
                        }
                        if (amount != null) {
                            map["var3"] = amount
                        }
                        // var4 is written only when an amount exists, with a null message sent as
                        // an empty string. For example, amount 500 with no message gives var3
                        // "500" and var4 "".
                        if (amount != null) {
                            map["var4"] = message ?: ""
                        }
                        AtomicLibInit.createTrackingProvider()?.trackEvent(buttonData, "tap", map)
                    }
                }
            else ->
                with(fragment) {
                    val activity = if (isAdded) activity else null
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // Returns quietly when the listener was built without button data.
                        val buttonData = buttonData ?: return
                        buttonData.clickAction?.let { clickAction ->
                            WalletActionHandler.handleActionDefaults(
                                context = activity,
                                data = clickAction,
                                serviceType = serviceType!!,
                            )
                            // Tracking happens only when a click action existed and was handled.
                            AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(buttonData)
                        }
                    }
                }
        }
    }
}
