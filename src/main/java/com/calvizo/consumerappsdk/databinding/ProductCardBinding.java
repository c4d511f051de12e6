/*
 * Bundles the views of a product card under one ConstraintLayout: name, price, unit, discount,
 * badge and rating texts, a rounded product image, and four plain Views named as dividers on each
 * side. The constructor assigns each argument to the field of the same name and does no lookups.
 * SearchPageBinding.bind finds these views by id inside the card and passes them in.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ProductCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZTextView nameText;

    @NonNull
    public final ZTextView priceText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ZTextView badgeText;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final ZRoundedImageView productImage;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final ZTextView discountText;

    @NonNull
    public final ZTextView unitText;

    @NonNull
    public final ZTextView ratingText;

    /**
     * Most of the twelve parameters share the same text-view or View types, so a reordered call
     * still compiles but binds the wrong views; the order here must match the call in
     * SearchPageBinding.bind.
     */
    public ProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView nameText,
            @NonNull ZTextView priceText, @NonNull View topDivider, @NonNull View bottomDivider,
            @NonNull ZTextView badgeText, @NonNull View leftDivider,
            @NonNull ZRoundedImageView productImage, @NonNull View rightDivider,
            @NonNull ZTextView discountText, @NonNull ZTextView unitText,
            @NonNull ZTextView ratingText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.badgeText = badgeText;
        this.leftDivider = leftDivider;
        this.productImage = productImage;
        this.rightDivider = rightDivider;
        this.discountText = discountText;
        this.unitText = unitText;
        this.ratingText = ratingText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
