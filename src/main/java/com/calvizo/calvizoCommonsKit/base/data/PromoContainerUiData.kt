/*
 * Groups the display settings of a promo container, such as the right tag, the unlock animation,
 * the nudge, the unlocked offer count and the layout and indicator configs, all read by Gson from
 * JSON.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.IndicatorConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.RightNudgeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so any missing key leaves a null that callers must
 * check. Java serialization also needs each non-null nested value to be serializable.
 */
data class PromoContainerUiData(
    @Expose @SerializedName("right_tag") val rightTagData: TagData? = null,
    @Expose @SerializedName("promo_unlocked_animation") val promoUnlockAction: AnimationData? = null,
    @Expose @SerializedName("right_nudge") val rightNudgeData: RightNudgeData? = null,
    @Expose @SerializedName("offers_unlocked") val offerUnlockCount: Int? = null,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutConfig? = null,
    @Expose @SerializedName("indicator_config") val indicatorConfig: IndicatorConfig? = null
) : Serializable
