/*
 * Builds an app metric event for one screen when invoked, with params as its gauge data and url
 * attached as metadata under the key URL. Variant 0 names the event memory metrics, and any other
 * variant names it activity killed. The two branches are otherwise identical.
 */
package com.calvizo.analytics.core.jumbo.tables.metrics.helper;

import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class MemoryMetricEventFactory implements Function0 {
    public final int variant;
    public final String name;
    /**
     * Held as Object even though the constructor takes a Map; invoke() casts it back to Map before
     * passing it to setGaugeData.
     */
    public final Object params;
    public final String url;

    public MemoryMetricEventFactory(String name, Map params, String url, int variant) {
        this.variant = variant;
        this.name = name;
        this.params = params;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        String url = this.url;
        Object params = this.params;
        String name = this.name;
        switch (variant) {
            case 0:
                AppMetricEvent.Builder memoryMetricBuilder = AppMetricEvent.Companion.create("MEMORY_METRICS");
                memoryMetricBuilder.setScreenId(name);
                memoryMetricBuilder.setGaugeData((Map) params);
                // mapOf with one pair makes a single-entry map, so this call adds exactly one
                // metadata entry, keyed URL.
                memoryMetricBuilder.addMetadata(MapsKt.mapOf(new Pair("URL", url)));
                return memoryMetricBuilder.build();
            default:
                AppMetricEvent.Builder activityKilledBuilder = AppMetricEvent.Companion.create("ACTIVITY_KILLED");
                activityKilledBuilder.setScreenId(name);
                activityKilledBuilder.setGaugeData((Map) params);
                activityKilledBuilder.addMetadata(MapsKt.mapOf(new Pair("URL", url)));
                return activityKilledBuilder.build();
        }
    }
}
