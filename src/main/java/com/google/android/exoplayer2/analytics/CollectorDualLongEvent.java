/*
 * Packages an event time, an int and two long values for delivery to an AnalyticsListener. Kind 0
 * sends them to q0 and any other kind sends them to a, both static methods on
 * DefaultAnalyticsCollector.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class CollectorDualLongEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int index;
    public final long positionMs;
    public final long durationMs;
    public final int kind;
    /**
     * The two longs are forwarded in the order they are stored, so swapping positionMs and
     * durationMs at a call site swaps them at the listener as well.
     */
    public CollectorDualLongEvent(AnalyticsListener.EventTime eventTime, int index, long positionMs, long durationMs, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.index = index;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener listener2;
        switch (this.kind) {
            case 0:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.q0(this.eventTime, this.index, this.positionMs, this.durationMs, listener2);
                return;
            // Any kind other than 0 takes this branch, with no range check.
            default:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.a(this.eventTime, this.index, this.positionMs, this.durationMs, listener2);
        }
    }
}
