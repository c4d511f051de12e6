/*
 * Holds a tip amount as a nullable BigDecimal, so decimal values stay exact.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import java.io.Serializable
import java.math.BigDecimal

data class TipUpdaterData(
    val amount: BigDecimal? = null
) : Serializable
