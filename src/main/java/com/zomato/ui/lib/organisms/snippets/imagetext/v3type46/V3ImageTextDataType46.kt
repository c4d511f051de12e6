/*
 * Holds everything one type-46 image-text snippet shows: tag, title, subtitle, image, gradient,
 * button, bottom-left image, background colour and separator. It also holds the click actions.
 * Fields with @Expose and @SerializedName are filled from the JSON keys named there. The
 * implemented interfaces let list and snippet helpers read its id, background colour and image
 * without knowing the concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type46

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Only tag has no default, so every construction must pass it, even as null. secondaryClickActions
 * and layoutConfigData have no serialized name, so they are set in code. subtitleData,
 * layoutConfigData, separatorData and bgColor are var and can be replaced after parsing.
 */
data class V3ImageTextDataType46(

    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("tag")
    val tag: TagData?,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    var subtitleData: TextData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("button")
    val rightButton: ButtonData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    var layoutConfigData: LayoutConfigData? = null,

    @Expose
    @SerializedName("separator")
    var separatorData: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("bottom_left_image")
    val bottomLeftImageData: ImageData? = null

) : InteractiveBaseSnippetData(),
    UniversalRvData,
    HasRightImage,
    HasBgColor,
    RvItemHelper,
    BgColorHolder,
    IdentifiableData
