/*
 * Gson payload bound by InteractiveLottieSnippetType1: bg_media sizes and fills the background
 * media view, right_animation is loaded into the Lottie view, and click_action,
 * secondary_click_actions and bg_color fill the contracts of its base class and interfaces.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media

/**
 * Only bgMedia and bgColor are var, so just those two can be reassigned from Kotlin after parsing;
 * the other fields keep whatever Gson read.
 */
data class InteractiveLottieSnippetDataType1(
    @SerializedName("right_animation") @Expose val rightAnimation: InteractiveAnimationData? = null,
    @SerializedName("bg_media") @Expose var bgMedia: Media? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData?>?,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder
