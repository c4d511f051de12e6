/*
 * Supplies a ButtonData callback that ignores every button it receives.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import com.zomato.ui.atomiclib.data.button.ButtonData

object ButtonDataNoOpAction : (ButtonData) -> Unit {
    override fun invoke(buttonData: ButtonData) {}
}
