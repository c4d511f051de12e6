/*
 * Models a widget payload that Gson fills from the JSON keys named in its SerializedName
 * annotations, and turns it into GridContainerData for display. transformToCuratedData curates the
 * items one at a time and pairs each curated entry with its source item's parsed four-way spacing.
 * It then writes those spacings into a copy of the container layout config. The resulting grid
 * takes its background, click actions, overlay and mandatory ids from this instance, and its
 * identity, radii and visible cards from the passed data. equals, hashCode and toString are
 * written out over the same sixteen constructor properties, in the same order.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

import java.io.Serializable

/**
 * Four properties are var: mandatoryItemIds and the three overrides. All of them feed equals and
 * hashCode, so changing one while the object sits in a hash-based set or map leaves it filed under
 * a stale hash.
 */
data class BType305GridData(
    @SerializedName("items")
    @Expose
    val items: List<CwBaseSnippetModel>?,
    @SerializedName("container_layout_config")
    @Expose
    val containerLayoutConfig: ContainerLayoutConfig?,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData?,
    @SerializedName("bottom_bg_image")
    @Expose
    val bottomBgImage: ImageData?,
    @SerializedName("bg_color_hex")
    @Expose
    val bgColorHex: String?,
    @SerializedName("top_bg_click_action")
    @Expose
    val topBgClickAction: ActionItemData?,
    @SerializedName("bottom_bg_click_action")
    @Expose
    val bottomBgClickAction: ActionItemData?,
    @SerializedName("mandatory_item_ids")
    @Expose
    var mandatoryItemIds: List<IdentificationData>? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("loading_overlay_data")
    @Expose
    val loadingOverlayData: LoadingErrorOverlayDataType? = null,
    @SerializedName("should_disable_page_refresh")
    @Expose
    val shouldDisablePageRefresh: Boolean = false,
    @SerializedName("visible_cards")
    @Expose
    val visibleCards: Float? = null,
    @SerializedName("snippet_config")
    @Expose
    val snippetConfig: SnippetConfig? = null,
    @SerializedName("identity")
    @Expose
    override var identificationData: IdentificationData? = null,
    @SerializedName("bottom_radius")
    @Expose
    override var bottomRadius: Float? = null,
    @SerializedName("top_radius")
    @Expose
    override var topRadius: Float? = null
) : BaseWidgetData(), 
    Serializable, 
    UniversalRvData, 
    CuratedDataTransformer, 
    IdentificationDataHolder, 
    CornerRadiusHolder {

    // Always returns a GridContainerData, even when data is not a BType305GridData. In that case
    // typedData is null, so the grid gets no items, a null spacing list, and null identity, radii
    // and visible cards.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        val typedData = data as? BType305GridData
        val rawItems = typedData?.items
        // flatMap keeps entries and spacings aligned. For example, raw item A has spacing s and
        // raw item B has none. If A curates to two entries and B to one, the pairs are (A1,s),
        // (A2,s), (B1,null). Items that curate to nothing add no pairs.
        val curatedPairs = rawItems.orEmpty().flatMap { item ->
            val itemSpacing = item.layoutDetails?.spacing?.let { spacing ->
                CommonUtils.parseFourWaySpacing(spacing)
            }
            // Curating a single-item list per raw item ties every curated entry to the item it
            // came from. Curating the whole list in one call would lose that link, so the spacings
            // could no longer be matched up.
            NetworkDataCurator.curateList(listOf(item)).map { it to itemSpacing }
        }
        // The first halves of the pairs, in curated order. The result is empty when there are no
        // items.
        val curatedItems = curatedPairs.map { it.first }.toMutableList()
        // Spacings follow the curated list: each curated entry takes the spacing of the raw item
        // it came from, and it is null when that item has no layout spacing. With no items at
        // all, the whole list is null.
        val itemSpacings = rawItems?.let { curatedPairs.map { it.second } }
        // Copying keeps every server-sent container setting and replaces only customItemSpacingList.
        // A missing config falls back to the default ContainerLayoutConfig, so a grid still gets
        // per-item spacing.
        val containerConfig = (containerLayoutConfig ?: ContainerLayoutConfig())
            .copy(customItemSpacingList = itemSpacings)
            
        // bgColorHex is passed as both the grid colour and the container colour, so the two always
        // match.
        return GridContainerData(
            items = curatedItems,
            layoutConfig = containerConfig,
            mandatoryItemIds = mandatoryItemIds,
            bgColor = bgColor,
            bgColorHex = bgColorHex,
            bgContainerColorHex = bgColorHex,
            bgImage = bgImage,
            bottomBgImage = bottomBgImage,
            loadingErrorOverlayDataType = loadingOverlayData,
            topBgClickAction = topBgClickAction,
            bottomBgClickAction = bottomBgClickAction
        ).apply {
            // These four values are set after construction and come from the argument rather than
            // from this instance.
            identificationData = typedData?.identificationData
            topRadius = typedData?.topRadius
            bottomRadius = typedData?.bottomRadius
            visibleCards = typedData?.visibleCards
        }
    }

    // Only the sixteen constructor properties are compared; no state held by BaseWidgetData takes
    // part. The comparison matches hashCode field for field, so equal objects hash alike.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BType305GridData) return false

        // Lists and nested models are compared with their own equals, so two instances with equal
        // item lists in the same order are equal.
        return items == other.items &&
               containerLayoutConfig == other.containerLayoutConfig &&
               bgImage == other.bgImage &&
               bottomBgImage == other.bottomBgImage &&
               bgColorHex == other.bgColorHex &&
               topBgClickAction == other.topBgClickAction &&
               bottomBgClickAction == other.bottomBgClickAction &&
               mandatoryItemIds == other.mandatoryItemIds &&
               bgColor == other.bgColor &&
               loadingOverlayData == other.loadingOverlayData &&
               shouldDisablePageRefresh == other.shouldDisablePageRefresh &&
               visibleCards == other.visibleCards &&
               snippetConfig == other.snippetConfig &&
               identificationData == other.identificationData &&
               bottomRadius == other.bottomRadius &&
               topRadius == other.topRadius
    }

    // Folds each property's hash in constructor order, multiplying the running value by 31 before
    // adding the next one; a null counts as 0. For example, with items hashing to h and the
    // container config to c, the first two steps give 31*h + c.
    override fun hashCode(): Int {
        var result = items?.hashCode() ?: 0
        result = 31 * result + (containerLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (bottomBgImage?.hashCode() ?: 0)
        result = 31 * result + (bgColorHex?.hashCode() ?: 0)
        result = 31 * result + (topBgClickAction?.hashCode() ?: 0)
        result = 31 * result + (bottomBgClickAction?.hashCode() ?: 0)
        result = 31 * result + (mandatoryItemIds?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (loadingOverlayData?.hashCode() ?: 0)
        // shouldDisablePageRefresh is non-null, so its hash is added directly with no null
        // fallback.
        result = 31 * result + shouldDisablePageRefresh.hashCode()
        result = 31 * result + (visibleCards?.hashCode() ?: 0)
        result = 31 * result + (snippetConfig?.hashCode() ?: 0)
        result = 31 * result + (identificationData?.hashCode() ?: 0)
        result = 31 * result + (bottomRadius?.hashCode() ?: 0)
        result = 31 * result + (topRadius?.hashCode() ?: 0)
        return result
    }

    // Prints every property as name=value in constructor order, in the same shape as a generated
    // data-class toString. Nested values are rendered by their own toString.
    override fun toString(): String = buildString {
        append("BType305GridData(items=")
        append(items)
        append(", containerLayoutConfig=")
        append(containerLayoutConfig)
        append(", bgImage=")
        append(bgImage)
        append(", bottomBgImage=")
        append(bottomBgImage)
        append(", bgColorHex=")
        append(bgColorHex)
        append(", topBgClickAction=")
        append(topBgClickAction)
        append(", bottomBgClickAction=")
        append(bottomBgClickAction)
        append(", mandatoryItemIds=")
        append(mandatoryItemIds)
        append(", bgColor=")
        append(bgColor)
        append(", loadingOverlayData=")
        append(loadingOverlayData)
        append(", shouldDisablePageRefresh=")
        append(shouldDisablePageRefresh)
        append(", visibleCards=")
        append(visibleCards)
        append(", snippetConfig=")
        append(snippetConfig)
        append(", identificationData=")
        append(identificationData)
        append(", bottomRadius=")
        append(bottomRadius)
        append(", topRadius=")
        append(topRadius)
        append(")")
    }
}
