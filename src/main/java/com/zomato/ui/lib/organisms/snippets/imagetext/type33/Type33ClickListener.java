/*
 * Routes clicks on a type-33 snippet to its interaction object for four targets picked by kind: a
 * cross button, the snippet body, a top-right icon and a right button. The icon and right-button
 * paths report the clicked element to analytics when the UI bridge has a delegate, before
 * notifying; cross and body clicks only notify. All data and the interaction are read from the
 * snippet when the click happens.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.init.UiLibBridge;

public final class Type33ClickListener implements View.OnClickListener {

    /**
     * 0 is the cross button, 1 the snippet body, 2 the top-right icon, and any other value the
     * right button.
     */
    public final int kind;
    public final ZImageTextSnippetType33 snippet;

    public Type33ClickListener(ZImageTextSnippetType33 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ZImageTextSnippetType33 snippetView = this.snippet;
        switch (this.kind) {
            case 0:
                ImageTextSnippetDataType33 imageTextSnippetDataType33 = snippetView.getCurrentData();
                // Cross, body and top-right callbacks need current data: with null data they are
                // skipped entirely, and the same happens with a null interaction.
                if (imageTextSnippetDataType33 != null) {
                    Type33Listener type33Listener = snippetView.getInteraction();
                    if (type33Listener != null) {
                        type33Listener.onImageTextSnippetType33CrossButtonClicked(imageTextSnippetDataType33);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ImageTextSnippetDataType33 imageTextSnippetDataType332 = snippetView.getCurrentData();
                if (imageTextSnippetDataType332 != null) {
                    Type33Listener type33Listener2 = snippetView.getInteraction();
                    if (type33Listener2 != null) {
                        type33Listener2.onImageTextSnippetType33Clicked(imageTextSnippetDataType332);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                int i = ZImageTextSnippetType33.defaultValue;
                UiLibBridge uiLibBridge = UiLibBridge.INSTANCE;
                // Tracking happens before the data check below, so a top-right click is tracked,
                // as a null icon, even when there is no data and no callback follows.
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider = new AnalyticsTrackingProvider();
                    ImageTextSnippetDataType33 imageTextSnippetDataType333 = snippetView.getCurrentData();
                    analyticsTrackingProvider.trackWithDataProvider(imageTextSnippetDataType333 != null ? imageTextSnippetDataType333.getTopRightIcon() : null);
                }
                ImageTextSnippetDataType33 imageTextSnippetDataType334 = snippetView.getCurrentData();
                if (imageTextSnippetDataType334 != null) {
                    Type33Listener type33Listener3 = snippetView.getInteraction();
                    if (type33Listener3 != null) {
                        type33Listener3.onImageTextSnippetType33TopRightButtonClicked(imageTextSnippetDataType334);
                        return;
                    }
                    return;
                }
                return;
            default:
                int i2 = ZImageTextSnippetType33.defaultValue;
                UiLibBridge uiLibBridge2 = UiLibBridge.INSTANCE;
                // Right-button tracking sends the button data itself, while the callback below
                // receives only its click action.
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider2 = new AnalyticsTrackingProvider();
                    ImageTextSnippetDataType33 imageTextSnippetDataType335 = snippetView.getCurrentData();
                    analyticsTrackingProvider2.trackWithDataProvider(imageTextSnippetDataType335 != null ? imageTextSnippetDataType335.getRightButtonData() : null);
                }
                // Unlike the other kinds, this path does not require current data: the callback
                // still fires, with a null action, when the data or its right button is missing.
                Type33Listener type33Listener4 = snippetView.getInteraction();
                if (type33Listener4 != null) {
                    ImageTextSnippetDataType33 imageTextSnippetDataType336 = snippetView.getCurrentData();
                    ButtonData rightButtonData;
                    type33Listener4.onImageTextType33ButtonClick((imageTextSnippetDataType336 == null || (rightButtonData = imageTextSnippetDataType336.getRightButtonData()) == null) ? null : rightButtonData.getClickAction());
                    return;
                }
                return;
        }
    }
}
