package com.calvizo.analytics.core.jumbo.tables.metrics.helper;

import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * Builds either an API metric (variant 0) or a frame metric (any other variant). Both get the same
 * fields: name as screen id, params as gauge data, and the url under the "URL" metadata key.
 */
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

    @Override
    public final Object invoke() {
        int variant = this.variant;
        String url = this.url;
        Map params = this.params;
        String name = this.name;
        switch (variant) {
            case 0:
                PageMetricsHelper pageMetricsHelper = PageMetricsHelper.instance;
                AppMetricEvent.Companion.getClass();
                AppMetricEvent.MetricEventBuilder apiMetricBuilder = AppMetricEvent.MetricEventBuilderFactory.create("API_METRICS");
                apiMetricBuilder.screenId = name;
                apiMetricBuilder.setGaugeData(params);
                // The url is always attached as metadata, even when it is null.
                apiMetricBuilder.addMetadata(MapsKt.mapOf(new Pair("URL", url)));
                return apiMetricBuilder.build();
            default:
                PageMetricsHelper framePageMetricsHelper = PageMetricsHelper.instance;
                AppMetricEvent.Companion.getClass();
                AppMetricEvent.MetricEventBuilder frameMetricBuilder = AppMetricEvent.MetricEventBuilderFactory.create("FRAME_METRICS");
                frameMetricBuilder.screenId = name;
                frameMetricBuilder.setGaugeData(params);
                frameMetricBuilder.addMetadata(MapsKt.mapOf(new Pair("URL", url)));
                return frameMetricBuilder.build();
        }
    }
}
