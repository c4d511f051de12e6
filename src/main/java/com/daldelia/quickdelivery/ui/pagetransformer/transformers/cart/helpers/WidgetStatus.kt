/*
 * Holds the result of one cart widget scan: a missing flag for each checked widget group, plus the
 * address strip data if a BType115Data strip was found.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.helpers

import com.daldelia.quickdelivery.ui.widgets.BType115Data

data class WidgetStatus(
    val isBillDetailsWidgetMissing: Boolean,
    val isProductWidgetMissing: Boolean,
    val isCouponWidgetMissing: Boolean,
    val isShipmentWidgetMissing: Boolean,
    val isTipWidgetMissing: Boolean,
    val isCartAddressCheckoutStripMissing: Boolean,
    val isFeedingIndiaMissing: Boolean,
    val addressData: BType115Data?
)
