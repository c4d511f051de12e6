/*
 * Builds one of two app error events from a throwable and a message when invoke() runs. Which
 * constructor created the instance decides the kind. Variant 0 records a delayed impression
 * tracking error with the throwable's localized message, its simple class name and its full stack
 * trace, and uses message as the page name. Variant 1 records a splash screen error with message
 * as the error type.
 */
package com.calvizo.analytics.core.jumbo.tables.error.helper;

import com.calvizo.analytics.core.jumbo.tables.error.AppErrorEvent;
import com.calvizo.consumerappsdk.utils.SplashUtils;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;

public final class ErrorEventFactory implements Function0 {
    public final int variant;
    public final String message;
    public final Throwable throwable;

    /**
     * Argument order picks the variant: (message, throwable) gives 1, the splash case, and
     * (throwable, message) gives 0.
     */
    public ErrorEventFactory(String message, Throwable throwable) {
        this.variant = 1;
        this.message = message;
        this.throwable = throwable;
    }

    public ErrorEventFactory(Throwable throwable, String message) {
        this.variant = 0;
        this.throwable = throwable;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        String message = this.message;
        Throwable throwable = this.throwable;
        switch (variant) {
            case 0:
                AppErrorEvent.Builder impressionErrorBuilder = AppErrorEvent.Companion.newBuilder("DELAYED_IMPRESSION_TRACKING_ERROR");
                // Both branches dereference throwable, so a null throwable fails with
                // NullPointerException when invoke() runs, not when the object is constructed.
                impressionErrorBuilder.setErrorMessage(throwable.getLocalizedMessage());
                impressionErrorBuilder.setErrorClassName(throwable.getClass().getSimpleName());
                impressionErrorBuilder.setErrorContext(ExceptionsKt.stackTraceToString(throwable));
                impressionErrorBuilder.setPageName(message);
                return impressionErrorBuilder.build();
            default:
                SplashUtils splashUtils = SplashUtils.INSTANCE;
                AppErrorEvent.Builder splashErrorBuilder = AppErrorEvent.Companion.newBuilder("SPLASH_SCREEN_ERROR");
                splashErrorBuilder.setErrorType(message);
                splashErrorBuilder.setErrorMessage(throwable.getMessage());
                splashErrorBuilder.setErrorContext(ExceptionsKt.stackTraceToString(throwable));
                return splashErrorBuilder.build();
        }
    }
}
