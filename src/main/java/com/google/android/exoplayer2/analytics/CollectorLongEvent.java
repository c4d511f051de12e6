/*
 * Holds an event time and one long value for an AnalyticsListener. invoke routes them to Q, A or G
 * on DefaultAnalyticsCollector for kinds 0 to 2, and to S for any other kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class CollectorLongEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final long value;
    public final int kind;
    /**
     * The kind comes before the long value here, the reverse of the value-then-kind order used by
     * the int and string event constructors.
     */
    public CollectorLongEvent(AnalyticsListener.EventTime eventTime, int kind, long value) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener listener2;
        switch (this.kind) {
            case 0:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.Q(this.eventTime, this.value, listener2);
                return;
            case 1:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.A(this.eventTime, this.value, listener2);
                return;
            case 2:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.G(this.eventTime, this.value, listener2);
                return;
            // Any kind outside 0 to 2 reaches S, with no range check.
            default:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.S(this.eventTime, this.value, listener2);
        }
    }
}
