/*
 * Serializable display fields for a payment method; each of the three strings defaults to empty.
 */
package com.calvizo.calvizoCommonsKit.base.data

import java.io.Serializable

data class PaymentMethodData(
    val imageUrl: String = "",
    val subtitle1: String = "",
    val subtitle2: String = ""
) : Serializable
