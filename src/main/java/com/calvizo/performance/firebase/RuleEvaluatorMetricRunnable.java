/*
 * Times the rule-evaluator data update in two steps that share state held by the performance
 * manager under the fixed trace name rule_evaluator_data_update. A kind 0 runnable stores its
 * timestamp under the metric name in that trace's map; any other kind removes that entry and puts
 * the elapsed time, divided by 1000, on the trace. The start must run before the matching stop,
 * and both do nothing when the manager holds no such trace.
 */
package com.calvizo.performance.firebase;

import com.google.firebase.perf.metrics.Trace;

import java.util.HashMap;

import kotlin.Pair;

public final class RuleEvaluatorMetricRunnable implements Runnable {
    public final int kind;
    public final FirebasePerformanceManager manager;
    public final String metricName;
    public final long timestamp;

    public RuleEvaluatorMetricRunnable(FirebasePerformanceManager manager, String metricName, long timestamp, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.metricName = metricName;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String startMetricName = this.metricName;
                long startTime = this.timestamp;
                FirebasePerformanceManager manager = this.manager;
                Pair<Trace, HashMap<String, Long>> pair = manager.getTraces().get("rule_evaluator_data_update");
                if (pair != null) {
                    HashMap<String, Long> second = pair.getSecond();
                    if (second != null) {
                        second.put(startMetricName, Long.valueOf(startTime));
                        return;
                    }
                    return;
                }
                return;
            default:
                String stopMetricName = this.metricName;
                long stopTime = this.timestamp;
                FirebasePerformanceManager manager2 = this.manager;
                Pair<Trace, HashMap<String, Long>> pair2 = manager2.getTraces().get("rule_evaluator_data_update");
                Trace first = pair2 != null ? pair2.getFirst() : null;
                Pair<Trace, HashMap<String, Long>> pair3 = manager2.getTraces().get("rule_evaluator_data_update");
                HashMap<String, Long> second2 = pair3 != null ? pair3.getSecond() : null;
                // Removing the start entry means a second stop for the same metric finds nothing
                // and records nothing.
                Long remove = second2 != null ? second2.remove(stopMetricName) : null;
                if (first != null && remove != null) {
                    // Integer division truncates: a start of 2,000,000 and a stop of 2,004,700
                    // give 4700 / 1000 = 4.
                    first.putMetric(stopMetricName, (stopTime - remove.longValue()) / 1000);
                    return;
                }
                return;
        }
    }
}
