/*
 * A click handler for ZImageTextSnippetType13 that forwards taps to the snippet's interaction
 * listener through its state object. Kind 0 reports a click on the whole snippet and passes the
 * snippet data; it does nothing when that data is null or no listener is set. Any other kind
 * reports a click on the top-right icon and passes that icon's click action. Both branches read
 * the data and the listener from the state at the moment of the click.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13;

import android.view.View;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class ZImageTextType13ClickListener implements android.view.View.OnClickListener {
    public final ZImageTextSnippetType13.ZImageTextSnippetType13State state;
    public final int kind;

    public ZImageTextType13ClickListener(ZImageTextSnippetType13.ZImageTextSnippetType13State zImageTextSnippetType13State, int kind) {
        this.kind = kind;
        this.state = zImageTextSnippetType13State;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ZImageTextSnippetType13.ZImageTextSnippetType13State zImageTextSnippetType13State = this.state;
                ImageTextSnippetDataType13 imageTextSnippetDataType13 = zImageTextSnippetType13State.getSnippetData();
                // The whole-snippet callback is skipped when the data is null, so here the
                // listener never receives null.
                if (imageTextSnippetDataType13 != null) {
                    ZImageTextSnippetType13.ImageTextSnippetType13Interaction imageTextSnippetType13Interaction = zImageTextSnippetType13State.getInteractionListener();
                    if (imageTextSnippetType13Interaction != null) {
                        imageTextSnippetType13Interaction.OnImageTextSnippetClicked13(imageTextSnippetDataType13);
                        return;
                    }
                    return;
                }
                return;
            default:
                ZImageTextSnippetType13.ZImageTextSnippetType13State zImageTextSnippetType13State2 = this.state;
                ZImageTextSnippetType13.ImageTextSnippetType13Interaction imageTextSnippetType13Interaction2 = zImageTextSnippetType13State2.getInteractionListener();
                if (imageTextSnippetType13Interaction2 != null) {
                    ImageTextSnippetDataType13 imageTextSnippetDataType132 = zImageTextSnippetType13State2.getSnippetData();
                    IconData topRightIcon;
                    // Unlike kind 0, the listener is called even without snippet data or a
                    // top-right icon, and then receives a null action; the assignment inside the
                    // condition fetches the icon once and reuses it.
                    ActionItemData clickAction = (imageTextSnippetDataType132 == null || (topRightIcon = imageTextSnippetDataType132.getTopRightIcon()) == null) ? null : topRightIcon.getClickAction();
                    imageTextSnippetType13Interaction2.OnImageTextSnippet13RightIconClicked(clickAction);
                    return;
                }
                return;
        }
    }
}
