/*
 * Handles a button tap on the gift card order summary screen. It runs the button's click action
 * through the wallet action handler, then tracks the button. It acts only while the fragment is
 * added and its activity is neither finishing nor destroyed, so taps during teardown do nothing.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.walletkit.wallet.utils.WalletActionHandler.handleActionDefaults

/**
 * Mode 0 and every other mode take the same path. A null fragment or null button data makes the
 * tap a no-op.
 */
class ButtonClickListener(val fragment: GiftCardOrderSummaryFragment?, val buttonData: ButtonData?, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0 ->{
                fragment?.takeIf { it.isAdded }?.let { summaryFragment ->
                    summaryFragment.activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed && buttonData != null) {
                            // Nothing happens without a click action. The fragment's source must
                            // be non-null here, or the !! throws before any tracking.
                            buttonData.clickAction?.let { act ->
                                handleActionDefaults(
                                    activity,
                                    act,
                                    null,
                                    summaryFragment.source!!,
                                )
                                // Tracking runs only after the click action has been handed to the
                                // action handler.
                                AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(
                                    buttonData
                                )
                            }
                        }
                    }
                }
            } else ->{
                fragment?.takeIf { it.isAdded }?.let { summaryFragment ->
                    summaryFragment.activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            buttonData?.clickAction?.let { act ->
                                handleActionDefaults(
                                    activity,
                                    act,
                                    null,
                                    summaryFragment.source!!,
                                )
                                AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(
                                    buttonData
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
