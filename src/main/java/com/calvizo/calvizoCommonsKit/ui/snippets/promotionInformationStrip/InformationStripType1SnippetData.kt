/*
 * Holds the JSON fields of an information strip snippet, mapped by Gson through @SerializedName,
 * which InformationStripV1SnippetVH reads to set its label, icon, margins, padding, rounded
 * background and gravity.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Both defaults are used when the constructor is called without those arguments: cornerRadius
 * comes from the qd_margin_8 dimension, and alignment is "center".
 */
data class InformationStripType1SnippetData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("layout_config")
    @Expose
    val layoutConfig: InfoStripLayoutConfig? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float = ResourceUtils.getDimension(R.dimen.qd_margin_8),

    @SerializedName("alignment")
    @Expose
    val alignment: String? = "center"

): BaseWidgetData(), UniversalRvData
