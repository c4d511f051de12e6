/*
 * Gson request body for a saved-tip preference, where the amount defaults to 0 but the selected
 * flag defaults to null.
 */
package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TipsPreferenceRequest(
    @Expose
    @SerializedName("is_save_tip_selected")
    val isSaveTipSelected: Boolean? = null,
    @Expose
    @SerializedName("save_tip_amount")
    val saveTipAmount: Int? = 0
)
