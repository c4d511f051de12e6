package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardOverlayContainer
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Action data that opens a scratch card in full: what it reveals, its bottom block, and the action
 * run once it is scratched. The copy row and the cover come from the card that was tapped, so a
 * card that is still covered opens covered. The detailed screens (chosen by [scratchCardVersion])
 * read the card, its texts, threshold, backgrounds and bottom snippets from here; its tracking
 * list comes from [BaseTrackingData].
 */
data class ScratchCardDetailData(
    @Expose @SerializedName("revealed_data") val revealedData: RevealedStateDataContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ScratchCardBottomContainer? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null,
    @Expose @SerializedName("copy_container") var copyContainer: ScratchCardCopyContainer? = null,
    @Expose @SerializedName("overlay_container") var overlayContainer: ScratchCardOverlayContainer? = null,
    @Expose @SerializedName("snippet") val snippetData: ScratchSnippetData? = null,
    @Expose @SerializedName("top_container") val topContainer: ScratchCardBottomContainer? = null,
    @Expose @SerializedName("scratch_threshold") val scratchThreshold: Int? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("bottom_snippet_list") val bottomSnippetList: List<SnippetResponseData>? = null,
    @Expose @SerializedName("page_header") val pageHeaderData: ScratchCardPageHeaderData? = null,
    @Expose @SerializedName("should_hide_cross") val shouldHideCross: Boolean? = null,
    @Expose @SerializedName("bottom_sheet") val bottomSheetData: GenericBottomSheetData? = null,
    @Expose @SerializedName("card_bg_animation") val cardBgAnimation: ImageData? = null,
    @Expose @SerializedName("piggyback_network_data") val piggybackNetworkData: Any? = null,
    @Expose @SerializedName("scratch_card_version") val scratchCardVersion: String? = null,
) : BaseTrackingData(), ActionData
