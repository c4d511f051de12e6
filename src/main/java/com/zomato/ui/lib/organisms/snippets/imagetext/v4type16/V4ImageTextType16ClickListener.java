/*
 * Routes a click on a type-16 image-text snippet to the snippet's interaction listener, with the
 * variant fixed at construction picking the callback. The listener and the snippet data are read
 * from the snippet when the click happens, not when this object is built, so later changes to
 * either are seen.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type16;

import android.view.View;

public final class V4ImageTextType16ClickListener implements View.OnClickListener {
    // 0 reports a click on the button, any other value a click on the whole snippet
    public final int variant;
    public final ZV4ImageTextSnippetType16 snippet;

    public V4ImageTextType16ClickListener(ZV4ImageTextSnippetType16 snippet, int variant) {
        this.variant = variant;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.variant) {
            case 0: {
                ZV4ImageTextSnippetType16 zV4ImageTextSnippetType16 = this.snippet;
                V4ImageTextType16Listener v4ImageTextType16Listener = zV4ImageTextSnippetType16.getInteraction();
                if (v4ImageTextType16Listener != null) {
                    V4ImageTextSnippetDataType16 v4ImageTextSnippetDataType16 = zV4ImageTextSnippetType16.getSnippetData();
                    // A click is dropped only when no interaction listener is set. Missing snippet
                    // data still fires the button callback, which then receives null instead of
                    // button data.
                    v4ImageTextType16Listener.onV4ImageTextSnippetType16ButtonClick(v4ImageTextSnippetDataType16 != null ? v4ImageTextSnippetDataType16.getButtonData() : null);
                    break;
                }
                break;
            }
            default: {
                ZV4ImageTextSnippetType16 zV4ImageTextSnippetType16 = this.snippet;
                V4ImageTextType16Listener v4ImageTextType16Listener = zV4ImageTextSnippetType16.getInteraction();
                if (v4ImageTextType16Listener != null) {
                    v4ImageTextType16Listener.onV4ImageTextSnippetType16Click(zV4ImageTextSnippetType16.getSnippetData());
                    break;
                }
                break;
            }
        }
    }
}
