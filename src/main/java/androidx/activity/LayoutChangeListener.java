/*
 * Layout-change listener whose type chooses the reaction. Type 4 passes the view's height to a
 * drag handler through setActivePointerId. Type 5 scrolls a chat window by how far its bottom edge
 * moved. Other values do no work with the target.
 */
package androidx.activity;

import android.view.View;

import com.calvizo.calvizoCommonsKit.ui.animation.common.DragAndPullHandler;
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow;
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowScrollRunnable;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    // Selects which target's layout change is handled
    public final int type;
    public final Object target;

    public LayoutChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.type) {
            // The target must be a DragAndPullHandler for type 4 and a ChatWindow for type 5, or
            // the cast throws ClassCastException.
            case 4:
                ((DragAndPullHandler) this.target).setActivePointerId(view.getHeight());
                view.getWidth();
                return;
            case 5:
                ChatWindow.Companion companion = ChatWindow.Companion;
                // The offset is positive when the bottom edge moves up: oldBottom 1800 and bottom
                // 1200 give 600. A zero offset posts nothing, and post runs the scroll on a later
                // turn of the UI message queue.
                int offset = oldBottom - bottom;
                if (Math.abs(offset) > 0) {
                    ChatWindow chatWindow = (ChatWindow) this.target;
                    chatWindow.post(new ChatWindowScrollRunnable(offset, chatWindow));
                    return;
                }
                return;
            default:
                view.getHeight();
                view.getWidth();
                return;
        }
    }
}
