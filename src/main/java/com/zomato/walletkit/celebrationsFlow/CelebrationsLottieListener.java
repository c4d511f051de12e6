/*
 * Receives a loaded Lottie composition and stores it in one of three fragment slots chosen by
 * caseId: 0 the main, 1 the second, any other value the third.
 */
package com.zomato.walletkit.celebrationsFlow;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class CelebrationsLottieListener implements LottieListener<LottieComposition> {
    /**
     * Fixed at construction, so one listener instance always fills the same slot.
     */
    public final int caseId;
    public final OpenCelebrationsFlowFragment fragment;

    public CelebrationsLottieListener(OpenCelebrationsFlowFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(LottieComposition value) {
        // A null composition leaves the previously loaded one in place.
        switch (this.caseId) {
            case 0:
                if (value != null) {
                    this.fragment.setLottieCompositionMain(value);
                    return;
                } else {
                    int flags = OpenCelebrationsFlowFragment.DEFAULT_FLAGS;
                    return;
                }
            case 1:
                if (value != null) {
                    this.fragment.setLottieCompositionSecond(value);
                    return;
                } else {
                    int flags = OpenCelebrationsFlowFragment.DEFAULT_FLAGS;
                    return;
                }
            // Any id other than 0 or 1, negatives included, lands here.
            default:
                if (value != null) {
                    this.fragment.setLottieCompositionThird(value);
                    return;
                } else {
                    int flags = OpenCelebrationsFlowFragment.DEFAULT_FLAGS;
                    return;
                }
        }
    }
}
