/*
 * Formats a percentile of a latency list as text ending in ms, using a scale fixed at construction
 * to turn the percentile into a list index.
 */
package com.calvizo.monitoring.rendering.viewmetric.recyclerview.logger.models;

import com.zomato.commons.helpers.CommonUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LatencyFormatter implements Function1<Double, String> {
    public final double scale;
    public final List latencies;

    public LatencyFormatter(double d, List list) {
        this.scale = d;
        this.latencies = list;
    }

    @Override
    public final String invoke(Double obj) {
        // Percentile (0..100) mapped to an index, clamped to the last element
        int index = (int) (obj / 100 * this.scale);
        List list = this.latencies;
        int lastIndex = list.size() - 1;
        Double d = (Double) CommonUtils.safeGet(index > lastIndex ? lastIndex : index, list);
        return (d != null ? d.toString() : null) + "ms";
    }
}
