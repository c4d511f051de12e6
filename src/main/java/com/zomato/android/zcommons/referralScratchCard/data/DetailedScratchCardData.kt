package com.zomato.android.zcommons.referralScratchCard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The detailed scratch card screen's payload: the card itself, the texts above and below it, the
 * snippets under it and the action run once the card is scratched. It travels in the screens'
 * init models, so it is Serializable; its tracking list comes from [BaseTrackingData].
 */
data class DetailedScratchCardData(
    @SerializedName("snippet")
    @Expose
    val snippetData: ScratchSnippetData? = null,
    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null,
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainerData? = null,
    @SerializedName("scratch_threshold")
    @Expose
    val scratchThreshold: Int? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("bottom_snippet_list")
    @Expose
    val bottomSnippetList: List<SnippetResponseData>? = null,
    @SerializedName("page_header")
    @Expose
    val pageHeaderData: ScratchCardPageHeaderData? = null,
    @SerializedName("should_hide_cross")
    @Expose
    val shouldHideCross: Boolean? = null,
    @SerializedName("bottom_sheet")
    @Expose
    val bottomSheetData: GenericBottomSheetData? = null,
    @SerializedName("card_bg_animation")
    @Expose
    val cardBgAnimation: ImageData? = null
) : BaseTrackingData(), Serializable {

    /**
     * The texts, background and button shown under the card.
     */
    data class BottomContainerData(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitleData: TextData? = null,
        @SerializedName("subtitle2")
        @Expose
        val subtitle2Data: TextData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("button")
        @Expose
        val button: ButtonData? = null
    ) : Serializable

    /**
     * The texts shown above the card.
     */
    data class TopContainerData(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitleData: TextData? = null,
        @SerializedName("subtitle2")
        @Expose
        val subtitle2Data: TextData? = null
    ) : Serializable

    /**
     * The reward API's envelope: a status ("SUCCESS" when the reward came), a message to show
     * otherwise, and the reward itself.
     */
    data class Container(
        @SerializedName("status")
        @Expose
        val status: String? = null,
        @SerializedName("message")
        @Expose
        val message: String? = null,
        @SerializedName("response")
        @Expose
        val response: DetailedScratchCardData? = null
    ) : Serializable
}
