/*
 * Gson-deserialized model for an image-and-text card with a title, tag, background colour, corner
 * radius and click actions. It enters list rendering as UniversalRvData. Through
 * transformToCuratedData it derives its own span layout from sectionCount and layoutType before
 * being handed on.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType8

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import java.io.Serializable

/**
 * visibleCards, secondaryClickActions and spanLayoutConfig have no defaults, so Kotlin callers
 * must pass them, while sectionCount defaults to 1.
 */
data class BImageTextSnippetType8Data(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("section_count")
    @Expose
    override var sectionCount: Int = 1,

    @SerializedName("layout_type")
    @Expose
    val layoutType: String? = null,

    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,

    @SerializedName("visible_cards")
    @Expose
    override var visibleCards: Float?,

    @SerializedName("card_bg_color")
    @Expose
    val cardBgColor: ColorData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>?,

    override var spanLayoutConfig: SpanLayoutConfig?

) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, SpanLayoutConfigOwner, CuratedDataTransformer{

    /**
     * This sets spanLayoutConfig on this instance, not on the argument, and returns the argument
     * cast to this type, or null when it is null or another type. For example, sectionCount 2 with
     * layoutType null gives SpanLayoutConfig.create(2, null).
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        val sectionData = data as? BImageTextSnippetType8Data
        // A section count of 0 leaves the snippet without a span layout
        spanLayoutConfig= this.sectionCount.takeIf { it != 0 }?.let { SpanLayoutConfig.create(it, this.layoutType) }
        return sectionData
    }
}
