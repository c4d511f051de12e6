package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTextTagStack.ImageTextTagStack;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippet;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZSwitch;
import com.zomato.ui.lib.snippets.ZImageTagView;

/**
 * Binding for a large card layout with many controls, guidelines, progress views, a nested
 * ActionRowBinding and a coupon strip stub. All fields are final and set once.
 */
public final class CardLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZLottieAnimationView clSwipeRefresh;
    @NonNull
    public final ZLottieAnimationView check;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ZRoundedImageView accIcon;
    @NonNull
    public final ZButton buttonFour;
    @NonNull
    public final ConstraintLayout clSwipeActionContainer;
    @NonNull
    public final ZButton addressTag;
    @NonNull
    public final ZTextView bottomButton;
    @NonNull
    public final CustomStripViewStub couponStrip;
    @NonNull
    public final View dividerVs;
    @NonNull
    public final ZButton dsaContainer;
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final Guideline guidelineH1;
    @NonNull
    public final Guideline guidelineH2;
    @NonNull
    public final Guideline guidelineV1;
    @NonNull
    public final FrameLayout imageOverlayContainer;
    @NonNull
    public final ZRoundedImageView actionIcon1;
    @NonNull
    public final ZIconFontTextView iconFont;
    @NonNull
    public final BShapeableImageView imageView;
    @NonNull
    public final ImageTextTagStack itvIdcBottom;
    @NonNull
    public final ZProgressBar outStockProgress;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final ZLottieAnimationView progressListener;
    @NonNull
    public final Barrier barrierLeft;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final ZIconFontTextView leadingIconFontTextView;
    @NonNull
    public final ZIconFontTextView leftDots;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final View noPao;
    @NonNull
    public final ZRoundedImageView radioImage;
    @NonNull
    public final ZTextView addressTitle;
    @NonNull
    public final ZTextView addressView;
    @NonNull
    public final ZSwitch switchRight;
    @NonNull
    public final ZTextView topButton;
    @NonNull
    public final ConstraintLayout topLeftContainer;
    @NonNull
    public final ZImageTagView topLeftZImageTagView;
    @NonNull
    public final ZRoundedImageView trackingConfirmedImage;
    @NonNull
    public final ButtonWithLoaderSnippet buttonWithLoader;
    /**
     * actionRow is a nested binding, not a View. Its views are reached through its own fields and
     * its own root.
     */
    @NonNull
    public final ActionRowBinding actionRow;
    @NonNull
    public final FrameLayout delete;
    @NonNull
    public final ImageView edit;
    @NonNull
    public final ImageView selectedAddressTick;
    @NonNull
    public final ZTextView snippetData;

    /**
     * Forty-five arguments with many repeated types: ZLottieAnimationView, ZButton, Guideline,
     * FrameLayout, ZRoundedImageView, ZTextView, ZIconFontTextView and ImageView. Keep the call
     * order identical to the field order, because a misplaced argument of the same type compiles.
     */
    public CardLayoutBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ZLottieAnimationView clSwipeRefresh,
            @NonNull final ZLottieAnimationView check,
            @NonNull final FrameLayout container,
            @NonNull final ZRoundedImageView accIcon,
            @NonNull final ZButton buttonFour,
            @NonNull final ConstraintLayout clSwipeActionContainer,
            @NonNull final ZButton addressTag,
            @NonNull final ZTextView bottomButton,
            @NonNull final CustomStripViewStub couponStrip,
            @NonNull final View dividerVs,
            @NonNull final ZButton dsaContainer,
            @NonNull final Guideline endGuide,
            @NonNull final Guideline guidelineH1,
            @NonNull final Guideline guidelineH2,
            @NonNull final Guideline guidelineV1,
            @NonNull final FrameLayout imageOverlayContainer,
            @NonNull final ZRoundedImageView actionIcon1,
            @NonNull final ZIconFontTextView iconFont,
            @NonNull final BShapeableImageView imageView,
            @NonNull final ImageTextTagStack itvIdcBottom,
            @NonNull final ZProgressBar outStockProgress,
            @NonNull final ProgressBar pb,
            @NonNull final FrameLayout progressContainer,
            @NonNull final ZLottieAnimationView progressListener,
            @NonNull final Barrier barrierLeft,
            @NonNull final FrameLayout content,
            @NonNull final ZIconFontTextView leadingIconFontTextView,
            @NonNull final ZIconFontTextView leftDots,
            @NonNull final FrameLayout leftFrame,
            @NonNull final View noPao,
            @NonNull final ZRoundedImageView radioImage,
            @NonNull final ZTextView addressTitle,
            @NonNull final ZTextView addressView,
            @NonNull final ZSwitch switchRight,
            @NonNull final ZTextView topButton,
            @NonNull final ConstraintLayout topLeftContainer,
            @NonNull final ZImageTagView topLeftZImageTagView,
            @NonNull final ZRoundedImageView trackingConfirmedImage,
            @NonNull final ButtonWithLoaderSnippet buttonWithLoader,
            @NonNull final ActionRowBinding actionRow,
            @NonNull final FrameLayout delete,
            @NonNull final ImageView edit,
            @NonNull final ImageView selectedAddressTick,
            @NonNull final ZTextView snippetData) {
        // Every view is stored as given, and none is checked for null.
        this.rootView = rootView;
        this.clSwipeRefresh = clSwipeRefresh;
        this.check = check;
        this.container = container;
        this.accIcon = accIcon;
        this.buttonFour = buttonFour;
        this.clSwipeActionContainer = clSwipeActionContainer;
        this.addressTag = addressTag;
        this.bottomButton = bottomButton;
        this.couponStrip = couponStrip;
        this.dividerVs = dividerVs;
        this.dsaContainer = dsaContainer;
        this.endGuide = endGuide;
        this.guidelineH1 = guidelineH1;
        this.guidelineH2 = guidelineH2;
        this.guidelineV1 = guidelineV1;
        this.imageOverlayContainer = imageOverlayContainer;
        this.actionIcon1 = actionIcon1;
        this.iconFont = iconFont;
        this.imageView = imageView;
        this.itvIdcBottom = itvIdcBottom;
        this.outStockProgress = outStockProgress;
        this.pb = pb;
        this.progressContainer = progressContainer;
        this.progressListener = progressListener;
        this.barrierLeft = barrierLeft;
        this.content = content;
        this.leadingIconFontTextView = leadingIconFontTextView;
        this.leftDots = leftDots;
        this.leftFrame = leftFrame;
        this.noPao = noPao;
        this.radioImage = radioImage;
        this.addressTitle = addressTitle;
        this.addressView = addressView;
        this.switchRight = switchRight;
        this.topButton = topButton;
        this.topLeftContainer = topLeftContainer;
        this.topLeftZImageTagView = topLeftZImageTagView;
        this.trackingConfirmedImage = trackingConfirmedImage;
        this.buttonWithLoader = buttonWithLoader;
        this.actionRow = actionRow;
        this.delete = delete;
        this.edit = edit;
        this.selectedAddressTick = selectedAddressTick;
        this.snippetData = snippetData;
    }

    /**
     * Returns the outer ConstraintLayout. Nested views, including the actionRow binding's root,
     * lie inside it.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
