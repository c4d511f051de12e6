/*
 * Wires views that a ViewStub inflates lazily back into a bounded horizontal product card, then
 * refreshes the matching part of the card. Each kind handles one stub: 0 the animation view, 1 the
 * unavailable image, and any other kind the top-right icon. The view is stored before the update
 * call, so the update sees the newly inflated view. If the inflated root is not of the expected
 * type, the stored value is null and the update still runs.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedHorizontal;

import android.view.View;
import android.view.ViewStub;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class BoundedHorizontalInflateListener implements ViewStub.OnInflateListener {
    // Selects which inflated stub this listener handles.
    public final int kind;
    public final ProductCardBoundedHorizontalView owner;

    public BoundedHorizontalInflateListener(ProductCardBoundedHorizontalView productCardBoundedHorizontalView, int kind) {
        this.kind = kind;
        this.owner = productCardBoundedHorizontalView;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        switch (this.kind) {
            case 0:
                ProductCardBoundedHorizontalView cardView = this.owner;
                int i = ProductCardBoundedHorizontalView.defaultValue;
                cardView.lottieView = inflated instanceof ZLottieAnimationView ? (ZLottieAnimationView) inflated : null;
                cardView.updatePrefixAnimation();
                return;
            case 1:
                ProductCardBoundedHorizontalView cardView2 = this.owner;
                int i2 = ProductCardBoundedHorizontalView.defaultValue;
                cardView2.unavailableImage = inflated instanceof ZRoundedImageView ? (ZRoundedImageView) inflated : null;
                cardView2.updateUnavailableImage();
                return;
            default:
                ProductCardBoundedHorizontalView cardView3 = this.owner;
                int i3 = ProductCardBoundedHorizontalView.defaultValue;
                // Unlike the other two kinds, the icon is stored through the card's setter rather
                // than by a direct field write.
                cardView3.setTopRightIcon(inflated instanceof ZIconFontTextView ? (ZIconFontTextView) inflated : null);
                cardView3.updateTopRightIcon();
                return;
        }
    }
}
