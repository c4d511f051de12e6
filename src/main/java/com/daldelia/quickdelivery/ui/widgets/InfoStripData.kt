/*
 * Gson model for an info strip holding a title, a left image and an InfoStripLayoutConfig, each
 * null when its key is absent.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InfoStripLayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * All defaults are null, so InfoStripData() builds an empty instance.
 */
data class InfoStripData(
    @SerializedName("title") @Expose
    val title: TextData? = null,
    @SerializedName("left_image") @Expose
    val leftImage: ImageData? = null,
    @SerializedName("layout_config") @Expose
    val layoutConfig: InfoStripLayoutConfig? = null
) : Serializable
