package com.zomato.walletkit.models

import java.io.Serializable

/**
 * Fields shared by every request that opens a money flow of the wallet kit: where the flow was
 * opened from and the postback params to send back with it.
 */
abstract class BaseMoneyRequestData(
    open val source: String? = null,
    open val additionalParams: String? = null
) : Serializable
