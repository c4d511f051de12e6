/*
 * Runnable for a ZLottieAnimationView: types 0 and 1 both set the view's height from its measured
 * width and the data's height ratio, and any other type reports a load timeout to the view's
 * failure listener.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieListener;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.data.image.AnimationData;

public final class LottieHeightAdjuster implements Runnable {
    public final AnimationData data;
    public final int type;
    public final ZLottieAnimationView view;

    public LottieHeightAdjuster(ZLottieAnimationView view, AnimationData animationData, int type) {
        this.type = type;
        this.view = view;
        this.data = animationData;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                View view = this.view;
                AnimationData animationData = this.data;
                // The value is the new height, width divided by ratio: a 300 px width with ratio 2
                // gives 150 px. An unmeasured view reads width 0 and so gets height 0.
                float measuredWidth = view.getMeasuredWidth() / animationData.getHeightRatio();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The cast truncates, so 150.9 becomes 150; setting the params again requests a
                // new layout.
                layoutParams.height = (int) measuredWidth;
                view.setLayoutParams(layoutParams);
                return;
            case 1:
                View view2 = this.view;
                AnimationData animationData2 = this.data;
                float measuredWidth2 = view2.getMeasuredWidth() / animationData2.getHeightRatio();
                ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
                layoutParams2.height = (int) measuredWidth2;
                view2.setLayoutParams(layoutParams2);
                return;
            default:
                ZLottieAnimationView zLottieAnimationView = this.view;
                // The timeout is reported only while rendering is enabled, and compositionTask is
                // cleared before the listener is told.
                if (zLottieAnimationView.getRenderingEnabled()) {
                    zLottieAnimationView.compositionTask = null;
                    LottieListener<Throwable> listener = zLottieAnimationView.failureListener;
                    if (listener != null) {
                        AnimationData animationData3 = this.data;
                        // With null data, the message ends in "null".
                        listener.onResult(new Throwable("Lottie loading timed out for url : " + (animationData3 == null ? null : animationData3.getUrl())));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
