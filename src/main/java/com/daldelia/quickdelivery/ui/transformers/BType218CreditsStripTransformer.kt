/*
 * Converts a credits-strip widget into exactly one CreditsStripData row. It copies the title, icon
 * URL, applied-credit flag, and the snippet config's top and bottom radii from the BType218Data
 * payload. A null payload or snippetConfig passes null for these values, including
 * isCreditApplied, which has no default.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType218Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType218CreditsStripTransformer : WidgetRvMapper<BaseWidgetData> {

    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // data.data must be a BType218Data or null; any other type makes this cast throw
        // ClassCastException.
        val typedData = (data.data as BType218Data?)
        return listOf(
            CreditsStripData(
                title = ZTextData.create(33, textString =  typedData?.title),
                iconURL =  typedData?.iconURL,
                isCreditApplied = typedData?.isCreditApplied,
                bottomRadius = typedData?.snippetConfig?.bottomradius,
                topRadius = typedData?.snippetConfig?.topRadius
            )
        )
    }
}
