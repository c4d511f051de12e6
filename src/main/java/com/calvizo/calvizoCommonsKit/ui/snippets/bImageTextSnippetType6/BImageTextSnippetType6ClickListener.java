/*
 * Forwards taps on a BImageTextSnippetType6 view holder to its listener along with the holder's
 * current data. Type 0 is the whole snippet, type 1 the second subtitle, and any other type the
 * right icon. The listener and data are fetched on every click, so they reflect the latest bind,
 * and nothing happens when no listener is set.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6;

import android.view.View;

public final class BImageTextSnippetType6ClickListener implements View.OnClickListener {
    public final int type;
    public final BImageTextSnippetType6VH vh;

    public BImageTextSnippetType6ClickListener(BImageTextSnippetType6VH bImageTextSnippetType6VH, int type) {
        this.type = type;
        this.vh = bImageTextSnippetType6VH;
    }

    @Override
    public final void onClick(View view) {
        BImageTextSnippetType6Listener listener;
        int type = this.type;
        BImageTextSnippetType6VH bImageTextSnippetType6VH = this.vh;
        switch (type) {
            case 0:
                listener = bImageTextSnippetType6VH.getListener();
                if (listener == null) {
                    return;
                }
                listener.onBImageTextSnippetType6Clicked(bImageTextSnippetType6VH.getCurrentData());
                return;
            case 1:
                listener = bImageTextSnippetType6VH.getListener();
                if (listener == null) {
                    return;
                }
                listener.onBImageTextSnippetType6Subtitle2Clicked(bImageTextSnippetType6VH.getCurrentData());
                return;
            // Every type other than 0 and 1 ends up here, so it is treated as a right-icon tap.
            default:
                listener = bImageTextSnippetType6VH.getListener();
                if (listener == null) {
                    return;
                }
                listener.onBImageTextSnippetType6RightIconClicked(bImageTextSnippetType6VH.getCurrentData());
                return;
        }
    }
}
