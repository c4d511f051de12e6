/*
 * Holds the content of a type-15 text snippet as Gson reads it from JSON: a title with its own
 * button, three subtitles, two right buttons, a bottom button, a left image, a bottom tooltip and
 * a click action. Each field marked with @Expose and @SerializedName is filled from the JSON key
 * named in its annotation. The radii, loaderSourceId and isLoading have no serialized name, so
 * they keep their defaults unless code sets them after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34BottomToolTipData

/**
 * The JSON key "button" fills titleButtonData, and "subtitle" fills subtitleData. The fields
 * declared with var (bgColor, horizontalPadding, the radii, loaderSourceId and isLoading) can be
 * changed after parsing. The val fields keep the values they were built with.
 */
class TextSnippetType15Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("button")
    val titleButtonData: ButtonData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @Expose
    @SerializedName("right_button2")
    val rightButton2Data: ButtonData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButtonData: ButtonData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("is_sticky")
    val isSticky: Boolean? = false,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,
    @Expose
    @SerializedName("horizontal_padding")
    var horizontalPadding: Int? = null,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    @Expose
    @SerializedName("bottom_tooltip_data")
    val bottomToolTipData: V3ImageTextSnippetType34BottomToolTipData? = null,
    var loaderSourceId: String? = null,
    var isLoading: Boolean = false
) : BaseSnippetData(), UniversalRvData, RvItemHelper, AccessibleItem, BgColorHolder
