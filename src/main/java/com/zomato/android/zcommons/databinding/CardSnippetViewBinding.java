/*
 * View binding that keeps direct references to the card snippet layout's views, with one public
 * final field per view and getRoot returning the ConstraintLayout passed as rootView. It does no
 * lookup or inflation itself, so whatever creates it must find every view and pass them in
 * constructor order. Unlike the data-binding classes, it has no dirty state and no rebind cycle.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

public final class CardSnippetViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is a separate parameter from cardContainer although both are
     * ConstraintLayouts, and nothing here requires the two to differ.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView bottomCardRecycler;

    @NonNull
    public final CardView cardBackground;

    @NonNull
    public final ZButton actionButton;

    @NonNull
    public final CardView bottomCardView;

    @NonNull
    public final ZIconFontTextView closeButton;

    @NonNull
    public final ZIconFontTextView closeButtonTop;
    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final ZLottieAnimationView lottieAnimation;

    @NonNull
    public final BaseNitroOverlay nitroOverlay;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final ZRoundedImageView overlayImage;

    @NonNull
    public final ZTextView overlayTitle;

    @NonNull
    public final ZTextView overlayTitle2;

    @NonNull
    public final FrameLayout scratchCardFrame;

    @NonNull
    public final ZScratchViewV2 scratchView;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView subtitle2;

    @NonNull
    public final ZTextView subtitleTop;

    @NonNull
    public final ZTextView subtitle2Top;

    @NonNull
    public final ZTextView titleTop;

    @NonNull
    public final ZTextView title;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View loadingShimmer;

    public CardSnippetViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView bottomCardRecycler,
            @NonNull CardView cardBackground,
            @NonNull ZButton actionButton, @NonNull CardView bottomCardView, @NonNull ZIconFontTextView closeButton,
            @NonNull ZIconFontTextView closeButtonTop, @NonNull ConstraintLayout cardContainer,
            @NonNull ZLottieAnimationView lottieAnimation, @NonNull BaseNitroOverlay nitroOverlay,
            @NonNull FrameLayout overlayFrame,
            @NonNull ZRoundedImageView overlayImage, @NonNull ZTextView overlayTitle,
            @NonNull ZTextView overlayTitle2, @NonNull FrameLayout scratchCardFrame,
            @NonNull ZScratchViewV2 scratchView, @NonNull ZTextView subtitle,
            @NonNull ZTextView subtitle2, @NonNull ZTextView subtitleTop,
            @NonNull ZTextView subtitle2Top, @NonNull ZTextView titleTop, @NonNull ZTextView title,
            @NonNull View loadingShimmer) {
        this.rootView = rootView;
        this.bottomCardRecycler = bottomCardRecycler;
        this.cardBackground = cardBackground;
        this.actionButton = actionButton;
        this.bottomCardView = bottomCardView;
        this.closeButton = closeButton;
        this.closeButtonTop = closeButtonTop;
        this.cardContainer = cardContainer;
        this.lottieAnimation = lottieAnimation;
        this.nitroOverlay = nitroOverlay;
        this.overlayFrame = overlayFrame;
        this.overlayImage = overlayImage;
        this.overlayTitle = overlayTitle;
        this.overlayTitle2 = overlayTitle2;
        this.scratchCardFrame = scratchCardFrame;
        this.scratchView = scratchView;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.subtitleTop = subtitleTop;
        this.subtitle2Top = subtitle2Top;
        this.titleTop = titleTop;
        this.title = title;
        this.loadingShimmer = loadingShimmer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
