/*
 * Handles clicks on a type-29 snippet in two roles, picked by which constructor built the object.
 * The item role passes the snippet data to a listener. The button role first logs analytics for
 * the bottom container's end button, then hands that button's click action to the listener. The
 * listener is captured at construction, while the snippet data is read from the snippet at click
 * time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29;

import android.view.View;

import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge;
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.BottomContainer;

public final class Type29ClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors: 0 for the item role, 1 for the button role.
     */
    public final int kind;
    public final ZImageTextSnippetType29.OnType29ClickListener listener;
    public final ZImageTextSnippetType29 snippet;

    /**
     * Snippet-first argument order builds the button handler; the reverse order in the next
     * constructor builds the item handler.
     */
    public Type29ClickListener(ZImageTextSnippetType29 snippet, ZImageTextSnippetType29.OnType29ClickListener listener) {
        this.kind = 1;
        this.snippet = snippet;
        this.listener = listener;
    }

    public Type29ClickListener(ZImageTextSnippetType29.OnType29ClickListener listener, ZImageTextSnippetType29 snippet) {
        this.kind = 0;
        this.listener = listener;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ZImageTextSnippetType29.OnType29ClickListener onType29ClickListener = this.listener;
        ZImageTextSnippetType29 snippetView = this.snippet;
        switch (this.kind) {
            case 0:
                int unused = ZImageTextSnippetType29.DEFAULT_INT;
                if (onType29ClickListener != null) {
                    onType29ClickListener.onType29ItemClicked(snippetView.getSnippetData());
                    return;
                }
                return;
            default:
                int unused2 = ZImageTextSnippetType29.DEFAULT_INT;
                UiLibBridge uiLibBridge = UiLibBridge.INSTANCE;
                QuickDeliveryUiKitBridge quickDeliveryUiKitBridge = UiLibBridge.INSTANCE.getDelegate();
                ActionItemData actionItemData = null;
                BottomContainer bottomContainer;
                BottomContainer bottomContainer2;
                ButtonData endButtonData;
                // Analytics run only when the bridge has a delegate, whether or not a listener
                // exists; a missing data, bottom container or end button makes the tracked object
                // null rather than skipping the call.
                if (quickDeliveryUiKitBridge != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider = new AnalyticsTrackingProvider();
                    ImageTextSnippetDataType29 imageTextSnippetDataType29 = snippetView.getSnippetData();
                    analyticsTrackingProvider.trackWithDataProvider((imageTextSnippetDataType29 == null || (bottomContainer = imageTextSnippetDataType29.getBottomContainer()) == null) ? null : bottomContainer.getEndButtonData());
                }
                if (onType29ClickListener != null) {
                    ImageTextSnippetDataType29 imageTextSnippetDataType292 = snippetView.getSnippetData();
                    // Any link of this chain may be null, so actionItemData stays null unless
                    // data, bottom container and end button all exist; the listener is still
                    // called, with null, in that case.
                    if (imageTextSnippetDataType292 != null && (bottomContainer2 = imageTextSnippetDataType292.getBottomContainer()) != null && (endButtonData = bottomContainer2.getEndButtonData()) != null) {
                        actionItemData = endButtonData.getClickAction();
                    }
                    onType29ClickListener.onType29ButtonClicked(actionItemData);
                    return;
                }
                return;
        }
    }
}
