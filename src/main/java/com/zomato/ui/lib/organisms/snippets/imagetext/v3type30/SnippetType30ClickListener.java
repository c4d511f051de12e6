/*
 * Forwards clicks on a type 30 snippet's body, left button or right button to its interaction
 * callback, chosen by the id fixed at construction. Data is read once per click, before the
 * switch.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30;

import android.view.View;

public final class SnippetType30ClickListener implements View.OnClickListener {
    public final int classId;

    public final ZV3ImageTextSnippetType30 snippet;

    public SnippetType30ClickListener(ZV3ImageTextSnippetType30 snippet, int classId) {
        this.classId = classId;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ZV3ImageTextSnippetType30.Interaction interaction;
        ZV3ImageTextSnippetType30 snippet = this.snippet;
        // Reading the data up front lets every branch share one null check; no callback runs
        // without data, whichever id is set.
        V3ImageTextSnippetDataType30 snippetData = snippet.getSnippetData();
        switch (this.classId) {
            case 0:
                if (snippetData != null && (interaction = snippet.getInteraction()) != null) {
                    // The body click passes true as the second argument; the button callbacks take
                    // only the data.
                    interaction.onV3ImageTextSnippetType30Clicked(snippetData, true);
                    return;
                }
                return;
            case 1:
                if (snippetData != null) {
                    ZV3ImageTextSnippetType30.Interaction interaction2 = snippet.getInteraction();
                    if (interaction2 != null) {
                        interaction2.onV3ImageTextSnippetType30LeftButtonClicked(snippetData);
                        return;
                    }
                    return;
                }
                return;
            // Any id other than 0 or 1 counts as the right button.
            default:
                if (snippetData != null) {
                    ZV3ImageTextSnippetType30.Interaction interaction3 = snippet.getInteraction();
                    if (interaction3 != null) {
                        interaction3.onV3ImageTextSnippetType30RightButtonClicked(snippetData);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
