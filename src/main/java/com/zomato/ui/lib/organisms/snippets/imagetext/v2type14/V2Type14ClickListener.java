/*
 * Routes five kinds of tap on a v2 type-14 snippet to ImageTextSnippetType14Interaction, reading
 * the snippet's data when the tap happens. Kinds 0 and 3 both report the right action, and kind 1
 * reports a click on the whole snippet. Kind 2 resolves one action from the tag, or else from the
 * button. Any other kind reports the subtitle tail button. With no interaction set, every kind
 * does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14;

import android.view.View;

import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class V2Type14ClickListener implements View.OnClickListener {
    /**
     * 0 and 3 mean right action, 1 whole snippet, 2 tag or button action, and anything else the
     * subtitle tail button.
     */
    public final int kind;
    public final ZV2ImageTextSnippetType14 snippet;

    public V2Type14ClickListener(ZV2ImageTextSnippetType14 zV2ImageTextSnippetType14, int kind) {
        this.kind = kind;
        this.snippet = zV2ImageTextSnippetType14;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ZV2ImageTextSnippetType14 zV2ImageTextSnippetType14 = this.snippet;
                ImageTextSnippetType14Interaction imageTextSnippetType14Interaction = zV2ImageTextSnippetType14.getInteraction();
                if (imageTextSnippetType14Interaction != null) {
                    // Kind 3 below runs the same callback, so either value reaches the
                    // right-action handler.
                    imageTextSnippetType14Interaction.onImageTextType14V2RightActionClick(zV2ImageTextSnippetType14.data);
                    return;
                }
                return;
            case 1:
                ZV2ImageTextSnippetType14 zV2ImageTextSnippetType142 = this.snippet;
                ImageTextSnippetType14Interaction imageTextSnippetType14Interaction2 = zV2ImageTextSnippetType142.getInteraction();
                if (imageTextSnippetType14Interaction2 != null) {
                    imageTextSnippetType14Interaction2.onV2ImageTextSnippetType14Clicked(zV2ImageTextSnippetType142.data);
                    return;
                }
                return;
            case 2:
                ZV2ImageTextSnippetType14 zV2ImageTextSnippetType143 = this.snippet;
                ImageTextSnippetType14Interaction imageTextSnippetType14Interaction3 = zV2ImageTextSnippetType143.getInteraction();
                if (imageTextSnippetType14Interaction3 != null) {
                    // The tag's action takes priority; the button is consulted only when the tag
                    // or its action is absent.
                    V2ImageTextSnippetDataType14 v2ImageTextSnippetDataType14 = zV2ImageTextSnippetType143.data;
                    ActionItemData action = null;
                    TagData tagData = v2ImageTextSnippetDataType14 != null ? v2ImageTextSnippetDataType14.getTagData() : null;
                    if (tagData != null) {
                        action = tagData.getClickAction();
                    }
                    // Falls back to the button's action when the tag has none
                    if (action == null) {
                        V2ImageTextSnippetDataType14 v2ImageTextSnippetDataType142 = zV2ImageTextSnippetType143.data;
                        if (v2ImageTextSnippetDataType142 != null) {
                            ButtonData button = v2ImageTextSnippetDataType142.getButton();
                            action = button != null ? button.getClickAction() : null;
                        }
                    }
                    // The handler is still called when neither tag nor button yields an action.
                    // For example, null data or a tag and button both without actions pass null.
                    imageTextSnippetType14Interaction3.handleImageTextType14V2Clickaction(action);
                    return;
                }
                return;
            case 3:
                ZV2ImageTextSnippetType14 zV2ImageTextSnippetType144 = this.snippet;
                ImageTextSnippetType14Interaction imageTextSnippetType14Interaction4 = zV2ImageTextSnippetType144.getInteraction();
                if (imageTextSnippetType14Interaction4 != null) {
                    imageTextSnippetType14Interaction4.onImageTextType14V2RightActionClick(zV2ImageTextSnippetType144.data);
                    return;
                }
                return;
            default:
                ZV2ImageTextSnippetType14 zV2ImageTextSnippetType145 = this.snippet;
                ImageTextSnippetType14Interaction imageTextSnippetType14Interaction5 = zV2ImageTextSnippetType145.getInteraction();
                if (imageTextSnippetType14Interaction5 != null) {
                    // Data is passed as read from the snippet and may be null.
                    imageTextSnippetType14Interaction5.onV2ImageTextSnippetType14SubtitleTailButtonClicked(zV2ImageTextSnippetType145.data);
                    return;
                }
                return;
        }
    }
}
