/*
 * Holds the data for one timeline snippet read from JSON by Gson: an image, vertical subtitle
 * texts, a list of TimelineItem entries, a connecting link, size, a collapsed flag and click
 * actions. Through its parent types it can sit in a universal RecyclerView list with its own span
 * layout and background colour.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class Timeline(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: List<TextData>? = null,
    @SerializedName("items") @Expose val items: List<TimelineItem>? = null,
    @SerializedName("connecting_link") @Expose val connectingLink: ConnectingLink? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("height") @Expose var height: Int? = null,
    @SerializedName("width") @Expose var width: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("collapsed_state") @Expose var collapsedState: Boolean? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner {

    /**
     * A null collapsedState, for example when collapsed_state is absent from the JSON, gives
     * false.
     */
    fun isCollapsedState(): Boolean = collapsedState ?: false
}
