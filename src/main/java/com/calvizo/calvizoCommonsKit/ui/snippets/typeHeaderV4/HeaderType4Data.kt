package com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4

import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * A section header: media on the left, title and subtitle (with an optional tappable suffix) and
 * a row of tags, and on the right the first available of a button, a markdown text with an icon,
 * a markdown button, an icon or media. A coloured indicator can run down the left edge and a
 * flipper of media texts sit at the bottom; the background is a colour, a gradient or media.
 */
data class HeaderType4Data(
    @Expose @SerializedName("title")
    val title: TextData? = null,
    @Expose @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle_suffix")
    val subtitleSuffix: MarkdownTextData? = null,
    @Expose @SerializedName("left_media")
    val leftMedia: Media? = null,
    @Expose @SerializedName("right_media")
    val rightMedia: Media? = null,
    @Expose @SerializedName("bg_media")
    val bgMedia: Media? = null,
    @Expose @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose @SerializedName("padding")
    val padding: String? = null,
    @Expose @SerializedName("left_indicator")
    val leftIndicator: LeftIndicator? = null,
    @Expose @SerializedName("horizontal_tag_list")
    val horizontalTagList: HorizontalMediaTextContainerData? = null,
    @Expose @SerializedName("bottom_flipper")
    val bottomFlipper: HorizontalMediaTextContainerData? = null,
    @Expose @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose @SerializedName("right_markdown_button")
    val rightMarkdownButton: MarkdownTextData? = null,
    @Expose @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose @SerializedName("click_animation_type")
    val clickAnimationType: AnimationType? = null,
    @Expose @SerializedName("should_remove_state_list_animator")
    val shouldRemoveStateListAnimator: Boolean? = null,
) : BaseSnippetData(), UniversalRvData {

    /**
     * A copy for one selection state, so the selected and the default state of a selectable
     * header never share an instance with each other or with the list.
     */
    fun curate(): HeaderType4Data = copy().also {
        it.identificationData = identificationData
        it.topRadius = topRadius
        it.bottomRadius = bottomRadius
    }

    /**
     * The bar down the left edge: its width in dp, colour, corners and visibility ("visible",
     * "invisible", or gone for anything else).
     */
    data class LeftIndicator(
        @Expose @SerializedName("width")
        val width: Int? = null,
        @Expose @SerializedName("color")
        val color: ColorData? = null,
        @Expose @SerializedName("corner_radius_data")
        val cornerRadiusData: CornerRadiusData? = null,
        @Expose @SerializedName("visibility")
        val visibility: String? = null,
    ) : Serializable
}
