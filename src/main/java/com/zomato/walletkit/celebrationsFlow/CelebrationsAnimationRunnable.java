/*
 * Runs one of two celebration animation steps on the fragment's views, chosen by caseId. Step 0
 * starts playback of the second and background Lottie views. Any other id fades the scroll view
 * in, drives a 3-second int animation whose values go to a ViewHeightAnimatorListener, and, when
 * both Lottie views are visible, slides them down the screen with an accelerating motion. Each
 * view is fetched from the fragment and null-checked, so a missing view only skips its own part.
 */
package com.zomato.walletkit.celebrationsFlow;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ScrollView;

import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil;
import com.zomato.walletkit.R;

public final class CelebrationsAnimationRunnable implements Runnable {
    /**
     * 0 selects Lottie playback; any other value selects the reveal and slide.
     */
    public final int caseId;
    public final OpenCelebrationsFlowFragment fragment;

    public CelebrationsAnimationRunnable(OpenCelebrationsFlowFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Shared scratch variable, assigned inside both yBy expressions to read a view's layout
        // height.
        ViewGroup.LayoutParams layoutParams;
        switch (this.caseId) {
            case 0: {
                OpenCelebrationsFlowFragment celebrationsFragment = this.fragment;
                ZLottieAnimationView lottieViewTwo = celebrationsFragment.getLottieViewTwo();
                if (lottieViewTwo != null) {
                    lottieViewTwo.playAnimation();
                }
                ZLottieAnimationView lottieViewBg = celebrationsFragment.getLottieViewBg();
                if (lottieViewBg != null) {
                    lottieViewBg.playAnimation();
                    return;
                }
                return;
            }
            default: {
                OpenCelebrationsFlowFragment celebrationsFragment = this.fragment;
                ScrollView scrollView = celebrationsFragment.getScrollView();
                if (scrollView != null) {
                    // The fade-in lasts 300 ms, well before the 3000 ms height and slide
                    // animations end.
                    AnimatorUtil.ViewAnimations.fadeIn(scrollView, 300L).start();
                }
                ScrollView heightSourceView = celebrationsFragment.getScrollView();
                // Without a scroll view the target is 0, so the animated value falls from 300 to
                // 0.
                int targetHeight = heightSourceView != null ? heightSourceView.getHeight() : 0;
                // For a scroll view 1200 px tall, listeners see values climbing from 300 to 1200
                // over 3000 ms.
                ValueAnimator ofInt = ValueAnimator.ofInt(300, targetHeight);
                if (ofInt != null) {
                    ofInt.addUpdateListener(new ViewHeightAnimatorListener(celebrationsFragment));
                }
                ofInt.setDuration(3000L);
                ZLottieAnimationView visibleLottieViewTwo = celebrationsFragment.getLottieViewTwo();
                // The slide runs only when both Lottie views exist and are VISIBLE; otherwise just
                // the fade and the int animation run.
                if (visibleLottieViewTwo != null && visibleLottieViewTwo.getVisibility() == View.VISIBLE) {
                    ZLottieAnimationView visibleLottieViewBg = celebrationsFragment.getLottieViewBg();
                    if (visibleLottieViewBg != null && visibleLottieViewBg.getVisibility() == View.VISIBLE) {
                        // Slide both lottie views down towards the bottom of the screen.
                        ZLottieAnimationView movingLottieViewTwo = celebrationsFragment.getLottieViewTwo();
                        if (movingLottieViewTwo != null) {
                            ViewPropertyAnimator animate = movingLottieViewTwo.animate();
                            if (animate != null) {
                                // yBy moves relative to the current position by the screen height
                                // minus the view's layout height minus the size_100 dimension.
                                // With a 2000 px screen, a 600 px view and that dimension at 250
                                // px, the view drops 1150 px. A MATCH_PARENT or WRAP_CONTENT
                                // height is a negative constant and is subtracted as such,
                                // lengthening the drop slightly.
                                ViewPropertyAnimator yBy = animate.yBy((ViewUtils2.INSTANCE.getScreenHeight() - (celebrationsFragment.getLottieViewTwo() != null && (layoutParams = celebrationsFragment.getLottieViewTwo().getLayoutParams()) != null ? layoutParams.height : 0)) - ResourceUtils.getDimensionPixelSize2(R.dimen.size_100));
                                if (yBy != null) {
                                    ViewPropertyAnimator duration = yBy.setDuration(3000L);
                                    if (duration != null) {
                                        // The accelerate interpolator starts slowly and speeds up
                                        // toward the end.
                                        ViewPropertyAnimator interpolator = duration.setInterpolator(AnimatorUtil.accelerateInterpolator);
                                        if (interpolator != null) {
                                            interpolator.start();
                                        }
                                    }
                                }
                            }
                        }
                        ZLottieAnimationView movingLottieViewBg = celebrationsFragment.getLottieViewBg();
                        if (movingLottieViewBg != null) {
                            ViewPropertyAnimator animate2 = movingLottieViewBg.animate();
                            if (animate2 != null) {
                                ViewPropertyAnimator yBy2 = animate2.yBy((ViewUtils2.INSTANCE.getScreenHeight() - (celebrationsFragment.getLottieViewBg() != null && (layoutParams = celebrationsFragment.getLottieViewBg().getLayoutParams()) != null ? layoutParams.height : 0)) - ResourceUtils.getDimensionPixelSize2(R.dimen.size_100));
                                if (yBy2 != null) {
                                    ViewPropertyAnimator duration2 = yBy2.setDuration(3000L);
                                    if (duration2 != null) {
                                        ViewPropertyAnimator interpolator2 = duration2.setInterpolator(AnimatorUtil.accelerateInterpolator);
                                        if (interpolator2 != null) {
                                            // Only the background slide carries
                                            // PulseAnimationEndListener, so its callbacks follow
                                            // that animation alone.
                                            ViewPropertyAnimator listener = interpolator2.setListener(new PulseAnimationEndListener(celebrationsFragment));
                                            if (listener != null) {
                                                listener.start();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The int animator starts whether or not the slide ran, after the slides have been
                // started.
                ofInt.start();
                return;
            }
        }
    }
}
