/*
 * Routes the three tap targets of a BImagePreviewSnippet to the snippet's listener. Type 0 is the
 * snippet body, type 1 the delete button, and any other type the edit button. The listener is read
 * from the snippet at click time, so one set after this object is built is still used.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet;

import android.view.View;

public final class BImagePreviewSnippetClickListener implements View.OnClickListener {
    public final int type;
    public final BImagePreviewSnippet snippet;

    public BImagePreviewSnippetClickListener(BImagePreviewSnippet bImagePreviewSnippet, int type) {
        this.type = type;
        this.snippet = bImagePreviewSnippet;
    }

    @Override
    public final void onClick(View view) {
        BImagePreviewInteraction interaction;
        int type = this.type;
        BImagePreviewSnippet bImagePreviewSnippet = this.snippet;
        switch (type) {
            case 0:
                BImagePreviewSnippetData bImagePreviewSnippetData = bImagePreviewSnippet.data;
                // A body tap is forwarded only when the snippet has data, that data has a click
                // action, and a listener is set. Otherwise the tap is ignored.
                if ((bImagePreviewSnippetData != null ? bImagePreviewSnippetData.getClickAction() : null) != null && (interaction = bImagePreviewSnippet.listener) != null) {
                    interaction.onBImagePreviewSnippetClicked(bImagePreviewSnippet.data);
                    return;
                }
                return;
            case 1:
                interaction = bImagePreviewSnippet.listener;
                if (interaction == null) {
                    return;
                }
                // The delete and edit callbacks receive the snippet's data even when it is null.
                interaction.onDeleteButtonClicked(bImagePreviewSnippet.data);
                return;
            default:
                interaction = bImagePreviewSnippet.listener;
                if (interaction == null) {
                    return;
                }
                interaction.onEditButtonClicked(bImagePreviewSnippet.data);
                return;
        }
    }
}
