/*
 * Reports to the list footer whether more pages can load by reading the has-more flag from one of
 * two fragment view models.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.footer.SimpleFooterProvider
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderHistoryFragment

class HasMoreFooterProvider(val fragment: BaseFragment, val type: Int) : SimpleFooterProvider() {
    override fun hasMore(): Boolean {
       return when (type) {
           // The type decides the cast: 0 expects the referral fragment and any other value
           // expects the gift card fragment, so a mismatch throws ClassCastException. A null view
           // model counts as no more pages.
           0 -> (fragment as ReferralScratchCardFragment).viewModel?.getHasMore() ?: false
           else -> (fragment as GiftCardOrderHistoryFragment).viewModel?.getHasMore() ?: false
        }
    }
}
