/*
 * Holds one image-and-text snippet parsed from JSON through Gson's annotated names, and serves as
 * list data that carries its own span layout. The curating step recomputes spanLayoutConfig from
 * sectionCount and layoutType, so those two fields decide how the item is spread across columns.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1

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

data class BImageTextSnippetType1Data(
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

    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // The result is the argument cast to this type. It is null when the argument is null or
        // another snippet type, and a matching value is returned unchanged.
        val curatedData = data as? BImageTextSnippetType1Data
        // The span config is rebuilt on this snippet from its own section count and layout type
        spanLayoutConfig = SpanLayoutConfig.create(sectionCount, layoutType)
        return curatedData
    }
}
