/*
 * Holds the JSON model for an accordion snippet, read by Gson through each field's @SerializedName
 * key. The root carries a header (TopContainer), a list of items, expand/collapse settings and
 * click actions. Every property is nullable with a null default, so a missing key leaves null. The
 * nested types implement java.io.Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The key "expand_data" maps here to ExpandData, while inside TopContainer the same key maps to
 * TopContainerExpandedData. Nesting level alone decides which type Gson builds. bgColor is a var,
 * so it can be reassigned after parsing.
 */
data class AccordionSnippetDataType11(
    @Expose
    @SerializedName("top_container")
    val topContainerData: TopContainer? = null,
    @Expose
    @SerializedName("items")
    val itemsList: List<AccordionSnippetDataType11Item>? = null,
    @Expose
    @SerializedName("should_remove_start_margin")
    val shouldRemoveStartMargin: Boolean? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("expand_data")
    val expandData: ExpandData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), BgColorHolder, UniversalRvData {

    /**
     * isExpanded is a var and starts null when the key is absent, so readers must handle null as
     * well as true and false. It is separate from ExpandData.isExpanded.
     */
    data class TopContainerExpandedData(
        @Expose
        @SerializedName("is_expanded")
        var isExpanded: Boolean? = null,

        @Expose
        @SerializedName("right_icon")
        val rightIcon: IconData? = null
    ) : BaseTrackingData(), Serializable

    data class TopContainer(
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("image")
        val imageData: ImageData? = null,

        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,

        @Expose
        @SerializedName("subtitle")
        val subtitleData: TextData? = null,

        @Expose
        @SerializedName("expand_data")
        val topContainerExpandedData: TopContainerExpandedData? = null
    ) : Serializable

    /**
     * Both imageData and topImageData are ImageData but come from the separate keys "image" and
     * "top_image".
     */
    data class AccordionSnippetDataType11Item(
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @Expose
        @SerializedName("image")
        val imageData: ImageData? = null,
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("top_image")
        val topImageData: ImageData? = null,
    ) : Serializable

    /**
     * isExpanded is mutable and may be changed after parsing. collapseCount is an Int that stays
     * null when "collapse_count" is absent.
     */
    data class ExpandData(
        @Expose
        @SerializedName("is_expanded")
        var isExpanded: Boolean? = null,
        @Expose
        @SerializedName("collapse_count")
        val collapseCount: Int? = null,
        @Expose
        @SerializedName("expand_button")
        val expandButton: TextData? = null,
        @Expose
        @SerializedName("collapse_button")
        val collapseButton: TextData? = null
    ) : Serializable
}
