/*
 * Holds references to the parts of a ProductCardVerticalAspirationView product card: the media
 * view, image and title stubs, a guideline, three nested badge bindings, an overlay badge stub,
 * the pricing view, subtitle and footer stubs, price text, a rating bar, a label stub and a second
 * image stub. The class has only a constructor and getRoot. Whoever creates it must find every
 * view and pass each one in the constructor's order. Every field is final, so the references stay
 * fixed for the life of the binding.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardAspirationV2.ProductCardVerticalAspirationView;
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH;

public final class ProductCardAspirationBinding implements ViewBinding {
    @NonNull
    public final ProductCardVerticalAspirationView rootView;
    @NonNull
    public final OverlayBadgeViewStub badgeStub;
    /**
     * firstStub, secondStub and thirdStub hold whole BadgeLayoutBinding objects rather than views.
     * Each one exposes its own root and children through that binding.
     */
    @NonNull
    public final BadgeLayoutBinding firstStub;
    @NonNull
    public final BadgeLayoutBinding secondStub;
    @NonNull
    public final BadgeLayoutBinding thirdStub;
    /**
     * guideline is a ConstraintLayout Guideline, an invisible positioning helper that other views
     * are constrained to.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final BShapeableImageViewStub imageStub;
    @NonNull
    public final CalvizoTextViewStub titleStub;
    @NonNull
    public final PricingView pricingView;
    /**
     * ratingBar is typed as RatingBarSnippetType1VH, so code that uses it reaches that view's own
     * API directly, with no cast.
     */
    @NonNull
    public final RatingBarSnippetType1VH ratingBar;
    @NonNull
    public final BShapeableImageViewStub secondImageStub;
    @NonNull
    public final CalvizoTextViewStub subtitleStub;
    @NonNull
    public final CalvizoTextView priceText;
    @NonNull
    public final CalvizoTextViewStub footerStub;
    @NonNull
    public final BMediaView mediaView;
    @NonNull
    public final ZTextViewStub labelStub;

    /**
     * Many parameters share a type: three BadgeLayoutBindings, two BShapeableImageViewStubs and
     * several CalvizoTextViewStubs. Their order decides which view each field gets, and a mix-up
     * still compiles.
     */
    public ProductCardAspirationBinding(@NonNull ProductCardVerticalAspirationView rootView, @NonNull BMediaView mediaView, @NonNull CalvizoTextViewStub titleStub, @NonNull Guideline guideline, @NonNull BShapeableImageViewStub imageStub, @NonNull BadgeLayoutBinding firstStub, @NonNull BadgeLayoutBinding secondStub, @NonNull BadgeLayoutBinding thirdStub, @NonNull OverlayBadgeViewStub badgeStub, @NonNull PricingView pricingView, @NonNull CalvizoTextViewStub subtitleStub, @NonNull CalvizoTextView priceText, @NonNull RatingBarSnippetType1VH ratingBar, @NonNull ZTextViewStub labelStub, @NonNull BShapeableImageViewStub secondImageStub, @NonNull CalvizoTextViewStub footerStub) {
        // Assignments follow parameter order, not field declaration order, and the two differ.
        // When editing, match arguments to parameters by name.
        this.rootView = rootView;
        this.mediaView = mediaView;
        this.titleStub = titleStub;
        this.guideline = guideline;
        this.imageStub = imageStub;
        this.firstStub = firstStub;
        this.secondStub = secondStub;
        this.thirdStub = thirdStub;
        this.badgeStub = badgeStub;
        this.pricingView = pricingView;
        this.subtitleStub = subtitleStub;
        this.priceText = priceText;
        this.ratingBar = ratingBar;
        this.labelStub = labelStub;
        this.secondImageStub = secondImageStub;
        this.footerStub = footerStub;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the card view itself, typed as View as the ViewBinding interface declares.
        return rootView;
    }

}
