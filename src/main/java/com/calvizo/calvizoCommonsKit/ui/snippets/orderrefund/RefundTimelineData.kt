package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import java.io.Serializable

/**
 * The refund timeline of an order (the order details page's type 164 widget): the refund's steps,
 * shown as a type 2 timeline.
 */
data class RefundTimelineData(
    @SerializedName("timeline")
    @Expose
    val timeline: TimelineDataType2? = null
) : UniversalRvData, Serializable
