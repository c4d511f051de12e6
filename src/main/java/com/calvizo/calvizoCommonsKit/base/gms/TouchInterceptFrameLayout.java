/*
 * Frame layout that reports every dispatched touch event to an optional listener before normal
 * dispatch, without consuming the event or changing the result.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class TouchInterceptFrameLayout extends FrameLayout {
    public TouchListener touchListener;

    public TouchInterceptFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        TouchListener listener = this.touchListener;
        if(listener != null) {
            listener.onTouchDispatched(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Overloads View's drag-listener setter rather than overriding it, and only stores the touch
     * listener; null turns reporting off.
     */
    public void setOnDragListener(TouchListener listener) {
        this.touchListener = listener;
    }

    public interface TouchListener {
        void onTouchDispatched(MotionEvent event);
    }
}
