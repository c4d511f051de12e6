/*
 * Dispatches a click on a type-4 checkbox snippet to one of three actions picked by the variant: 0
 * expands the title, 2 hands the snippet data to the tracking provider, and 1 or any other value
 * toggles the checkbox.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type4;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;

public final class ZCheckboxType4ClickListener implements View.OnClickListener {
    // Selects which of the handlers below runs.
    public final int variant;
    public final ZCheckboxType4Snippet snippet;

    public ZCheckboxType4ClickListener(ZCheckboxType4Snippet zCheckboxType4Snippet, int variant) {
        this.variant = variant;
        this.snippet = zCheckboxType4Snippet;
    }

    @Override
    public final void onClick(View view) {
        ZCheckboxType4Snippet zCheckboxType4Snippet = this.snippet;
        switch (this.variant) {
            case 0:
                ZCheckboxType4Snippet.expandTitle(zCheckboxType4Snippet);
                return;
            case 1:
                zCheckboxType4Snippet.getCheckBox().toggle();
                return;
            case 2:
                int i = ZCheckboxType4Snippet.DEFAULT_TYPE;
                AtomicLibInit.instance.getClass();
                // A tracking provider is created on every click. When none comes back, the click
                // does nothing: no tracking and no toggle.
                TrackingProvider trackingProvider = AtomicLibInit.createTrackingProvider();
                if (trackingProvider != null) {
                    CheckBoxSnippetType4Data checkBoxSnippetType4Data = zCheckboxType4Snippet.data;
                    ((AnalyticsTrackingProvider) trackingProvider).trackWithDataProvider(checkBoxSnippetType4Data);
                    return;
                }
                return;
            default:
                zCheckboxType4Snippet.getCheckBox().toggle();
                return;
        }
    }
}
