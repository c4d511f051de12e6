/*
 * Holds an information strip's deserialized fields: title text, an optional left image or
 * animation, layout styling and a visibility flag.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is nullable, and the strip shows only when isVisible is exactly true, so a null flag
 * hides it like false.
 */
data class InformationStripSnippetData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,

    @SerializedName("layout_config")
    @Expose
    val layoutConfig: InfoStripLayoutConfig? = null,

    @SerializedName("is_visible")
    @Expose
    val isVisible: Boolean? = null,

) : BaseSnippetData(), UniversalRvData
