/*
 * Holds the action lists for the positive and negative choices of an age consent dialog, read by
 * Gson under keys taken from the companion constants.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class OpenAgeConsentDialogActionData(
    @Expose @SerializedName(POSITIVE_CLICK_ACTIONS)
    val positiveClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName(NEGATIVE_CLICK_ACTIONS)
    val negativeClickActions: List<ActionItemData>? = null
) : Serializable {
    /**
     * Getter with no backing field, so Gson neither reads nor writes it and every instance reports
     * the same string.
     */
    val type: String
        get() = "open_age_consent_bottom_sheet"

    /**
     * These constants feed the SerializedName annotations, so changing a value changes the
     * expected JSON key.
     */
    companion object {
        const val POSITIVE_CLICK_ACTIONS = "positive_click_actions"
        const val NEGATIVE_CLICK_ACTIONS = "negative_click_actions"
    }
}
