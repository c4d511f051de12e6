package com.daldelia.quickdelivery.ui.widgets.orderdetails

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

/**
 * The refund timeline widget (type 164) of the order details page. WidgetModelJsonDeserializer
 * parses type 164 into it, and BType164ZTypeRefundTimelineDataTransformer turns it into the
 * refund timeline snippet of the commons kit.
 */
class BType164Data : BaseWidgetData()
