/*
 * Runs the second stage of the view scale effect that ViewScaler starts. When the short
 * ScaleAnimation ends, the listener clears it and a Rebound spring takes over the view's X and Y
 * scale. On each spring update the scale is baseScale + linearScale·v + quadraticScale·v², where v
 * is the spring's current value moving toward 1.0. The three factors are fixed at construction and
 * read from the enclosing listener inside the spring callback.
 */
package com.zomato.chatsdk.utils;

import android.view.View;
import android.view.animation.Animation;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker;

public final class ScaleAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final ViewScaler helper;
    public final float baseScale;
    public final float linearScale;
    public final float quadraticScale;

    public ScaleAnimationListener(ViewScaler viewScaler, View view, float baseScale, float linearScale, float quadraticScale) {
        this.helper = viewScaler;
        this.view = view;
        this.baseScale = baseScale;
        this.linearScale = linearScale;
        this.quadraticScale = quadraticScale;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            this.helper.getClass();
        } catch (Exception e) {
            ChatEventTracker.instance.trackException(e, true);
        }
        // clearAnimation detaches the finished ScaleAnimation from the view before the spring
        // starts setting the scale properties directly.
        view.clearAnimation();
        Spring createSpring = SpringSystem.create().createSpring();
        // Velocity and end value are both 1.0, so the spring starts with a push and settles at
        // 1.0.
        createSpring.setVelocity(1.0d);
        createSpring.setEndValue(1.0d);
        // Origami tension 6 and friction 5 control how stiffly the spring moves and how much it
        // overshoots before settling.
        createSpring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(6.0d, 5.0d));
        createSpring.addListener(new SimpleSpringListener() {
            @Override
            public final void onSpringUpdate(Spring spring) {
                float currentValue = (float) spring.getCurrentValue();
                ScaleAnimationListener scaleAnimationListener = ScaleAnimationListener.this;
                float baseScale = scaleAnimationListener.baseScale;
                float partialScale = (scaleAnimationListener.linearScale * currentValue) + baseScale;
                // Example: base 0.9, linear 0.05 and quadratic 0.05 give 0.9 at v = 0 and 1.0 at v
                // = 1. While the spring overshoots past 1, the scale rises above that end value.
                float scale = partialScale + (scaleAnimationListener.quadraticScale * currentValue * currentValue);
                View view = scaleAnimationListener.view;
                // Both axes get the same factor, so the view scales evenly about its pivot.
                view.setScaleX(scale);
                view.setScaleY(scale);
                try {
                    scaleAnimationListener.helper.getClass();
                } catch (Exception e2) {
                    ChatEventTracker.instance.trackException(e2, true);
                }
            }
        });
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        try {
            this.helper.getClass();
        } catch (Exception e) {
            ChatEventTracker.instance.trackException(e, true);
        }
    }
}
