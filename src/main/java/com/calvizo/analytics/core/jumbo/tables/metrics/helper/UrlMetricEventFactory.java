/*
 * Builds an app metric event for one screen when invoked, with params as its gauge data and url as
 * metadata under URL. Variant 0 builds an API metrics event, and any other variant builds a frame
 * metrics event. trackGauge is the entry point for variant 0: it hands the unbuilt factory to the
 * analytics tracker instead of a finished event.
 */
package com.calvizo.analytics.core.jumbo.tables.metrics.helper;

import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class UrlMetricEventFactory implements Function0 {
    public final int variant;
    public final String name;
    public final Map params;
    public final String url;

    public UrlMetricEventFactory(String name, Map params, String url, int variant) {
        this.variant = variant;
        this.name = name;
        this.params = params;
        this.url = url;
    }

    /**
     * Tracks the gauges of one url on a page as an API metric (variant 0) through jumbo.
     */
    public static void trackGauge(String pageName, Map gaugeData, String pageUrl) {
        // Only the factory is passed, so the event is built when invoke() is called. The factory
        // keeps the same gaugeData reference, so changes made to that map before invoke() show up
        // in the event.
        com.calvizo.analytics.core.CalvizoAnalytics.INSTANCE.jumbo().track(new UrlMetricEventFactory(pageName, gaugeData, pageUrl, 0));
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        String url = this.url;
        Map params = this.params;
        String name = this.name;
        switch (variant) {
            case 0:
                AppMetricEvent.Builder apiMetricBuilder = AppMetricEvent.Companion.create("API_METRICS");
                apiMetricBuilder.setScreenId(name);
                apiMetricBuilder.setGaugeData(params);
                apiMetricBuilder.addMetadata(MapsKt.mapOf(new Pair("URL", url)));
                return apiMetricBuilder.build();
            default:
                AppMetricEvent.Builder frameMetricBuilder = AppMetricEvent.Companion.create("FRAME_METRICS");
                frameMetricBuilder.setScreenId(name);
                frameMetricBuilder.setGaugeData(params);
                frameMetricBuilder.addMetadata(MapsKt.mapOf(new Pair("URL", url)));
                return frameMetricBuilder.build();
        }
    }
}
