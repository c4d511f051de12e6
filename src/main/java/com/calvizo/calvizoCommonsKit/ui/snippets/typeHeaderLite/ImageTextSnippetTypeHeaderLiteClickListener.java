/*
 * Forwards clicks on a header view holder to its Interaction. Index 0 reports a header click, and
 * any other index reports a right-button click. The holder's data field is read at click time and
 * passed as is. The click is ignored when no Interaction is set.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite;

import android.view.View;

public final class ImageTextSnippetTypeHeaderLiteClickListener implements View.OnClickListener {
    /**
     * Only 0 is singled out; every other value, negatives included, means the right button.
     */
    public final int index;

    public ImageTextSnippetTypeHeaderLiteClickListener(ImageTextSnippetTypeHeaderLiteVH imageTextSnippetTypeHeaderLiteVH, int index) {
        this.index = index;
        this.headerVH = imageTextSnippetTypeHeaderLiteVH;
    }

    public final ImageTextSnippetTypeHeaderLiteVH headerVH;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ImageTextSnippetTypeHeaderLiteVH imageTextSnippetTypeHeaderLiteVH = this.headerVH;
                ImageTextSnippetTypeHeaderLiteVH.Interaction interaction = imageTextSnippetTypeHeaderLiteVH.getInteraction();
                if (interaction != null) {
                    // The data field is passed directly with no null check, so the callback must
                    // handle a null value.
                    interaction.onHeaderClicked(imageTextSnippetTypeHeaderLiteVH.data);
                    return;
                }
                return;
            default:
                ImageTextSnippetTypeHeaderLiteVH imageTextSnippetTypeHeaderLiteVH2 = this.headerVH;
                ImageTextSnippetTypeHeaderLiteVH.Interaction interaction2 = imageTextSnippetTypeHeaderLiteVH2.getInteraction();
                if (interaction2 != null) {
                    interaction2.onRightButtonClicked(imageTextSnippetTypeHeaderLiteVH2.data);
                    return;
                }
                return;
        }
    }
}
