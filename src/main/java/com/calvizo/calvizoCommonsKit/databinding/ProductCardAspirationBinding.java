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

/**
 * Holds the vertical product card: media, title, pricing, rating bar, three bottom button bindings
 * and several lazily inflated stubs.
 */
public final class ProductCardAspirationBinding implements ViewBinding {
    @NonNull
    public final ProductCardVerticalAspirationView rootView;
    @NonNull
    public final OverlayBadgeViewStub badge;
    /**
     * The three bottom buttons are nested bindings of the same layout, one for each included copy.
     */
    @NonNull
    public final BadgeLayoutBinding bottomButton;
    @NonNull
    public final BadgeLayoutBinding bottomButton2;
    @NonNull
    public final BadgeLayoutBinding bottomButton3;
    /**
     * The Guideline only positions the buttons in the constraint layout and draws nothing.
     */
    @NonNull
    public final Guideline buttonGuide;
    @NonNull
    public final BShapeableImageViewStub calendarIcon;
    @NonNull
    public final CalvizoTextViewStub label;
    @NonNull
    public final PricingView pricingView;
    @NonNull
    public final RatingBarSnippetType1VH ratingBar;
    @NonNull
    public final BShapeableImageViewStub secondaryImage;
    @NonNull
    public final CalvizoTextViewStub subtitle;
    @NonNull
    public final CalvizoTextView title;
    @NonNull
    public final CalvizoTextViewStub topAwarenessFooter;
    @NonNull
    public final BMediaView verticalMediaView;
    @NonNull
    public final ZTextViewStub weight;

    /**
     * Many parameters share a type: three BadgeLayoutBindings, two BShapeableImageViewStubs and
     * several CalvizoTextViewStubs. Their order decides which view each field gets, and a mix-up
     * still compiles.
     */
    public ProductCardAspirationBinding(@NonNull ProductCardVerticalAspirationView rootView, @NonNull BMediaView verticalMediaView, @NonNull CalvizoTextViewStub label, @NonNull Guideline buttonGuide, @NonNull BShapeableImageViewStub calendarIcon, @NonNull BadgeLayoutBinding bottomButton, @NonNull BadgeLayoutBinding bottomButton2, @NonNull BadgeLayoutBinding bottomButton3, @NonNull OverlayBadgeViewStub badge, @NonNull PricingView pricingView, @NonNull CalvizoTextViewStub subtitle, @NonNull CalvizoTextView title, @NonNull RatingBarSnippetType1VH ratingBar, @NonNull ZTextViewStub weight, @NonNull BShapeableImageViewStub secondaryImage, @NonNull CalvizoTextViewStub topAwarenessFooter) {
        this.rootView = rootView;
        this.verticalMediaView = verticalMediaView;
        this.label = label;
        this.buttonGuide = buttonGuide;
        this.calendarIcon = calendarIcon;
        this.bottomButton = bottomButton;
        this.bottomButton2 = bottomButton2;
        this.bottomButton3 = bottomButton3;
        this.badge = badge;
        this.pricingView = pricingView;
        this.subtitle = subtitle;
        this.title = title;
        this.ratingBar = ratingBar;
        this.weight = weight;
        this.secondaryImage = secondaryImage;
        this.topAwarenessFooter = topAwarenessFooter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
