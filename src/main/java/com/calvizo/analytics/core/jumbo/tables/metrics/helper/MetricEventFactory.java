package com.calvizo.analytics.core.jumbo.tables.metrics.helper;

import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent;

import kotlin.jvm.functions.Function0;

/**
 * Builds an app metric event named by name. The app builds only variant 0; the merged lambda's
 * CleverTap case is the library's own and is built from its jar.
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
            default:
                PageMetricsHelper pageMetricsHelper = PageMetricsHelper.INSTANCE;
                AppMetricEvent.Companion.getClass();
                return AppMetricEvent.Companion.create(name).build();
        }
    }
}
