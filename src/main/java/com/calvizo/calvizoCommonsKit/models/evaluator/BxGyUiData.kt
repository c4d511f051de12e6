/*
 * Display data read from the "ui_data" key of BxGyConfig, mapping each JSON key to a text,
 * markdown text or background overlay model. Every field defaults to null, so a partial object
 * still builds with the absent parts left null.
 */
package com.calvizo.calvizoCommonsKit.models.evaluator

import com.calvizo.calvizoCommonsKit.models.BackgroundOverlayData
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BxGyUiData(
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle_suffix")
    @Expose
    val subtitleSuffix: MarkdownTextData? = null,

    @SerializedName("bg_overlay_data")
    @Expose
    val bgOverlayData: BackgroundOverlayData? = null
) : Serializable
