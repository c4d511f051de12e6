/*
 * Holds the JSON fields of a promo action as nullable values, which Gson fills from their
 * snake_case keys and leaves null when a key is absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Every field defaults to null, so a payload missing any key still builds; resId is the only
 * numeric field.
 */
data class ApplyPromoActionData(
        @Expose
        @SerializedName(value = "form_key")
        val formKey: String? = null,

        @Expose
        @SerializedName(value = "form_value")
        val formValue: String? = null,

        @Expose
        @SerializedName(value = "zero_amount_error")
        val zeroAmountError: String? = null,

        @Expose
        @SerializedName(value = "source")
        val source: String? = null,

        @Expose
        @SerializedName(value = "postback_params")
        val postBackParams: String? = null,

        @Expose
        @SerializedName(value = "res_id")
        val resId: Int? = null

) : ActionData
