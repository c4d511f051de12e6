package com.zomato.ui.lib.organisms.snippets.transactionDetailData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A table of transaction details: one row per item (a title, one or two subtitles and a right
 * title), separators between rows, and the table's background, border colour and corner radius
 * (in dp when a border is given).
 */
data class ZTransactionDetailTableViewData(
    @Expose @SerializedName("items") val itemsList: List<ItemData>? = null,
    @Expose @SerializedName("separator") val separatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
) : BaseSnippetData(), UniversalRvData {

    /**
     * One row of the table. With a second subtitle both subtitles are stacked at the row's end;
     * otherwise the single subtitle sits in the row itself.
     */
    data class ItemData(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
        @Expose @SerializedName("right_title") val rightTitleData: TextData? = null,
    ) : Serializable
}
