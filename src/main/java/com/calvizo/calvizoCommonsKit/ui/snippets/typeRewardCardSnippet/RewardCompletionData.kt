/*
 * Describes what the reward card shows once it is completed: texts, an icon and the actions read
 * from on_completions_actions.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * JSON keys differ from property names here, so subtitle1 fills subtitle and top_icon fills
 * rightIconData; onCompletionActions has no default and must always be passed.
 */
data class RewardCompletionData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle1") var subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") var subtitle2: TextData? = null,
    @Expose @SerializedName("top_icon") val rightIconData: IconData? = null,
    @Expose @SerializedName("on_completions_actions") val onCompletionActions: List<ActionItemData>?
) : BaseTrackingData()
