/*
 * Carries the display settings for a widget that offers preset amounts as pill buttons, a default
 * amount, a currency and a save-for-later checkbox. Gson fills it from JSON, mapping each
 * snake_case key to a property through @SerializedName. The class adds no behaviour beyond a
 * hand-written toString.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import java.io.Serializable

data class BType121Data(
    @Expose
    @SerializedName("default_tip_amount")
    val defaultTipAmount: Double? = null,
    @Expose
    @SerializedName("sub_header")
    val subHeader: TextData? = null,
    @Expose
    @SerializedName("header")
    val header: TextData? = null,
    @Expose
    @SerializedName("snippet_config")
    val snippetConfig: SnippetConfig? = null,
    @Expose
    @SerializedName("right_button_data")
    val rightButtonData: ButtonData? = null,
    @Expose
    @SerializedName("background_image")
    val backgroundImage: String? = null,
    @Expose
    @SerializedName("bg_media")
    val bgMedia: Media? = null,
    @Expose
    @SerializedName("left_media")
    val leftMedia: Media? = null,
    @Expose
    @SerializedName("right_media")
    val rightMedia: Media? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("pill_buttons")
    @Expose
    val pillButtonData: List<QdTipPillViewData>? = null,
    @SerializedName("save_tip_checkbox")
    @Expose
    val tipCheckBoxData: TipsSnippetDataType1.SaveTipCheckBox? = null,
    @Expose
    @SerializedName("selected_state")
    val selectedState: TipsSnippetDataType1.States? = null,
    @Expose
    @SerializedName("unselected_state")
    val unselectedState: TipsSnippetDataType1.States? = null,
    @Expose
    @SerializedName("top_image")
    val topImage: ImageData? = null,
    @SerializedName("header_padding")
    @Expose
    val headerPadding: String? = null
) : BaseWidgetData(), Serializable {
    // Written by hand, so it prints only these 17 properties in declaration order and none of
    // BaseWidgetData's state; a new property must be added to this string by hand.
    override fun toString(): String {
        return "BType121Data(defaultTipAmount=$defaultTipAmount, subHeader=$subHeader, header=$header, snippetConfig=$snippetConfig, rightButtonData=$rightButtonData, backgroundImage=$backgroundImage, bgMedia=$bgMedia, leftMedia=$leftMedia, rightMedia=$rightMedia, bgColor=$bgColor, currency=$currency, pillButtonData=$pillButtonData, tipCheckBoxData=$tipCheckBoxData, selectedState=$selectedState, unselectedState=$unselectedState, topImage=$topImage, headerPadding=$headerPadding)"
    }
}
