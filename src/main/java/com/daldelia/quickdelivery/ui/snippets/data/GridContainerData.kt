/*
 * Turns a Gson-read grid container snippet into the commons kit grid container that the UI
 * renders. transformToCuratedData runs each raw child through NetworkDataCurator and keeps only
 * the children that survive. It builds a per-item spacing list that lines up with those children.
 * It also copies background, overlay, refresh and action fields across. Child items and the
 * identification, radius, border and visible-card values come from the argument. All other values
 * come from the receiver.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.BGradientColorData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * Both bg_color_hex and bg_container_color_hex fill bgContainerColorHex. layout_bg_color is the
 * value passed on as the curated container's bgColorHex.
 */
data class GridContainerData(
    @Expose @SerializedName("items") val items: List<CwBaseSnippetModel>?,
    @Expose @SerializedName("container_layout_config") val containerLayoutConfig: ContainerLayoutConfig?,
    @Expose @SerializedName("bg_image") val bgImage: ImageData?,
    @Expose @SerializedName("bottom_bg_image") val bottomBgImage: ImageData? = null,
    @Expose @SerializedName("bg_color_hex", alternate = ["bg_container_color_hex"])
    val bgContainerColorHex: String?,
    @Expose @SerializedName("top_bg_click_action") val topBgClickAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_bg_click_action") val bottomBgClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("mandatory_item_ids")
    var mandatoryItemIds: List<IdentificationData>? = null,
    @Expose @SerializedName("layout_bg_color") val layoutBgColor: String? = null,
    @Expose @SerializedName("loading_overlay_data") val loadingOverlayData: LoadingErrorOverlayDataType? = null,
    @Expose @SerializedName("should_disable_page_refresh") val shouldDisablePageRefresh: Boolean = false,
    @Expose @SerializedName("visible_cards") override var visibleCards: Float? = null,
    @Expose @SerializedName("animate_bg_on_change") var animateBgOnChange: Boolean? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: BGradientColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, CuratedDataTransformer {
    // Builds a new container on each call. It assigns no field of the receiver or of the argument.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        // If the argument is not a GridContainerData or has no items, the curated list is built
        // from null. toMutableList gives the rendered container its own copy of the list.
        // Each curated item is paired with the raw item it came from, so items that curation drops
        // take their spacing with them.
        val curatedPairs = (data as? GridContainerData)?.items?.mapNotNull { item -> NetworkDataCurator.curate(item)?.let { item to it } }
        // When there are no usable items, items becomes an empty list, but customItemSpacingList
        // below stays null because it maps curatedPairs directly. For example, raw items A, B and
        // C, where B curates to null, give items [A', C'] and spacing [A's parsed spacing, C's
        // parsed spacing or null]. A missing containerLayoutConfig is replaced by a default
        // ContainerLayoutConfig before copy.
        val universalRvData = curatedPairs.orEmpty().map { it.second }.toMutableList()
        // Spacing has one entry per curated item and in the same order, with null where an item has
        // no spacing.
        val transformedData = com.calvizo.calvizoCommonsKit.ui.snippets.containers
            .snippets.grid.GridContainerData(
                items = universalRvData,
                layoutConfig = (containerLayoutConfig ?: ContainerLayoutConfig()).copy(
                    customItemSpacingList = curatedPairs?.map { (item, _) -> item.layoutDetails?.spacing?.let { CommonUtils.parseFourWaySpacing(it) } }
                ),
                mandatoryItemIds = mandatoryItemIds,
                bgColorHex = layoutBgColor,
                bgContainerColorHex = bgContainerColorHex,
                bgImage = bgImage,
                bottomBgImage = bottomBgImage,
                shouldDisablePageRefresh = shouldDisablePageRefresh,
                loadingErrorOverlayDataType = loadingOverlayData,
                topBgClickAction = topBgClickAction,
                bottomBgClickAction = bottomBgClickAction,
                animateBg = animateBgOnChange,
                bgGradient = bgGradient,
                clickAction = clickAction,
                secondaryClickActions = secondaryClickActions
            ).apply {
                // These five values are read from the argument, not the receiver. When the
                // argument is not a GridContainerData, all five are set to null after
                // construction.
                this.identificationData = (data as? GridContainerData)?.identificationData
                this.topRadius = (data as? GridContainerData)?.topRadius
                this.bottomRadius = (data as? GridContainerData)?.bottomRadius
                // The receiver's own visibleCards is not used here.
                this.visibleCards = (data as? GridContainerData)?.visibleCards
                this.border = (data as? GridContainerData)?.border
            }
        // Images, gradient, overlay data and click actions are passed as the same object
        // references, so the result shares them with the receiver.
        return transformedData
    }

}
