/*
 * Holds the content of one image-text snippet, parsed from the JSON keys named in each
 * SerializedName. Every field is nullable and defaults to null, so a missing key leaves its part
 * of the snippet empty. ZV2ImageTextSnippetType56 reads this class in setData to fill its texts,
 * its left and right images, its right and top-left tags, and its background colour and corner
 * radius.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * titleData, subtitleData, imageData and clickAction override members of the implemented
 * interfaces. bgColor is the only var, so it can change after parsing, while every other field
 * stays fixed.
 */
data class V2ImageTextSnippetDataType56(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,
    @Expose
    @SerializedName("right_image")
    val rightImageData: ImageData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("right_tag")
    val rightTagData: TagData? = null,
    @Expose
    @SerializedName("top_left_tag")
    val topLeftTagData: TagData? = null
) : SnippetContentData, AccessibleItem, UniversalRvData, RvItemHelper
