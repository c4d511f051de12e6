/*
 * Pairs each constant with a numeric string that Gson also reads and writes through
 * @SerializedName.
 */
package com.daldelia.quickdelivery.ui.base.payments.utils

import com.google.gson.annotations.SerializedName

enum class OnlinePaymentsType(val value: String) {
    @SerializedName("0")
    COD("0"),

    @SerializedName("1")
    ALL("1"),

    @SerializedName("2")
    NON_COD("2")
}
