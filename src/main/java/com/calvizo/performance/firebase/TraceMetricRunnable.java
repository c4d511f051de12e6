package com.calvizo.performance.firebase;

import com.google.firebase.perf.metrics.Trace;

import java.util.HashMap;

import kotlin.Pair;

/**
 * kind 0 records a start timestamp for a metric under a trace. Any other kind closes that metric
 * and writes the elapsed time to the trace.
 */
public final class TraceMetricRunnable implements Runnable {
    public final int kind;
    public final FirebasePerformanceManager manager;
    public final String traceName;
    public final String metricName;
    public final long timestamp;

    public TraceMetricRunnable(FirebasePerformanceManager manager, String str, String key, long j, int i) {
        this.kind = i;
        this.manager = manager;
        this.traceName = str;
        this.metricName = key;
        this.timestamp = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                String str = this.traceName;
                String key = this.metricName;
                long j = this.timestamp;
                FirebasePerformanceManager manager = this.manager;
                // A trace not yet registered in the manager is silently skipped, so a start for it
                // is lost.
                Pair<Trace, HashMap<String, Long>> pair = manager.getTraces().get(str);
                if (pair != null) {
                    HashMap<String, Long> second = pair.getSecond();
                    if (second != null) {
                        second.put(key, Long.valueOf(j));
                        return;
                    }
                    return;
                }
                return;
            default:
                String str2 = this.traceName;
                String key2 = this.metricName;
                FirebasePerformanceManager manager2 = this.manager;
                Pair<Trace, HashMap<String, Long>> pair2 = manager2.getTraces().get(str2);
                Trace first = pair2 != null ? pair2.getFirst() : null;
                // The map is looked up a second time rather than reusing the pair just read.
                Pair<Trace, HashMap<String, Long>> pair3 = manager2.getTraces().get(str2);
                HashMap<String, Long> second2 = pair3 != null ? pair3.getSecond() : null;
                // remove makes each start usable once. A second stop with no new start writes
                // nothing.
                Long remove = second2 != null ? second2.remove(key2) : null;
                if (first != null && remove != null) {
                    // The elapsed value is written in the same unit as the timestamps, with no
                    // conversion.
                    first.putMetric(key2, this.timestamp - remove.longValue());
                    return;
                }
                return;
        }
    }
}
