/*
 * Dispatches taps on a v2 type-13 snippet to its nested Interaction. Kind 0 reports the right
 * button together with the snippet's id. Other kinds report a click on the whole item with its
 * data. Snippet data is read when the tap happens, and a missing interaction makes the tap a
 * no-op.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13;

import android.view.View;

import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class V2Type13ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV2ImageTextSnippetType13 snippet;

    public V2Type13ClickListener(ZV2ImageTextSnippetType13 zV2ImageTextSnippetType13, int kind) {
        this.kind = kind;
        this.snippet = zV2ImageTextSnippetType13;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ZV2ImageTextSnippetType13 zV2ImageTextSnippetType13 = this.snippet;
                ZV2ImageTextSnippetType13.Interaction interaction = zV2ImageTextSnippetType13.getInteraction();
                if (interaction != null) {
                    // The data is fetched and null-checked separately for the button and for the
                    // id. Null data yields a null button and a null id instead of an exception.
                    V2ImageTextSnippetDataType13 v2ImageTextSnippetDataType13 = zV2ImageTextSnippetType13.getSnippetData();
                    ButtonData rightButton = v2ImageTextSnippetDataType13 != null ? v2ImageTextSnippetDataType13.getRightButton() : null;
                    V2ImageTextSnippetDataType13 v2ImageTextSnippetDataType132 = zV2ImageTextSnippetType13.getSnippetData();
                    interaction.onV2Type13RightButtonClicked(rightButton, v2ImageTextSnippetDataType132 != null ? v2ImageTextSnippetDataType132.getId() : null);
                    return;
                }
                return;
            default:
                ZV2ImageTextSnippetType13 zV2ImageTextSnippetType132 = this.snippet;
                ZV2ImageTextSnippetType13.Interaction interaction2 = zV2ImageTextSnippetType132.getInteraction();
                if (interaction2 != null) {
                    // Null data is passed through as is to the item callback.
                    interaction2.onV2Type13ItemClicked(zV2ImageTextSnippetType132.getSnippetData());
                    return;
                }
                return;
        }
    }
}
