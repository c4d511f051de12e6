package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;
import com.google.android.material.chip.ChipGroup;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * ProductSnippetBinding holds a ConstraintLayout-rooted product snippet. It includes an
 * ActionRowBinding for a nested layout and stubs for rating, text and video.
 */
public final class ProductSnippetBinding implements ViewBinding {

    @NonNull
    public final ActionRowBinding badgeBinding;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final View divider;

    @NonNull
    public final ZTextView footerNote;

    @NonNull
    public final ZTextView footerPrice;

    @NonNull
    public final ZTextView footerSubtitle;

    @NonNull
    public final ZTextView footerTitle;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final BMediaView mediaView;

    @NonNull
    public final BShapeableImageView primaryImage;

    @NonNull
    public final PlayerViewContainerViewStub playerContainer;

    @NonNull
    public final ZTextView priceText;

    @NonNull
    public final BShapeableImageView secondaryImage;

    @NonNull
    public final View separator;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RatingSnippetItemViewStub ratingStub;

    @NonNull
    public final Stepper stepper;

    @NonNull
    public final ZTextViewStub textStub;

    @NonNull
    public final ZTextView titleText;

    /**
     * Arguments are positional, and several share a type: two Views, two BShapeableImageViews and
     * six ZTextViews. Swapping two of the same type compiles without error but binds the wrong
     * widget.
     */
    public ProductSnippetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull PlayerViewContainerViewStub playerViewContainerViewStub, @NonNull View view2, @NonNull BShapeableImageView bShapeableImageView, @NonNull BShapeableImageView bShapeableImageView2, @NonNull BMediaView bMediaView, @NonNull ZTextView zTextView, @NonNull ImageView imageView, @NonNull ZTextView zTextView2, @NonNull RatingSnippetItemViewStub ratingSnippetItemViewStub, @NonNull ZTextViewStub zTextViewStub, @NonNull Stepper stepper, @NonNull ChipGroup chipGroup, @NonNull ActionRowBinding actionRowBinding, @NonNull ZTextView zTextView3, @NonNull ZTextView zTextView4, @NonNull ZTextView zTextView5, @NonNull ZTextView zTextView6) {
        this.rootView = constraintLayout;
        this.divider = view;
        this.playerContainer = playerViewContainerViewStub;
        this.separator = view2;
        this.primaryImage = bShapeableImageView;
        this.secondaryImage = bShapeableImageView2;
        this.mediaView = bMediaView;
        this.titleText = zTextView;
        this.iconImage = imageView;
        this.priceText = zTextView2;
        this.ratingStub = ratingSnippetItemViewStub;
        this.textStub = zTextViewStub;
        this.stepper = stepper;
        this.chipGroup = chipGroup;
        // badgeBinding is a nested binding object, not a View, so its own root must be reached
        // through it.
        this.badgeBinding = actionRowBinding;
        // The last four ZTextView arguments fill the footer fields in the order title, subtitle,
        // price, then note.
        this.footerTitle = zTextView3;
        this.footerSubtitle = zTextView4;
        this.footerPrice = zTextView5;
        this.footerNote = zTextView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
