/*
 * Models the top section of an order-history snippet as data that Gson fills from JSON, with each
 * constructor property read from the key named in its @SerializedName. Every property is nullable
 * and defaults to null, so a key absent from the payload leaves its field null, and the class can
 * also be built with no arguments. Five properties (title, subtitle, image, click action and
 * secondary click actions) override members of InteractiveBaseSnippetData or SnippetContentData,
 * so shared snippet code reads them through those types.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Several Kotlin names differ from their JSON keys ("subtitle1" is subtitleData, "image_tag_v2" is
 * imageTag2, "separator" is topContainerSeparator), so renaming a property leaves parsing
 * unchanged while editing a key string does not. The generated equals, hashCode and copy use only
 * these 18 constructor properties, not any state held by the base class.
 */
data class OrderHistorySnippetType2TopContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("left_title")
    @Expose
    val leftTitleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("overlap_left_image")
    @Expose
    val overlapImageData: ImageData? = null,
    @SerializedName("secondary_image")
    @Expose
    val secondaryImageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitleData: TextData? = null,
    @SerializedName("image_tag")
    @Expose
    val imageTag: ImageData? = null,
    @SerializedName("image_tag_v2")
    @Expose
    val imageTag2: ImageData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("tooltip")
    @Expose
    val tooltip: ZTooltipDataContainer? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("separator")
    @Expose
    val topContainerSeparator: SnippetConfigSeparator? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), SnippetContentData, Serializable
