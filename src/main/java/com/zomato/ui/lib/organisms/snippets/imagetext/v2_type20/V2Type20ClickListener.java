/*
 * Forwards taps on a type-20 image-text view to its ImageTextInteraction. Kind 0 reports a click
 * on the whole view and passes both the view and its current data. Any other kind reports a tap on
 * the copy icon and passes only the data. A tap does nothing while the view has no interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20;

import android.view.View;

public final class V2Type20ClickListener implements View.OnClickListener {
    public final int kind;
    public final ImageTextSnippetType20View holder;

    public V2Type20ClickListener(ImageTextSnippetType20View imageTextSnippetType20View, int kind) {
        this.kind = kind;
        this.holder = imageTextSnippetType20View;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ImageTextSnippetType20View imageTextSnippetType20View = this.holder;
                ImageTextInteraction imageTextInteraction = imageTextSnippetType20View.getInteraction();
                if (imageTextInteraction != null) {
                    // The view itself goes along with its data; the copy-icon callback below
                    // receives only the data.
                    imageTextInteraction.onZV2ImageTextSnippetType20Clicked(imageTextSnippetType20View, imageTextSnippetType20View.getCurrentData());
                    return;
                }
                return;
            default:
                ImageTextSnippetType20View imageTextSnippetType202 = this.holder;
                ImageTextInteraction imageTextInteraction2 = imageTextSnippetType202.getInteraction();
                if (imageTextInteraction2 != null) {
                    // The current data is fetched when the tap happens, so it reflects the latest
                    // bind.
                    imageTextInteraction2.onZV2ImageTextSnippetType20CopyIconClicked(imageTextSnippetType202.getCurrentData());
                    return;
                }
                return;
        }
    }
}
