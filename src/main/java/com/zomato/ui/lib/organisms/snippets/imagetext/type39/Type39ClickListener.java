/*
 * Dispatches clicks on a type-39 snippet. Kind 0 passes the snippet data to the interaction as an
 * item click. Every other kind tracks the right toggle button, then reports a right-button click
 * together with a callback bound to the snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type39;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.lib.init.UiLibBridge;

public final class Type39ClickListener implements View.OnClickListener {

    public final int kind;
    public final ZImageTextSnippetType39 snippet;

    public Type39ClickListener(ZImageTextSnippetType39 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ZImageTextSnippetType39 snippetView = this.snippet;
        switch (this.kind) {
            case 0:
                // Snippet data is passed even when null; only a missing interaction stops the
                // call.
                ZImageTextSnippetType39.Interaction interaction = snippetView.interaction;
                if (interaction != null) {
                    interaction.onType39ItemClicked(snippetView.snippetData);
                    return;
                }
                return;
            default:
                ZImageTextSnippetType39.Companion companion = ZImageTextSnippetType39.Companion;
                UiLibBridge uiLibBridge = UiLibBridge.INSTANCE;
                // Tracking depends only on the bridge delegate, so it runs before and apart from
                // the interaction check; null data is tracked as a null toggle.
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider = new AnalyticsTrackingProvider();
                    ImageTextSnippetDataType39 imageTextSnippetDataType39 = snippetView.snippetData;
                    analyticsTrackingProvider.trackWithDataProvider(imageTextSnippetDataType39 != null ? imageTextSnippetDataType39.getRightToggleButton() : null);
                }
                ZImageTextSnippetType39.Interaction interaction2 = snippetView.interaction;
                if (interaction2 != null) {
                    // A new ButtonActionCallback wrapping this snippet is created on each click
                    // and handed to the interaction.
                    interaction2.onType39RightButtonClicked(snippetView.snippetData, new ButtonActionCallback(snippetView));
                    return;
                }
                return;
        }
    }
}
