package com.calvizo.consumerappsdk.appicon;

import com.calvizo.analytics.core.jumbo.tables.devlogging.DevLoggingEvent;
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity;

import kotlin.jvm.functions.Function0;

/**
 * Builds one of two logging events from the same source and reason strings.
 */
public final class AppIconActionFunction0 implements Function0 {
    // Selects which action this instance runs.
    public final int variant;

    public final String source;

    public final String reason;

    public AppIconActionFunction0(String source, String reason, int variant) {
        this.variant = variant;
        this.source = source;
        this.reason = reason;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variant 0 builds a MULTIPLE_APP_ICONS dev-logging event and sets source (as screen
            // source) and reason (as error description) on the builder before building it.
            case 0:
                AppIconUtil appIconUtil = AppIconUtil.INSTANCE;
                DevLoggingEvent.Builder builder = DevLoggingEvent.EventFactory.newBuilder("MULTIPLE_APP_ICONS");
                builder.setScreenSource(this.source);
                builder.setErrorDescription(this.reason);
                return builder.build();
            // Any other variant delegates event creation to the home activity's
            // deeplink-not-handled builder.
            default:
                return BaseHomeActivity.buildDeeplinkNotHandledEvent(this.source, this.reason);
        }
    }
}
