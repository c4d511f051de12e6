/*
 * Holds the card's content as parsed by Gson from the named JSON fields, together with the grid
 * layout settings. transformToCuratedData derives the span layout from sectionCount and
 * layoutType.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType9

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * visibleCards, secondaryClickActions and spanLayoutConfig have no defaults, so any code that
 * constructs this class must supply them. sectionCount defaults to 1.
 */
data class BImageTextSnippetType9Data(

    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,

    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("section_count")
    override var sectionCount: Int = 1,

    @Expose
    @SerializedName("layout_type")
    val layoutType: String? = null,

    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null,

    @Expose
    @SerializedName("visible_cards")
    override var visibleCards: Float?,

    override val secondaryClickActions: List<ActionItemData>?,

    override var spanLayoutConfig: SpanLayoutConfig?
) : InteractiveBaseSnippetData(), UniversalRvData, SpanLayoutConfigOwner, CuratedDataTransformer {

    /**
     * Builds a SpanLayoutConfig from this instance's sectionCount and layoutType and stores it on
     * this instance. It then returns the argument cast to this type, or null when the argument is
     * null or of another type.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        val item = data as? BImageTextSnippetType9Data
        spanLayoutConfig = SpanLayoutConfig.create(sectionCount, layoutType)
        return item
    }
}
