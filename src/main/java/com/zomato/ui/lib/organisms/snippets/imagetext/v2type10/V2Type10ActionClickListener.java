/*
 * Handles taps on the action views of a v2 type-10 snippet. Unlike the other listeners, it keeps
 * the data object captured at construction instead of reading it from the snippet when tapped. A
 * listener built during an earlier bind therefore keeps reporting that bind's data. Kind 0 tracks
 * the right button and then reports an action click. Kind 1 reports the same action click without
 * tracking, and other kinds report a bottom-button click.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.lib.init.UiLibBridge;

public final class V2Type10ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final V2ImageTextSnippetDataType10 data;
    public final ZV2ImageTextSnippetType10 snippet;

    /**
     * The two-argument form fixes kind to 0, the tracked path. Its parameter order (data first) is
     * the reverse of the three-argument constructor.
     */
    public V2Type10ActionClickListener(V2ImageTextSnippetDataType10 v2ImageTextSnippetDataType10, ZV2ImageTextSnippetType10 zV2ImageTextSnippetType10) {
        this.kind = 0;
        this.data = v2ImageTextSnippetDataType10;
        this.snippet = zV2ImageTextSnippetType10;
    }

    public V2Type10ActionClickListener(ZV2ImageTextSnippetType10 zV2ImageTextSnippetType10, V2ImageTextSnippetDataType10 v2ImageTextSnippetDataType10, int kind) {
        this.kind = kind;
        this.snippet = zV2ImageTextSnippetType10;
        this.data = v2ImageTextSnippetDataType10;
    }

    @Override
    public final void onClick(View view) {
        V2ImageTextSnippetDataType10 v2ImageTextSnippetDataType10 = this.data;
        ZV2ImageTextSnippetType10 zV2ImageTextSnippetType10 = this.snippet;
        switch (this.kind) {
            case 0:
                int i = ZV2ImageTextSnippetType10.DEFAULT_FLAG;
                // Tracking runs only when the UI library bridge has a delegate, and it uses a new
                // provider for each tap. It runs before the interaction check, so the tap is
                // recorded even when no interaction is set. The data must be non-null here, or
                // getRightButton throws NullPointerException.
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    new AnalyticsTrackingProvider().trackWithDataProvider(v2ImageTextSnippetDataType10.getRightButton());
                }
                SnippetInteraction snippetInteraction = zV2ImageTextSnippetType10.getInteraction();
                if (snippetInteraction != null) {
                    snippetInteraction.onImageTextType7V10ActionClick(v2ImageTextSnippetDataType10);
                    return;
                }
                return;
            case 1:
                // This is the same callback as kind 0, but no tracking call is made.
                SnippetInteraction snippetInteraction2 = zV2ImageTextSnippetType10.getInteraction();
                if (snippetInteraction2 != null) {
                    snippetInteraction2.onImageTextType7V10ActionClick(v2ImageTextSnippetDataType10);
                    return;
                }
                return;
            default:
                SnippetInteraction snippetInteraction3 = zV2ImageTextSnippetType10.getInteraction();
                if (snippetInteraction3 != null) {
                    // The data passed is the object captured at construction, even if the snippet
                    // has been rebound since.
                    snippetInteraction3.onBottomButtonClicked(v2ImageTextSnippetDataType10);
                    return;
                }
                return;
        }
    }
}
