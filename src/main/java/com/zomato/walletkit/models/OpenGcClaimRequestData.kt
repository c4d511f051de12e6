package com.zomato.walletkit.models

/**
 * Opens the gift card claim flow: the base request fields and the name of the customer the claim
 * is shown for, when known.
 */
data class OpenGcClaimRequestData(
    override val source: String? = null,
    override val additionalParams: String? = null,
    val customerName: String? = null
) : BaseMoneyRequestData(source, additionalParams)
