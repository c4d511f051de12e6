/*
 * Animates a touched view back to zero translation on press and out to a fixed offset on release
 * or cancel, using one shared duration, and runs an optional callback only on release.
 */
package com.calvizo.calvizoCommonsKit.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import kotlin.jvm.functions.Function0;

public final class TranslateTouchListener implements View.OnTouchListener {
    public final long duration;
    public final Function0 onEnd;
    public final float translationX;
    public final float translationY;

    public TranslateTouchListener(long duration, float translationX, float translationY, Function0 onEnd) {
        this.duration = duration;
        this.translationX = translationX;
        this.translationY = translationY;
        this.onEnd = onEnd;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Returning true for ACTION_DOWN claims the gesture, which is what lets the later
        // ACTION_UP reach this listener.
        if (action == MotionEvent.ACTION_DOWN) {
            v.animate().translationX(0.0f).translationY(0.0f).setDuration(this.duration).setInterpolator(new AccelerateInterpolator()).start();
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            v.animate().translationX(this.translationX).translationY(this.translationY).setDuration(this.duration).start();
            Function0 function0 = this.onEnd;
            if (function0 != null) {
                function0.invoke();
            }
            return true;
        } else if (action != MotionEvent.ACTION_CANCEL) {
            return false;
        } else {
            v.animate().translationX(this.translationX).translationY(this.translationY).setDuration(this.duration).start();
            return false;
        }
    }
}
