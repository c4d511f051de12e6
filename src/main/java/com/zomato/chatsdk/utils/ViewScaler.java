/*
 * Starts a two-stage scale effect on a view: first a 100 ms ScaleAnimation from full size to
 * baseScale about the view's centre, then a spring-driven scale in ScaleAnimationListener. The
 * static instance is only stored and returned, so getInstance gives null until setInstance is
 * called.
 */
package com.zomato.chatsdk.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker;

public class ViewScaler {
    public static ViewScaler instance;

    public ViewScaler() {
    }

    public static ViewScaler getInstance() {
        return instance;
    }

    public static void setInstance(ViewScaler viewScaler) {
        instance = viewScaler;
    }

    public final void scaleView(View v, float baseScale, float linearScale, float quadraticScale) {
        // A null view ends the call with no effect.
        if (v == null) {
            return;
        }
        try {
            // Pivot values of 0.5 relative to self put the scale centre in the middle of the view;
            // for example, baseScale 0.9 shrinks the view by a tenth toward that point.
            Animation scale1 = new ScaleAnimation(1f, baseScale, 1f,
                    baseScale, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scale1.setDuration(100);
            scale1.setAnimationListener(
                    new ScaleAnimationListener(this, v, baseScale, linearScale, quadraticScale));
            v.startAnimation(scale1);
        } catch (Exception e) {
            ChatEventTracker.instance.trackException(e, true);
        }
    }
}
