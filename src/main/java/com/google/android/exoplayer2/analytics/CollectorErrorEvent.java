/*
 * Delivers a PlaybackException and its event time to an AnalyticsListener, calling p0 on
 * DefaultAnalyticsCollector for kind 0 and j for any other kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.ListenerSet;

public final class CollectorErrorEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;
    public final int kind;
    /**
     * The error is stored without a null check and reaches the collector method exactly as passed.
     */
    public CollectorErrorEvent(AnalyticsListener.EventTime eventTime, PlaybackException playbackException, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.error = playbackException;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener listener2;
        switch (this.kind) {
            case 0:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.p0(this.eventTime, this.error, listener2);
                return;
            default:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.j(this.eventTime, this.error, listener2);
        }
    }
}
