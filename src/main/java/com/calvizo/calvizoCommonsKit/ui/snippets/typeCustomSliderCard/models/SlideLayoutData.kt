/*
 * Describes how a slider layout looks, as a model read from JSON through Gson key annotations. The
 * track text and the thumb icon each come as an initial and a final variant. The track and
 * progressed-track colors are required, and the other styling is optional. Being Serializable lets
 * it go through Java serialization, and being a UniversalRvData lets it sit in the library's
 * RecyclerView data lists.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class SlideLayoutData(
    @SerializedName("track_text_init") @Expose val trackTextInit: TextData? = null,
    @SerializedName("track_text_final") @Expose val trackTextFinal: TextData? = null,
    @SerializedName("thumb_icon_init") @Expose val thumbIconInit: ImageData? = null,
    @SerializedName("thumb_icon_final") @Expose val thumbIconFinal: ImageData? = null,
    @SerializedName("icon_tint") @Expose val iconTint: ColorData? = null,
    @SerializedName("color_track") @Expose val trackColor: ColorData,
    @SerializedName("color_progress_tracked") @Expose val progressedTrackColor: ColorData,
    @SerializedName("track_right_icon") @Expose val trackRightIcon: ImageData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("corner_radii") @Expose val cornerRadii: Float = 12f): Serializable, UniversalRvData
