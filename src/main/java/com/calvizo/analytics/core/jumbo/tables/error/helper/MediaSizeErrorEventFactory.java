/*
 * Builds a media-size-threshold-exceeded error event when invoked. The event records name as the
 * error type, the size as text in the message, and source as the page name.
 */
package com.calvizo.analytics.core.jumbo.tables.error.helper;

import com.calvizo.analytics.core.jumbo.tables.error.AppErrorEvent;

import kotlin.jvm.functions.Function0;

public final class MediaSizeErrorEventFactory implements Function0 {
    public final String name;
    public final double size;
    public final String source;

    public MediaSizeErrorEventFactory(double size, String name, String source) {
        this.name = name;
        this.size = size;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        AppErrorEvent.Companion.getClass();
        AppErrorEvent.Builder newBuilder = AppErrorEvent.Companion.newBuilder("MEDIA_SIZE_THRESHOLD_EXCEEDED");
        newBuilder.setErrorType(this.name);
        // A double prints in Java's form, so a size of 1.5 becomes "1.5" and a size of 2 becomes
        // "2.0".
        newBuilder.setErrorMessage(String.valueOf(this.size));
        newBuilder.setPageName(this.source);
        return newBuilder.build();
    }
}
