/*
 * Carries the display data for a product offer: text, optional prefix and suffix icons, a
 * background given both as a flat color and as a gradient, an indicator, and the actions it
 * triggers. Its two action fields override SecondaryActionsProvider members, so code that works
 * through that interface reads the actions straight from this model. Every field defaults to null
 * when its JSON key is missing.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.models.IndicatorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import java.io.Serializable

data class ProductOfferModel(
    @Expose @SerializedName("text_data") val textData: TextData? = null,
    @Expose @SerializedName("prefix_icon") val prefixIcon: IconDataV2? = null,
    @Expose @SerializedName("suffix_icon") val suffixIcon: IconDataV2? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("indicator_data") val indicatorData: IndicatorData? = null,
    @Expose @SerializedName("bg_gradient_color") val bgGradientColor: GradientColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
) : Serializable, SecondaryActionsProvider, AccessibleItem {
    override fun toString(): String {
        return "ProductOfferModel(textData=$textData, prefixIcon=$prefixIcon, suffixIcon=$suffixIcon, bgColor=$bgColor, indicatorData=$indicatorData, bgGradientColor=$bgGradientColor, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions)"
    }
}
