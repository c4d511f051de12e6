/*
 * Dispatches clicks on a ZV2ImageTextSnippetType76 by mode. Modes 0 and default only report a
 * snippet click to the SnippetInteraction. Mode 1 reports a button click and then tracks the right
 * button. Mode 2 reports a snippet click and then tracks the whole data. In every mode the
 * snippet's current data is read at click time, and a missing interaction skips only the callback,
 * never the tracking.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.lib.init.UiLibBridge;

public final class SnippetType76ClickListener implements View.OnClickListener {
    public final int mode;
    public final ZV2ImageTextSnippetType76 snippet;

    public SnippetType76ClickListener(ZV2ImageTextSnippetType76 snippet, int mode) {
        this.mode = mode;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ZV2ImageTextSnippetType76 snippet = this.snippet;
        switch (this.mode) {
            case 0:
                ZV2ImageTextSnippetType76.SnippetInteraction snippetInteraction = snippet.getInteraction();
                if (snippetInteraction != null) {
                    snippetInteraction.onV2ImageTextSnippetType76Clicked(snippet.getCurrentData());
                    return;
                }
                return;
            case 1:
                ZV2ImageTextSnippetType76.SnippetInteraction buttonInteraction = snippet.getInteraction();
                if (buttonInteraction != null) {
                    buttonInteraction.onV2ImageTextSnippetType76ButtonClicked(snippet.getCurrentData());
                }
                V2ImageTextSnippetType76Data v2ImageTextSnippetType76Data = snippet.getCurrentData();
                // The right button is handled through its BaseTrackingData side only, because only
                // its tracking flag matters here.
                BaseTrackingData rightButton = v2ImageTextSnippetType76Data != null ? v2ImageTextSnippetType76Data.getRightButton() : null;
                // Tracking is skipped when there is no right button or when that button disables
                // click tracking.
                if (rightButton == null || rightButton.disableClickTracking()) {
                    return;
                }
                if (UiLibBridge.INSTANCE.getDelegate() == null) {
                    return;
                }
                V2ImageTextSnippetType76Data trackedData = snippet.getCurrentData();
                // Current data is fetched again instead of reusing the earlier value, so tracking
                // reflects whatever the data holds after the interaction callback ran.
                new AnalyticsTrackingProvider().trackWithDataProvider(trackedData != null ? trackedData.getRightButton() : null);
                return;
            case 2:
                ZV2ImageTextSnippetType76.SnippetInteraction trackedInteraction = snippet.getInteraction();
                if (trackedInteraction != null) {
                    trackedInteraction.onV2ImageTextSnippetType76Clicked(snippet.getCurrentData());
                }
                BaseTrackingData baseTrackingData = snippet.getCurrentData();
                // The flag is boxed so that missing data becomes null, which the check below
                // treats the same as tracking being disabled.
                Boolean trackingDisabled = baseTrackingData != null ? Boolean.valueOf(baseTrackingData.disableClickTracking()) : null;
                if (trackingDisabled == null || trackingDisabled.booleanValue()) {
                    return;
                }
                // A missing UiLibBridge delegate also suppresses tracking, after the callback has
                // already fired.
                if (UiLibBridge.INSTANCE.getDelegate() == null) {
                    return;
                }
                new AnalyticsTrackingProvider().trackWithDataProvider(snippet.getCurrentData());
                return;
            default:
                ZV2ImageTextSnippetType76.SnippetInteraction defaultInteraction = snippet.getInteraction();
                if (defaultInteraction != null) {
                    defaultInteraction.onV2ImageTextSnippetType76Clicked(snippet.getCurrentData());
                    return;
                }
                return;
        }
    }
}
