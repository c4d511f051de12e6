/*
 * Click handler for a BaseChatBubble whose mode selects the event sent to the bubble's
 * BubbleActionListener: mode 0 a reply, mode 1 a long press, and any other mode a plain message
 * click. Each event carries the bubble's current BaseBubbleData and is skipped when that data is
 * null.
 */
package com.zomato.chatsdk.chatuikit.snippets;

import android.view.View;

import com.zomato.chatsdk.chatuikit.data.BaseBubbleData;

public final class BaseChatBubbleClickListener implements View.OnClickListener {

    public final BaseChatBubble bubble;
    public final int mode;

    public BaseChatBubbleClickListener(BaseChatBubble baseChatBubble, int mode) {
        this.mode = mode;
        this.bubble = baseChatBubble;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                // After the reply callback, the bubble's bottom container data is set to null and
                // updateBottomContainer() redraws it; this happens even with no listener, as long
                // as data was present.
                BaseBubbleData baseBubbleData = this.bubble.getData();
                if (baseBubbleData != null) {
                    BaseChatBubble.BubbleActionListener bubbleActionListener = this.bubble.getListener();
                    if (bubbleActionListener != null) {
                        bubbleActionListener.onReplyClick(baseBubbleData);
                    }
                    // Data is read again rather than reusing the first read, so any data object
                    // set during onReplyClick is the one whose bottom container is cleared.
                    BaseBubbleData baseBubbleData2 = this.bubble.getData();
                    if (baseBubbleData2 != null) {
                        baseBubbleData2.setBottomContainerData(null);
                    }
                    this.bubble.updateBottomContainer();
                    break;
                }
                break;
            case 1:
                BaseBubbleData baseBubbleData3 = this.bubble.getData();
                if (baseBubbleData3 != null) {
                    BaseChatBubble.BubbleActionListener bubbleActionListener2 = this.bubble.getListener();
                    if (bubbleActionListener2 != null) {
                        bubbleActionListener2.onMessageLongPress(baseBubbleData3);
                        break;
                    }
                    break;
                }
                break;
            default:
                BaseBubbleData baseBubbleData4 = this.bubble.getData();
                if (baseBubbleData4 != null) {
                    BaseChatBubble.BubbleActionListener bubbleActionListener3 = this.bubble.getListener();
                    if (bubbleActionListener3 != null) {
                        bubbleActionListener3.onMessageClick(baseBubbleData4);
                        break;
                    }
                    break;
                }
        }
    }
}
