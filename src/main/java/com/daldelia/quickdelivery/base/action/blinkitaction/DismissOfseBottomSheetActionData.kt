/*
 * Carries an optional address id for dismissing a bottom sheet. addressId has no default, so
 * Kotlin callers must pass it explicitly, even as null.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DismissOfseBottomSheetActionData(
    @Expose @SerializedName("address_id") val addressId: Int?
) : Serializable {
    val type: String
        get() = "dismiss_ofse_bottom_sheet"
}
