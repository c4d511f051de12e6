/*
 * Carries the id of a product as action data, read from the product_id key.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class NotifyMeActionData(
    @Expose
    @SerializedName("product_id")
    val productId: String? = null
) : ActionData
