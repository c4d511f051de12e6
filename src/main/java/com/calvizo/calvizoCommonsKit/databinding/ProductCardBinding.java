/*
 * Holds references to twelve views of a product card: a ConstraintLayout root and eleven children,
 * among them an image, four text views, an action button and a separator. It has only a
 * constructor and getRoot, so whoever builds it must look up each child and pass it in the
 * declared order.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ProductCardBinding implements ViewBinding {

    @NonNull
    public final ZButton actionButton;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout detailsRow;
    @NonNull
    public final ZRoundedImageView imageView;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final ZTextView originText;
    @NonNull
    public final ZTextView priceText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ZSeparator separator;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView titleText;

    /**
     * Arguments are positional. Four ZTextViews (title, subtitle, price, origin), two
     * LinearLayouts (actionRow, detailsRow) and two ConstraintLayouts (root, contentLayout) can be
     * swapped without a compile error.
     */
    public ProductCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ZSeparator separator, @NonNull ZButton actionButton, @NonNull LinearLayout actionRow, @NonNull ConstraintLayout contentLayout, @NonNull ZRoundedImageView imageView, @NonNull FrameLayout imageContainer, @NonNull LinearLayout detailsRow, @NonNull ZTextView titleText, @NonNull ZTextView subtitleText, @NonNull ZTextView priceText, @NonNull ZTextView originText) {
        this.rootLayout = rootLayout;
        this.separator = separator;
        this.actionButton = actionButton;
        this.actionRow = actionRow;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.imageContainer = imageContainer;
        this.detailsRow = detailsRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.originText = originText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the first constructor argument, not contentLayout.
        return this.rootLayout;
    }
}
