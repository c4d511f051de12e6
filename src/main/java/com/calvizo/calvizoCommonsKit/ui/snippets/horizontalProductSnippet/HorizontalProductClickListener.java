/*
 * Dispatches clicks from a horizontal product snippet's view holder to its listener. The index
 * picks the target: 0 for the notify-me text, 1 for the bottom button, and any other value for the
 * whole snippet. Each branch reads the holder's listener and current data at click time and skips
 * the callback when the listener is null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet;

import android.view.View;

public final class HorizontalProductClickListener implements View.OnClickListener {
    public final int index;
    public final HorizontalProductSnippetVH holder;

    public HorizontalProductClickListener(HorizontalProductSnippetVH horizontalProductSnippetVH, int index) {
        this.index = index;
        this.holder = horizontalProductSnippetVH;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                HorizontalProductSnippetVH holder = this.holder;
                HorizontalProductSnippetListener horizontalProductSnippetListener = holder.getListener();
                if (horizontalProductSnippetListener != null) {
                    // The data passed is whatever the holder holds at the moment of the click, not
                    // a copy taken at construction.
                    horizontalProductSnippetListener.onNotifyMeTextClicked(holder.getData());
                }
                // Checked after the callback, so any subscription change the listener makes is
                // already visible here. The check also runs when no listener is set; only a
                // subscribed product switches to the notified text.
                if (holder.isProductSubscribed()) {
                    holder.showNotifiedText();
                    return;
                }
                return;
            case 1:
                HorizontalProductSnippetVH holder2 = this.holder;
                HorizontalProductSnippetListener horizontalProductSnippetListener2 = holder2.getListener();
                if (horizontalProductSnippetListener2 != null) {
                    // Unlike index 0, this branch changes no view state of its own.
                    horizontalProductSnippetListener2.onBottomButtonClicked(holder2.getData());
                    return;
                }
                return;
            default:
                HorizontalProductSnippetVH holder3 = this.holder;
                HorizontalProductSnippetListener horizontalProductSnippetListener3 = holder3.getListener();
                if (horizontalProductSnippetListener3 != null) {
                    horizontalProductSnippetListener3.onHorizontalProductSnippetClicked(holder3.getData());
                    return;
                }
                return;
        }
    }
}
