/*
 * Describes a vertical list container that is read from JSON and turned into a
 * VerticalContainerData for display. transformToCuratedData walks the items of the data it is
 * given and curates each one through NetworkDataCurator. For every kept item it builds a margin
 * config from that item's spacing, so the item list and the spacing list stay index-aligned.
 * Styling, actions and parent state are then copied from this instance onto the new container.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class VerticalRvContainerData(
    @Expose @SerializedName("items") val items: List<CwBaseSnippetModel>?,
    @Expose @SerializedName("container_layout_config") val layoutConfig: ContainerLayoutConfig?,
    @Expose @SerializedName("bg_image") val bgImage: ImageData?,
    @Expose @SerializedName("bg_color_hex") var bgColorHex: String?,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("border") val snippetBorder: Border? = null,
    @Expose @SerializedName("elevation") val elevation: Float?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>?,
    @Expose
    @SerializedName("is_parent")
    override var isParent: Boolean? = null,
    @Expose
    @SerializedName("loading_overlay_data")
    val loadingOverlayData: LoadingErrorOverlayDataType? = null,
    @SerializedName("container_animation_type")
    @Expose
    val containerAnimationType: String? = null
) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, CuratedDataTransformer,
    ParentAware {
    /**
     * Items and identificationData are read from the data argument, while every other value comes
     * from this instance. If the argument is not a VerticalRvContainerData, the result is a
     * container with no items and null identificationData.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        val curatedItems = ArrayList<UniversalRvData>()
        val listOfLayoutConfigs = ArrayList<LayoutConfigData>()
        (data as? VerticalRvContainerData)?.items?.forEach {
            // A null result drops the item and also skips its layout config, so both lists grow
            // together and index i in one matches index i in the other. For example, three items
            // where the second fails curation give two items and two configs.
            val curatedItem = NetworkDataCurator.curate(it)
            if (curatedItem != null) {
                curatedItems.add(curatedItem)
                val layoutDetails = it.layoutDetails
                // Spacing is parsed only when the item has layout details with a spacing value;
                // otherwise spacingModel stays null.
                val spacingModel = layoutDetails?.spacing?.let { spacing -> CommonUtils.parseSpacing(spacing) }
                // Items without a parsable spacing get a default layout config
                listOfLayoutConfigs.add(
                    if (spacingModel != null) {
                        // Start and end margins both come from the offset value, so the item is
                        // inset equally on both sides. Each of the four sides passes
                        // R.dimen.dimen_0 to resolveSpacingDimen.
                        LayoutConfigData(
                            marginTop = spacingModel.top.resolveSpacingDimen(R.dimen.dimen_0),
                            marginBottom = spacingModel.bottom.resolveSpacingDimen(R.dimen.dimen_0),
                            marginStart = spacingModel.offset.resolveSpacingDimen(R.dimen.dimen_0),
                            marginEnd = spacingModel.offset.resolveSpacingDimen(R.dimen.dimen_0)
                        )
                    } else {
                        LayoutConfigData()
                    }
                )
            }
        }
        // The spacing list passed here has one entry per curated item, in the same order.
        val container = VerticalContainerData(
            items = curatedItems,
            layoutConfig = layoutConfig,
            spacing = listOfLayoutConfigs,
            bgColorHex = bgColorHex,
            bgImage = bgImage,
            snippetBorder = snippetBorder,
            cornerRadius = cornerRadius,
            elevation = elevation,
            clickAction = clickAction,
            secondaryClickActions = secondaryClickActions,
            isParent = isParent,
            containerAnimationType = containerAnimationType,
            loadingOverlayDataType = loadingOverlayData
        )
        // The same safe cast as above is used, so identificationData is null whenever the argument
        // is another type.
        container.identificationData = (data as? VerticalRvContainerData)?.identificationData
        // This sets the flag on the returned container, so it does not keep the default
        // value that VerticalContainerData gives it.
        container.shouldRemoveStateListAnimator = true
        // Border, topRadius and bottomRadius are not constructor properties of this class; they
        // come from a supertype and are copied across as set on this instance.
        container.border = border
        container.topRadius = topRadius
        container.bottomRadius = bottomRadius
        return container
    }
}
