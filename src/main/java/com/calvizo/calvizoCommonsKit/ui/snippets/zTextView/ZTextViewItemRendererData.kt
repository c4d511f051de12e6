/*
 * Holds the data for a text snippet in a list: a title and subtitle, layout hints such as span,
 * section count and full height, and background colour. The Gson-mapped fields are filled from
 * JSON. `transformToCuratedData` turns that parsed data into a new instance whose `ZTextItemData`
 * fields hold the styled title and subtitle. A renderer then binds that new instance.
 * `getItemSpan` lets an explicit `span` take priority over the span logic that
 * `SpanLayoutConfigOwner` supplies.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.zTextView

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanAwareMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.atomiclib.utils.toGravity
import java.io.Serializable

open class ZTextViewItemRendererData(
    var textViewItemData: ZTextItemData? = null,
    var visiblity: Int? = 0,
    var subtitleTextViewItemData: ZTextItemData? = null,
    val snippetBgColour: ZColorData? = null,
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    open var isInactive: Boolean = false,
    var maxLines: Int = Int.MIN_VALUE,
    override val id: String? = null,
    open val comparisonHash: String? = null,
    override var identificationData: IdentificationData? = null,
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @Expose
    @SerializedName("visible_cards")
    override var visibleCards: Float? = null,
    @Expose
    @SerializedName("is_full_height")
    val isFullHeight: Boolean? = null,
    @Expose
    @SerializedName("title_vertical_bias")
    val titleVerticalBias: Float? = null,
    @Expose
    @SerializedName("section_count")
    override var sectionCount: Int = 0,
    @Expose
    @SerializedName("span")
    val span: Int? = null,
    @Expose
    @SerializedName("bg_color_hex")
    override var bgColorHex: String? = null,
    @Expose
    @SerializedName("padding")
    val padding: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : BaseSnippetData(), UniversalRvData, BgColorHolder, SpacingConfigurationHolder, SpanAwareMarker,
    Serializable, IdentifiableData, HasBgColorHex, CuratedDataTransformer,
    SpanLayoutConfigOwner {

    // A non-null `span` wins outright, so `span = 2` returns 2 for any `spanCount`. When `span` is
    // null, the call goes to `SpanLayoutConfigOwner`'s default, which can use `spanLayoutConfig`.
    override fun getItemSpan(spanCount: Int): Int {
        return span ?: super<SpanLayoutConfigOwner>.getItemSpan(spanCount)
    }

    // Builds a display-ready copy: styled title/subtitle text and a grid layout when sections are set
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        // If `data` is not this type, the cast yields null. The copy is then built with null title
        // and subtitle text and `sectionCount` 0. The title and subtitle text come from `data`,
        // but their gravity is read from this object's own `titleData` and `subtitleData`
        // alignment. Fields such as `id`, `identificationData`, `bgColor`, `spacingConfiguration`
        // and `maxLines` are not copied and keep their defaults.
        val textViewData = data as? ZTextViewItemRendererData
        return ZTextViewItemRendererData(
            textViewItemData = ZTextItemData(
                textData = ZTextData.create(
                    type = 32,
                    titleData = textViewData?.titleData
                ),
                widthType = -1,
                layoutConfigData = LayoutConfigData(
                    gravity = titleData?.alignment.toGravity()
                )
            ),
            visibleCards = textViewData?.visibleCards,
            subtitleTextViewItemData = ZTextItemData(
                textData = ZTextData.create(
                    type = 20,
                    titleData = textViewData?.subtitleData
                ),
                widthType = -1,
                layoutConfigData = LayoutConfigData(
                    gravity = subtitleData?.alignment.toGravity()
                )
            ),
            sectionCount = textViewData?.sectionCount ?: 0,
            bgColorHex = textViewData?.bgColorHex,
            padding = textViewData?.padding,
            titleVerticalBias = textViewData?.titleVerticalBias,
            isFullHeight = textViewData?.isFullHeight,
            span = textViewData?.span,
        ).apply {
            // `border` is not a constructor parameter of this class, so it is copied onto the new
            // instance after construction.
            border = textViewData?.border
            // Only a positive section count builds a layout. For example, `sectionCount = 3` gives
            // `SpanLayoutConfig.create(3, "grid")`, while 0 or null leaves `spanLayoutConfig`
            // null.
            spanLayoutConfig = textViewData?.sectionCount?.takeIf { it > 0 }?.let {
                SpanLayoutConfig.create(
                    it,
                    "grid"
                )
            }
        }
    }
}
