/*
 * Handles clicks on a type-19 image-text snippet, choosing what to do from the click type given at
 * construction. A snippet click goes straight to the interaction. Image and overlay-container
 * clicks first send a tracking event through a newly created tracking provider and then notify the
 * interaction. For tracking, the image or overlay data is used only when its own tracking list is
 * non-empty; otherwise the whole snippet data is tracked. All state is read through the snippet's
 * public fields at click time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.atomiclib.uitracking.TrackingData;

import java.util.List;

public final class ImageTextType19ClickListener implements View.OnClickListener {
    // 0: snippet click, 1: image click, anything else: overlay container click
    public final int clickType;
    public final ZV2ImageTextSnippetType19 snippet;

    public ImageTextType19ClickListener(ZV2ImageTextSnippetType19 snippet, int clickType) {
        this.clickType = clickType;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ImageTextSnippetType19Interaction interaction;
        V2ImageTextSnippetDataType19 snippetData;
        V2ImageTextSnippetDataType19 currentData;
        List<TrackingData> trackingDataList;
        TrackingProvider trackingProvider;
        switch (this.clickType) {
            case 0:
                interaction = this.snippet.interaction;
                if (interaction != null) {
                    // Both the data, which may be null, and the snippet view are passed; the
                    // interaction is called even when the snippet data is null.
                    interaction.onZV2ImageTextSnippetType19Clicked(this.snippet.snippetData, this.snippet);
                }
                return;
            case 1:
                snippetData = this.snippet.snippetData;
                ActionItemData clickAction = null;
                BaseTrackingData imageTrackingData;
                // The assignment inside the condition reads the image data once. A null snippet
                // data or null image data leaves the list null, which sends tracking down the
                // snippet-data path below.
                if (snippetData != null && (imageTrackingData = snippetData.getImageData()) != null) {
                    trackingDataList = imageTrackingData.getTrackingDataList();
                } else {
                    trackingDataList = null;
                }
                // Track the image itself when it carries its own tracking data, otherwise the whole snippet data
                if (trackingDataList != null && !trackingDataList.isEmpty()) {
                    // A new provider is requested on every click; when it is null, tracking is
                    // skipped but the interaction is still notified below.
                    trackingProvider = AtomicLibInit.createTrackingProvider();
                    if (trackingProvider != null) {
                        currentData = this.snippet.snippetData;
                        ImageData imageData = currentData != null ? currentData.getImageData() : null;
                        ((AnalyticsTrackingProvider) trackingProvider).trackWithDataProvider(imageData);
                    }
                } else {
                    trackingProvider = AtomicLibInit.createTrackingProvider();
                    if (trackingProvider != null) {
                        ((AnalyticsTrackingProvider) trackingProvider).trackWithDataProvider(this.snippet.snippetData);
                    }
                }
                // Tracking has already run by this point, so the event is sent even when no
                // interaction is set.
                interaction = this.snippet.interaction;
                if (interaction != null) {
                    currentData = this.snippet.snippetData;
                    ImageData imageData;
                    ActionItemData imageClickAction;
                    // Prefer the image's own click action, fall back to the snippet's click action
                    if (currentData != null && (imageData = currentData.getImageData()) != null
                            && (imageClickAction = imageData.getClickAction()) != null) {
                        clickAction = imageClickAction;
                    } else {
                        V2ImageTextSnippetDataType19 fallbackData = this.snippet.snippetData;
                        if (fallbackData != null) {
                            clickAction = fallbackData.getClickAction();
                        }
                    }
                    // The full snippet data is passed alongside the chosen action, whichever
                    // source that action came from.
                    interaction.onZV2ImageTextSnippetType19ImageClicked(clickAction, this.snippet.snippetData);
                }
                return;
            default:
                snippetData = this.snippet.snippetData;
                BaseTrackingData overlayContainerData;
                // The overlay container data is tracked when its own tracking list is non-empty,
                // otherwise the whole snippet data.
                if (snippetData != null && (overlayContainerData = snippetData.getOverlayContainerData()) != null) {
                    trackingDataList = overlayContainerData.getTrackingDataList();
                } else {
                    trackingDataList = null;
                }
                if (trackingDataList != null && !trackingDataList.isEmpty()) {
                    trackingProvider = AtomicLibInit.createTrackingProvider();
                    if (trackingProvider != null) {
                        currentData = this.snippet.snippetData;
                        ((AnalyticsTrackingProvider) trackingProvider).trackWithDataProvider(currentData != null ? currentData.getOverlayContainerData() : null);
                    }
                } else {
                    trackingProvider = AtomicLibInit.createTrackingProvider();
                    if (trackingProvider != null) {
                        ((AnalyticsTrackingProvider) trackingProvider).trackWithDataProvider(this.snippet.snippetData);
                    }
                }
                // The overlay click reports through the same callback and arguments as a snippet
                // click, so receivers cannot tell the two apart by callback.
                interaction = this.snippet.interaction;
                if (interaction != null) {
                    interaction.onZV2ImageTextSnippetType19Clicked(this.snippet.snippetData, this.snippet);
                }
                return;
        }
    }
}
