/*
 * Takes a delivery-instructions snippet out of the widget model and copies the config's corner
 * radii onto it, giving either one item or none.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class DeliveryInstructionsTransformer : WidgetRvMapper<CrystalSnippetItemsData> {
    override fun toUniversalRvData(data: WidgetModel<out CrystalSnippetItemsData>): List<UniversalRvData> {
        // Any other snippet type, or missing data, gives an empty list. A matching snippet is
        // changed in place, and a missing config sets both radii to null.
        return (data.data?.snippetData as? DeliveryInstructionsV2Data)?.let {
            it.topRadius = data.data?.snippetConfig?.topRadius
            it.bottomRadius = data.data?.snippetConfig?.bottomradius
            listOf(it)
        } ?: emptyList()
    }
}
