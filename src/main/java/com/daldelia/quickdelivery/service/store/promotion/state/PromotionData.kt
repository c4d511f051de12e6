/*
 * Holds the promotion codes applied for one identifier.
 */
package com.daldelia.quickdelivery.service.store.promotion.state

import java.io.Serializable

data class PromotionData(
    var appliedPromoCodes: List<String> = emptyList()
) : Serializable
