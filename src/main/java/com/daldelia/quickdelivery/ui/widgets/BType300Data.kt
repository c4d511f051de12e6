/*
 * Wraps a single optional carousel, read from the JSON key header_carousal_data into
 * headerCarouselData.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.snippets.data.BCarouselData
import java.io.Serializable

/**
 * Because of the default, BType300Data() builds an instance with no carousel.
 */
data class BType300Data(

    @SerializedName("header_carousal_data")
    @Expose
    val headerCarouselData : BCarouselData? = null
) : BaseWidgetData(), Serializable
