/*
 * Handles clicks on a type-34 image-text snippet. Click type 0 reports the whole current data. Any
 * other type reports the data's bottom container and then sends a tracking event for it. Data and
 * interaction are read from the snippet on each click, and callbacks are skipped rather than
 * called with null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;

public final class ImageTextType34ClickListener implements View.OnClickListener {
    // 0: snippet click, anything else: bottom container click
    public final int clickType;
    public final ZV2ImageTextSnippetType34 snippet;

    public ImageTextType34ClickListener(ZV2ImageTextSnippetType34 snippet, int clickType) {
        this.clickType = clickType;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        V2ImageTextSnippetDataType34BottomContainer bottomContainer;
        switch (this.clickType) {
            case 0:
                V2ImageTextSnippetDataType34 snippetData = this.snippet.getCurrentData();
                // A null data suppresses the callback entirely, so the interaction never receives
                // null from this branch.
                if (snippetData != null) {
                    ZV2ImageTextSnippetType34.Interaction interaction = this.snippet.getInteraction();
                    if (interaction != null) {
                        interaction.onImageTextSnippetDataType34Clicked(snippetData);
                    }
                }
                return;
            default:
                V2ImageTextSnippetDataType34 clickedData = this.snippet.getCurrentData();
                // The callback needs both the data and a bottom container; if either is missing,
                // only the callback is skipped and execution continues to tracking.
                if (!(clickedData == null || (bottomContainer = clickedData.getBottomContainer()) == null)) {
                    ZV2ImageTextSnippetType34.Interaction interaction = this.snippet.getInteraction();
                    if (interaction != null) {
                        interaction.onImageTextSnippetDataType34BottomContainerClicked(bottomContainer);
                    }
                }
                // Tracking runs after the callback, whether or not the callback fired; with no
                // data or no container, null is passed to the tracker. The container is read again
                // here, so it reflects the snippet's data after the callback returns.
                TrackingProvider trackingProvider = AtomicLibInit.createTrackingProvider();
                if (trackingProvider != null) {
                    V2ImageTextSnippetDataType34 currentData = this.snippet.getCurrentData();
                    V2ImageTextSnippetDataType34BottomContainer trackedContainer = currentData != null
                            ? currentData.getBottomContainer() : null;
                    ((AnalyticsTrackingProvider) trackingProvider).trackWithDataProvider(trackedContainer);
                }
                return;
        }
    }
}
