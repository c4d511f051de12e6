/*
 * Deferred scroll step for a ChatWindow, where the constructor's argument order chooses the
 * behaviour. (ChatWindow, int) sets mode 1, which jumps to a position, and (int, ChatWindow) sets
 * mode 0, which scrolls vertically by delta pixels.
 */
package com.zomato.chatsdk.chatuikit.chatwindow;

import com.zomato.ui.atomiclib.utils.ViewUtils2;

public final class ChatWindowScrollRunnable implements Runnable {

    public final ChatWindow window;
    public final int mode;
    public final int delta;

    public ChatWindowScrollRunnable(ChatWindow chatWindow, int delta) {
        this.mode = 1;
        this.window = chatWindow;
        this.delta = delta;
    }

    public ChatWindowScrollRunnable(int delta, ChatWindow chatWindow) {
        this.mode = 0;
        this.delta = delta;
        this.window = chatWindow;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Positive deltas scroll in full. For an upward or zero delta, the scroll uses the
                // window's sequence value when that is smaller in magnitude: delta -300 with
                // sequence -120 scrolls by -120 instead.
                if (this.delta <= 0) {
                    ChatWindow chatWindow = this.window;
                    if (Math.abs(chatWindow.getSequence().get()) < Math.abs(this.delta)) {
                        this.window.scrollBy(0, this.window.getSequence().get());
                        return;
                    }
                }
                this.window.scrollBy(0, this.delta);
                break;
            default:
                // Nothing happens while the window is detached; otherwise a non-null anchor
                // position wins, and the stored delta is used as the fallback position.
                if (!this.window.isAttachedToWindow()) {
                    return;
                }
                Integer anchorPosition = this.window.getAnchorPosition();
                this.window.scrollToPosition(anchorPosition != null ? anchorPosition : this.delta);
        }
    }
}
