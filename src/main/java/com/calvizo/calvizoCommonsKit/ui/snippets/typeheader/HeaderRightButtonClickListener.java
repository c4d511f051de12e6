/*
 * Sends clicks on parts of the image-text header to the header's interaction config, along with
 * the header's current data. The selector passed at construction chooses the callback: 0 and 1
 * both call onRightButtonClicked, and any other value calls onHeaderTittleSuffixClicked. The
 * config is fetched on each click, and a null config makes the click a no-op.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader;

import android.view.View;

public final class HeaderRightButtonClickListener implements View.OnClickListener {

    /** Selects which header callback a click is forwarded to. */
    public final int type;
    public final ImageTextSnippetTypeHeader header;

    /**
     * Both arguments are stored as final fields; the header is only queried later, inside onClick.
     */
    public HeaderRightButtonClickListener(ImageTextSnippetTypeHeader imageTextSnippetTypeHeader, int type) {
        this.type = type;
        this.header = imageTextSnippetTypeHeader;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ImageTextSnippetTypeHeader imageTextSnippetTypeHeader = this.header;
        // Example: a listener with type 1 makes exactly the same call as one with type 0, so two
        // views can share the right-button callback; type 2 or higher goes to the title suffix
        // callback.
        switch (type) {
            case 0:
                ImageTextSnippetTypeHeader.ImageTextHeaderConfig imageTextHeaderConfig = imageTextSnippetTypeHeader.getInteraction();
                if (imageTextHeaderConfig != null) {
                    imageTextHeaderConfig.onRightButtonClicked(imageTextSnippetTypeHeader.getCurrentData());
                    break;
                }
                break;
            case 1:
                ImageTextSnippetTypeHeader.ImageTextHeaderConfig imageTextHeaderConfig2 = imageTextSnippetTypeHeader.getInteraction();
                if (imageTextHeaderConfig2 != null) {
                    imageTextHeaderConfig2.onRightButtonClicked(imageTextSnippetTypeHeader.getCurrentData());
                    break;
                }
                break;
            default:
                ImageTextSnippetTypeHeader.ImageTextHeaderConfig imageTextHeaderConfig3 = imageTextSnippetTypeHeader.getInteraction();
                if (imageTextHeaderConfig3 != null) {
                    imageTextHeaderConfig3.onHeaderTittleSuffixClicked(imageTextSnippetTypeHeader.getCurrentData());
                    break;
                }
                break;
        }
    }
}
