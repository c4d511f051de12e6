package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.RefundTimelineData
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType164Data

/**
 * Wraps the type 164 widget's timeline into the commons kit's refund timeline snippet; a widget
 * without a timeline gives null, so the transformer shows nothing for it.
 */
fun BType164Data.mapBType164DataToRefundTimelineData(): RefundTimelineData? {
    return timeline?.let { RefundTimelineData(timeline = it) }
}
