/*
 * Handles taps on a type-47 image-text snippet according to a click type given at construction.
 * Type 0 records an analytics event for the top container, but only when the UI library bridge has
 * a delegate, and then passes the snippet data to the interaction's top-container callback; any
 * other type forwards the tap to the snippet's bottom button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.lib.init.UiLibBridge;

public final class V2ImageTextType47ClickListener implements View.OnClickListener {
    public final int clickType;
    public final ZV2ImageTextSnippetType47 host;

    public V2ImageTextType47ClickListener(ZV2ImageTextSnippetType47 zV2ImageTextSnippetType47, int clickType) {
        this.clickType = clickType;
        this.host = zV2ImageTextSnippetType47;
    }

    @Override
    public final void onClick(View view) {
        ZV2ImageTextSnippetType47 zV2ImageTextSnippetType47 = this.host;
        switch (this.clickType) {
            case 0:
                int i = ZV2ImageTextSnippetType47.DEFAULT_POSITION;
                UiLibBridge.INSTANCE.getClass();
                // Tracking is skipped when no delegate is registered, yet the interaction callback
                // below still runs, so a top-container tap still reaches the interaction without
                // analytics.
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider = new AnalyticsTrackingProvider();
                    V2ImageTextSnippetDataType47 v2ImageTextSnippetDataType47 = zV2ImageTextSnippetType47.getSnippetData();
                    analyticsTrackingProvider.trackWithDataProvider(v2ImageTextSnippetDataType47 != null ? v2ImageTextSnippetDataType47.getTopContainer() : null);
                }
                ZV2ImageTextSnippetType47.ZV2ImageTextSnippetType47Interaction zV2ImageTextSnippetType47Interaction = zV2ImageTextSnippetType47.getInteraction();
                if (zV2ImageTextSnippetType47Interaction != null) {
                    zV2ImageTextSnippetType47Interaction.onZV2ImageTextSnippetType47TopContainerClick(zV2ImageTextSnippetType47.getSnippetData());
                    return;
                }
                return;
            default:
                // callOnClick runs the bottom button's own click listener directly, so the
                // button's existing handling is reused instead of repeated here.
                zV2ImageTextSnippetType47.getBottomButton().callOnClick();
                return;
        }
    }
}
