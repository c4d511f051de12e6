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

    public TranslateTouchListener(long j, float f, float f2, Function0 function0) {
        this.duration = j;
        this.translationX = f;
        this.translationY = f2;
        this.onEnd = function0;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // ACTION_DOWN returns the view to its resting place with an accelerating ease, and
        // returning true keeps the later events of the gesture coming here.
        if (action == 0) {
            v.animate().translationX(0.0f).translationY(0.0f).setDuration(this.duration).setInterpolator(new AccelerateInterpolator()).start();
            return true;
        } else if (action == 1) {
            v.animate().translationX(this.translationX).translationY(this.translationY).setDuration(this.duration).start();
            Function0 function0 = this.onEnd;
            if (function0 != null) {
                function0.invoke();
            }
            return true;
        } else if (action != 3) {
            return false;
        } else {
            v.animate().translationX(this.translationX).translationY(this.translationY).setDuration(this.duration).start();
            return false;
        }
    }
}
