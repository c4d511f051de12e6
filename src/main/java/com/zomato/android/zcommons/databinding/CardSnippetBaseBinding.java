/*
 * Abstract data-binding base for a card snippet layout that exposes each named view as a public
 * final field, typed to its widget class, so callers reach views without lookups. The constructor
 * passes the binding component and root view up to ViewDataBinding, declaring no observed fields,
 * and then stores each view it is given. A subclass is responsible for finding the views and
 * supplying them in the constructor's parameter order. The class itself holds no binding logic.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

public abstract class CardSnippetBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ZIconFontTextView closeButton;

    @NonNull
    public final ZIconFontTextView closeButtonTop;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ZLottieAnimationView lottieAnimationView;

    @NonNull
    public final BaseNitroOverlay nitroOverlay;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final ZRoundedImageView overlayImage;

    @NonNull
    public final ZTextView overlayTitle;

    @NonNull
    public final ZTextView overlayTitle2;

    @NonNull
    public final FrameLayout scratchCardSnippet;

    @NonNull
    public final ZScratchViewV2 scratchView;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView subtitle2;

    @NonNull
    public final ZTextView subtitle2Top;

    /**
     * Typed as a plain View, unlike the text and image fields, so only View methods are available
     * without a cast.
     */
    @NonNull
    public final View shimmerView;

    @NonNull
    public final ZButton bottomCardButton;

    @NonNull
    public final FrameLayout bottomCardButtonContainer;

    @NonNull
    public final RecyclerView bottomCardRv;

    @NonNull
    public final CardView bottomCardView;

    @NonNull
    public final ZTextView bottomsheetTitle;

    @NonNull
    public final ZButton button;

    @NonNull
    public final ZRoundedImageView cardBgImage;

    @NonNull
    public final ZTextView subtitleTop;

    @NonNull
    public final ZTextView title;

    @NonNull
    public final ZTextView titleTop;

    @NonNull
    public final FrameLayout overlayLayout;

    @NonNull
    public final CardView coverCard;

    @NonNull
    public final FrameLayout revealContainer;

    /**
     * Nine parameters are ZTextView and several others share a type, so two swapped arguments of
     * the same type still compile; callers must follow this exact order.
     */
    public CardSnippetBaseBinding(DataBindingComponent dataBindingComponent, View view, ZButton bottomCardButton, FrameLayout bottomCardButtonContainer, RecyclerView bottomCardRv, CardView bottomCardView, ZTextView bottomsheetTitle, ZButton button, ZRoundedImageView cardBgImage, CardView cardView, ZIconFontTextView closeButton, ZIconFontTextView closeButtonTop, ConstraintLayout rootLayout, ZLottieAnimationView lottieAnimationView, BaseNitroOverlay nitroOverlay, FrameLayout overlayContainer, ZRoundedImageView overlayImage, ZTextView overlayTitle, ZTextView overlayTitle2, FrameLayout scratchCardSnippet, ZScratchViewV2 scratchView, ZTextView subtitle, ZTextView subtitle2, ZTextView subtitle2Top, ZTextView subtitleTop, ZTextView title, ZTextView titleTop, View shimmerView, FrameLayout overlayLayout, CardView coverCard, FrameLayout revealContainer) {
        // The 0 is ViewDataBinding's local field count, meaning this layout observes no observable
        // fields.
        super(dataBindingComponent, view, 0);
        this.bottomCardButton = bottomCardButton;
        this.bottomCardButtonContainer = bottomCardButtonContainer;
        this.bottomCardRv = bottomCardRv;
        this.bottomCardView = bottomCardView;
        this.bottomsheetTitle = bottomsheetTitle;
        this.button = button;
        this.cardBgImage = cardBgImage;
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.closeButtonTop = closeButtonTop;
        this.rootLayout = rootLayout;
        this.lottieAnimationView = lottieAnimationView;
        this.nitroOverlay = nitroOverlay;
        this.overlayContainer = overlayContainer;
        this.overlayImage = overlayImage;
        this.overlayTitle = overlayTitle;
        this.overlayTitle2 = overlayTitle2;
        this.scratchCardSnippet = scratchCardSnippet;
        this.scratchView = scratchView;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.subtitle2Top = subtitle2Top;
        this.subtitleTop = subtitleTop;
        this.title = title;
        this.titleTop = titleTop;
        this.shimmerView = shimmerView;
        this.overlayLayout = overlayLayout;
        this.coverCard = coverCard;
        this.revealContainer = revealContainer;
    }
}
