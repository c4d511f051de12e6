/*
 * Holds the content of one histogram row as read from JSON by Gson: a title, a subtitle and an
 * optional progress bar. ZHistogramSnippetType1 binds it to views.
 */
package com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every field may be null. A null progressBarData makes the view hide its progress indicator.
 */
data class HistogramSnippetType1Data(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("progress_bar") @Expose val progressBarData: ProgressData? = null
): BaseSnippetData(), UniversalRvData, RvItemHelper, SnippetInteractionListener, Serializable {

    /**
     * A null progress is shown as zero. A null progressColors list makes the view fall back to its
     * default red indicator color.
     */
    data class ProgressData(
        @SerializedName("progress") @Expose val progress: Int? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("progress_colors") @Expose val progressColors: List<ColorData>? = null
    ): Serializable

}
