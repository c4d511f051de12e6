/*
 * Prepares a timeline stepper for a universal recycler list. It pairs the step models and links
 * with display settings: animation timing, view sizes, subtitle alignment and start margin.
 */
package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class ZTimelineProgressStepperData(
        val timelineProgressStepperData:List<TimelineProgressStepperModel>?,
        val connectingLink: List<ConnectingLink>?,
        val animatedConnectedLinkIndex : Int?,
        var animationDuration: Long? = ANIMATION_DURATION,
        var animationDelay : Long? = ANIMATION_DELAY,
        var progressViewSize:Int? = null,
        var connectingViewSize: Int?= null,
        var areSubtitlesCenterAligned: Boolean = false,
        var marginStartForProgressView : Int? = null
) : BaseSnippetData(),  UniversalRvData, Serializable {
    /**
     * Constructor defaults: animationDuration is 1000 and animationDelay is 0. The size and margin
     * settings default to null instead.
     */
    companion object{
        const val ANIMATION_DURATION = 1000L
        const val ANIMATION_DELAY = 0L
    }
}
