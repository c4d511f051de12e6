/*
 * Maps a separator widget to exactly one SeparatorV2Data carrying its color, background color,
 * size and type; when the widget data is null, the separator is still returned with all four
 * fields null.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType266Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType266TypeSeparatorV2Transformer: WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> = listOf(
        SeparatorV2Data(
            color = (data.data as BType266Data?)?.color,
            bgColor = data.data?.bgColor,
            size = data.data?.size,
            type = data.data?.type
        )
    )
}
