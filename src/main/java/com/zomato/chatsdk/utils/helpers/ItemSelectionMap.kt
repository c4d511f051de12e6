/*
 * Carries one selected item as Gson reads it from JSON: an id, a stepper count and up to three
 * text lines, all nullable so absent keys stay null.
 */
package com.zomato.chatsdk.utils.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ItemSelectionMap(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("stepper_count") @Expose val stepperCount: Int? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null
) : Serializable {
    /**
     * Lists all five fields in declaration order, in the same format a data class generates.
     */
    override fun toString(): String {
        return "ItemSelectionMap(id=$id, stepperCount=$stepperCount, title=$title, " +
                "subtitle=$subtitle, subtitle2=$subtitle2)"
    }
}
