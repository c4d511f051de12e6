/*
 * Maps one widget model, whose payload is cast to BType114Data, into a single CartShipmentData row
 * for a recycler list. The title and subtitle get fixed color and size tokens, and the subtitle is
 * built by joining the two headers. After construction, the snippet config and identification data
 * are copied onto the row. Every payload read is null-safe, so a null payload still yields one
 * row, with null content.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType114Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BType114CartShipmentTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val dataItem = data.data as BType114Data?
        val leftHeader = dataItem?.leftHeader
        val rightHeader = dataItem?.rightHeader
        return listOf(
            CartShipmentData(
                title = TextData(
                    dataItem?.title,
                    ColorData("grey", "900"),
                    TextSizeData("extrabold", "500"),
                    null, null, null, null, null, null, 1
                ),
                subtitle = TextData(
                    // "left - right" when both headers exist, otherwise whichever one is present
                    if (leftHeader != null) {
                        if (rightHeader != null) "$leftHeader - $rightHeader" else leftHeader
                    } else {
                        // With neither header present the subtitle text is null; with only "B" on
                        // the right it is "B".
                        rightHeader
                    },
                    ColorData("grey", "700"),
                    TextSizeData("medium", "050"),
                    null, null, null, null, null, null, null, null, null, null, 1
                ),
                imageUrl = dataItem?.shipmentIconUri,
                tag = dataItem?.tag,
                layoutConfig = LayoutConfig(
                    null, null, null, null, null, null, null, null, null, null, null,
                    8, 0, 0, 8
                ),
                mandatoryProductIds = dataItem?.mandatoryProductIds
            ).apply {
                // The radii and highlight are assigned only when snippetConfig exists; otherwise
                // the row keeps whatever CartShipmentData already holds.
                dataItem?.snippetConfig?.let {
                    topRadius = it.topRadius
                    bottomRadius = it.bottomradius
                    highlightData = it.highlightData
                }
                // This sits outside the let, so identification data is copied even when
                // snippetConfig is null.
                identificationData = dataItem?.identificationData
            }
        )
    }
}
