package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardOverlayContainer
import java.io.Serializable

/**
 * The card shown on the detailed scratch card screen ("snippet"): the cover drawn over it
 * ([overlayContainer]), what it reveals once scratched ([revealedData]) and the copyable code row
 * ([copyContainer]). [isScratched] says whether it was already revealed, so the screen opens it
 * uncovered; [clickAction] runs on a tap on the revealed card; [snippetData] is the snippet the
 * card carries inside it.
 */
data class ScratchSnippetData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("is_scratched") var isScratched: Boolean? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("overlay_container") val overlayContainer: ScratchCardOverlayContainer? = null,
    @Expose @SerializedName("revealed_data") val revealedData: RevealedStateDataContainer? = null,
    @Expose @SerializedName("copy_container") val copyContainer: ScratchCardCopyContainer? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("snippet_data") val snippetData: Any? = null
) : Serializable
