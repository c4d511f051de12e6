package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMeViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;

/**
 * Holds the pricing section of a product card: price, stepper, buy-again text, a notify-me stub
 * and a flipper.
 */
public final class ProductCardPricingBinding implements ViewBinding {
    @NonNull
    public final PricingView rootView;
    @NonNull
    public final CalvizoTextViewStub awarenessFooter;
    @NonNull
    public final CalvizoTextView buyAgain;
    @NonNull
    public final NotifyMeViewStub notifyView;
    @NonNull
    public final FlipperView pricingFlipper;
    @NonNull
    public final CalvizoTextView price;
    @NonNull
    public final Stepper stepper;

    /**
     * The awareness footer and notify view are stubs; the price, stepper and flipper always exist
     * in the hierarchy.
     */
    public ProductCardPricingBinding(@NonNull PricingView rootView, @NonNull CalvizoTextViewStub awarenessFooter, @NonNull CalvizoTextView buyAgain, @NonNull NotifyMeViewStub notifyView, @NonNull FlipperView pricingFlipper, @NonNull CalvizoTextView price, @NonNull Stepper stepper) {
        this.rootView = rootView;
        this.awarenessFooter = awarenessFooter;
        this.buyAgain = buyAgain;
        this.notifyView = notifyView;
        this.pricingFlipper = pricingFlipper;
        this.price = price;
        this.stepper = stepper;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
