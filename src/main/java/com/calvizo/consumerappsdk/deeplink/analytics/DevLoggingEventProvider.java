package com.calvizo.consumerappsdk.deeplink.analytics;

import com.calvizo.analytics.core.jumbo.tables.devlogging.DevLoggingEvent;
import com.calvizo.consumerappsdk.libraries.blinkitlink.CalvizoLink;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that always returns the stored event; the variant only picks which singleton is touched
 * first.
 */
public final class DevLoggingEventProvider implements Function0 {
    public final int variant;
    public final DevLoggingEvent event;

    public DevLoggingEventProvider(DevLoggingEvent event, int variant) {
        this.variant = variant;
        this.event = event;
    }

    /**
     * Variant 0 loads DeeplinkAnalytics, 1 loads CalvizoLink, any other value does neither; the
     * result is the same event in every case.
     */
    @Override
    public final Object invoke() {
        DevLoggingEvent event = this.event;
        switch (this.variant) {
            case 0:
                {
                    // Reading the singleton initializes its class.
                    DeeplinkAnalytics instance = DeeplinkAnalytics.INSTANCE;
                    return event;
                }
            case 1:
                {
                    CalvizoLink instance = CalvizoLink.INSTANCE;
                    return event;
                }
            default:
                return event;
        }
    }
}
