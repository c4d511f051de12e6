/*
 * Handles clicks on a type 73 image-text snippet by the variant chosen at construction. Only
 * non-zero variants reach the listener: they pass the action item from the snippet's data, or
 * null, to onV3ImageTextType73Clicked. Fields are read directly from the snippet at click time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class V3ImageTextType73ClickListener implements View.OnClickListener {
    public final int variant;
    public final ZV3ImageTextSnippetType73 snippet;

    public V3ImageTextType73ClickListener(ZV3ImageTextSnippetType73 snippet, int variant) {
        this.variant = variant;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                // This variant reads the listener but performs no action
                V3ImageTextType73Listener listener73 = this.snippet.interaction;
                return;
            }
            default: {

                ZV3ImageTextSnippetType73 snippet = this.snippet;
                // The listener is read from the field at click time; when it is null the click is
                // ignored.
                V3ImageTextType73Listener listener = snippet.interaction;
                if (listener != null) {
                    ZV3ImageTextSnippetDataType73 data = snippet.snippetData;
                    // The listener is still called with null when the snippet has no data or no
                    // action.
                    ActionItemData actionItemData = data != null ? data.getActionItemData() : null;

                    listener.onV3ImageTextType73Clicked(actionItemData);
                }
                return;
            }


        }
    }
}
