/*
 * A swipe-to-refresh container that stops claiming a gesture once the finger moves sideways past
 * the system touch slop, leaving horizontal scrolls to child views. The start x and scrolling flag
 * saved on ACTION_DOWN are read by the ACTION_MOVE events of the same gesture.
 */
package com.zomato.ui.lib.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public float touchDownX;
    public final int touchSlop;
    public boolean isScrolling;

    public SwipeRefreshLayout(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public SwipeRefreshLayout(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = MotionEvent.obtain(ev).getX();
                isScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the sideways distance passes touchSlop, isScrolling latches true for the
                // rest of the gesture. For example, 9 px moved with a slop of 8 latches it. Every
                // later move then returns false without asking the parent, even if the finger
                // drifts back.
                float xDiff = Math.abs(ev.getX() - touchDownX);
                if (isScrolling || xDiff > touchSlop) {
                    isScrolling = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        try {
            // The rounded values are discarded. Any IllegalArgumentException thrown while handling
            // the event, including one from the parent class, is swallowed and the event is
            // reported as consumed.
            Math.round(ev.getX());
            Math.round(ev.getY());
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }
}
