package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Gson model for the tabular snippet type 2: rows of image tiles (two in the first row, up to three
 * in the second), each with its own click action.
 */
data class TabularSnippetDataType2(
    @Expose @SerializedName("items") val items: List<List<TabularSnippetItem>>? = null,
    @Expose @SerializedName("layout_config") val layoutConfigData: LayoutConfigData? = null,
) : BaseSnippetData(), UniversalRvData {

    /**
     * One tile of the table. The last tile of the second row also carries the count text shown
     * over it and the colour of that overlay.
     */
    data class TabularSnippetItem(
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    ) : BaseTrackingData(), Serializable
}
