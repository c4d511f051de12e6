/*
 * Turns a grid layout widget into at most one curated grid container, passing through the widget's
 * items, background images, click actions and container config. The onEach call changes the
 * widget's own item objects and hands on that same list. Radii and identification data are set
 * after construction, and then transformToCuratedData, called on the container with itself as the
 * argument, produces the returned item.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.BImageTextSnippetHeaderType
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.snippets.data.GridContainerData
import com.daldelia.quickdelivery.ui.widgets.BType267Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType267GridLayoutTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // listOfNotNull yields an empty list when the widget data is null or the curated result is
        // null.
        return listOfNotNull(
                (data.data as BType267Data?)?.let { widgetData ->
                    GridContainerData(
                            // Header snippets inside the grid always use the default header
                            items = widgetData.items?.onEach {
                                (it.data as? BImageTextSnippetHeaderType)?.apply { forceDefaultHeader = true }
                            },
                            containerLayoutConfig = widgetData.containerLayoutConfig,
                            bgContainerColorHex = widgetData.bgContainerColorHex,
                            bgImage = widgetData.bgImage,
                            bottomBgImage = widgetData.bottomBgImage,
                            bottomBgClickAction = widgetData.bottomBgClickAction,
                            topBgClickAction = widgetData.topBgClickAction,
                    ).apply {
                        // Both radii stay null when snippetConfig is absent.
                        topRadius = widgetData.snippetConfig?.topRadius
                        bottomRadius = widgetData.snippetConfig?.bottomradius
                        identificationData = widgetData.identificationData
                    }.let { it.transformToCuratedData(it) }
                }
        )
    }
}
