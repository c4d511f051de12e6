/*
 * Holds the upper part of the type 58 snippet: an image, a title, and its own border colour,
 * border width, corner radius and background colour. These are kept apart from the card-level
 * values on the snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * cornerRadius and bgColor are var overrides, so they can be reassigned after parsing. imageData,
 * titleData and the border fields are val. Every field is nullable with a null default.
 */
data class V2ImageTextSnippetDataType58TopContainer(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    override var cornerRadius: Int? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_width")
    val borderWidth: Float? = null
) : Serializable, HasBgColor, HasRightImage, BgColorHolder, ActionDataHolder
