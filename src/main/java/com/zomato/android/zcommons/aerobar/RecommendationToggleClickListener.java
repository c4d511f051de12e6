/*
 * Toggles a recommendation aerobar between its negative choice (mode 0) and its positive choice
 * (any other mode). It writes the choice into the view's current data when present and styles the
 * chosen container as selected and the other as unselected. It then swaps the Lottie animations so
 * that only the chosen side plays.
 */
package com.zomato.android.zcommons.aerobar;

import android.view.View;

import com.zomato.ui.atomiclib.lottie.LottieImageView;

public final class RecommendationToggleClickListener implements View.OnClickListener {

    public final int mode;
    public final RecommendationAerobarView aerobarView;

    public RecommendationToggleClickListener(RecommendationAerobarView aerobarView, int mode) {
        this.mode = mode;
        this.aerobarView = aerobarView;
    }

    @Override
    public final void onClick(View view) {
        RecommendationAerobarView aerobarView = this.aerobarView;
        switch (mode) {
            case 0:
                int i = RecommendationAerobarView.DEFAULT_INDEX;
                AeroBarData aeroBarData = aerobarView.currentData;
                if (aeroBarData != null) {
                    // The data may be null; the styling and the animation still change.
                    aeroBarData.setIsRecommended(false);
                }
                RecommendationAerobarView.setSelectionStyle(
                        aerobarView.getNegativeActionContainer(), true);
                RecommendationAerobarView.setSelectionStyle(
                        aerobarView.getPositiveActionContainer(), false);
                LottieImageView ivLottieRight = aerobarView.getPositiveActionImage();
                // The other side's animation is reset to frame 0 and stopped before the chosen
                // side plays, so a later switch back starts it from the beginning.
                ivLottieRight.getLottieAnimationView().setProgress(0);
                ivLottieRight.getLottieAnimationView().cancelAnimation();
                aerobarView.getNegativeActionImage().getLottieAnimationView().playAnimation();
                break;
            // Any mode other than 0 acts as the positive choice.
            default:
                int i_ = RecommendationAerobarView.DEFAULT_INDEX;
                AeroBarData aeroBarData_ = aerobarView.currentData;
                if (aeroBarData_ != null) {
                    aeroBarData_.setIsRecommended(true);
                }
                RecommendationAerobarView.setSelectionStyle(
                        aerobarView.getPositiveActionContainer(), true);
                RecommendationAerobarView.setSelectionStyle(
                        aerobarView.getNegativeActionContainer(), false);
                LottieImageView ivLottieLeft = aerobarView.getNegativeActionImage();
                // The same reset as in the negative branch, applied here to the negative side's
                // animation.
                ivLottieLeft.getLottieAnimationView().setProgress(0);
                ivLottieLeft.getLottieAnimationView().cancelAnimation();
                aerobarView.getPositiveActionImage().getLottieAnimationView().playAnimation();
                break;
        }
    }
}
