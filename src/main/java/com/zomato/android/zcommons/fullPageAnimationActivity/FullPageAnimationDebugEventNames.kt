/*
 * Debug event names for the full-page animation activity and the delight-flow fragment, each
 * usable wherever an EventName2 is expected.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import com.library.zomato.jumbo2.tables.AppDebugEventsTracking.EventName2

enum class FullPageAnimationDebugEventNames: EventName2 {
    FULL_PAGE_ANIMATION_ACTIVITY_DISMISSED_USING_PAGEID,
    FULL_PAGE_ANIMATION_ACTIVITY_STARTED,
    FULL_PAGE_ANIMATION_ACTIVITY_LOTTIE_LOAD_FAILED,
    FULL_PAGE_ANIMATION_ACTIVITY_ERROR_WHILE_LOADING_LOTTIE,
    FULL_PAGE_ANIMATION_ACTIVITY_DISMISSED_ON_TIMEOUT,
    FULL_PAGE_ANIMATION_ACTIVITY_DESTROYED,
    DELIGHT_FLOW_FRAGMENT_STARTED,
    DELIGHT_FLOW_FRAGMENT_RESUMED,
    DELIGHT_FLOW_FRAGMENT_LOTTIE_LOAD_FAILED,
    DELIGHT_FLOW_FRAGMENT_DESTROYED;

    /**
     * Returns the constant's declared name, so renaming a constant changes the event string that
     * gets reported.
     */
    override fun getEventName(): String {
        return name
    }
}
