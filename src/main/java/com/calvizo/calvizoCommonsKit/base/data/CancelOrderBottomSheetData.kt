/*
 * Carries the order id for a cancel-order bottom sheet, filled by Gson from JSON key order_id,
 * possibly null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CancelOrderBottomSheetData(
    @SerializedName("order_id") @Expose val order_id: String?
) : Serializable
