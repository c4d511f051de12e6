/*
 * Carries an event time and one int to an AnalyticsListener, with the kind code choosing among six
 * static DefaultAnalyticsCollector methods. Kinds 0 to 4 each have their own branch, and every
 * other value falls to z.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class CollectorIntEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int index;
    public final int kind;
    /**
     * Index and kind are both plain int parameters, index first, so the compiler cannot catch them
     * being passed in the wrong order.
     */
    public CollectorIntEvent(AnalyticsListener.EventTime eventTime, int index, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.index = index;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener listener2;
        switch (this.kind) {
            // Each branch casts the listener first, so a listener of another type throws
            // ClassCastException before any collector method is called.
            case 0:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.L(this.eventTime, this.index, listener2);
                return;
            case 1:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.h(this.eventTime, this.index, listener2);
                return;
            case 2:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.q(this.eventTime, this.index, listener2);
                return;
            case 3:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.T(this.eventTime, this.index, listener2);
                return;
            case 4:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.n(this.eventTime, this.index, listener2);
                return;
            // Kinds above 4 or below 0 are not rejected and all take this branch.
            default:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.z(this.eventTime, this.index, listener2);
        }
    }
}
