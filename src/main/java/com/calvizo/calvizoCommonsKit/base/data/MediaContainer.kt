/*
 * Describes one media block read from JSON by Gson. It holds either a list of media items or a
 * single image or video, along with its framing, size, transparency and which item starts
 * selected. Each property maps to the snake_case key in its @SerializedName. @Expose keeps that
 * property when Gson is set to skip unannotated fields. The styling values are mutable overrides
 * of shared holder interfaces, so code can read or change radius, border and background through
 * those interfaces.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor for Gson to use. A
 * missing selected_position key therefore stays 0, while an explicit JSON null still gives null.
 */
data class MediaContainer(
    @SerializedName("items")
    @Expose
    val items: List<Media>? = null,

    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,

    @SerializedName("border")
    @Expose
    override var border: Border? = null,

    @SerializedName("selected_position")
    @Expose
    var selectedPosition: Int? = 0,
    
    @SerializedName("aspect_ratio")
    @Expose
    var aspectRatio: Float? = null,

    @SerializedName("scale_factor")
    @Expose
    var scaleFactor: Float? = null,

    @SerializedName("carousel_indicator_alignment")
    @Expose
    val carouselIndicatorAlignment: String? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("video")
    @Expose
    val videoData: NetworkVideoData? = null,

    @SerializedName("bg_color_hex")
    @Expose
    override var bgColorHex: String? = null,

    @SerializedName("alpha")
    @Expose
    var alpha: Float? = null,

    @SerializedName("bottom_radius")
    @Expose
    override var bottomRadius: Float? = null,

    @SerializedName("top_radius")
    @Expose
    override var topRadius: Float? = null
) : Serializable, ActionDataHolder, BorderHolder, HasBgColorHex, CornerRadiusHolder
