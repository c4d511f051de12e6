package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One chip of a restaurant card's secondary subtitle row: its text, an optional background with
 * rounded corners (dp), and the action a tap runs (a generic tooltip, or the subtitle callback).
 */
data class SecondarySubtitleContainerTextData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : Serializable
