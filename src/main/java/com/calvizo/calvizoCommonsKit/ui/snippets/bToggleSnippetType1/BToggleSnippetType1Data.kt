/*
 * Gson reads this model for the toggle snippet. Only fields marked @Expose are mapped, using the
 * snake_case keys shown. Every field defaults to null, so a missing key leaves its field null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.models.CustomToggleButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media

import java.io.Serializable

/**
 * Only bgColorHex is a var, so it can be changed after parsing. The adapter reads
 * rightToggleButton to size the toggle images, and the view reads it to bind the toggle.
 */
data class BToggleSnippetType1Data(
    @SerializedName("bg_media") @Expose val bgMedia: Media? = null,

    @SerializedName("right_toggle_button") @Expose val rightToggleButton: CustomToggleButtonData? = null,

    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,

    @SerializedName("bg_color_hex") @Expose override var bgColorHex: String? = null,

    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null

) : BaseSnippetData(), Serializable, UniversalRvData, AccessibleItem, SecondaryActionsProvider, HasBgColorHex
