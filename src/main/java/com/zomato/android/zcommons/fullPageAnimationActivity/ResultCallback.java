/*
 * Lottie result listener bound to a FullPageAnimationActivity: with type 0 the result is treated
 * as a loaded LottieComposition and handed to the activity, and any other type treats it as a
 * Throwable and asks the activity to show its fallback.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class ResultCallback implements LottieListener {

    public final int type;
    public final FullPageAnimationActivity activity;

    public ResultCallback(FullPageAnimationActivity fullPageAnimationActivity, int type) {
        this.type = type;
        this.activity = fullPageAnimationActivity;
    }

    @Override
    public final void onResult(Object value) {
        int i = this.type;
        FullPageAnimationActivity fullPageAnimationActivity = this.activity;
        switch (i) {
            case 0:
                fullPageAnimationActivity.setLottieComposition((LottieComposition) value);
                return;
            default:
                fullPageAnimationActivity.showLottieFallback((Throwable) value);
                return;
        }
    }
}
