/*
 * Models a fill-style progress bar read from JSON: the current progress out of maxProgress, plus
 * track and progressed-track colors.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * progress defaults to 0 and maxProgress to 100, so an omitted progress reads as 0 of 100.
 * prevProgress is an unannotated var that starts at 0 and can be reassigned.
 */
data class SliderFillProgressData(
    @SerializedName("progress") @Expose val progress: Int = 0,
    @SerializedName("max_progress") @Expose val maxProgress: Int = 100,
    var prevProgress: Int = 0,
    @SerializedName("color_track") @Expose val trackColor: ColorData,
    @SerializedName("color_progress_tracked") @Expose val progressedTrackColor: ColorData,
    var layoutConfigData: LayoutConfigData? = null): Serializable, UniversalRvData
