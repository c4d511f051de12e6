/*
 * Reports a click on a text snippet to the holder's interaction listener. It passes the clicked
 * text view together with the holder's current item data, and every type value takes the same
 * path.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder;

import android.view.View;

import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData;

public final class ZTextViewClickListener implements View.OnClickListener {
    public final TextSnippetViewHolder viewHolder;
    public final ZTextView textView;
    public final int type;

    /**
     * The text view is fixed when the listener is built. It is what the listener receives as the
     * clicked view; onClick's own view argument is not passed on.
     */
    public ZTextViewClickListener(TextSnippetViewHolder zTextViewHolder, ZTextView zTextView, int type) {
        this.type = type;
        this.viewHolder = zTextViewHolder;
        this.textView = zTextView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TextSnippetViewHolder zTextViewHolder = this.viewHolder;
                // Only the interaction listener is checked for null. Item data is passed exactly
                // as the holder returns it, with no null check.
                TextSnippetViewHolder.TextSnippetActionListener zTextViewListener = zTextViewHolder.getInteraction();
                if (zTextViewListener != null) {
                    ZTextViewItemRendererData data = zTextViewHolder.getItemData();
                    zTextViewListener.onTextClicked(this.textView, data);
                    return;
                }
                return;
            default:
                TextSnippetViewHolder zTextViewHolder2 = this.viewHolder;
                TextSnippetViewHolder.TextSnippetActionListener zTextViewListener2 = zTextViewHolder2.getInteraction();
                if (zTextViewListener2 != null) {
                    ZTextViewItemRendererData data2 = zTextViewHolder2.getItemData();
                    zTextViewListener2.onTextClicked(this.textView, data2);
                    return;
                }
                return;
        }
    }
}
