/*
 * Wraps a single voucher code, mapped from the "voucher_code" JSON key, as an action payload.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class ApplyPromoCodeActionData(
        @Expose
        @SerializedName(value = "voucher_code")
        val voucherCode: String? = null

) : ActionData
