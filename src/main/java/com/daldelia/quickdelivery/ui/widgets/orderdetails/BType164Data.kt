package com.daldelia.quickdelivery.ui.widgets.orderdetails

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2

/**
 * The refund timeline widget (type 164) of the order details page. WidgetModelJsonDeserializer
 * parses type 164 into it, and BType164ZTypeRefundTimelineDataTransformer turns it into the
 * refund timeline snippet of the commons kit.
 */
class BType164Data(
        @Expose @SerializedName("timeline") val timeline: TimelineDataType2? = null,
) : BaseWidgetData()
