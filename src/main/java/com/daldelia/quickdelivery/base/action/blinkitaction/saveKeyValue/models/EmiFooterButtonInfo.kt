/*
 * Text and disabled flag for an EMI footer button, decoded under snake_case names and stored by
 * SaveKeyValueActionData.save() under its footer key.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmiFooterButtonInfo(
    @Expose
    @SerializedName(TEXT)
    var text: String? = null,
    @Expose
    @SerializedName(IS_DISABLED)
    var isDisabled: Boolean? = null
): Serializable {
    companion object {
        const val TEXT = "text"
        const val IS_DISABLED = "is_disabled"
    }
}
