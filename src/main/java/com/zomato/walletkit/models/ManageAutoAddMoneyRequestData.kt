/*
 * Auto add money management request that carries only the base source and the additional
 * parameters.
 */
package com.zomato.walletkit.models

data class ManageAutoAddMoneyRequestData(

    override val source: String? = null,
    override val additionalParams: String? = null
) : BaseMoneyRequestData(source, additionalParams)
