/*
 * Forwards the captured action data of a single tag to the holder's tag listener when the tag is
 * clicked. Every type value takes the same path.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class SingleTagClickListener implements View.OnClickListener {
    public final SingleTagViewHolder viewHolder;
    public final ActionItemData actionItemData;
    public final int type;

    public SingleTagClickListener(SingleTagViewHolder singleTagViewHolder, ActionItemData actionItemData, int type) {
        this.type = type;
        this.viewHolder = singleTagViewHolder;
        this.actionItemData = actionItemData;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                // The listener is looked up on each click, so one set after this listener was
                // built still gets the click; with none set, the click is dropped. The action data
                // is fixed at construction, so rebinding with new data needs a new listener.
                SingleTagViewHolder.SingleTagClickListener singleTagListener = this.viewHolder.getListener();
                if (singleTagListener != null) {
                    singleTagListener.onSingleTagItemClicked(this.actionItemData);
                    return;
                }
                return;
            default:
                SingleTagViewHolder.SingleTagClickListener singleTagListener2 = this.viewHolder.getListener();
                if (singleTagListener2 != null) {
                    singleTagListener2.onSingleTagItemClicked(this.actionItemData);
                    return;
                }
                return;
        }
    }
}
