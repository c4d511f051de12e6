/*
 * Handles taps on three parts of a type 26 image-text snippet, chosen by the kind set at
 * construction: 0 for the bottom button, 1 for the overlay container, and any other value for the
 * whole snippet. Each case follows the same order. First, when the library's host is set, a new
 * AnalyticsTrackingProvider tracks the tapped part's data. Then, if the snippet has an
 * interaction, the matching callback receives that part's click action, or the data itself for the
 * whole snippet. Tracking does not depend on the interaction, so a tap is tracked even when no
 * callback runs.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

public final class ImageTextType26ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV3ImageTextSnippetType26 snippet;

    public ImageTextType26ClickListener(
            ZV3ImageTextSnippetType26 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View v) {
        ActionItemData actionItemData = null;
        switch (this.kind) {
            case 0: {
                int defaultValue = ZV3ImageTextSnippetType26.DEFAULT_ZERO;
                AtomicLibInit.INSTANCE.getClass();
                // A null host skips only the tracking; the callback below still runs.
                if (AtomicLibInit.INSTANCE.getHost() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider =
                            new AnalyticsTrackingProvider();
                    V3ImageTextSnippetDataType26 snippetData = this.snippet.data;
                    // When the snippet data is null, null is handed to the tracker rather than
                    // skipping the call.
                    analyticsTrackingProvider.trackWithDataProvider(
                            snippetData != null
                                    ? snippetData.getBottomButton()
                                    : null);
                }
                ImageTextType26Listener imageTextType26Listener =
                        this.snippet.getInteraction();
                if (imageTextType26Listener != null) {
                    V3ImageTextSnippetDataType26 snippetData = this.snippet.data;
                    if (snippetData != null) {
                        ButtonData bottomButton =
                                snippetData.getBottomButton();
                        if (bottomButton != null) {
                            // actionItemData keeps its initial null when the data or the bottom
                            // button is missing, and the callback is still invoked with null.
                            actionItemData = bottomButton.getClickAction();
                        }
                    }
                    imageTextType26Listener.onV3ImageTextType26BottomButtonClicked(
                            actionItemData);
                    break;
                }
                break;
            }
            case 1: {
                int defaultValue = ZV3ImageTextSnippetType26.DEFAULT_ZERO;
                AtomicLibInit.INSTANCE.getClass();
                if (AtomicLibInit.INSTANCE.getHost() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider =
                            new AnalyticsTrackingProvider();
                    V3ImageTextSnippetDataType26 snippetData = this.snippet.data;
                    // Tracks the overlay container, the same object whose click action is sent to
                    // the add-icon callback below.
                    analyticsTrackingProvider.trackWithDataProvider(
                            snippetData != null
                                    ? snippetData.getOverlayContainer()
                                    : null);
                }
                ImageTextType26Listener imageTextType26Listener =
                        this.snippet.getInteraction();
                if (imageTextType26Listener != null) {
                    V3ImageTextSnippetDataType26 snippetData = this.snippet.data;
                    if (snippetData != null) {
                        V3ImageTextSnippetDataType26.OverlayContainerData overlayContainer =
                                snippetData
                                        .getOverlayContainer();
                        if (overlayContainer != null) {
                            // This uses the same null fallback as the bottom button case: a
                            // missing overlay container yields a null action for the add-icon
                            // callback.
                            actionItemData = overlayContainer.getClickAction();
                        }
                    }
                    imageTextType26Listener.onV3ImageTextType26AddIconClick(
                            actionItemData);
                    break;
                }
                break;
            }
            default: {
                int defaultValue = ZV3ImageTextSnippetType26.DEFAULT_ZERO;
                AtomicLibInit.INSTANCE.getClass();
                if (AtomicLibInit.INSTANCE.getHost() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider =
                            new AnalyticsTrackingProvider();
                    // Here the whole snippet data is tracked rather than a sub-part, and the same
                    // data field is passed to the click callback.
                    analyticsTrackingProvider.trackWithDataProvider(
                            this.snippet.data);
                }
                ImageTextType26Listener imageTextType26Listener =
                        this.snippet.getInteraction();
                if (imageTextType26Listener != null) {
                    // The data field is read again here, so a null data is passed through as null.
                    imageTextType26Listener.onV3ImageTextType26Click(this.snippet.data);
                    break;
                }
                break;
            }
        }
    }
}
