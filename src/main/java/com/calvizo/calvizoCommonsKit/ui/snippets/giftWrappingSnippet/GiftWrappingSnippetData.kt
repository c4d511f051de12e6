/*
 * Holds one gift-wrapping snippet's settings as Gson reads them from JSON, each annotated property
 * bound to the snake_case key in its @SerializedName. The class also takes on the list-item,
 * background-colour, span-layout, click-action and identification roles of the interfaces it
 * implements.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet

import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentificationAware
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class GiftWrappingSnippetData(
    @Expose @SerializedName("header")
    val header: HeaderData? = null,
    @Expose @SerializedName("media_data")
    val mediaData: MediaViewData? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color")
    var borderColor: ColorData? = null,
    @Expose @SerializedName("border_width")
    val borderWidth: Float? = null,
    @Expose @SerializedName("corner_radius")
    override var cornerRadius: Int? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("padding")
    var padding: String? = null,
    @Expose @SerializedName("overlay_animation_data")
    var overlayAnimationData: AnimationData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(),
    UniversalRvData,
    SnippetInteractionListener,
    BgColorHolder,
    SpanLayoutConfigOwner,
    AccessibleItem,
    IdentificationAware,
    ActionDataHolder {

    /**
     * Declared in the body, so it is true for every instance and is not part of equals, hashCode
     * or copy.
     */
    override val shouldRemoveStateListAnimator: Boolean = true

    /**
     * Prints the ten constructor properties in declaration order, leaving out
     * shouldRemoveStateListAnimator.
     */
    override fun toString(): String {
        return "GiftWrappingSnippetData(" +
                "header=$header, " +
                "mediaData=$mediaData, " +
                "bgColor=$bgColor, " +
                "borderColor=$borderColor, " +
                "borderWidth=$borderWidth, " +
                "cornerRadius=$cornerRadius, " +
                "clickAction=${clickAction}, " +
                "padding=${padding}, " +
                "overlayAnimationData=${overlayAnimationData}, " +
                "spanLayoutConfig=$spanLayoutConfig)"
    }
}
