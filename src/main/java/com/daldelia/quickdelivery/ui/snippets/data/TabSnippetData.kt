/*
 * Converts a deserialized tab snippet into a HorizontalTabContainerData for display.
 * transformToCuratedData reads the passed-in data rather than this object and curates each tab's
 * raw item through NetworkDataCurator. On narrow screens it adjusts horizontal containers, then
 * wraps each result with its title and a spacing config. Tabs with no item, or whose curation
 * yields null, are dropped, while colors, selected position, container layout config and
 * identification data are copied unchanged.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerData
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.calvizo.devicedetails.DeviceDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Gson model keyed by the serialized names. selectedPosition is the only mutable field, and
 * containerLayoutConfig has no default, so code that builds this class must pass it.
 */
data class TabSnippetData(
    @SerializedName("selected_position")
    @Expose
    var selectedPosition: Int,
    @SerializedName("tabs")
    @Expose
    val tabsData: List<TabRendererData>,
    @SerializedName("unselected_tab_text_color") @Expose
    val unselectedTabTextColor: ColorData? = null,
    @SerializedName("selected_tab_text_color") @Expose
    val selectedTabTextColor: ColorData? = null,
    @SerializedName("container_layout_config") @Expose
    val containerLayoutConfig: ContainerLayoutConfig?
): BaseSnippetData(), UniversalRvData, CuratedDataTransformer {

    /**
     * Works on the argument, not on this instance, so the caller decides which object is
     * converted.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // A safe cast, so any other type gives null. Every copied field then becomes null and the
        // tab list becomes empty.
        val tabSnippetData = data as? TabSnippetData
        // A container is always returned, even for null or foreign input, despite the nullable
        // return type.
        return HorizontalTabContainerData(
            selectedPosition = tabSnippetData?.selectedPosition,
            tabsData = tabSnippetData?.tabsData.orEmpty().mapNotNull {
                // When the curated item is non-null, its spacing comes from the raw item's
                // layoutDetails.spacing. If parseSpacing succeeds, top and bottom map to the
                // margins, and offset feeds both itemSpacing and seperatorSpacing, with dimen_0
                // passed as the fallback for each. If there is no spacing or it fails to parse,
                // qd_padding_12 is used as the top and bottom margin.
                it.item?.let { curate ->
                    NetworkDataCurator.curate(curate)?.apply {
                        // On narrow screens, show a partial card in horizontal containers
                        if(this is BHorizontalContainerData && DeviceDetails.getScreenWidth(DeviceDetails) <= ResourceUtils.getDimensionPixelOffset(R.dimen.size_360)) {
                            // Runs only when the screen width is at or below the size_360 pixel
                            // offset, so a width exactly equal to it also qualifies. Only items
                            // that are BaseSnippetData get visibleCards set to 2.8, and other item
                            // types are left as they are.
                            this.items.forEach {
                                (it as? BaseSnippetData)?.visibleCards = 2.8f
                            }
                        }
                    }?.let { curatedDataValue ->
                        HorizontalTabContainerData.HorizontalTabRendererData(
                            title = it.title,
                            item = curatedDataValue,
                            spacingLayoutConfig = curate.layoutDetails?.spacing?.let { spacing ->
                                CommonUtils.parseSpacing(spacing)?.let { spacingConfig ->
                                    LayoutConfigData(
                                        marginTop = spacingConfig.top.resolveSpacingDimen(com.calvizo.calvizoCommonsKit.R.dimen.dimen_0),
                                        itemSpacing = spacingConfig.offset.resolveSpacingDimen(com.calvizo.calvizoCommonsKit.R.dimen.dimen_0),
                                        seperatorSpacing = spacingConfig.offset.resolveSpacingDimen(com.calvizo.calvizoCommonsKit.R.dimen.dimen_0),
                                        marginBottom = spacingConfig.bottom.resolveSpacingDimen(com.calvizo.calvizoCommonsKit.R.dimen.dimen_0)
                                    )
                                }
                            } ?: LayoutConfigData(
                                marginTop = R.dimen.qd_padding_12,
                                marginBottom = R.dimen.qd_padding_12
                            )
                        )
                    }
                }
            },
            unselectedTabTextColor = tabSnippetData?.unselectedTabTextColor,
            selectedTabTextColor = tabSnippetData?.selectedTabTextColor,
            containerLayoutConfig = tabSnippetData?.containerLayoutConfig,
            identificationData = tabSnippetData?.identificationData
        )
    }
}
