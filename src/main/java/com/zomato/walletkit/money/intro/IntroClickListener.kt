/*
 * Handles taps on the intro page. An action type of 0 runs the click action of the button held in
 * the fragment's view model and logs it; any other value closes the fragment.
 */
package com.zomato.walletkit.money.intro

import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.utils.ButtonViewBinder
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.walletkit.wallet.utils.WalletActionHandler

class IntroClickListener(val fragment: ZomatoMoneyIntroPageFragment, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionType){
            // Button click: runs the button's action and tracks it
            0 -> {
                fragment.apply {
                    // Nothing runs once the fragment is detached or its activity is finishing or
                    // destroyed.
                    if (this.isAdded) {
                        activity?.let {
                            if(!it.isFinishing && !it.isDestroyed){
                                // A missing button or click action does nothing; serviceType must
                                // be non-null here, or the !! throws.
                                viewModel?.buttonLD?.value?.clickAction?.let { clickAction ->
                                    WalletActionHandler.handleActionDefaults(context = it, data = clickAction, serviceType = serviceType!!)
                                    (AtomicLibInit.createTrackingProvider() as AnalyticsTrackingProvider?)?.trackWithDataProvider(viewModel?.buttonLD?.value)
                                }
                            }
                        }
                    }
                }

            }
            else -> ButtonViewBinder.closeFragment(fragment)
        }
    }
}
