package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.interfaces.ImagesProvider
import java.io.Serializable

/**
 * Gson model for the v2 image-text type-40 snippet, a reward or scratch card: a top block with
 * images, texts and a tag, a bottom block with up to three buttons, and an overlay drawn over the
 * card until it is scratched. shouldShowBottomContainer and maxBottomContainerHeight are set by the
 * curator so that all cards of a rail line up.
 */
data class V2ImageTextSnippetDataType40(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("is_scratchable")
    @Expose
    val isScratchable: Boolean? = null,
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainerData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null,
    @SerializedName("overlay_container")
    @Expose
    var overlayContainer: OverlayContainerData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    var shouldShowBottomContainer: Boolean = true,
    var maxBottomContainerHeight: Float = 0f
) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, SpanLayoutConfigOwner {

    /**
     * Header block of the card: a start image, a centre image or a row of images, title and
     * subtitles, a tag, a right tag over the image and an optional separator under it.
     */
    data class TopContainerData(
        @SerializedName("images")
        @Expose
        override val images: List<ImageData>? = null,
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,
        @SerializedName("subtitle2")
        @Expose
        override val subtitle2Data: TextData? = null,
        @SerializedName("bottom_separator")
        @Expose
        val bottomSeparator: SnippetConfigSeparator? = null,
        @SerializedName("top_start_image")
        @Expose
        val topStartImage: ImageData? = null,
        @SerializedName("center_image")
        @Expose
        val centerImage: ImageData? = null,
        @SerializedName("tag")
        @Expose
        val tagData: TagData? = null,
        @SerializedName("right_tag")
        @Expose
        val rightTag: TagData? = null
    ) : Serializable, TextDataProvider, ImagesProvider

    /**
     * Footer block of the card: texts, the main button, two side buttons and the separator drawn
     * between those two.
     */
    data class BottomContainerData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,
        @SerializedName("subtitle2")
        @Expose
        override val subtitle2Data: TextData? = null,
        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null,
        @SerializedName("button1")
        @Expose
        val button1Data: ButtonData? = null,
        @SerializedName("button2")
        @Expose
        val button2Data: ButtonData? = null,
        @SerializedName("button_separator")
        @Expose
        val buttonSeparatorData: SnippetConfigSeparator? = null,
        @SerializedName("click_action")
        @Expose
        val bottomContainerClickAction: ActionItemData? = null
    ) : Serializable, TextDataProvider

    /**
     * Layer drawn over the card until it is scratched: an image and a title strip at its bottom
     * or centre.
     */
    data class OverlayContainerData(
        @SerializedName("image")
        @Expose
        override val imageData: ImageData? = null,
        @SerializedName("bottom_container")
        @Expose
        val bottomContainer: OverlayBottomContainerData? = null
    ) : Serializable, HasBgColor

    /**
     * Title strip of the overlay; alignment "center" centres it on the card, anything else keeps
     * it at the bottom.
     */
    data class OverlayBottomContainerData(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("alignment")
        @Expose
        val alignment: String? = null,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null
    ) : Serializable, BgColorHolder
}
