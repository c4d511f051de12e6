/*
 * Carries an event time and a DecoderCounters object to listeners as one deferred event. An int
 * kind picks which of four static DefaultAnalyticsCollector methods receives them when invoke
 * runs, with kinds 0 to 2 each mapped to one method and everything else going to Z.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class CollectorCountersEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;
    public final int kind;
    /**
     * Only the counters reference is stored, so invoke passes that same object along. Any change
     * made to it after construction is visible to the listener when the event finally runs.
     */
    public CollectorCountersEvent(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.counters = decoderCounters;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener listener2;
        switch (this.kind) {
            case 0:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.k(this.eventTime, this.counters, listener2);
                return;
            case 1:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.c(this.eventTime, this.counters, listener2);
                return;
            case 2:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.o(this.eventTime, this.counters, listener2);
                return;
            // Values outside 0 to 2 are not rejected; they silently take this branch.
            default:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.Z(this.eventTime, this.counters, listener2);
        }
    }
}
