/*
 * Gson model for a two-state toggle, where the "is_enabled" flag picks which of two
 * ToggleStateData payloads applies. Each payload carries an image, a background, click actions and
 * accessibility text. isEnabled is a var, so it can be flipped at runtime and getCurrentStateData
 * read again to get the other state's payload.
 */
package com.calvizo.calvizoCommonsKit.models

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider

import java.io.Serializable

data class CustomToggleButtonData(
    @SerializedName("is_enabled")
    @Expose var isEnabled : Boolean? = false,
    @SerializedName("enabled_state")
    @Expose val enabledStateData : ToggleStateData? = null,
    @SerializedName("disabled_state")
    @Expose val disabledStateData : ToggleStateData? = null,
    @SerializedName("toggle_duration")
    @Expose val toggleDuration : Long? = null
) : Serializable {

    /**
     * Picks enabledStateData only when isEnabled is exactly true; false and null (an explicit JSON
     * null) both pick disabledStateData. The result is null when the chosen state is missing.
     */
    fun getCurrentStateData() = if(isEnabled == true) enabledStateData else disabledStateData

    /**
     * Per-state payload; the overridden fields fulfil the implemented interfaces, so a caller can
     * use each state as a clickable, accessible item with a background colour.
     */
    data class ToggleStateData(
        @SerializedName("toggle_image_res_id")
        @Expose val toggleImageResId : String? = null,
        @SerializedName("bg_image")
        @Expose val bgImage : ImageData? = null,
        @SerializedName("bg_color_hex")
        @Expose override var bgColorHex : String? = null,
        @SerializedName("click_action")
        @Expose override val clickAction: ActionItemData? = null,
        @SerializedName("secondary_click_actions")
        @Expose override val secondaryClickActions: List<ActionItemData?>? = null,
        @SerializedName("accessibility_text")
        @Expose val contentDescription : AccessibilityVoiceOverData? = null,
    ) : Serializable, AccessibleItem, SecondaryActionsProvider, HasBgColorHex
}
