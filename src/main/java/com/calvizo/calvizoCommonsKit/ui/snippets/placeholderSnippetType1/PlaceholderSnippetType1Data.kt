/*
 * Snippet data for a placeholder item in the universal recycler list, filled by Gson from the
 * layout_type, section_count and bg_color_hex keys. During curation, transformToCuratedData builds
 * the span layout config from the section count and layout type. getItemSpan then passes this
 * object, which now carries that config, to the shared span adjuster.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.placeholderSnippetType1

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class PlaceholderSnippetType1Data(
    @SerializedName("layout_type")
    @Expose
    val layoutType: String? = null,

    @SerializedName("section_count")
    @Expose
    override var sectionCount: Int = 1,

    @SerializedName("bg_color_hex")
    @Expose
    override var bgColorHex: String? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : BaseSnippetData(), CuratedDataTransformer, UniversalRvData,
        SpanLayoutConfigOwner, HasBgColorHex {
    override fun getItemSpan(position: Int): Int {
        return SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, position)
    }

    /**
     * The config is always stored on this instance. The return value is the argument cast to this
     * class, or null when the argument is another type or null.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        val type1Data = data as? PlaceholderSnippetType1Data
        // A non-positive section count falls back to a single section
        val sectionCountEffective = if(sectionCount > 0) sectionCount else 1
        // For example, section_count -2 still builds the config with 1 section and the same layout
        // type.
        spanLayoutConfig = SpanLayoutConfig.create(sectionCountEffective, layoutType)
        return type1Data
    }
}
