/*
 * Forwards taps on a type-59 image-text snippet to its interaction, picking the callback by a
 * click type given at construction. Types 0, 1 and 2 report the right button, right icon 1 and
 * right icon 2. Type 3 records an analytics event for the current data before reporting a snippet
 * click, while any other type reports a snippet click without tracking. Each branch passes the
 * snippet's current data read at tap time and does nothing when no interaction is set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.lib.init.UiLibBridge;

public final class V2ImageTextType59ClickListener implements View.OnClickListener {
    public final int clickType;
    public final ZV2ImageTextSnippetType59 snippet;

    public V2ImageTextType59ClickListener(ZV2ImageTextSnippetType59 zV2ImageTextSnippetType59, int clickType) {
        this.clickType = clickType;
        this.snippet = zV2ImageTextSnippetType59;
    }

    @Override
    public final void onClick(View view) {
        ZV2ImageTextSnippetType59 zV2ImageTextSnippetType59 = this.snippet;
        switch (this.clickType) {
            case 0:
                V2ImageTextSnippetType59Interaction v2ImageTextType59Interaction = zV2ImageTextSnippetType59.getInteraction();
                if (v2ImageTextType59Interaction != null) {
                    v2ImageTextType59Interaction.onV2ImageTextSnippetDataType59RightButtonClicked(zV2ImageTextSnippetType59.getCurrentData());
                    return;
                }
                return;
            case 1:
                V2ImageTextSnippetType59Interaction v2ImageTextType59Interaction2 = zV2ImageTextSnippetType59.getInteraction();
                if (v2ImageTextType59Interaction2 != null) {
                    v2ImageTextType59Interaction2.onV2ImageTextSnippetDataType59RightIcon1Clicked(zV2ImageTextSnippetType59.getCurrentData());
                    return;
                }
                return;
            case 2:
                V2ImageTextSnippetType59Interaction v2ImageTextType59Interaction3 = zV2ImageTextSnippetType59.getInteraction();
                if (v2ImageTextType59Interaction3 != null) {
                    v2ImageTextType59Interaction3.onV2ImageTextSnippetDataType59RightIcon2Clicked(zV2ImageTextSnippetType59.getCurrentData());
                    return;
                }
                return;
            // Type 3 is the only branch that tracks, and only when the UI library bridge has a
            // delegate; the click callback runs either way.
            case 3:
                int i = ZV2ImageTextSnippetType59.DEFAULT_INT;
                UiLibBridge.INSTANCE.getClass();
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    // A fresh AnalyticsTrackingProvider is built per tap and given the whole
                    // current data, which can be null.
                    new AnalyticsTrackingProvider().trackWithDataProvider(zV2ImageTextSnippetType59.getCurrentData());
                }
                V2ImageTextSnippetType59Interaction v2ImageTextType59Interaction4 = zV2ImageTextSnippetType59.getInteraction();
                if (v2ImageTextType59Interaction4 != null) {
                    v2ImageTextType59Interaction4.onV2ImageTextSnippetDataType59Clicked(zV2ImageTextSnippetType59.getCurrentData());
                    return;
                }
                return;
            // Catches every other type, e.g. 4 or -1, with the same callback as type 3 but no
            // tracking.
            default:
                V2ImageTextSnippetType59Interaction v2ImageTextType59Interaction5 = zV2ImageTextSnippetType59.getInteraction();
                if (v2ImageTextType59Interaction5 != null) {
                    v2ImageTextType59Interaction5.onV2ImageTextSnippetDataType59Clicked(zV2ImageTextSnippetType59.getCurrentData());
                    return;
                }
                return;
        }
    }
}
