/*
 * Converts a total-savings widget into exactly one TotalSavingsData row. Texts, stroke, snippet
 * background, corner radii, gradient, sticky flag and top/bottom radii come from the BType213Data
 * payload. The row's outer bgColor and layout config come from the widget's own layoutConfig
 * instead. With a null payload, stroke width and corner radii fall back to 0f, isSticky to false,
 * and the other payload-derived values are passed as null.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings.TotalSavingsData
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType213Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType213ZTypeTotalSavingsTransformer : WidgetRvMapper<BaseWidgetData> {

    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // data.data must be a BType213Data or null; any other type makes this cast throw
        // ClassCastException.
        val typedData = (data.data as BType213Data?)
        return listOf(
            TotalSavingsData(
                header = ZTextData.create(34, typedData?.header),
                subHeader = ZTextData.create(12, typedData?.subHeader),
                rightHeaderData = ZTextData.create(34, typedData?.rightHeaderData),
                bgColor = data.layoutConfig?.bgColorData,
                strokeWidth = typedData?.strokeWidth ?: 0f,
                strokeColor = typedData?.strokeColor,
                snippetBackgroundColor = typedData?.bgColor,
                cornerRadii =typedData?.cornerRadii ?: 0f,
                gradientColor = typedData?.gradientColor,
                layoutConfigData = data.layoutConfig?.toLayoutConfigData(),
                isSticky = typedData?.isSticky ?: false,
                topRadius = typedData?.snippetConfig?.topRadius,
                bottomRadius = typedData?.snippetConfig?.bottomradius)
        )
    }
}
