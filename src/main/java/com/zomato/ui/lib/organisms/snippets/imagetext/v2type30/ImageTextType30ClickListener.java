/*
 * Routes clicks on a type-30 image-text snippet. Click type 0 sends the snippet's current data to
 * the interaction, and any other type sends only the click action of the data's button. Values are
 * read at click time, and a missing interaction makes the click a no-op.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class ImageTextType30ClickListener implements View.OnClickListener {
    // 0: snippet click, anything else: button click
    public final int clickType;
    public final ZV2ImageTextSnippetType30 snippet;

    public ImageTextType30ClickListener(ZV2ImageTextSnippetType30 snippet, int clickType) {
        this.clickType = clickType;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ActionItemData clickAction;
        ButtonData button;
        ImageTextType30ActionListener imageTextType30ActionListener;
        switch (this.clickType) {
            case 0:
                imageTextType30ActionListener = this.snippet.getInteraction();
                if (imageTextType30ActionListener != null) {
                    // The current data is passed even when it is null; no check is made here.
                    imageTextType30ActionListener.onV2ImageTextSnippetType30Clicked(this.snippet.getCurrentData());
                }
                return;
            default:
                imageTextType30ActionListener = this.snippet.getInteraction();
                if (imageTextType30ActionListener != null) {
                    ZV2ImageTextSnippetDataType30 snippetData = this.snippet.getCurrentData();
                    // If either the data or its button is missing, the callback still fires, with
                    // a null action.
                    if (snippetData != null && (button = snippetData.getButton()) != null) {
                        clickAction = button.getClickAction();
                    } else {
                        clickAction = null;
                    }
                    imageTextType30ActionListener.onV2ImageTextSnippetType30ButtonClicked(clickAction);
                }
                return;
        }
    }
}
