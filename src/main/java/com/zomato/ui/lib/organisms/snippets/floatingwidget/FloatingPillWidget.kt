/*
 * Holds the floating pill widget as read from JSON by Gson: title, subtitle, icon, click action,
 * border colour and separate collapsed and expanded Config colour sets. Every field is nullable.
 * The Kotlin subtitle property maps to the JSON key subtitle1. It extends BaseTrackingData, so it
 * can also carry tracking data.
 */
package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

data class FloatingPillWidget(
    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData?,
    @SerializedName("icon")
    @Expose
    val icon: IconData?,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData?,
    @SerializedName("collapsed_config")
    @Expose
    val collapsedConfig: Config?,
    @SerializedName("expanded_config")
    @Expose
    val expandedConfig: Config?
) : BaseTrackingData(), Serializable {
    /**
     * The string lists only the constructor properties; nothing inherited from BaseTrackingData
     * appears in it.
     */
    override fun toString(): String {
        return "FloatingPillWidget(title=$title, subtitle=$subtitle, icon=$icon, clickAction=$clickAction, borderColor=$borderColor, collapsedConfig=$collapsedConfig, expandedConfig=$expandedConfig)"
    }
}
