/*
 * Turns clicks on a type 60 image-text snippet into interaction callbacks, choosing by the variant
 * fixed at construction. Variant 0 handles the bottom button: it resolves one click action,
 * preferring the button's action over the snippet's, and passes it along with the raw data. Every
 * other variant reports the whole-snippet click with only the snippet's own action. Values are
 * read from the snippet's currentData field at click time, and a missing interaction drops the
 * click.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class V3ImageTextType60ClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; any other value falls to the whole-snippet click branch.
     */
    public final int variant;
    public final ZV3ImageTextSnippetType60 snippet;

    public V3ImageTextType60ClickListener(ZV3ImageTextSnippetType60 snippet, int variant) {
        this.variant = variant;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                ZV3ImageTextSnippetType60 snippet = this.snippet;
                ZV3ImageTextSnippetType60.Interaction interaction = snippet.getInteraction();
                if (interaction != null) {
                    ZV3ImageTextSnippetDataType60 data = snippet.currentData;
                    ButtonData button;
                    ActionItemData clickAction;
                    // Prefer the button's action, falling back to the snippet's own action
                    if (data == null || (button = data.getButton()) == null
                            || (clickAction = button.getClickAction()) == null) {
                        // currentData is read again here, not reused from data, so this fallback
                        // also covers data being null. Example: data present, button null: the
                        // snippet's own click action is used. Data null: the action becomes null.
                        ZV3ImageTextSnippetDataType60 fallbackData = snippet.currentData;
                        if (fallbackData != null) {
                            clickAction = fallbackData.getClickAction();
                        } else {
                            clickAction = null;
                        }
                    }
                    // The callback can receive a null action together with non-null data, for
                    // example when neither the button nor the snippet defines an action.
                    interaction.onV3Type60BottomButtonClicked(clickAction, snippet.currentData);
                }
                return;
            }
            default: {

                ZV3ImageTextSnippetType60 snippet = this.snippet;
                ZV3ImageTextSnippetType60.Interaction interaction = snippet.getInteraction();
                if (interaction != null) {
                    ZV3ImageTextSnippetDataType60 data = snippet.currentData;
                    // A null data yields a null action; the callback is still invoked.
                    interaction.onV3Type60Clicked(data != null ? data.getClickAction() : null);
                }
                return;
            }
        }
    }
}
