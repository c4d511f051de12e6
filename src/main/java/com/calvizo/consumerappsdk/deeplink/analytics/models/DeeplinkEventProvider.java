/*
 * Wraps one deeplink analytics event as a Kotlin Function0, so code that expects a no-argument
 * function can get the event lazily. The int chooses which singleton invoke reads before it hands
 * the event back.
 */
package com.calvizo.consumerappsdk.deeplink.analytics.models;

import com.calvizo.consumerappsdk.libraries.blinkitlink.CalvizoLink;

import kotlin.jvm.functions.Function0;

public final class DeeplinkEventProvider implements Function0 {
    public final int variant;
    /**
     * This field uses the fully qualified analytics table class, while the Factory read in invoke
     * resolves by simple name to a DeeplinkEvent in this package; they are two different types.
     */
    public final com.calvizo.analytics.core.jumbo.tables.deeplink.DeeplinkEvent event;

    public DeeplinkEventProvider(com.calvizo.analytics.core.jumbo.tables.deeplink.DeeplinkEvent deeplinkEvent, int variant) {
        this.variant = variant;
        this.event = deeplinkEvent;
    }

    /**
     * Variant 0 reads DeeplinkEvent.factory; every other value, including negatives, reads
     * CalvizoLink.instance. The returned event never depends on variant.
     */
    @Override
    public final Object invoke() {
        com.calvizo.analytics.core.jumbo.tables.deeplink.DeeplinkEvent event = this.event;
        switch (this.variant) {
            case 0:
                {
                    // Reading the singleton initializes its class.
                    DeeplinkEvent.Factory factory = DeeplinkEvent.Factory;
                    return event;
                }
            default:
                {
                    CalvizoLink instance = CalvizoLink.INSTANCE;
                    return event;
                }
        }
    }
}
