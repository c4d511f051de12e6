/*
 * Builds an analytics error event of type NO_CONTENT_VIEWED from the values captured at
 * construction, each time invoke runs. It sets the message, a stack-trace context, a page name
 * derived from the screen name, the entity id and a metadata map of response code and extra info,
 * then returns the built event. Both kind branches fill the builder the same way.
 */
package com.calvizo.consumerappsdk.utils;

import com.calvizo.analytics.core.jumbo.tables.error.AppErrorEvent;
import com.calvizo.base.utility.extensions.MiscExtensionsKt;
import com.calvizo.network.extensions.ExtensionsKt;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class ErrorEventBuilder implements Function0 {
    public final int kind;
    public final String message;
    public final Exception exception;
    public final Throwable throwable;
    public final String screenName;
    public final String entityId;
    public final String responseCode;
    public final String extraInfo;

    public ErrorEventBuilder(String message, Exception exception, Throwable throwable, String screenName, String entityId, String responseCode, String extraInfo, int kind) {
        this.kind = kind;
        this.message = message;
        this.exception = exception;
        this.throwable = throwable;
        this.screenName = screenName;
        this.entityId = entityId;
        this.responseCode = responseCode;
        this.extraInfo = extraInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppErrorEvent.Companion.getClass();
                // A fresh builder is created on every call, so repeated invokes return separate
                // events built from the same captured fields.
                AppErrorEvent.Builder newBuilder = new AppErrorEvent.Builder("NO_CONTENT_VIEWED");
                newBuilder.setErrorMessage(this.message);
                Exception exc = this.exception;
                Throwable th = this.throwable;
                // A non-null exception takes precedence: its converted throwable replaces the
                // throwable field, which is used only when exception is null.
                if (exc != null) {
                    th = ExtensionsKt.getErrorThrowable(exc);
                }
                // The stack-trace frames are recorded as text. With no throwable it records the
                // text "null".
                newBuilder.setErrorContext(Arrays.toString(th != null ? th.getStackTrace() : null));
                newBuilder.setPageName(MiscExtensionsKt.toScreamingSnakeCase(this.screenName));
                newBuilder.setEntityId(this.entityId);
                HashMap hashMap = new HashMap();
                // String.valueOf turns a null response code into the text null, so this key is
                // always present with a non-null value.
                hashMap.put("response_code", String.valueOf(this.responseCode));
                String extraInfo = this.extraInfo;
                // A missing extra info is stored as an empty string rather than null.
                hashMap.put("extra_info", extraInfo == null ? "" : extraInfo);
                newBuilder.addMetadata(hashMap);
                return newBuilder.build();
            // Any kind other than 0 produces an event identical to the kind 0 branch for the same
            // fields.
            default:
                AppErrorEvent.Companion.getClass();
                AppErrorEvent.Builder builder = new AppErrorEvent.Builder("NO_CONTENT_VIEWED");
                builder.setErrorMessage(this.message);
                Exception exc2 = this.exception;
                Throwable th2 = this.throwable;
                if (exc2 != null) {
                    th2 = ExtensionsKt.getErrorThrowable(exc2);
                }
                builder.setErrorContext(Arrays.toString(th2 != null ? th2.getStackTrace() : null));
                builder.setPageName(MiscExtensionsKt.toScreamingSnakeCase(this.screenName));
                builder.setEntityId(this.entityId);
                HashMap hashMap2 = new HashMap();
                hashMap2.put("response_code", String.valueOf(this.responseCode));
                String extraInfo2 = this.extraInfo;
                hashMap2.put("extra_info", extraInfo2 == null ? "" : extraInfo2);
                builder.addMetadata(hashMap2);
                return builder.build();
        }
    }
}
