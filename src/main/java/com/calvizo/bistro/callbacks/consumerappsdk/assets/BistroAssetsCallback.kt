package com.calvizo.bistro.callbacks.consumerappsdk.assets

import androidx.annotation.DrawableRes
import com.calvizo.bistro.R

/**
 * Per-feature assets callback, created once by the app callbacks: the illustrations that the
 * SDK's no-content views show. This app has one empty-state illustration (the one
 * [com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks.getEmptyImage] gives),
 * which these states use too.
 */
class BistroAssetsCallback {

    /** Shown by the no-content view when the wallet has no balance. */
    @DrawableRes
    val noBalanceIllustration: Int = R.drawable.empty_not_found

    /** Shown by the no-content view when the profile has no saved address left to add. */
    @DrawableRes
    val noAddressProfileIllustration: Int = R.drawable.empty_not_found
}
