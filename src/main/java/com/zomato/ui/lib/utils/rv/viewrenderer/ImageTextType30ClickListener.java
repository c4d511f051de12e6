/*
 * One click listener class serves three targets of the type-30 image-text snippet, chosen by the
 * type passed in. Type 0 is the snippet itself, 1 is its right button, and any other value is its
 * right icon. Each click reads the holder's listener and snippet data at click time, not at
 * construction, so a rebound holder is reflected without building a new listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer;

import android.view.View;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30;

public final class ImageTextType30ClickListener implements View.OnClickListener {
    public final ImageTextViewRendererType30.ImageTextViewHolder viewHolder;
    public final int type;

    public ImageTextType30ClickListener(ImageTextViewRendererType30.ImageTextViewHolder imageTextType30ViewHolder, int type) {
        this.type = type;
        this.viewHolder = imageTextType30ViewHolder;
    }

    @Override
    public final void onClick(View v) {
        // In every branch, a holder with no listener set means the click is dropped silently.
        switch (this.type) {
            case 0:
                ImageTextViewRendererType30.ImageTextViewHolder imageTextType30ViewHolder = this.viewHolder;
                ImageTextType30Listener imageTextType30Listener = imageTextType30ViewHolder.getListener();
                if (imageTextType30Listener != null) {
                    imageTextType30Listener.onImageTextType30Click(imageTextType30ViewHolder.getSnippetData());
                    return;
                }
                return;
            case 1:
                ImageTextViewRendererType30.ImageTextViewHolder imageTextType30ViewHolder2 = this.viewHolder;
                ImageTextType30Listener imageTextType30Listener2 = imageTextType30ViewHolder2.getListener();
                if (imageTextType30Listener2 != null) {
                    imageTextType30Listener2.onImageTextType30RightButtonClick(imageTextType30ViewHolder2.getSnippetData());
                    return;
                }
                return;
            default:
                ImageTextViewRendererType30.ImageTextViewHolder imageTextType30ViewHolder3 = this.viewHolder;
                ImageTextType30Listener bottomBarInteractionCallback = imageTextType30ViewHolder3.getListener();
                if (bottomBarInteractionCallback != null) {
                    ImageTextSnippetDataType30 imageTextSnippetDataType30 = imageTextType30ViewHolder3.getSnippetData();
                    ActionItemData clickAction = null;
                    // Null snippet data or a missing right icon still reaches the listener, with a
                    // null click action, so the receiver must accept null.
                    IconData rightIcon = imageTextSnippetDataType30 != null ? imageTextSnippetDataType30.getRightIcon() : null;
                    if (rightIcon != null) {
                        clickAction = rightIcon.getClickAction();
                    }
                    bottomBarInteractionCallback.onImageTextType30RightIconClick(clickAction);
                    return;
                }
                return;
        }
    }
}
