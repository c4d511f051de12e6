/*
 * Handles clicks for a type-37 snippet using an action and snippet data captured when the listener
 * is built, rather than reading them from the snippet. Kind 0 reports a general click. Other kinds
 * report a right-button click and then, unless the right button disables it, send that button to
 * analytics.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.lib.init.UiLibBridge;

public final class Type37ButtonListener implements View.OnClickListener {

    public final int kind;
    public final ActionItemData action;
    public final ImageTextSnippetDataType37 snippetData;
    public final ZImageTextSnippetType37 snippet;

    public Type37ButtonListener(ZImageTextSnippetType37 snippet, ActionItemData action, ImageTextSnippetDataType37 snippetData, int kind) {
        this.kind = kind;
        this.snippet = snippet;
        this.action = action;
        this.snippetData = snippetData;
    }

    @Override
    public final void onClick(View view) {
        // The interaction is read from the snippet on each click, so only the action and the data
        // are fixed.
        switch (this.kind) {
            case 0:
                ZImageTextSnippetType37.Interaction interaction = this.snippet.interaction;
                if (interaction != null) {
                    interaction.onSnippetType37Clicked(this.action, this.snippetData);
                    return;
                }
                return;
            default:
                ZImageTextSnippetType37 zImageTextSnippetType37 = this.snippet;
                ZImageTextSnippetType37.Interaction interaction2 = zImageTextSnippetType37.interaction;
                ImageTextSnippetDataType37 imageTextSnippetDataType37 = this.snippetData;
                if (interaction2 != null) {
                    interaction2.onSnippetType37RightButtonClicked(this.action, imageTextSnippetDataType37);
                }
                // Here tracking follows the callback and runs even with no interaction;
                // snippetData and its right button must be non-null on this path, since both are
                // dereferenced without a check.
                if (!imageTextSnippetDataType37.getRightButton().disableClickTracking()) {
                    UiLibBridge uiLibBridge = UiLibBridge.INSTANCE;
                    if (UiLibBridge.INSTANCE.getDelegate() != null) {
                        new AnalyticsTrackingProvider().trackWithDataProvider(imageTextSnippetDataType37.getRightButton());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
