package com.calvizo.analytics.core.jumbo.tables.metrics.helper;

import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent;
import com.clevertap.android.sdk.Utils;

import kotlin.jvm.functions.Function0;

/**
 * Variant 0 builds an app metric event named by name. Every other variant returns the result of
 * Utils.h(name) instead.
 */
public final class MetricEventFactory implements Function0 {
    public final int variant;
    public final String name;

    public MetricEventFactory(String name, int variant) {
        this.variant = variant;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        String name = this.name;
        switch (variant) {
            case 0:
                PageMetricsHelper pageMetricsHelper = PageMetricsHelper.instance;
                AppMetricEvent.Companion.getClass();
                return AppMetricEvent.MetricEventBuilderFactory.create(name).build();
            default:
                return Utils.h(name);
        }
    }
}
