/*
 * Dispatches clicks on a type-32 snippet to its current interaction object for three targets
 * chosen by kind: the whole snippet, the bottom button and the bottom-right button. The two button
 * paths first report the matching button to analytics when the UI bridge has a delegate, then
 * notify the interaction with the snippet's current data. The snippet path only notifies.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type32;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.lib.init.UiLibBridge;

public final class Type32ClickListener implements View.OnClickListener {

    /**
     * 0 is the snippet body, 1 the bottom button, and every other value the bottom-right button.
     */
    public final int kind;
    public final ZImageTextSnippetType32 snippet;

    public Type32ClickListener(ZImageTextSnippetType32 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ZImageTextSnippetType32 snippetView = this.snippet;
        switch (this.kind) {
            case 0:
                ImageTextSnippetType32Interaction imageTextSnippetType32Interaction = snippetView.getInteraction();
                if (imageTextSnippetType32Interaction != null) {
                    imageTextSnippetType32Interaction.onSnippetType32Clicked(snippetView.getCurrentData());
                    return;
                }
                return;
            case 1:
                int i = ZImageTextSnippetType32.defaultValue;
                UiLibBridge uiLibBridge = UiLibBridge.INSTANCE;
                // Tracking depends only on the delegate, not on the interaction, so a button click
                // is tracked even when nothing handles it; null current data is tracked as a null
                // button.
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider = new AnalyticsTrackingProvider();
                    ImageTextSnippetDataType32 imageTextSnippetDataType32 = snippetView.getCurrentData();
                    analyticsTrackingProvider.trackWithDataProvider(imageTextSnippetDataType32 != null ? imageTextSnippetDataType32.getBottomButton() : null);
                }
                // Interaction and data are read again after tracking, so the callback sees the
                // snippet's state at this moment; a null interaction ends the click here.
                ImageTextSnippetType32Interaction imageTextSnippetType32Interaction2 = snippetView.getInteraction();
                if (imageTextSnippetType32Interaction2 != null) {
                    imageTextSnippetType32Interaction2.onSnippetType32BottomButtonClicked(snippetView.getCurrentData());
                    return;
                }
                return;
            default:
                int i2 = ZImageTextSnippetType32.defaultValue;
                UiLibBridge uiLibBridge2 = UiLibBridge.INSTANCE;
                // Same tracking-then-callback order as kind 1, but for the bottom-right button.
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider2 = new AnalyticsTrackingProvider();
                    ImageTextSnippetDataType32 imageTextSnippetDataType322 = snippetView.getCurrentData();
                    analyticsTrackingProvider2.trackWithDataProvider(imageTextSnippetDataType322 != null ? imageTextSnippetDataType322.getBottomRightButton() : null);
                }
                ImageTextSnippetType32Interaction imageTextSnippetType32Interaction3 = snippetView.getInteraction();
                if (imageTextSnippetType32Interaction3 != null) {
                    imageTextSnippetType32Interaction3.onSnippetType32BottomRightButtonClicked(snippetView.getCurrentData());
                    return;
                }
                return;
        }
    }
}
