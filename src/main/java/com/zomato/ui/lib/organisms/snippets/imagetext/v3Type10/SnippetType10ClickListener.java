/*
 * Forwards clicks on a ZV3ImageTextSnippetType10 to its SnippetInteractionListener, choosing the
 * click action by mode. Modes 0 and 1 both send the left container's click action. Any other mode
 * sends the click action of the right container's bottom button. The listener and current data
 * fields are read directly at click time. A missing listener drops the click, while missing data
 * still calls the listener with a null action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10;

import android.view.View;

import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data;
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4;

public final class SnippetType10ClickListener implements View.OnClickListener {
    public final int mode;
    public final ZV3ImageTextSnippetType10 snippet;

    public SnippetType10ClickListener(ZV3ImageTextSnippetType10 snippet, int mode) {
        this.mode = mode;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ZV3ImageTextSnippetType10 zV3ImageTextSnippetType10 = this.snippet;
                ZV3ImageTextSnippetType10.SnippetInteractionListener snippetInteractionListener = zV3ImageTextSnippetType10.interactionListener;
                if (snippetInteractionListener != null) {
                    V3ImageTextSnippetDataType10 v3ImageTextSnippetDataType10 = zV3ImageTextSnippetType10.currentData;
                    VideoSnippetDataType4 leftContainer;
                    // If the data or the left container is absent, the listener is still invoked,
                    // with null.
                    snippetInteractionListener.onZV3ImageTextSnippetType10Clicked((v3ImageTextSnippetDataType10 == null || (leftContainer = v3ImageTextSnippetDataType10.getLeftContainer()) == null) ? null : leftContainer.getClickAction());
                    return;
                }
                return;
            case 1:
                ZV3ImageTextSnippetType10 leftSnippet = this.snippet;
                ZV3ImageTextSnippetType10.SnippetInteractionListener leftListener = leftSnippet.interactionListener;
                if (leftListener != null) {
                    V3ImageTextSnippetDataType10 leftData = leftSnippet.currentData;
                    VideoSnippetDataType4 videoContainer;
                    // Mode 1 resolves exactly the same left-container action as mode 0, so two
                    // different views can share one target.
                    leftListener.onZV3ImageTextSnippetType10Clicked((leftData == null || (videoContainer = leftData.getLeftContainer()) == null) ? null : videoContainer.getClickAction());
                    return;
                }
                return;
            default:
                ZV3ImageTextSnippetType10 rightSnippet = this.snippet;
                ZV3ImageTextSnippetType10.SnippetInteractionListener rightListener = rightSnippet.interactionListener;
                if (rightListener != null) {
                    V3ImageTextSnippetDataType10 rightData = rightSnippet.currentData;
                    BGLayoutType4Data rightContainerData;
                    ButtonData bottomButton;
                    // This path has three nullable links: data, right container and bottom button.
                    // The first missing link produces a null action; for example, a right
                    // container without a bottom button yields null.
                    rightListener.onZV3ImageTextSnippetType10Clicked((rightData == null || (rightContainerData = rightData.getRightContainerData()) == null || (bottomButton = rightContainerData.getBottomButton()) == null) ? null : bottomButton.getClickAction());
                    return;
                }
                return;
        }
    }
}
