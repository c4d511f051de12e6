/*
 * Handles clicks on the gift card landing screen, with the integer mode passed at construction
 * choosing what happens. Mode 0 reads the current value of the fragment view model's button
 * LiveData. If that value has a click action, it passes the action to the wallet action handler
 * and then sends tracking for the same button data. Any other mode triggers back navigation on the
 * fragment's activity.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.walletkit.wallet.utils.WalletActionHandler

class GiftCardLandingClickListener(val fragment: GiftCardLandingPageFragment?, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                with(GiftCardLandingPageFragment.Companion) {
                    if (fragment != null) {
                        // Only act while the fragment is attached and its activity is still alive
                        fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
                            // A null anywhere in this chain (no view model, no button value, no
                            // click action) makes the click do nothing, and no tracking is sent.
                            fragment
                                .viewModel
                                ?.getButtonLD()
                                ?.value
                                ?.clickAction
                                ?.run {
                                    // serviceType is force-unwrapped, so the action here throws
                                    // unless the fragment has set serviceType before the button is
                                    // clicked.
                                    WalletActionHandler.handleActionDefaults(
                                            this@apply,
                                            this@run,
                                            serviceType = fragment.serviceType!!
                                    )
                                    AtomicLibInit.createTrackingProvider()
                                        ?.trackWithDataProvider(fragment.viewModel?.getButtonLD()?.value)
                                }
                        }
                    }
                }
            }
            else -> {
                with(GiftCardLandingPageFragment.Companion) {
                    // This path skips the attachment check and calls the back press directly, so a
                    // null activity turns the click into a no-op.
                    fragment!!.activity?.onBackPressed()
                }
            }
        }
    }
}
