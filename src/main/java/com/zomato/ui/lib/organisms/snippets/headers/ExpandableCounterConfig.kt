package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The two states of an animated image-text snippet of type 1: the collapsed counter row and the
 * expanded card it grows into.
 */
data class ExpandableCounterConfig(
    @SerializedName("collapsed_state")
    @Expose
    val collapsedStateData: CollapsedStateData? = null,
    @SerializedName("expanded_state")
    @Expose
    val expandedStateData: ExpandedStateData? = null,
) : Serializable {

    /**
     * Collapsed row: a prefix image, the counter between its prefix and suffix texts, and the
     * row's background gradient.
     */
    data class CollapsedStateData(
        @SerializedName("prefix_image")
        @Expose
        val prefixImage: ImageData? = null,
        @SerializedName("prefix_text")
        @Expose
        val prefix_text: TextData? = null,
        @SerializedName("suffix_text")
        @Expose
        val suffix_text: TextData? = null,
        @SerializedName("counter")
        @Expose
        val counterData: TextSwitcherCounterData? = null,
        @SerializedName("bg_gradient")
        @Expose
        val bgGradientColorData: GradientColorData? = null,
    ) : Serializable

    /**
     * Expanded card: background image, the counter ticking to its final value, a subtitle, the
     * scale of the prefix image and the overlay action (e.g. confetti) played on expanding.
     */
    data class ExpandedStateData(
        @SerializedName("image")
        @Expose
        val image: ImageData? = null,
        @SerializedName("counter")
        @Expose
        val counterData: TextSwitcherCounterData? = null,
        @SerializedName("subtitle")
        @Expose
        val subTitleData: TextData? = null,
        @SerializedName("prefix_image_scale")
        @Expose
        val prefixImageScale: Float? = null,
        @SerializedName("overlay_data")
        @Expose
        val overlayData: ActionItemData? = null,
    ) : Serializable
}
