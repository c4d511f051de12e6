/*
 * Payload for a bottom-sheet dismiss action, with an optional delay.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DismissBottomSheetActionData(
    @Expose
    @SerializedName(DELAY)
    val delay: Long? = null
) : Serializable {

    /**
     * This is a method, not a field, so Gson never serializes it.
     */
    fun getType(): String = "dismiss_bottom_sheet"

    companion object {
        const val DELAY = "delay"
    }
}
