/*
 * Builds an app error event when invoke() is called, with the constructor's variant choosing the
 * event kind. Variant 0 builds an invalid-snippet-data event, and any other value builds an ANR
 * event. Both kinds use screen as the page name and add extras as metadata when the map is not
 * null. The same data and details fields mean different things in each variant, so callers must
 * fill them the way their variant reads them.
 */
package com.calvizo.analytics.core.jumbo.tables.error.helper;

import com.calvizo.analytics.core.jumbo.tables.error.AppErrorEvent;
import com.calvizo.base.utility.extensions.MiscExtensionsKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DataErrorEventFactory implements Function0 {
    public final int variant;
    public final String data;
    public final String details;
    public final Map extras;
    public final String screen;

    public DataErrorEventFactory(String data, String details, String screen, Map extras, int variant) {
        this.variant = variant;
        this.data = data;
        this.details = details;
        this.screen = screen;
        this.extras = extras;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Map extras = this.extras;
        String screen = this.screen;
        String details = this.details;
        String data = this.data;
        switch (variant) {
            case 0:
                AppErrorEvent.Builder snippetErrorBuilder = AppErrorEvent.Companion.newBuilder("INVALID_SNIPPET_DATA");
                // In the snippet case, data becomes the error type after conversion to screaming
                // snake case, and details is the message. In the ANR case, data is the message and
                // details is the class name.
                snippetErrorBuilder.setErrorType(MiscExtensionsKt.toScreamingSnakeCase(data));
                snippetErrorBuilder.setErrorMessage(details);
                snippetErrorBuilder.setPageName(screen);
                if (extras != null) {
                    snippetErrorBuilder.addMetadata(extras);
                }
                return snippetErrorBuilder.build();
            default:
                AppErrorEvent.Builder anrErrorBuilder = AppErrorEvent.Companion.newBuilder("ANR_DETECTED");
                anrErrorBuilder.setErrorMessage(data);
                anrErrorBuilder.setErrorClassName(details);
                anrErrorBuilder.setPageName(screen);
                if (extras != null) {
                    anrErrorBuilder.addMetadata(extras);
                }
                return anrErrorBuilder.build();
        }
    }
}
