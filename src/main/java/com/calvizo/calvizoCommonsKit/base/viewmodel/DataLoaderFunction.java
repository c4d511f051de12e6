package com.calvizo.calvizoCommonsKit.base.viewmodel;

import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call that holds an API URL ($event) and a curation duration ($timestamp) and builds
 * the curation metric event only when invoked.
 */
public final class DataLoaderFunction implements Function0 {
    public final String $event;
    public final long $timestamp;

    public DataLoaderFunction(String event, long timestamp) {
        this.$event = event;
        this.$timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        // The same API_METRICS event that BaseRvDataHolderImpl.trackCurationDuration builds: the
        // event string is the API URL and the long the curation duration.
        AppMetricEvent.Builder builder = AppMetricEvent.Companion.create("API_METRICS");
        builder.addMetadata(Collections.singletonMap("URL", this.$event));
        builder.setCurationDuration((float) this.$timestamp);
        return builder.build();
    }
}
