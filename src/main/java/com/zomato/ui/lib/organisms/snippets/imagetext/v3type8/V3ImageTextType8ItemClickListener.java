/*
 * Handles clicks for one item inside a type 8 image-text snippet and reports them to a listener
 * held alongside the item. Variant 0 is the item click: it sends one action, the item's own action
 * or else its bottom button's action. Any other variant is the button click and sends the bottom
 * button object itself. A null listener makes every click do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class V3ImageTextType8ItemClickListener implements View.OnClickListener {
    public final int variant;
    public final ZV3ImageTextSnippetType8Item.ZV3ImageTextSnippetType8ItemListener listener;
    public final ZV3ImageTextSnippetType8Item item;

    /**
     * The listener may be null, but item is dereferenced in both branches once a listener exists,
     * so a non-null item is required then.
     */
    public V3ImageTextType8ItemClickListener(ZV3ImageTextSnippetType8Item.ZV3ImageTextSnippetType8ItemListener listener, ZV3ImageTextSnippetType8Item item, int variant) {
        this.variant = variant;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        switch (this.variant) {
            case 0: {

                ZV3ImageTextSnippetType8Item.ZV3ImageTextSnippetType8ItemListener listener = this.listener;
                // Stays null when neither the item nor its bottom button has an action, and null
                // is still passed to the listener.
                ActionItemData actionItemData = null;
                if (listener != null) {
                    ZV3ImageTextSnippetType8Item item = this.item;
                    V3ImageTextSnippetType8ItemData data = item.data;
                    ActionItemData clickAction;
                    // Prefer the item's own action, falling back to the bottom button's action
                    if (data != null && (clickAction = data.getClickAction()) != null) {
                        actionItemData = clickAction;
                    } else {
                        // item.data is read again so the fallback also runs when data has no
                        // action. Example: data has no click action but a bottom button with one:
                        // the button's action is sent.
                        V3ImageTextSnippetType8ItemData data1 = item.data;
                        if (data1 != null) {
                            ButtonData bottomButton = data1.getBottomButton();
                            if (bottomButton != null) {
                                actionItemData = bottomButton.getClickAction();
                            }
                        }
                    }
                    listener.onV3ImageTextSnippetType8ItemClicked(actionItemData);
                }

                break;
            }
            default: {
                if (this.listener != null) {
                    ZV3ImageTextSnippetType8Item.ZV3ImageTextSnippetType8ItemListener listener = this.listener;
                    ZV3ImageTextSnippetType8Item item = this.item;
                    // The whole ButtonData, possibly null, is passed rather than its action,
                    // unlike the item-click branch.
                    ButtonData bottomButton = item.data != null ? item.data.getBottomButton() : null;
                    listener.onV3ImageTextSnippetType8ItemButtonClicked(bottomButton);
                }
                break;
            }


        }
    }
}
