/*
 * Click handler for a WebViewBubble that forwards the bubble's current web view data to its
 * interaction through onWebViewClicked. Every mode does the same thing, so the mode given to the
 * constructor does not change the result.
 */
package com.zomato.chatsdk.chatuikit.snippets;

import android.view.View;

public final class WebViewBubbleClickListener implements View.OnClickListener {

    public final WebViewBubble bubble;
    public final int mode;

    public WebViewBubbleClickListener(WebViewBubble webViewBubble, int mode) {
        this.mode = mode;
        this.bubble = webViewBubble;
    }

    @Override
    public final void onClick(View it) {
        WebViewBubble webViewBubble = this.bubble;
        switch (this.mode) {
            case 0:
                int n = WebViewBubble.defaultFlag;
                // Both the interaction and the data are read at click time. The data is passed as
                // returned, even if null, and a missing interaction makes the click a no-op.
                WebViewBubble.WebViewBubbleInteraction interaction = webViewBubble.getInteraction();
                if (interaction != null) {
                    interaction.onWebViewClicked(webViewBubble.getWebViewBubbleData());
                    break;
                }
                break;
            case 1:
                int n2 = WebViewBubble.defaultFlag;
                WebViewBubble.WebViewBubbleInteraction interaction2 = webViewBubble.getInteraction();
                if (interaction2 != null) {
                    interaction2.onWebViewClicked(webViewBubble.getWebViewBubbleData());
                    break;
                }
                break;
            default:
                int n3 = WebViewBubble.defaultFlag;
                WebViewBubble.WebViewBubbleInteraction interaction3 = webViewBubble.getInteraction();
                if (interaction3 != null) {
                    interaction3.onWebViewClicked(webViewBubble.getWebViewBubbleData());
                    break;
                }
                break;
        }
    }
}
