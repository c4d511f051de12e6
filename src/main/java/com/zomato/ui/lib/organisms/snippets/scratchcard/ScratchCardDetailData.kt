package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardOverlayContainer

/**
 * Action data that opens a scratch card in full: what it reveals, its bottom block, and the action
 * run once it is scratched. The copy row and the cover come from the card that was tapped, so a
 * card that is still covered opens covered.
 */
data class ScratchCardDetailData(
    @Expose @SerializedName("revealed_data") val revealedData: RevealedStateDataContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ScratchCardBottomContainer? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null,
    @Expose @SerializedName("copy_container") var copyContainer: ScratchCardCopyContainer? = null,
    @Expose @SerializedName("overlay_container") var overlayContainer: ScratchCardOverlayContainer? = null,
) : ActionData
