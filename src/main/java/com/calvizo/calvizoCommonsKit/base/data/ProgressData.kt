/*
 * Describes a progress snippet parsed by Gson from JSON, with start and end values, colors and an
 * animation duration. It fits list adapters as UniversalRvData and exposes its background through
 * BgColorHolder.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ProgressData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("start_progress", alternate = ["progress"]) @Expose var startProgress: Double? = null,
    @SerializedName("end_progress", alternate = ["target_value"]) @Expose var endProgress: Double? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("progress_colors") @Expose var progressColors: List<ColorData>? = null,
    @SerializedName("remaining_color") @Expose val remainingColor: ColorData? = null,
    @SerializedName("animation_duration") @Expose var duration: Long? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("tag") @Expose val tag: String? = null,
    var initialProgress: Double? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder
