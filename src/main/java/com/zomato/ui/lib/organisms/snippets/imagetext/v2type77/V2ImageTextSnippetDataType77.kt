/*
 * Gson-bound data for the type 77 image-text snippet, with a title, three images, corner radius,
 * border colour and click actions. It also reports its grid span width by handing its span layout
 * config to SpanLayoutConfigOwner.SpanCountAdjuster.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type77

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

import java.io.Serializable

/**
 * clickAction, secondaryClickActions and spanLayoutConfig have no defaults, so there is no
 * no-argument constructor and Gson creates the object without running one. Fields missing from the
 * JSON stay null. As a data class it gets value equality and copy over all nine properties.
 */
data class V2ImageTextSnippetDataType77 (
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("bottom_image")
    @Expose
    val bottomImage: ImageData? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,

    @SerializedName("border_color")
    @Expose
    val borderColorData: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    override val secondaryClickActions: List<ActionItemData>?,
    override var spanLayoutConfig: SpanLayoutConfig?

): InteractiveBaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, SpanLayoutConfigOwner {
    /**
     * The span comes wholly from the shared adjuster, given this item and maxSpanCount.
     */
    override fun getItemSpan(maxSpanCount: Int): Int {
        return SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, maxSpanCount)
    }
}
