/*
 * Gson-bound model for the type 76 image-text snippet. It groups images, text, media, a button,
 * colours, a nested bottom container and a click action that a list adapter renders as one item.
 * Beside the JSON-mapped should_animate flag it keeps isAnimated and cornerRadius, which have no
 * serialized names and so start at false and null unless set in code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.media.Media

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson leaves
 * keys missing from the JSON at these defaults. titleData, subtitleData and bgColor implement
 * interface members. bgColor, clickAction and the three animation and shape fields are var, so
 * they can be reassigned after parsing.
 */
class V2ImageTextSnippetType76Data(

    @Expose
    @SerializedName("images")
    val images: List<ImageData>? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("title_image")
    val titleImage: ImageData? = null,

    @Expose
    @SerializedName("top_right_image")
    val topRightImage: ImageData? = null,

    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,

    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData? = null,

    @Expose
    @SerializedName("media")
    val media: Media? = null,

    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,

    @Expose
    @SerializedName("top_left_image")
    val topLeftImageData: ImageData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: V2ImageTextSnippetType76BottomContainer? = null,

    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,

    @SerializedName("should_animate")
    @Expose
    var shouldAnimate: Boolean? = null,

    var isAnimated: Boolean? = false,

    var cornerRadius: Float? = null


): BaseSnippetData(), BgColorHolder, UniversalRvData, HasClickAction, RvItemHelper
