/*
 * Debounces clicks by rescheduling one shared runnable on a stored view, so that it runs once
 * after the clicks stop for delayMillis.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions;

import android.view.View;

import com.calvizo.calvizoCommonsKit.ui.animation.common.DelayedCallbackRunnable;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final DelayedCallbackRunnable runnable;
    public final long delayMillis;

    public DebouncedClickListener(View view, DelayedCallbackRunnable delayedCallbackRunnable, long delayMillis) {
        this.view = view;
        this.runnable = delayedCallbackRunnable;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onClick(View view) {
        // Removing first lets each click cancel the pending run; clicks at 0 and 200 ms with a 500
        // ms delay give one run at 700 ms.
        this.view.removeCallbacks(this.runnable);
        this.view.postDelayed(this.runnable, this.delayMillis);
    }
}
