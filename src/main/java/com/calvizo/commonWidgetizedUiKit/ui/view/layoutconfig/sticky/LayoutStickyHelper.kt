/*
 * Builds sticky header and footer maps from the view model's layout details, which it also exposes
 * as a LayoutDetailsProvider. The StickyHelper hooks call buildStickyMap with HEADER or FOOTER,
 * and the padding lambdas are read on each offset or index query. Each matching sticky setting
 * becomes StickyData keyed by its entry's index.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.sticky

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyData
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyLayoutConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils.StickyHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.parseLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.sticky.CwStickyDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces.LayoutDetailsProvider
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class LayoutStickyHelper
    (val viewModel: CwViewModel,
    val getFooterPadding: () -> (Int),
    val getHeaderPadding: () -> (Int?) = { null }
) : StickyHelper(), LayoutDetailsProvider {

    override val layoutDetails: List<CwLayoutDetails?>
        get() = viewModel.layoutDetails

    override fun computeStickyPositions(itemList: ArrayList<*>): Map<Int, List<StickyData>> =
        buildStickyMap(itemList, StickyType.HEADER)

    // This returns null unless a header-padding lambda was passed in.
    override fun getStickyOffset(): Int? = getHeaderPadding()

    override fun groupItems(itemList: ArrayList<*>): Map<Int, List<StickyData>> =
        buildStickyMap(itemList, StickyType.FOOTER)

    override fun getStickyIndex(): Int = getFooterPadding()

    fun buildStickyMap(
        list: ArrayList<*>,
        stickyType: StickyType
    ): LinkedHashMap<Int, List<StickyData>> {

        // The LinkedHashMap keeps its keys in ascending index order because the layout details are
        // walked in order.
        val stickyMap = LinkedHashMap<Int, List<StickyData>>()
        viewModel.layoutDetails.forEachIndexed { index, layoutDetails ->

            layoutDetails
                ?.sticky
                ?.takeIf { it.type == stickyType }
                ?.let {
                    // Only an entry whose single sticky block matches the requested type yields
                    // data, so a FOOTER block is skipped when HEADER positions are built.
                    createStickyData(
                        it,
                        list.getOrNull(index) as UniversalRvData?,
                        layoutDetails.spacing
                    )?.let { data ->
                        stickyMap[index] = listOf(data)
                    }
                }

            // A non-null stickyItems list writes to the same index after the single block, so it
            // replaces that entry even when filtering or mapping leaves it empty.
            layoutDetails
                ?.stickyItems
                ?.filter { it.type == stickyType }
                ?.mapNotNull {
                    // Items whose content resolves to null are dropped. A list item at that index
                    // that is neither UniversalRvData nor null makes the cast throw.
                    createStickyData(
                        it,
                        list.getOrNull(index) as UniversalRvData?,
                        layoutDetails.spacing
                    )
                }
                ?.let {
                    stickyMap[index] = it
                }
        }

        return stickyMap
    }

    companion object {

        private fun createStickyData(
            stickyDetails: CwStickyDetails,
            data: UniversalRvData?,
            spacing: String?
        ): StickyData? {

            // Content comes from the sticky block's own snippet first, then from the list item; if
            // neither is present, no StickyData is made.
            val snippetData = stickyDetails.snippet?.data ?: data ?: return null

            // Spacing likewise prefers the snippet's own layout spacing over the row's, and it
            // stays null when both are absent.
            return StickyData(
                data = snippetData,
                layoutConfig = StickyLayoutConfig(
                    positionInParent = stickyDetails.positionInParent,
                    visiblePortion = stickyDetails.visiblePortion,
                    bgColorHex = stickyDetails.bgColorHex,
                    elevation = stickyDetails.elevation,
                    spacingData =
                        (stickyDetails.snippet?.layoutDetails?.spacing ?: spacing)?.parseLayoutConfig()
                )
            )
        }
    }
}
