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

/**
 * Holds a product card with an image, four text lines, a separator and an action button.
 */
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
     * There are two ConstraintLayouts, root first and content second, and two LinearLayouts, the
     * action row first and the details row second. The four ZTextView arguments go title,
     * subtitle, price, then origin. Each mapping depends only on position.
     */
    public ProductCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ZSeparator zSeparator, @NonNull ZButton zButton, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ZRoundedImageView zRoundedImageView, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout2, @NonNull ZTextView zTextView, @NonNull ZTextView zTextView2, @NonNull ZTextView zTextView3, @NonNull ZTextView zTextView4) {
        this.rootLayout = constraintLayout;
        this.separator = zSeparator;
        this.actionButton = zButton;
        this.actionRow = linearLayout;
        this.contentLayout = constraintLayout2;
        this.imageView = zRoundedImageView;
        this.imageContainer = frameLayout;
        this.detailsRow = linearLayout2;
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
        this.priceText = zTextView3;
        this.originText = zTextView4;
    }

    /**
     * Returns the first ConstraintLayout passed, which is the same object as rootLayout and
     * distinct from contentLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
