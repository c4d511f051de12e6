/*
 * Describes a footer snippet for a recycler list, made of an image, several titles, a title icon,
 * click actions, card styling and an animation type, all read from JSON by Gson. Fields tagged
 * with @SerializedName and @Expose come from the server payload. The untagged vars, such as span
 * config, background and radii, can be set after parsing to fit the snippet to its list. The span
 * for a row is taken from the shared span adjuster rather than worked out here.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typefooter

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * card_bg_color arrives as a hex string in cardBgColorHex, kept apart from the bgColor and
 * bgColorHex overrides. snippetBorder and elevation have no JSON key, so they are only set in
 * code. shouldRemoveStateListAnimator starts as true unless a caller passes false.
 */
data class ImageTextSnippetDataTypeFooter(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("center_title")
    @Expose
    val centerTitleData: TextData? = null,
    @SerializedName("highlighted_title")
    @Expose
    val highlightedTitleData: TextData? = null,
    @SerializedName("title_right_icon")
    @Expose
    val titleRightIconData: IconData? = null,
    @SerializedName("layout_config_data")
    @Expose
    val layoutConfigData: LayoutConfigData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("card_bg_color")
    @Expose
    val cardBgColorHex: String? = null,
    @SerializedName("card_corner_radius_data")
    @Expose
    val cardCornerRadiusData: CornerRadiusData? = null,
    @SerializedName("animation_type")
    @Expose
    val animationType: AnimationType? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    override var bgColorHex: String? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val snippetBorder: Border? = null,
    override var shouldRemoveStateListAnimator: Boolean = true,
    val elevation: Float? = null
) : InteractiveBaseSnippetData(), UniversalRvData, SnippetInteractionListener, BgColorHolder, SpanLayoutConfigOwner, HasBgColorHex {
    // Passes this snippet and the row position to
    // SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount and returns its result unchanged;
    // nothing here reads spanLayoutConfig directly.
    override fun getItemSpan(position: Int): Int = SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, position)
}
