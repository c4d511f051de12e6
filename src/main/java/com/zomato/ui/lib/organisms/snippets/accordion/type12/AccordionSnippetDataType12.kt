package com.zomato.ui.lib.organisms.snippets.accordion.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

/**
 * Gson model for the accordion snippet type 12: a row of tabs, each with its own list of items
 * (an image with a title on a colour, or only a background image) and a footer line. tab_config
 * configures the tab row.
 */
data class AccordionSnippetDataType12(
    @Expose @SerializedName("items") val itemsList: List<AccordionSnippetDataType12Tab>? = null,
    @Expose @SerializedName("tab_config") val tabConfig: TabConfig? = null,
) : BaseSnippetData(), UniversalRvData {

    /**
     * One tab: its title, whether it is selected, its items and the line under them.
     */
    data class AccordionSnippetDataType12Tab(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("is_selected") val isSelected: Boolean? = null,
        @Expose @SerializedName("snippets") val snippets: List<AccordionSnippetDataType12Item>? = null,
        @Expose @SerializedName("footer_title") val footerTitleData: TextData? = null,
    ) : BaseTrackingData()

    /**
     * One item of a tab: a card with a left title, an image with a title and subtitle, a right
     * title and subtitle on a gradient (or bordered) background, and an optional strip below it;
     * or only a background image. A tap runs its click action.
     */
    data class AccordionSnippetDataType12Item(
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @Expose @SerializedName("left_title") val leftTitleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subTitleData: TextData? = null,
        @Expose @SerializedName("right_title") val rightTitleData: TextData? = null,
        @Expose @SerializedName("right_subtitle") val rightSubTitleData: TextData? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
        @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
        @Expose @SerializedName("bottom_container") val bottomContainerData: AccordionSnippetDataType12BottomContainer? = null,
    ) : BaseTrackingData()

    /**
     * The strip under an item's card: a small image and a title on a background colour.
     */
    data class AccordionSnippetDataType12BottomContainer(
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    ) : java.io.Serializable
}
