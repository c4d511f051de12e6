/*
 * Routes a click on a type-15 image-text snippet to one of three callbacks on the snippet's
 * interaction, picking the callback by the integer fixed at construction and passing the snippet's
 * current data. Several instances with different click types can share one snippet, one for each
 * clickable area.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15;

import android.view.View;

public final class ImageTextType15ClickListener implements View.OnClickListener {
    // 0: main action, 1: right action, anything else: bottom action
    public final int clickType;
    public final ZV2ImageTextSnippetType15 snippet;

    public ImageTextType15ClickListener(ZV2ImageTextSnippetType15 snippet, int clickType) {
        this.clickType = clickType;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ImageTextInteraction imageTextInteraction;
        // The interaction and data are read from the snippet at click time, not at construction,
        // so later changes to either are seen; a null interaction makes the click a no-op.
        switch (this.clickType) {
            case 0:
                imageTextInteraction = this.snippet.getInteraction();
                if (imageTextInteraction != null) {
                    imageTextInteraction.onImageTextType15V2ActionClick(this.snippet.getData());
                }
                return;
            case 1:
                imageTextInteraction = this.snippet.getInteraction();
                if (imageTextInteraction != null) {
                    imageTextInteraction.onImageTextType15V2RightActionClick(this.snippet.getData());
                }
                return;
            default:
                imageTextInteraction = this.snippet.getInteraction();
                if (imageTextInteraction != null) {
                    imageTextInteraction.onImageTextType15V2BottomActionClick(this.snippet.getData());
                }
                return;
        }
    }
}
