/*
 * Card data that first applies the base mapping from network data. It then builds its list items
 * from the snippet result and wraps the bottom carousel titles into a single horizontal row.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data

data class ZV2ResCardCarouselAndListData3(
    override var imageData: ImageData? = null,
    var items: List<UniversalRvData>? = null
) : ZV2ResCardData3(), HasBgColor {

    override fun setFromNetworkData(data: V2RestaurantCardDataType3) {
        super.setFromNetworkData(data)
        // With no snippetResultObject, items keeps its previous value.
        data.snippetResultObject?.let {
            // Items come from the bridge delegate's default snippet builder and are null when the
            // delegate or its result is null; only the first HorizontalRvData loses its initial
            // spacing, and null entries are then dropped.
            items = UiLibBridge.delegate?.buildTabSnippetDefaults(snippetResponses = listOf(it))?.apply {
                firstOrNull { item ->
                    item is HorizontalRvData
                }?.let {
                    (it as? HorizontalRvData)?.addInitialSpacing = false
                }
            }?.filterNotNull()
        }
        // If the titles are not a list, infoItems is null; otherwise it holds one HorizontalRvData
        // with no initial spacing and no overscroll.
        infoItems = ((data.bottomHorizontalCarouselTitles as? MutableList<InfoRailType4Data>)
            ?.let { mutableInfoList ->
                HorizontalRvData(mutableInfoList).apply {
                    addInitialSpacing = false
                    isOverScrollModeEnabled = false
                }
            }
            ?.let {
                listOf(it)
            })
        imageData = data.imageData
    }
}
