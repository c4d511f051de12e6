/*
 * Maps a server-sent chip group into the chip-group snippet the UI renders, and falls back to
 * locally stored search history when the response has no chips. The mapping curates the raw item
 * models and keeps only chips. When a storage key is set and no items arrived, it builds one chip
 * per history entry through the callback in CommonsKitConfig. A group that ends with no chips is
 * dropped by returning null.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSearchApiParamsActionData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.SearchHistoryModel
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipGroupSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipBackgroundData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable
import kotlin.reflect.MergedHelpers

/**
 * Gson-deserialized payload for a chip group. items and bgColor are var, while the layout and
 * limit fields are copied unchanged into ChipGroupSnippetData.
 */
data class ChipGroupData(
    @SerializedName("items")
    @Expose
    var items: List<CwBaseSnippetModel>? = null,

    @SerializedName("layout_config")
    @Expose
    val layoutConfigData: LayoutConfig? = null,

    @SerializedName("pill_background_data")
    @Expose
    val backgroundData: ChipBackgroundData? = null,

    @SerializedName("max_size")
    @Expose
    val maxSize: Int? = null,

    @SerializedName("header_data")
    @Expose
    val headerData: ImageTextDataTypeHeader? = null,

    @SerializedName("separator_data")
    @Expose
    val separatorData: BSnippetConfigSeparatorData? = null,

    @SerializedName("db_identifier_key")
    @Expose
    val dbIdentifierKey: String? = null,

    @SerializedName("max_rows")
    @Expose
    val maxRows: Int? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: String? = null,

    @SerializedName("is_scrollable")
    @Expose
    val isScrollable: Boolean = false,

    @SerializedName("justify_content")
    @Expose
    val justifyContent: Int? = null,

    @SerializedName("align_items")
    @Expose
    val alignItems: Int? = null,

    @SerializedName("item_spacing")
    @Expose
    val itemSpacingStr: String? = null,

    @SerializedName("divider_height")
    @Expose
    val dividerHeight: Int? = null,

    ) : BaseSnippetData(),
    UniversalRvData,
    Serializable,
    CuratedDataTransformer {
    /**
     * Works on the passed data, not on this, so a caller can convert any instance through one
     * transformer.
     */
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? {
        // Input of any other type yields null, so the caller gets nothing to render.
        val chipGroupData = data as? ChipGroupData ?: return null

        val chipsList = mutableListOf<ChipSnippetData>()

        // Curated items that are not ChipSnippetData are silently dropped, so a mixed list keeps
        // only its chips, in their original order.
        NetworkDataCurator.curateList(chipGroupData.items).filterIsInstanceTo(chipsList, ChipSnippetData::class.java)

        // bgColor is parsed from hex only when present; a null stays a null ColorData.
        val snippetData = ChipGroupSnippetData(
            items = chipsList,
            chipBackgroundData = chipGroupData.backgroundData,
            layoutConfigData = chipGroupData.layoutConfigData,
            dbIdentifierKey = chipGroupData.dbIdentifierKey,
            maxSize = chipGroupData.maxSize,
            spacing = chipGroupData.itemSpacingStr,
            maxRows = chipGroupData.maxRows,
            isScrollable = chipGroupData.isScrollable,
            bgColor = chipGroupData.bgColor?.let { ColorUtils.hexToColorData(it) },
            justifyContent = chipGroupData.justifyContent,
            alignItems = chipGroupData.alignItems,
            dividerHeight = chipGroupData.dividerHeight,
        ).apply {
            // Carries the source identification over, since the new snippet is a separate object.
            this.identificationData = chipGroupData.identificationData
        }

        // Without chips in the response, fall back to the stored history for this key
        if (chipGroupData.dbIdentifierKey != null && ListUtils.isNullOrEmpty(chipGroupData.items)) {
            // The check above tests the raw items, so items that curate to no chips do not trigger
            // the fallback. A null history from the callback leaves historyChips null.
            val historyChips = snippetData.dbIdentifierKey?.let { key ->
                CommonsKitConfig.getCallback()
                    .getSearchHistory(key)
                    ?.let { historyList ->
                        transformSearchedItemToChips(historyList, snippetData)
                    }
            }
            // An empty history keeps the empty curated list, which the return below then discards.
            if (!historyChips.isNullOrEmpty()) {
                snippetData.items = historyChips
            }
        }

        // Null or empty items make the whole group disappear instead of rendering an empty row.
        return snippetData.takeIf { !it.items.isNullOrEmpty() }
    }

    /**
     * Produces one chip per history entry, in the same order. Each chip borrows the background and
     * storage key of snippetToInflate.
     */
    private fun transformSearchedItemToChips(responseList: List<SearchHistoryModel>, snippetToInflate: ChipGroupSnippetData? = null): List<ChipSnippetData> {
        return responseList.map {

            // The label prefers the non-blank query read from apiParams and falls back to keyword.
            // For example, a blank query of "  " with keyword "milk" shows "milk". maxLines = 1
            // keeps every chip to a single line.
            val textData = TextData(
                text = MergedHelpers.getQuery(it.apiParams)?.takeIf{ it.isNotBlank() } ?:  it.keyword,
                colorData = ColorData("grey", "900"),
                fontData = TextSizeData("medium", "200"),
                maxLines = 1
            )

            val chipBackgroundData = snippetToInflate?.chipBackgroundData

            // Stays null unless the key matches below, so chips for other keys have no primary
            // click action.
            var cTapActionUpdateApiParams: ActionItemData? = null

            if(snippetToInflate?.dbIdentifierKey == "search_history") {
                // Stored params are reused only when they already target the search path. A null
                // apiParams fails the check, because null?.url is never equal, so fresh params are
                // built.
                val apiParams: ApiParams? = it.apiParams.takeIf { apiParams ->
                    apiParams?.url == "/v1/layout/search"
                } ?: with(MergedHelpers) {
                    // Rebuilds the search params from the keyword with source "history", keeping
                    // any stored body params. with(MergedHelpers) brings the withSearchParams
                    // extension into scope.
                    ApiParams(
                        url = "/v1/layout/search"
                    ).withSearchParams(
                        it.keyword,
                        "history",
                        it.apiParams?.bodyParamsMap
                    )
                }

                // Tapping the chip re-runs the search by updating the search API params rather
                // than navigating.
                cTapActionUpdateApiParams =
                    ActionItemData(
                        "update_search_api_params",
                        UpdateSearchApiParamsActionData(
                            apiParams = apiParams,
                        )
                    )
            }

            // Each chip also carries a keyboard CLOSE secondary action. Its prefix image is a
            // square sized from the base spacing dimension, with a fixed default icon when the
            // entry has no imageUrl.
            ChipSnippetData(
                clickAction = cTapActionUpdateApiParams,
                secondaryClickActions = listOf(KeyboardActionData.buildActionItem("CLOSE")),
                backgroundData = chipBackgroundData,
                prefixImage = ImageData(
                    url = it.imageUrl ?: "http://cdn.shop.example/assets/ui/search_empty_icon.png",
                    height = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    width = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                ),
                titleTextData = textData
            )
        }
    }



}
