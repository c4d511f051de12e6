/*
 * Wraps the refund timeline, produced from the widget model by a mapping extension, in a list of
 * at most one row.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType164Data
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BType164ZTypeRefundTimelineDataTransformer : WidgetRvMapper<BType164Data> {

    override fun toUniversalRvData(data: WidgetModel<out BType164Data>): List<UniversalRvData> {
        val timelineData = data.data
            ?.mapBType164DataToRefundTimelineData()
        // An absent model, or a null mapping result, yields an empty list, so no row is rendered.
        return timelineData?.let { listOf(timelineData) } ?: emptyList()
    }
}
