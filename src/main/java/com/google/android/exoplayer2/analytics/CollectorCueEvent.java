/*
 * Serves two roles, chosen by the constructor. As a listener event, it forwards an event time, an
 * int and a microsecond time to O or e on DefaultAnalyticsCollector. As a Consumer, it takes
 * text-output metadata, encodes its cues into bytes, loads them into output.d and hands them to
 * output.a. It then calls f with a sample time built from the cue time and either this.timeUs or
 * the output's s field. The target field is an event time in the first role and a k_2 in the
 * second, so each path casts it to the type it needs.
 */
package com.google.android.exoplayer2.analytics;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.CueEncoder;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.collect.ImmutableList;

public final class CollectorCueEvent implements ListenerSet.Event, androidx.media3.common.util.Consumer {
    public final int kind;
    public final Object target;
    public final int index;
    public final long timeUs;

    /**
     * Fixes kind at 0, so invoke always takes its first branch for events built here.
     */
    public CollectorCueEvent(AnalyticsListener.EventTime eventTime, int index, long timeUs) {
        this.kind = 0;
        this.target = eventTime;
        this.index = index;
        this.timeUs = timeUs;
    }

    /**
     * Used for the Consumer role, where accept casts target to k_2, or for invoke with a non-zero
     * kind, where target is cast to an event time. A target of the wrong type fails with
     * ClassCastException only when that cast runs.
     */
    public CollectorCueEvent(Object target, int index, int kind, long timeUs) {
        this.kind = kind;
        this.target = target;
        this.timeUs = timeUs;
        this.index = index;
    }

    @Override
    public void invoke(Object listener) {
        AnalyticsListener listener2;
        switch (this.kind) {
            case 0:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.O((AnalyticsListener.EventTime) this.target, this.index, this.timeUs, listener2);
                return;
            // Every kind other than 0 lands here.
            default:
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.e((AnalyticsListener.EventTime) this.target, this.index, this.timeUs, listener2);
        }
    }

    @Override
    public void accept(Object obj) {
        androidx.media3.extractor.text.a_2 textOutputMetadata = (androidx.media3.extractor.text.a_2) obj;
        androidx.media3.extractor.text.k_2 output = (androidx.media3.extractor.text.k_2) this.target;
        androidx.media3.common.util.a_2.f(output.i);
        ImmutableList<Cue> cues = textOutputMetadata.a;
        // The getClass() result is discarded; the call only makes a null output.c throw
        // NullPointerException before any bytes are produced.
        output.c.getClass();
        byte[] data = CueEncoder.a(textOutputMetadata.c, cues);
        ParsableByteArray buffer = output.d;
        buffer.getClass();
        // The same data.length is given to F and then to e, so both calls see exactly the encoded
        // byte count.
        buffer.F(data, data.length);
        output.a.e(data.length, buffer);
        long timeUs = textOutputMetadata.b;
        // Starts as the time given to the constructor and stays unchanged when the cue time is
        // unset.
        long timeUs2 = this.timeUs;
        // An unset cue time is only allowed when the format carries no offset either.
        if (timeUs == -9223372036854775807L) {
            androidx.media3.common.util.a_2.e(output.i.s == Long.MAX_VALUE);
        } else {
            long offsetUs = output.i.s;
            // Worked example: if s is Long.MAX_VALUE, the base is this.timeUs, so 1,000,000 +
            // 250,000 gives 1,250,000. Otherwise s replaces that base, so s = 5,000,000 gives
            // 5,250,000.
            timeUs2 = offsetUs == Long.MAX_VALUE ? timeUs2 + timeUs : offsetUs + timeUs;
        }
        int length = data.length;
        // The byte length passed here matches the one given to e above; index, 0 and null are
        // passed as they stand.
        output.a.f(timeUs2, this.index, length, 0, null);
    }
}
