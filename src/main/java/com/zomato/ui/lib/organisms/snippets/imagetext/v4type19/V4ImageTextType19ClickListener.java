/*
 * Sends clicks on one container of a type-19 image-text snippet to the snippet's
 * SnippetInteraction, passing only the click action of the left image or the right button rather
 * than the whole data. This listener holds the container data it was built for, so several
 * containers in one snippet can each have their own instance and report their own actions.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type19;

import android.view.View;

import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.image.ImageData;

public final class V4ImageTextType19ClickListener implements View.OnClickListener {
    // 0 reports a click on the left image, any other value a click on the right button
    public final int variant;
    public final ZV4ImageTextSnippetType19 snippet;
    /**
     * Must be non-null: once an interaction is set, both branches read from it without a check.
     */
    public final V4ImageTextSnippetDataType19.ContainerData containerData;

    public V4ImageTextType19ClickListener(ZV4ImageTextSnippetType19 zV4ImageTextSnippetType19, V4ImageTextSnippetDataType19.ContainerData containerData, int variant) {
        this.variant = variant;
        this.snippet = zV4ImageTextSnippetType19;
        this.containerData = containerData;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                SnippetInteraction snippetInteraction = this.snippet.getInteraction();
                if (snippetInteraction != null) {
                    ImageData leftImageData = this.containerData.getLeftImageData();
                    // A container without a left image still triggers the callback, with a null
                    // action.
                    snippetInteraction.onV4ImageTextSnippetType19LeftImageClicked(leftImageData != null ? leftImageData.getClickAction() : null);
                    break;
                }
                break;
            }
            default: {
                SnippetInteraction snippetInteraction = this.snippet.getInteraction();
                if (snippetInteraction != null) {
                    ButtonData rightButtonData = this.containerData.getRightButtonData();
                    snippetInteraction.onV4ImageTextSnippetType19ButtonClicked(rightButtonData != null ? rightButtonData.getClickAction() : null);
                    break;
                }
                break;
            }
        }
    }
}
