/*
 * Debug-tracking event name with a single constant; getEventName always returns "PARSING_TIME".
 */
package com.zomato.commons.network.retrofit;

import androidx.annotation.NonNull;

import com.library.zomato.jumbo2.tables.AppDebugEventsTracking;

enum ParsingEventAnalysis implements AppDebugEventsTracking.EventName2 {
    PARSING_TIME;

    @NonNull
    @Override
    public String getEventName() {
        return PARSING_TIME.name();
    }
}
