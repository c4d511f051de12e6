/*
 * Holds the parsed JSON for a trailing block: colors, a title with a suffix icon, one subtitle, a
 * background image and a click action, tied to a list of tab ids. Every field is nullable and
 * defaults to null, except isVisible, which defaults to false.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * As a data class, equals and copy use only the nine constructor fields, including isVisible, and
 * not the fields inherited from BaseTrackingData.
 */
data class ZTrailingBlockData(
        @SerializedName("tab_id")
        @Expose
        var tabId: List<String>? = null,
        @SerializedName("bg_color")
        @Expose
        var bgColor: ColorData? = null,
        @SerializedName("border_color")
        @Expose
        var borderColor: ColorData? = null,
        @SerializedName("title")
        @Expose
        var title: TextData? = null,
        @SerializedName("title_suffix_icon")
        @Expose
        var titleSuffixIcon: IconData? = null,
        @SerializedName("subtitle1")
        @Expose
        var subtitle1: TextData? = null,
        @SerializedName("bg_image")
        @Expose
        var bgImage: ImageData? = null,
        @SerializedName("click_action")
        @Expose
        var clickAction: ActionItemData? = null,
        var isVisible: Boolean = false
): BaseTrackingData(), Serializable
