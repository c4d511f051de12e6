/*
 * Lottie composition-loaded callback shared by several screens: the constructor stores an untyped
 * target and a type code, and onCompositionLoaded casts the target to the class that code expects
 * and starts, stops or settles that target's animation. A target that does not match its code
 * fails with ClassCastException when the composition loads, not at construction.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.zomato.android.zcommons.tabbed.home.base.DispatchRunnable;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseVH;
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53;
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3;
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3;
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment;

public final class CompositionLoadedListener implements LottieOnCompositionLoadedListener {

    public final int type;
    public final Object target;

    public CompositionLoadedListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition lottieComposition) {
        // Codes 0 to 4 each name a fixed target class; any other value is treated as the gift card
        // customisation fragment.
        switch (this.type) {
            case 0:
                ((FullPageAnimationActivity) this.target).playLottieAnimation(lottieComposition);
                return;
            case 1:
                MastHeadBaseVH.stopLottieAnimation((MastHeadBaseVH) this.target);
                return;
            case 2: {
                InteractiveSnippetType1 interactiveSnippetType1 = (InteractiveSnippetType1) this.target;
                // Playback is posted on the dice view with a 10 ms delay instead of running
                // inline, so the DispatchRunnable runs on a later pass of the view's message
                // queue.
                interactiveSnippetType1.getDiceLottieView().postDelayed(new DispatchRunnable(interactiveSnippetType1, 29), 10L);
                return;
            }
            case 3:
                ((ZV2ImageTextSnippetType53) this.target).getBgLottieView().playAnimation();
                return;
            case 4: {
                SnackbarSnippetType3 snackbarSnippetType3 = (SnackbarSnippetType3) this.target;
                SnackbarSnippetDataType3 snackbarSnippetDataType3 = snackbarSnippetType3.getData();
                // Only a non-null data object whose flag is false takes this branch, which jumps
                // the animation to its last frame (progress 1.0) without playing it; null data or
                // a true flag falls through to playAnimation.
                if (snackbarSnippetDataType3 != null && !snackbarSnippetDataType3.getShouldPlayLottie()) {
                    LottieAnimationView lottieAnimationView = snackbarSnippetType3.getLottieView();
                    if (lottieAnimationView != null) {
                        lottieAnimationView.setProgress(1.0f);
                        return;
                    }
                    return;
                }
                ZLottieAnimationView zLottieAnimationView = snackbarSnippetType3.getLottieView();
                if (zLottieAnimationView != null) {
                    zLottieAnimationView.playAnimation();
                }
                return;
            }
            default: {
                // A missing billboard view is skipped without error.
                ZLottieAnimationView zLottieAnimationView = ((GiftCardCustomisationFragment) this.target).getBillboardLottie();
                if (zLottieAnimationView != null) {
                    zLottieAnimationView.playAnimation();
                }
                return;
            }
        }
    }
}
