/*
 * Bundles an event time, a boolean and an int kind into one deferred listener event. When the
 * listener set runs it, invoke casts the listener to AnalyticsListener and passes the stored
 * values to one of four static DefaultAnalyticsCollector methods, chosen by kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class CollectorBooleanEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;
    public final int kind;
    /**
     * The kind is stored as given with no range check. Any value other than 0, 1 or 2, negative
     * ones included, reaches the default branch and so goes to K.
     */
    public CollectorBooleanEvent(AnalyticsListener.EventTime eventTime, int kind, boolean flag) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener listener2;
        switch (this.kind) {
            case 0:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.d(this.eventTime, this.flag, listener2);
                return;
            case 1:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.F(this.eventTime, this.flag, listener2);
                return;
            case 2:
                listener2 = (AnalyticsListener) listener;
            DefaultAnalyticsCollector.v(this.eventTime, this.flag, listener2);
                return;
            default:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.K(this.eventTime, this.flag, listener2);
        }
    }
}
