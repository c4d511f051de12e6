/*
 * Sends taps on a type-5 image-text snippet to its interaction. Kind 0 reports a click on the
 * whole snippet with its data, and any other kind reports a click on the top-right icon. When no
 * interaction is set the tap is ignored, and the data is read from the snippet on each tap.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5;

import android.view.View;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import java.lang.ref.WeakReference;

public final class ImageTextType5ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZImageTextSnippetType5 snippet;

    public ImageTextType5ClickListener(ZImageTextSnippetType5 zImageTextSnippetType5, int kind) {
        this.kind = kind;
        this.snippet = zImageTextSnippetType5;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ZImageTextSnippetType5 zImageTextSnippetType5 = this.snippet;
                ImageTextSnippetType5Interaction imageTextSnippetType5Interaction = zImageTextSnippetType5.getInteraction();
                if (imageTextSnippetType5Interaction != null) {
                    imageTextSnippetType5Interaction.onImageTextType5Click(zImageTextSnippetType5.getSnippetData());
                    return;
                }
                return;
            default:
                ZImageTextSnippetType5 zImageTextSnippetType52 = this.snippet;
                ImageTextSnippetType5Interaction imageTextSnippetType5Interaction2 = zImageTextSnippetType52.getInteraction();
                if (imageTextSnippetType5Interaction2 != null) {
                    ImageTextSnippetDataType5 imageTextSnippetDataType5 = zImageTextSnippetType52.getSnippetData();
                    IconData topRightIcon;
                    ActionItemData clickAction;
                    // The action is null when the data or the icon is missing, and the callback
                    // still receives that null.
                    if (imageTextSnippetDataType5 != null && (topRightIcon = imageTextSnippetDataType5.getTopRightIcon()) != null) {
                        clickAction = topRightIcon.getClickAction();
                    } else {
                        clickAction = null;
                    }
                    // The snippet is handed over only through a WeakReference, so the receiver
                    // does not keep the view alive and must check for a cleared reference before
                    // using it.
                    imageTextSnippetType5Interaction2.onImageTextType5TopRightIconClick(clickAction, new WeakReference<>(zImageTextSnippetType52));
                    return;
                }
                return;
        }
    }
}
