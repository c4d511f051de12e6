/*
 * Times a named metric inside a named trace held by the performance manager, in two steps. A kind
 * 0 runnable stores its timestamp under the metric name in that trace's map; any other kind
 * removes that entry and puts the raw difference between its timestamp and the stored one on the
 * trace. The start must run before the stop, and a trace name the manager does not hold makes
 * either step do nothing.
 */
package com.calvizo.performance.firebase;

import com.google.firebase.perf.metrics.Trace;

import java.util.HashMap;

import kotlin.Pair;

public final class TraceMetricRunnable implements Runnable {
    public final int kind;
    public final FirebasePerformanceManager manager;
    public final String traceName;
    public final String metricName;
    public final long timestamp;

    public TraceMetricRunnable(FirebasePerformanceManager manager, String traceName, String metricName, long timestamp, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.traceName = traceName;
        this.metricName = metricName;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String startTraceName = this.traceName;
                String startMetricName = this.metricName;
                long startTime = this.timestamp;
                FirebasePerformanceManager manager = this.manager;
                Pair<Trace, HashMap<String, Long>> pair = manager.getTraces().get(startTraceName);
                if (pair != null) {
                    HashMap<String, Long> second = pair.getSecond();
                    if (second != null) {
                        // A second start for the same metric before a stop replaces the stored
                        // time, so the later start is the one measured.
                        second.put(startMetricName, Long.valueOf(startTime));
                        return;
                    }
                    return;
                }
                return;
            default:
                String stopTraceName = this.traceName;
                String stopMetricName = this.metricName;
                FirebasePerformanceManager manager2 = this.manager;
                Pair<Trace, HashMap<String, Long>> pair2 = manager2.getTraces().get(stopTraceName);
                Trace first = pair2 != null ? pair2.getFirst() : null;
                Pair<Trace, HashMap<String, Long>> pair3 = manager2.getTraces().get(stopTraceName);
                HashMap<String, Long> second2 = pair3 != null ? pair3.getSecond() : null;
                Long remove = second2 != null ? second2.remove(stopMetricName) : null;
                if (first != null && remove != null) {
                    // No scaling is applied here: a start of 100 and a stop of 350 record 250.
                    first.putMetric(stopMetricName, this.timestamp - remove.longValue());
                    return;
                }
                return;
        }
    }
}
