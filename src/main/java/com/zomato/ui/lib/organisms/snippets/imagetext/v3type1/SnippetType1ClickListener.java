package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;

/**
 * Only reports analytics for the footer (id 1) and right buttons; it never triggers their actions.
 * Id 0 is a no-op listener.
 */
public final class SnippetType1ClickListener implements View.OnClickListener {
    public final int classId;

    public final ZV3ImageTextSnippetType1 snippet;

    public SnippetType1ClickListener(ZV3ImageTextSnippetType1 snippet, int classId) {
        this.classId = classId;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ZV3ImageTextSnippetType1 snippet = this.snippet;
        switch (this.classId) {
            case 0:
                // No click handling for this case.
                return;
            case 1: {
                // A tracking provider is fetched per click. The cast assumes the configured
                // provider is an AnalyticsTrackingProvider and throws otherwise.
                TrackingProvider trackingProvider = AtomicLibInit.createTrackingProvider();
                if (trackingProvider != null) {
                    // Tracks the button data current at click time, not at bind time.
                    ButtonData currentData = snippet.getFooterRightButtonView().getCurrentData();
                    ((AnalyticsTrackingProvider) trackingProvider).trackClick(currentData);
                }
                return;
            }
            default: {
                TrackingProvider trackingProvider = AtomicLibInit.createTrackingProvider();
                if (trackingProvider != null) {
                    // Any id other than 0 or 1 tracks the right button.
                    ButtonData currentData = snippet.getRightButtonView().getCurrentData();
                    ((AnalyticsTrackingProvider) trackingProvider).trackClick(currentData);
                }
                return;
            }
        }
    }
}
