package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33;

import android.view.View;

/**
 * Kind chooses the target: 0 is the content, 1 is the button, any other value is the top right
 * icon. All the handling happens in static helpers on the snippet.
 */
public final class ImageTextType33ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV3ImageTextSnippetType33 snippet;

    public ImageTextType33ClickListener(
            ZV3ImageTextSnippetType33 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                ZV3ImageTextSnippetType33.handleContentClick(this.snippet);
                return;
            case 1:
                ZV3ImageTextSnippetType33.handleButtonClick(this.snippet);
                return;
            default:
                ZV3ImageTextSnippetType33.handleTopRightIconClick(this.snippet);
                return;
        }
    }
}
