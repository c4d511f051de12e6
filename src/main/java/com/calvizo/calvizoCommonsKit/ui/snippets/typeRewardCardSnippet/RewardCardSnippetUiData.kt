/*
 * Carries the visual parts of one reward card: completion content, product, footer reward, layout,
 * progress bar and animation, each read from its SerializedName key.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet

import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/**
 * Implementing Serializable lets the object pass through Java serialization; only animationData
 * has a default, so Kotlin callers must supply the other six arguments.
 */
data class RewardCardSnippetUiData(
    @Expose @SerializedName("completion_data") val completionData: RewardCompletionData?,
    @Expose @SerializedName("product") var productData: RewardProductData?,
    @Expose @SerializedName("reward_data") var rewardData: RewardsFooterData?,
    @Expose @SerializedName("footer_click_action") var footerClickAction: ActionItemData?,
    @Expose @SerializedName("layout_config") var layoutConfig: LayoutConfig?,
    @Expose @SerializedName("progress_bar") val progressBar: ProgressData?,
    @Expose @SerializedName("animation_data") val animationData: AnimationData? = null
) : Serializable
