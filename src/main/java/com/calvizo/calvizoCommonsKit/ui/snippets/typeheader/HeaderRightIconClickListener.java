/*
 * Forwards a click on one of the header's right icons to the interaction config. It passes the
 * header's current data and the click action of the IconData captured when the listener was
 * created. The icon data is fixed per listener, while the config and current data are read at
 * click time.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader;

import android.view.View;

import com.zomato.ui.atomiclib.data.IconData;

public final class HeaderRightIconClickListener implements View.OnClickListener {

    /** 0 reports the first right icon, any other value the second one. */
    public final int type;
    public final ImageTextSnippetTypeHeader header;
    public final IconData iconData;

    /**
     * iconData is dereferenced on click without a null check, so callers must pass a non-null
     * IconData.
     */
    public HeaderRightIconClickListener(ImageTextSnippetTypeHeader imageTextSnippetTypeHeader, IconData iconData, int type) {
        this.type = type;
        this.header = imageTextSnippetTypeHeader;
        this.iconData = iconData;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ImageTextSnippetTypeHeader imageTextSnippetTypeHeader = this.header;
        switch (type) {
            case 0:
                ImageTextSnippetTypeHeader.ImageTextHeaderConfig imageTextHeaderConfig = imageTextSnippetTypeHeader.getInteraction();
                if (imageTextHeaderConfig != null) {
                    // The click action comes from the stored iconData, not from the header's
                    // current data, so reporting a different icon's action needs a listener built
                    // with that icon.
                    imageTextHeaderConfig.onHeaderRightIconClicked(imageTextSnippetTypeHeader.getCurrentData(), this.iconData.getClickAction());
                    break;
                }
                break;
            default:
                ImageTextSnippetTypeHeader.ImageTextHeaderConfig imageTextHeaderConfig2 = imageTextSnippetTypeHeader.getInteraction();
                if (imageTextHeaderConfig2 != null) {
                    imageTextHeaderConfig2.onHeaderRightIcon2Clicked(imageTextSnippetTypeHeader.getCurrentData(), this.iconData.getClickAction());
                    break;
                }
                break;
        }
    }
}
