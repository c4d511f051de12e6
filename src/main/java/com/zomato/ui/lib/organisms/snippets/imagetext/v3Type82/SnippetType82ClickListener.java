/*
 * Forwards clicks on a type 82 snippet to its interaction callback, passing the snippet's data;
 * the id fixed at construction picks whether the right tag or the whole snippet was clicked.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82;

import android.view.View;

public final class SnippetType82ClickListener implements View.OnClickListener {
    public final int classId;

    public final ZV3ImageTextSnippetType82 snippet;

    public SnippetType82ClickListener(ZV3ImageTextSnippetType82 snippet, int classId) {
        this.classId = classId;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ZV3ImageTextSnippetType82 snippet = this.snippet;
                // The interaction is read at click time, so a listener attached before the
                // interaction is set still reaches it; with none set, the click is dropped.
                ImageTextV3Interaction imageTextV3Interaction = snippet.getInteraction();
                if (imageTextV3Interaction != null) {
                    imageTextV3Interaction.onV3ImageTextSnippetType82RightTagClicked(snippet.getSnippetData());
                    return;
                }
                return;
            default:
                ZV3ImageTextSnippetType82 snippet2 = this.snippet;
                ImageTextV3Interaction imageTextV3Interaction2 = snippet2.getInteraction();
                if (imageTextV3Interaction2 != null) {
                    imageTextV3Interaction2.onV3ImageTextSnippetType82Clicked(snippet2.getSnippetData());
                    return;
                }
                return;
        }
    }
}
