/*
 * Acts as an event for both the exoplayer2 and the media3 listener sets. Kinds 0 to 2 cast target
 * to an event time and pass it, the int and the boolean to m, P or e0 on
 * DefaultAnalyticsCollector. Any other kind treats the listener as b_2 and the target as b_2.a_2,
 * then calls h.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

// The target is an event time for every kind; the last kind addresses the media3 listener instead.
public final class CollectorFlagEvent implements ListenerSet.Event, androidx.media3.common.util.ListenerSet.Event {
    public final int kind;
    public final Object target;
    public final int index;
    public final boolean flag;

    /**
     * This three-argument form always sets kind 2, so events built through it reach e0.
     */
    public CollectorFlagEvent(AnalyticsListener.EventTime eventTime, int index, boolean flag) {
        this.kind = 2;
        this.target = eventTime;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener listener2;
        AnalyticsListener.EventTime eventTime;
        boolean isRepeatingAd;
        switch (this.kind) {
            case 0:
                listener2 = (AnalyticsListener) listener;
                eventTime = (AnalyticsListener.EventTime) this.target;
                isRepeatingAd = this.flag;
                DefaultAnalyticsCollector.m(eventTime, this.index, isRepeatingAd, listener2);
                return;
            case 1:
                listener2 = (AnalyticsListener) listener;
                eventTime = (AnalyticsListener.EventTime) this.target;
                isRepeatingAd = this.flag;
                DefaultAnalyticsCollector.P(eventTime, this.index, isRepeatingAd, listener2);
                return;
            case 2:
                listener2 = (AnalyticsListener) listener;
                eventTime = (AnalyticsListener.EventTime) this.target;
                isRepeatingAd = this.flag;
                DefaultAnalyticsCollector.e0(eventTime, this.index, isRepeatingAd, listener2);
                return;
            // Argument order differs here: h receives the flag before the index, unlike the
            // collector calls in the branches above.
            default:
                ((androidx.media3.exoplayer.analytics.b_2) listener)
                        .h((androidx.media3.exoplayer.analytics.b_2.a_2) this.target, this.flag, this.index);
        }
    }

    /**
     * In this general form, kind picks the branch in invoke. For kinds 0 to 2, target must be an
     * AnalyticsListener.EventTime, or the cast there throws ClassCastException. The flag comes
     * before the index here, the reverse of the other constructor.
     */
    public CollectorFlagEvent(Object target, boolean flag, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.index = index;
    }
}
