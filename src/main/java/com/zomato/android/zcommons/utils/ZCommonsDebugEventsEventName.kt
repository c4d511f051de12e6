/*
 * Debug event names for app tracking. Each constant returns its own enum name, so renaming a
 * constant changes the logged name.
 */
package com.zomato.android.zcommons.utils

import com.library.zomato.jumbo2.tables.AppDebugEventsTracking

enum class ZCommonsDebugEventsEventName : AppDebugEventsTracking.EventName2 {
    API_ACTION_DATA_EMPTY_PARAMS_EVENT_NAME,
    FONT_SCALE_FACTOR;

    override fun getEventName() : String {
        return this.name
    }
}
