/*
 * Carries the auto-suggest footer as a serializable list item: a flag read from
 * should_stick_to_keyboard and a ContainerData read from the JSON key data.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class AutoSuggestFooterData(
    @SerializedName("should_stick_to_keyboard")
    @Expose
    val shouldStickToKeyboard: Boolean? = null,
    @SerializedName("data")
    @Expose
    val footerData: ContainerData? = null,
) : BaseTrackingData(),
    Serializable,
    UniversalRvData {

    /**
     * Only these two properties decide equality; state kept in BaseTrackingData is ignored, so
     * footers that differ only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoSuggestFooterData) return false

        if (shouldStickToKeyboard != other.shouldStickToKeyboard) return false
        return footerData == other.footerData
    }

    override fun hashCode(): Int {
        // With both properties null the hash is 0; with only footerData set it equals footerData's
        // own hash, since 31 * 0 adds nothing.
        var result = shouldStickToKeyboard?.hashCode() ?: 0
        result = 31 * result + (footerData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AutoSuggestFooterData(shouldStickToKeyboard=$shouldStickToKeyboard, footerData=$footerData)"
    }
}
