package com.zomato.walletkit.models

/**
 * Opens the money settings page; carries only the base request fields: source and
 * additionalParams.
 */
data class OpenMoneySettingsData(
    override val source: String? = null,
    override val additionalParams: String? = null
) : BaseMoneyRequestData(source, additionalParams)
