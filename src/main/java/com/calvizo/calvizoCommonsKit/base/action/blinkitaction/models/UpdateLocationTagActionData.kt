/*
 * Gson-mapped, serializable payload for updating location tags, whose type string is
 * update_location_tags.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class UpdateLocationTagActionData(
    @SerializedName("should_show") @Expose var shouldShow: Boolean = true,
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("is_optional") @Expose var isOptional: Boolean? = null,
    @SerializedName("other_text") @Expose var otherText: TextData? = null
) : Serializable {
    fun getType() = "update_location_tags"
}
