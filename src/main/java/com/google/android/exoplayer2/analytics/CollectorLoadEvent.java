/*
 * Combines an event time with a LoadEventInfo and a MediaLoadData into one deferred event. invoke
 * casts the listener to AnalyticsListener and forwards all three values to r, x or g on
 * DefaultAnalyticsCollector, according to kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class CollectorLoadEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaLoadData;
    public final int kind;
    /**
     * Both load objects are stored as given and passed on together, so the listener method
     * receives the same pair supplied here.
     */
    public CollectorLoadEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.loadInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener listener2;
        switch (this.kind) {
            case 0:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.r(this.eventTime, this.loadInfo, this.mediaLoadData, listener2);
                return;
            case 1:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.x(this.eventTime, this.loadInfo, this.mediaLoadData, listener2);
                return;
            // Kinds other than 0 and 1, including out-of-range values, go to g.
            default:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.g(this.eventTime, this.loadInfo, this.mediaLoadData, listener2);
        }
    }
}
