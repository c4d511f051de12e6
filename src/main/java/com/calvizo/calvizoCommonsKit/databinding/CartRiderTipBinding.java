package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.crystal.CartRiderTipOptionView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the views of the rider tip card in the cart: close and action controls, the address image
 * and title, the tip options and the price label.
 */
public final class CartRiderTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZRoundedImageView actionCancel;
    @NonNull
    public final ZButton actionTv;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Guideline imageGuideline;
    @NonNull
    public final Guideline middleGuideline;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final ZRoundedImageView myAddressImage;
    @NonNull
    public final ZTextView myAddressTitle;
    @NonNull
    public final CartRiderTipOptionView optionsContainer;
    @NonNull
    public final ZTextView priceLabel;

    /**
     * Four Guideline arguments sit next to each other with the same type. Swapping any two still
     * compiles and only shows up as a changed layout.
     */
    public CartRiderTipBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ZRoundedImageView actionCancel,
            @NonNull final ZButton actionTv,
            @NonNull final Guideline bottomGuideline,
            @NonNull final Guideline imageGuideline,
            @NonNull final Guideline middleGuideline,
            @NonNull final Guideline topGuideline,
            @NonNull final ZRoundedImageView myAddressImage,
            @NonNull final ZTextView myAddressTitle,
            @NonNull final CartRiderTipOptionView optionsContainer,
            @NonNull final ZTextView priceLabel) {
        // No argument is checked for null here. The @NonNull marks only inform callers and
        // tooling.
        this.rootView = rootView;
        this.actionCancel = actionCancel;
        this.actionTv = actionTv;
        this.bottomGuideline = bottomGuideline;
        this.imageGuideline = imageGuideline;
        this.middleGuideline = middleGuideline;
        this.topGuideline = topGuideline;
        this.myAddressImage = myAddressImage;
        this.myAddressTitle = myAddressTitle;
        // optionsContainer is the CartRiderTipOptionView itself, not a plain ViewGroup. Callers
        // can use its own API directly.
        this.optionsContainer = optionsContainer;
        this.priceLabel = priceLabel;
    }

    /**
     * Returns the outer ConstraintLayout that holds every other view in this binding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
