/*
 * Forwards a click on a gift-wrapping snippet to the listener held by its view holder, passing the
 * data captured at construction. The index-0 branch and the default branch make the same call, so
 * the index does not change behaviour. A null listener turns the click into a no-op.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet;

import android.view.View;

public final class GiftWrappingClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Captured once at construction, so a holder later rebound to other data still reports this
     * object on click.
     */
    public final GiftWrappingSnippetData data;
    public final GiftWrappingSnippetVH holder;

    public GiftWrappingClickListener(GiftWrappingSnippetVH giftWrappingSnippetVH, GiftWrappingSnippetData giftWrappingSnippetData, int index) {
        this.index = index;
        this.holder = giftWrappingSnippetVH;
        this.data = giftWrappingSnippetData;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                GiftWrappingSnippetVH holder = this.holder;
                GiftWrappingSnippetData data = this.data;
                // Read from the holder at click time, not stored here, so a listener swapped on
                // the holder takes effect at once.
                GiftWrappingSnippetVH.GiftWrappingSnippetClickListener giftWrappingSnippetListener = holder.getListener();
                if (giftWrappingSnippetListener != null) {
                    giftWrappingSnippetListener.onGiftWrappingSnippetClick(data);
                    return;
                }
                return;
            default:
                GiftWrappingSnippetVH holder2 = this.holder;
                GiftWrappingSnippetData data2 = this.data;
                GiftWrappingSnippetVH.GiftWrappingSnippetClickListener giftWrappingSnippetListener2 = holder2.getListener();
                if (giftWrappingSnippetListener2 != null) {
                    giftWrappingSnippetListener2.onGiftWrappingSnippetClick(data2);
                    return;
                }
                return;
        }
    }
}
