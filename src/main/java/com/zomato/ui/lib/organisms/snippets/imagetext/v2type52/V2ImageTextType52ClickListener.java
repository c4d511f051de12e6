/*
 * Dispatches taps on a type-52 image-text snippet by a click type fixed at construction: type 0
 * re-sends the tap to the snippet's own click listener, and any other type passes the current
 * data's click action to the tag style's handler.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52;

import android.view.View;

public final class V2ImageTextType52ClickListener implements View.OnClickListener {
    public final int clickType;
    public final ZV2ImageTextSnippetType52 snippet;

    public V2ImageTextType52ClickListener(ZV2ImageTextSnippetType52 zV2ImageTextSnippetType52, int clickType) {
        this.clickType = clickType;
        this.snippet = zV2ImageTextSnippetType52;
    }

    @Override
    public final void onClick(View view) {
        ZV2ImageTextSnippetType52 zV2ImageTextSnippetType52 = this.snippet;
        switch (this.clickType) {
            case 0:
                zV2ImageTextSnippetType52.callOnClick();
                return;
            default:
                SnippetStyle snippetStyle = zV2ImageTextSnippetType52.getTagStyle();
                // With no tag style set the tap is dropped; with a style but no current data the
                // handler receives a null action.
                if (snippetStyle != null) {
                    V2ImageTextSnippetDataType52 v2ImageTextSnippetDataType52 = zV2ImageTextSnippetType52.getCurrentData();
                    snippetStyle.onZV2ImageTextType52Click(v2ImageTextSnippetDataType52 != null ? v2ImageTextSnippetDataType52.getClickAction() : null);
                }
                return;
        }
    }
}
