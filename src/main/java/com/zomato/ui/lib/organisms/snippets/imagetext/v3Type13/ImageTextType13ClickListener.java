/*
 * Routes taps on a type 13 image-text snippet to the snippet's interaction. One listener class
 * serves two views, chosen by the kind given at construction: kind 0 passes the snippet data's
 * click action to the content-click callback, and any other kind passes the button's current click
 * action to the button-click callback. Each tap reads the interaction, data and button from the
 * snippet again, so later changes to them are seen. When the interaction is null the tap does
 * nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13;

import android.view.View;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class ImageTextType13ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV3ImageTextSnippetType13 snippet;

    public ImageTextType13ClickListener(
            ZV3ImageTextSnippetType13 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is matched explicitly, so any non-zero kind, such as 1 or -1, takes the button
        // branch.
        switch (this.kind) {
            case 0:
                ZV3ImageTextSnippetType13 snippetView = this.snippet;
                ZV3ImageTextSnippetType13Interaction interaction =
                        snippetView.getInteraction();
                if (interaction != null) {
                    // Missing snippet data still calls the callback, with a null action.
                    ZV3ImageTextSnippetDataType13 snippetData =
                            snippetView.getSnippetData();
                    interaction.onZV3ImageTextSnippetType13Click(
                            snippetData != null
                                    ? snippetData.getClickAction()
                                    : null);
                    break;
                }
                break;
            default:
                ZV3ImageTextSnippetType13 buttonSnippetView = this.snippet;
                ZV3ImageTextSnippetType13Interaction buttonInteraction =
                        buttonSnippetView.getInteraction();
                if (buttonInteraction != null) {
                    ZButton zButton = buttonSnippetView.getButton();
                    ButtonData currentData;
                    ActionItemData clickAction;
                    // A null button or null current data gives a null action, but the button
                    // callback is still invoked with it.
                    if (zButton != null && (currentData = zButton.getCurrentData()) != null) {
                        clickAction = currentData.getClickAction();
                    } else {
                        clickAction = null;
                    }
                    buttonInteraction.onZV3ImageTextSnippetType13ButtonClick(clickAction);
                    break;
                }
                break;
        }
    }
}
