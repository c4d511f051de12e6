/*
 * Forwards window insets to one of four screens, chosen by kind. Kinds 0 and 2 pad a toolbar or
 * header by the top system inset and return the insets unchanged. Kind 1 and any other value
 * delegate to the target's own handler and return what it returns.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import android.view.WindowInsets
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageActivity

class InsetsPaddingListener(val target: Any, private val kind: Int) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        return when(kind) {
            0 -> {
                // The cast throws ClassCastException if the target does not match the kind, for
                // example a GiftCartFragment passed with kind 0.
                target as GiftCardCustomisationFragment
                target.toolbar?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                insets
            }
            1 -> {
                target as GiftCardLandingPageActivity
                target.onApplyInsets(v, insets)
            }
            2 -> {
                target as GiftCartFragment
                target.header?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                insets
            }
            else -> {
                target as ZomatoMoneyIntroPageActivity
                target.applyWindowInsets(v, insets)
            }
        }
    }
}
