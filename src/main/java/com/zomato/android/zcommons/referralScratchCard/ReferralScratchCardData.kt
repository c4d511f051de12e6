package com.zomato.android.zcommons.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A page of the scratch card rewards screen: its header, the snippets (the cards), the blocker to
 * show over it, and how to fetch the next page (the postback params, and whether there is one).
 */
data class ReferralScratchCardData(
    @Expose @SerializedName("header") val headerData: HeaderData? = null,
    @Expose @SerializedName("collapsible_bg_image") val collapsibleBgImage: ImageData? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("blocker_data") val blockerData: BlockerItemData? = null,
    @Expose @SerializedName("postback_params") val postBackParams: String? = null,
    @Expose @SerializedName("has_more") val hasMore: Boolean? = null
) : Serializable {

    /**
     * The page header: a title and subtitle over a background image.
     */
    data class HeaderData(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("bg_image") val bgImage: ImageData? = null
    ) : Serializable
}
