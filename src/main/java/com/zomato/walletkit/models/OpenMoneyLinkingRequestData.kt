/*
 * Request to open money linking; it adds an optional phone number to the base source and
 * parameters.
 */
package com.zomato.walletkit.models

data class OpenMoneyLinkingRequestData(
    val phoneNumber: String? = null,
    override val source: String? = null,
    override val additionalParams: String? = null
) : BaseMoneyRequestData(source, additionalParams)
