/*
 * Wraps a Data payload under the JSON key data.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenPrintBottomSheetData(
    @SerializedName("data")
    @Expose
    val data: Data? = null
) : Serializable {

    /**
     * Computed getter with no backing field, so Gson neither writes nor reads it.
     */
    val type: String
        get() = "open_print_bottom_sheet"
}
