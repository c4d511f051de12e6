package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data

import java.io.Serializable

/**
 * Carries the values handed to the tips cart before any response arrives. Passing null explicitly
 * for a defaulted field overrides the default.
 */
data class TipsCartInitModel(
    val orderId: String?,
    val tipAmount: Double? = 0.0,
    val resId: Int?,
    val orderStatus: String? = "",
    val defaultTipFlag: Boolean? = false,
    val queryParamsMap: HashMap<String, String>? = null,
    val isCustomTipSelected: Boolean? = false,
    /** Whether the tip rider button that opened the sheet was enabled; a missing flag counts as disabled. */
    val buttonEnabled: Boolean? = false): Serializable {
}
