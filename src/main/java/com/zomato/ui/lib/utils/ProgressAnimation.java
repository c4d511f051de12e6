/*
 * Animates a progress bar between two fractions of its maximum over the animation's duration,
 * setting a new progress on each frame.
 */
package com.zomato.ui.lib.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * {@link Animation} class to perform a progress animation.
 */
public class ProgressAnimation extends Animation {
    public final ProgressBar progressBar;
    public final float fromProgress;
    public final float toProgress;

    public ProgressAnimation(ProgressBar progressBar, float fromProgress, float toProgress) {
        this.progressBar = progressBar;
        this.fromProgress = fromProgress;
        this.toProgress = toProgress;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // Linear interpolation on fractions: going from 0.2 to 0.8, interpolatedTime 0.5 gives
        // 0.5, and with getMax() of 100 the bar is set to 50. The int cast truncates toward zero.
        float progress = fromProgress + (toProgress - fromProgress) * interpolatedTime;
        progressBar.setProgress((int) (progress * progressBar.getMax()));
    }}
