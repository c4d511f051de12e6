package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.calvizoCommonsKit.ui.customviews.ThreeDotIndicator;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.google.android.material.chip.ChipGroup;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a multi-section card with twenty-two views: texts, stubs, a pager, chips, a stepper and
 * badges. The ViewStub fields refer to placeholders, and these are replaced in the hierarchy once
 * they are inflated.
 */
public final class MultiSectionBinding implements ViewBinding {
    @NonNull
    public final ZTextView badgeText;

    @NonNull
    public final ZTextView ctaText;

    @NonNull
    public final ViewPager2 carouselPager;

    @NonNull
    public final ZTextViewStub extraTextStub;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewStub bottomStub;

    @NonNull
    public final ZTextView discountText;

    @NonNull
    public final ViewStub lazyStub;

    @NonNull
    public final FrameLayout mediaContainer;

    @NonNull
    public final ZTextView footnoteText;

    @NonNull
    public final Stepper stepper;

    @NonNull
    public final ViewStub topStub;

    @NonNull
    public final ZTextView priceText;

    @NonNull
    public final ZTextView titleText;

    @NonNull
    public final RatingSnippetItemViewStub ratingStub;

    @NonNull
    public final ZTextViewStub textStub;

    @NonNull
    public final ThreeDotIndicator dotIndicator;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final ZTextView subtitleText;

    @NonNull
    public final OverlayBadgeView overlayBadge;

    /**
     * There are seven ZTextView arguments, three ViewStub arguments and two ZTextViewStub
     * arguments, all told apart only by position. The ZTextViews go title, subtitle, badge,
     * footnote, price, discount, then CTA. The first ViewStub is the lazy stub and the last two
     * are top and bottom. The first ZTextViewStub is the text stub and the second is the extra
     * text stub. Changing the order would compile without error but bind the wrong views.
     */
    public MultiSectionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ZTextView zTextView, @NonNull ZTextView zTextView2, @NonNull ThreeDotIndicator threeDotIndicator, @NonNull FrameLayout frameLayout, @NonNull ZTextView zTextView3, @NonNull ViewStub viewStub, @NonNull OverlayBadgeView overlayBadgeView, @NonNull ZTextView zTextView4, @NonNull RatingSnippetItemViewStub ratingSnippetItemViewStub, @NonNull ZTextViewStub zTextViewStub, @NonNull Stepper stepper, @NonNull View view, @NonNull View view2, @NonNull ChipGroup chipGroup, @NonNull ZTextView zTextView5, @NonNull ZTextView zTextView6, @NonNull ZTextViewStub zTextViewStub2, @NonNull ZTextView zTextView7, @NonNull ViewPager2 viewPager2, @NonNull ViewStub viewStub2, @NonNull ViewStub viewStub3) {
        this.rootLayout = constraintLayout;
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
        this.dotIndicator = threeDotIndicator;
        this.mediaContainer = frameLayout;
        this.badgeText = zTextView3;
        this.lazyStub = viewStub;
        this.overlayBadge = overlayBadgeView;
        this.footnoteText = zTextView4;
        this.ratingStub = ratingSnippetItemViewStub;
        this.textStub = zTextViewStub;
        this.stepper = stepper;
        this.leftDivider = view;
        this.rightDivider = view2;
        this.chipGroup = chipGroup;
        this.priceText = zTextView5;
        this.discountText = zTextView6;
        this.extraTextStub = zTextViewStub2;
        this.ctaText = zTextView7;
        this.carouselPager = viewPager2;
        this.topStub = viewStub2;
        this.bottomStub = viewStub3;
    }

    /**
     * Returns the ConstraintLayout passed first, which is the same object as rootLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
