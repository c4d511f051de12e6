/*
 * Describes a location header for Gson to fill from JSON: a left icon or image, title and
 * subtitle, a tag with a fade-out duration, a tooltip, a background colour, a click action and a
 * flag for the bottom dash line. Every field is nullable and defaults to null, except the
 * dash-line flag, which defaults to false.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import java.io.Serializable

/**
 * The class implements ContentDescribable by taking contentDescription from the accessibility_info
 * key. tagFadeOutTime is read from tag_fade_out_duration as a plain Int that carries no unit.
 */
data class LocationHeaderData(
    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("should_hide_bottom_dash_line")
    val shouldHideBottomDashLine: Boolean? = false,

    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("tag")
    val locationTag: TagData? = null,

    @Expose
    @SerializedName("tag_fade_out_duration")
    val tagFadeOutTime: Int? = null,

    @Expose
    @SerializedName("tooltip")
    val toolTipDataContainer: ZTooltipDataContainer? = null,

    @Expose
    @SerializedName("accessibility_info")
    override val contentDescription: AccessibilityVoiceOverData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
) : Serializable, ContentDescribable
