package androidx.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.camera.view.PreviewView;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerControlViewLayoutManager;

import com.calvizo.calvizoCommonsKit.ui.animation.common.DragAndPullHandler;
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow;
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowScrollRunnable;

/**
 * One layout listener dispatched on type; the target must have the class that type casts to.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    // Selects which target's layout change is handled
    public final int type;
    public final Object target;

    public LayoutChangeListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean minimalMode;
        int widthChanged;
        int bottomViewHeight;
        int centerViewHeight;
        switch (this.type) {
            case 0:
                // Sends the visible rect only when any edge moved; an unchanged layout sends
                // nothing.
                if (!(left == oldLeft && right == oldRight && top == oldTop && bottom == oldBottom)) {
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    ((kotlinx.coroutines.channels.n) this.target).l(rect);
                    return;
                }
                return;
            case 1:
                PreviewView.ImplementationMode implementationMode = PreviewView.D;
                PreviewView previewView = (PreviewView) this.target;
                // Compares size, not position, so moving the view without resizing skips the
                // preview refresh.
                if (!(right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop)) {
                    previewView.b();
                    previewView.a(true);
                    return;
                }
                return;
            case 2:
                float[] fArr = PlayerControlView.d1;
                PlayerControlView playerControlView = (PlayerControlView) this.target;
                if (!(right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop)) {
                    PopupWindow popupWindow = playerControlView.v;
                    if (popupWindow.isShowing()) {
                        playerControlView.q();
                        // Keeps the settings popup above the control view's right edge, inset by
                        // w; -1 sizes keep its current size. For width 1000, popup 300 and w 20
                        // the x offset is 680.
                        popupWindow.update(view, (playerControlView.getWidth() - popupWindow.getWidth()) - playerControlView.w, (-popupWindow.getHeight()) - playerControlView.w, -1, -1);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                PlayerControlViewLayoutManager layoutManager = (PlayerControlViewLayoutManager) this.target;
                View controlView = layoutManager.a;
                // Usable width and height inside padding.
                int width = (controlView.getWidth() - controlView.getPaddingLeft()) - controlView.getPaddingRight();
                int height = (controlView.getHeight() - controlView.getPaddingBottom()) - controlView.getPaddingTop();
                int centerWidth = PlayerControlViewLayoutManager.c(layoutManager.c);
                int paddingRight = layoutManager.c != null ? centerWidth - (layoutManager.c.getPaddingRight() + layoutManager.c.getPaddingLeft()) : centerWidth;
                View centerView = layoutManager.c;
                if (centerView == null) {
                    centerViewHeight = 0;
                } else {
                    centerViewHeight = centerView.getHeight();
                    ViewGroup.LayoutParams layoutParams = layoutManager.c.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        centerViewHeight += ((ViewGroup.MarginLayoutParams) layoutParams).topMargin + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                    }
                }
                if (layoutManager.c != null) {
                    centerViewHeight -= layoutManager.c.getPaddingBottom() + layoutManager.c.getPaddingTop();
                }
                int centerHeight = centerViewHeight;
                // Needed width is the wider of the centre content and the two side views together.
                int max = Math.max(paddingRight, PlayerControlViewLayoutManager.c(layoutManager.k) + PlayerControlViewLayoutManager.c(layoutManager.i));
                View bottomView = layoutManager.d;
                if (bottomView == null) {
                    bottomViewHeight = 0;
                } else {
                    bottomViewHeight = bottomView.getHeight();
                    ViewGroup.LayoutParams layoutParams2 = layoutManager.d.getLayoutParams();
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        bottomViewHeight += ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin + ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
                    }
                }
                // Minimal mode when width does not exceed that need, or height cannot hold the
                // centre plus twice the bottom bar. Example: bottom 48, centre 100 needs height
                // over 196.
                if (width <= max || height <= (bottomViewHeight * 2) + centerHeight) {
                    minimalMode = true;
                } else {
                    minimalMode = false;
                }
                // Posts a layout update only when the mode flips, avoiding a repost on every
                // layout pass.
                if (layoutManager.A != minimalMode) {
                    layoutManager.A = minimalMode;
                    view.post(new androidx.media3.ui.g_2(layoutManager, 1));
                }
                if (right - left != oldRight - oldLeft) {
                    widthChanged = 1;
                } else {
                    widthChanged = 0;
                }
                // Width changes outside minimal mode post a separate update.
                if (!layoutManager.A && widthChanged != 0) {
                    view.post(new androidx.media3.ui.g_2(layoutManager, 2));
                    return;
                }
                return;
            case 4:
                ((DragAndPullHandler) this.target).activePointerId = view.getHeight();
                view.getWidth();
                return;
            case 5:
                ChatWindow.Companion companion = ChatWindow.Companion;
                // Positive when the bottom edge rose, for example by 300 when it moves from 1800
                // to 1500; any nonzero shift posts a scroll by that amount.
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
