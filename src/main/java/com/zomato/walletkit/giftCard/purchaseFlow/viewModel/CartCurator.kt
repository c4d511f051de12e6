package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCartApiData

/**
 * Turns the gift card cart page's results into the list the cart shows, styling the snippets on
 * the way.
 */
interface CartCurator {
    fun curate(pageData: GiftCardCartApiData): ArrayList<UniversalRvData>
}
