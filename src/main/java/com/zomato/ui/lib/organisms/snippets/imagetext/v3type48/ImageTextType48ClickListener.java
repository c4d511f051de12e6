/*
 * Handles the two tap targets of a type 48 image-text snippet, chosen by the integer kind fixed at
 * construction. Kind 0 forwards the snippet's click action to its interaction. Any other kind
 * resolves an action for the bottom button, forwards it, and then logs an analytics event. Both
 * paths read the snippet's currentData field at click time, so they act on the data most recently
 * bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData;
import com.zomato.ui.lib.init.UiLibBridge;

public final class ImageTextType48ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV3ImageTextSnippetType48 snippet;

    public ImageTextType48ClickListener(ZV3ImageTextSnippetType48 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ZV3ImageTextSnippetType48 zV3ImageTextSnippetType48 = this.snippet;
                // Kind 0 does nothing unless bound data carries a non-null click action, so a
                // snippet without an action ignores taps.
                V3ImageTextSnippetDataType48 snippetData = zV3ImageTextSnippetType48.currentData;
                if (snippetData != null && snippetData.getClickAction() != null) {
                    ImageTextInteraction interaction = zV3ImageTextSnippetType48.getInteraction();
                    if (interaction != null) {
                        // currentData is read again rather than reused, and the null guard means a
                        // cleared field yields a null action instead of an exception.
                        V3ImageTextSnippetDataType48 snippetData2 = zV3ImageTextSnippetType48.currentData;
                        interaction.onV3ImageTextSnippetType48Click(snippetData2 != null ? snippetData2.getClickAction() : null);
                        return;
                    }
                    return;
                }
                return;
            default:
                ZV3ImageTextSnippetType48 zV3ImageTextSnippetType482 = this.snippet;
                ImageTextInteraction interaction2 = zV3ImageTextSnippetType482.getInteraction();
                if (interaction2 != null) {
                    V3ImageTextSnippetDataType48 snippetData3 = zV3ImageTextSnippetType482.currentData;
                    ButtonData bottomButton;
                    ActionItemData clickAction;
                    // Prefer the bottom button's action, else the snippet's own action
                    if (snippetData3 == null || (bottomButton = snippetData3.getBottomButton()) == null || (clickAction = bottomButton.getClickAction()) == null) {
                        V3ImageTextSnippetDataType48 snippetData4 = zV3ImageTextSnippetType482.currentData;
                        clickAction = snippetData4 != null ? snippetData4.getClickAction() : null;
                    }
                    // Example: data whose bottom button has no action but whose own action is set
                    // sends the snippet action. With no data bound, null is sent.
                    interaction2.onV3ImageTextSnippetType48BottomButtonClick(clickAction);
                }
                // Tracking runs after the interaction call and independently of it, so a tap is
                // logged even with no interaction attached, but only while the UiLibBridge
                // delegate is set.
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider = new AnalyticsTrackingProvider();
                    V3ImageTextSnippetDataType48 snippetData5 = zV3ImageTextSnippetType482.currentData;
                    InteractiveBaseSnippetData trackingData;
                    // The tracked object is the bottom button when present, otherwise the whole
                    // snippet data, which is null when nothing is bound.
                    if (snippetData5 == null || (trackingData = snippetData5.getBottomButton()) == null) {
                        trackingData = zV3ImageTextSnippetType482.currentData;
                    }
                    analyticsTrackingProvider.trackWithDataProvider(trackingData);
                }
                return;
        }
    }
}
