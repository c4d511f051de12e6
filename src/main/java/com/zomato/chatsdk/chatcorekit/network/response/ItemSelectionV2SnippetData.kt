/*
 * Gson-mapped snippet for the second item-selection layout: images, three text lines, bottom text
 * and tag, background colour, separator style and an optional stepper. It renders as a
 * UniversalRvData list item and exposes its JSON id through IdentifiableData. Every parsed field
 * is an immutable val defaulting to null, while updatedCount is the single mutable field.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ItemSelectionV2SnippetData(
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("placeholder_image")
    val placeholderImage: ImageData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,

    @Expose
    @SerializedName("bottom_text")
    val bottomTextData: TextData? = null,

    @Expose
    @SerializedName("stepper")
    val itemSelectionStepperData: ItemSelectionV2SnippetStepperData? = null,


    @Expose
    @SerializedName("bottom_tag")
    val bottomTag: TagData? = null,

    @Expose
    @SerializedName("snippet_bg_color")
    val snippetBgColor: ColorData? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparatorType? = null,

    @Expose
    @SerializedName("id")
    override val id: String? = null,

    var updatedCount: Int? = null

): UniversalRvData, IdentifiableData
