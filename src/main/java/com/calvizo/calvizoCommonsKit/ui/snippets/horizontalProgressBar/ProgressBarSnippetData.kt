/*
 * Gson-mapped model for a progress-bar snippet: a title, background colour, padding string,
 * spacing above the bar and the bar's own ProgressData. Only fields marked with Expose take part
 * when Gson is set to require it, and each field is null when its JSON key is absent.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBar

import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * bgColor is a var because it overrides BgColorHolder.
 */
data class ProgressBarSnippetData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("padding")
    @Expose
    val padding: String? = null,
    @SerializedName("between_spacing")
    @Expose
    val betweenSpacing: Int? = null,
    @SerializedName("progress_bar_data")
    @Expose
    val progressData : ProgressData? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder
