/*
 * Holds the data for a header with background and top images, a title, a separate collapsed title,
 * bottom image-text items, right buttons and a bottom button, all filled by Gson from the keys in
 * @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All fields default to null, so absent JSON keys leave them null; bottomItems and rightButtons
 * may therefore be null as well as empty, and users must handle both cases.
 */
data class HeaderSnippetType1Data(
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("collapsed_title")
    @Expose
    val collapsedTitle: TextData? = null,
    @SerializedName("bottom_items")
    @Expose
    val bottomItems: List<ImageTextData>? = null,
    @SerializedName("right_buttons")
    @Expose
    val rightButtons: List<ButtonData>? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null
) : BaseSnippetData(), HasRightImage, Serializable,UniversalRvData
