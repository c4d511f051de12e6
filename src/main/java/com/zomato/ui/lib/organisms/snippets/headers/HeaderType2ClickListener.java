/*
 * Passes taps on a SnippetHeaderType2View to its SnippetHeaderType2Interaction; kind chooses
 * between the right-button callback and the header callback.
 */
package com.zomato.ui.lib.organisms.snippets.headers;

import android.view.View;

/**
 * kind 0 reports the right button click and other values the header click, both with the same data;
 * nothing happens without an interaction.
 */
public final class HeaderType2ClickListener implements View.OnClickListener {
    public final int kind;
    public final SnippetHeaderType2View owner;

    /**
     * Holds the view, not its data or interaction, so each click reads getInteraction and getData
     * at that moment and sees values set after construction.
     */
    public HeaderType2ClickListener(SnippetHeaderType2View snippetHeaderType2View, int kind) {
        this.kind = kind;
        this.owner = snippetHeaderType2View;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SnippetHeaderType2View snippetHeaderType2View = this.owner;
                SnippetHeaderType2Interaction snippetHeaderType2Interaction = snippetHeaderType2View.getInteraction();
                if (snippetHeaderType2Interaction != null) {
                    // Passes getData unchanged, null included, without checking it.
                    snippetHeaderType2Interaction.onHeaderType2RightButtonClicked(snippetHeaderType2View.getData());
                    return;
                }
                return;
            default:
                SnippetHeaderType2View snippetHeaderType2View2 = this.owner;
                SnippetHeaderType2Interaction snippetHeaderType2Interaction2 = snippetHeaderType2View2.getInteraction();
                if (snippetHeaderType2Interaction2 != null) {
                    // Same data as the right-button branch; only the callback method differs, so a
                    // listener tells the two taps apart by which method it receives.
                    snippetHeaderType2Interaction2.onHeaderType2Clicked(snippetHeaderType2View2.getData());
                    return;
                }
                return;
        }
    }
}
