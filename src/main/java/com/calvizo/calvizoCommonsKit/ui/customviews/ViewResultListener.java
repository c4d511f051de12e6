/*
 * Receives the outcome of a Lottie animation load and applies it to one of several views or a
 * fragment. An integer type chosen at construction picks both the class of the target and how the
 * result is handled. Success types set the loaded composition on the target's animation view.
 * Failure types hide the animation, and some also show a fallback image or reset a sibling image.
 * Target and result are both held as Object and cast per type, so each type must be paired with
 * the matching callback and a target of the expected class, or a ClassCastException follows.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews;

import com.zomato.ui.lib.R;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.data.image.AnimationData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.utils.ViewUtils;
import com.zomato.zimageloader.ZImageLoader;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType24;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextType34BottomContainerItemView;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ZV3ImageTextSnippetType43;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextSnippetType81View;
import com.zomato.ui.lib.organisms.snippets.savings.type2.ZSavingSnippetType2;
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3;
import com.zomato.ui.lib.utils.ImageUtils;
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment;

public final class ViewResultListener implements LottieListener {
    // Selects which target view handles the Lottie result.
    public final int type;
    /**
     * Its runtime class must match the type; for example, type 2 needs a VSearchBar and type 3 a
     * ZV3ImageTextSnippetType24.
     */
    public final Object target;

    public ViewResultListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        // Types 0, 2, 5, 6, 9 and the default treat result as a LottieComposition, while types 1,
        // 3, 4, 7 and 8 treat it as a Throwable.
        switch (this.type) {
            case 0:
                ((BLottieAnimationView) this.target).setComposition((LottieComposition) result);
                return;
            case 1:
                Throwable th = (Throwable) result;
                ZLottieAnimationView zLottieAnimationView = (ZLottieAnimationView) this.target;
                // The error goes to the view's own failure listener if one is set, and
                // compositionTask is cleared either way so the finished task is no longer
                // referenced.
                LottieListener<Throwable> listener = zLottieAnimationView.failureListener;
                if (listener != null) {
                    listener.onResult(th);
                }
                zLottieAnimationView.compositionTask = null;
                return;
            case 2:
                ((VSearchBar) this.target).getRightAnimationView().setComposition((LottieComposition) result);
                return;
            case 3:
                Throwable th2 = (Throwable) result;
                ZV3ImageTextSnippetType24 zV3ImageTextSnippetType24 = (ZV3ImageTextSnippetType24) this.target;
                // The failed animation is hidden so the fallback image takes its
                // place.
                zV3ImageTextSnippetType24.getCenterLottie().setVisibility(View.GONE);
                V3ImageTextSnippetDataType24 v3ImageTextSnippetDataType24 = zV3ImageTextSnippetType24.getSnippetData();
                ImageData imageData = null;
                ImageData image;
                AnimationData animationData;
                // imageData stays null if the snippet data, its image or that image's animation
                // data is missing, and that null is still passed to the sizing and loading calls
                // below.
                if (!(v3ImageTextSnippetDataType24 == null || (image = v3ImageTextSnippetDataType24.getImage()) == null
                        || (animationData = image.getAnimationData()) == null)) {
                    imageData = animationData.getFallbackImage();
                }
                // The same dimension resource is used for both width and height, which gives a
                // square image slot.
                int sizeRes = R.dimen.size_68;
                ImageUtils.setImageDimensions(zV3ImageTextSnippetType24.getCenterImage(), imageData, sizeRes, sizeRes);
                ViewUtils.INSTANCE.loadImage(zV3ImageTextSnippetType24.getCenterImage(), imageData, (ColorData) null, (ZImageLoader.ImageLoadCallback) null);
                return;
            case 4:
                Throwable th3 = (Throwable) result;
                View topLottie = ((V3ImageTextType34BottomContainerItemView) this.target).getTopLottie();
                // The top Lottie view may be absent, in which case the failure is ignored.
                if (topLottie != null) {
                    topLottie.setVisibility(View.GONE);
                    return;
                }
                return;
            case 5:
                ((ZV3ImageTextSnippetType34) this.target).getCheckBoxLottie().setComposition((LottieComposition) result);
                return;
            case 6:
                LottieComposition lottieComposition = (LottieComposition) result;
                // If there is no tip checkbox view, the loaded composition is discarded.
                LottieAnimationView lottieAnimationView = ((ZV3ImageTextSnippetType43) this.target).getTipCheckBoxLottieView();
                if (lottieAnimationView != null) {
                    lottieAnimationView.setComposition(lottieComposition);
                    return;
                }
                return;
            case 7:
                Throwable th4 = (Throwable) result;
                V3ImageTextSnippetType81View snippetView = (V3ImageTextSnippetType81View) this.target;
                View topRightLottie = snippetView.getTopRightLottieView();
                if (topRightLottie != null) {
                    topRightLottie.setVisibility(View.GONE);
                }
                // resetRightImage runs whether or not the top-right Lottie view exists.
                snippetView.resetRightImage();
                return;
            case 8:
                Throwable th5 = (Throwable) result;
                ((ZSavingSnippetType2) this.target).getBottomLottie().setVisibility(View.GONE);
                return;
            case 9:
                ((TipsSnippetType3) this.target).getCheckboxAnimation().setComposition((LottieComposition) result);
                return;
            default:
                LottieComposition lottieComposition2 = (LottieComposition) result;
                LottieAnimationView lottieAnimationView2 = ((GiftCardCustomisationFragment) this.target).getBillboardLottie();
                // If the fragment returns no billboard view, the loaded composition is dropped.
                if (lottieAnimationView2 != null) {
                    lottieAnimationView2.setComposition(lottieComposition2);
                    return;
                }
                return;
        }
    }
}
