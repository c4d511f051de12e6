/*
 * Handles clicks on a type-13 image-text snippet. Only non-zero ids do any work: they send the
 * snippet's image to the tracking provider.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type13;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;

public final class V4ImageTextSnippetType13ClickListener implements View.OnClickListener {
    // Selects which click handler runs
    public final int id;
    public final ZV4ImageTextSnippetType13 snippet;

    public V4ImageTextSnippetType13ClickListener(ZV4ImageTextSnippetType13 snippet, int id) {
        this.id = id;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ZV4ImageTextSnippetType13 snippet = this.snippet;
        switch (this.id) {
            case 0: {
                // Id 0 returns without notifying any listener or tracker.
                int i = ZV4ImageTextSnippetType13.NONE;
                return;
            }
            default: {
                int i = ZV4ImageTextSnippetType13.NONE;
                // The tracking provider is fetched from AtomicLibInit on every click, and tracking
                // is skipped when it returns null.
                TrackingProvider createTrackingProvider = AtomicLibInit.createTrackingProvider();
                if (createTrackingProvider != null) {
                    V4ImageTextSnippetDataType13 snippetData = snippet.getData();
                    // The cast below requires the provider to be an AnalyticsTrackingProvider, or
                    // a ClassCastException is thrown. A null image is still passed when the data
                    // is missing.
                    ImageData image = snippetData != null ? snippetData.getImage() : null;
                    ((AnalyticsTrackingProvider) createTrackingProvider).trackWithDataProvider(image);
                }
                return;
            }
        }
    }
}
