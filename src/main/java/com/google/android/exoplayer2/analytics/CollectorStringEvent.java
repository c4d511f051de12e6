/*
 * Delivers an event time and a string to an AnalyticsListener, calling b on
 * DefaultAnalyticsCollector for kind 0 and k0 for any other kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class CollectorStringEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final String text;
    public final int kind;
    /**
     * The string is stored without a null check and handed on as is.
     */
    public CollectorStringEvent(AnalyticsListener.EventTime eventTime, String str, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.text = str;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener listener2;
        switch (this.kind) {
            case 0:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.b(this.eventTime, this.text, listener2);
                return;                
            // Every non-zero kind, negative ones included, takes this branch.
            default:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.k0(this.eventTime, this.text, listener2);
        }
    }
}
