/*
 * Gson model for the snippet. The annotated fields map JSON keys for the title, title suffix,
 * percent text and completion actions. progressData has no annotation and is mutable; the snippet
 * and the animation listener read its counts through the view's currentData. setData binds the
 * title and percent text, and titleSuffix and totalCount fill the count label during animation.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBarV2

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateProgressBarData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ProgressPercentageSnippetData(
    @Expose @SerializedName("title")
    val titleData: TextData? = null,
    @Expose @SerializedName("title_suffix")
    val titleSuffix: TextData? = null,
    @Expose @SerializedName("progress_value")
    val progressValue: TextData? = null,
    @Expose @SerializedName("progress_complete_actions")
    val progressCompleteActions: List<ActionItemData>? = null,
    var progressData: UpdateProgressBarData? = null
) : BaseSnippetData(), UniversalRvData
