/*
 * Turns a JSON-deserialized image-and-title grid snippet into an
 * ImageTextSnippetDataTypeCategoryGrid for display. transformToCuratedData copies fields from the
 * passed item and converts padding into a margin config. It builds a span layout config from the
 * section count and layout type. It then sets row flags, identification data, the grid flag and
 * the visible-card count on the result.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.spacingToPx
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Each field is filled from the JSON key in its SerializedName. visibleCards has no default, so
 * Kotlin callers must always pass it.
 */
data class ImageTextSnippetGridData(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("section_count")
    @Expose
    override var sectionCount: Int = 0,
    @SerializedName("is_first_row_item") @Expose override var isFirstRowItem: Boolean = false,
    @SerializedName("is_last_row_item") @Expose override var isLastRowItem: Boolean = false,
    @SerializedName("layout_type") @Expose val layoutType: String? = null,
    @SerializedName("span") @Expose val span: Int? = null,
    @SerializedName("offer") @Expose val offerData: OfferData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("visible_cards") @Expose override var visibleCards: Float?,
    @SerializedName("image_text_spacing") @Expose val imageTextSpacing: Int? = null,
    @SerializedName("padding") @Expose val padding: String? = null,
    @SerializedName("border") @Expose val snippetBorder : Border? = null,
    @SerializedName("should_wrap_content") @Expose var shouldWrapContent : Boolean? = false,
    @SerializedName("elevation") @Expose val elevation: Float? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData ? = null,
    @SerializedName("animation_type") @Expose val clickAnimationType: AnimationType ? = null
) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer,
    SecondaryActionsProvider {

    // The result is built from the argument, not from this instance. If the argument is not this
    // type, every copied field becomes null, animation falls back to SCALE_EFFECT, and the span
    // config is created with a section count of 1.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        // A safe cast, so an unrelated item yields null instead of throwing.
        val snippetData = data as? ImageTextSnippetGridData
        // Corner radius is taken from this instance, everything else from the given data
        return ImageTextSnippetDataTypeCategoryGrid(
            snippetData?.imageData,
            snippetData?.titleData,
            cornerRadius.spacingToPx(),
            snippetData?.clickAction,
            snippetData?.span,
            snippetData?.offerData,
            snippetData?.tagData,
            CommonUtils.createMarginConfig(snippetData?.padding),
            snippetData?.shouldWrapContent,
            snippetData?.snippetBorder,
            snippetData?.elevation,
            snippetData?.imageTextSpacing,
            snippetData?.clickAnimationType?:AnimationType.SCALE_EFFECT,
            snippetData?.secondaryClickActions,
            spanLayoutConfig = SpanLayoutConfig.Companion.create(
                snippetData?.sectionCount ?: 1, snippetData?.layoutType
            ),
            bgColor = snippetData?.bgColor
        ).apply {
            // When the cast fails, the item is treated as a first-row item but not a last-row one.
            isFirstRowItem = snippetData?.isFirstRowItem ?: true
            isLastRowItem = snippetData?.isLastRowItem ?: false
            // Identification data is carried over so the curated item keeps the source item's
            // identity.
            identificationData = snippetData?.identificationData
            // Set unconditionally: every curated result from this method is marked as a grid item.
            isGridItem = true
            // An explicit visibleCards wins; otherwise a positive sectionCount is used. For
            // example, null and 3 give 3.0f, while null and 0 give null.
            visibleCards = snippetData?.visibleCards ?: snippetData?.sectionCount?.takeIf { it > 0 }?.toFloat()
        }
    }
}
