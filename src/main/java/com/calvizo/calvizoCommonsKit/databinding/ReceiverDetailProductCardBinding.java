package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailProductCardVH;

/**
 * Binding for a product card whose root is ReceiverDetailProductCardVH. It exposes the coupon
 * strip stub, the stepper and two text views.
 */
public final class ReceiverDetailProductCardBinding implements ViewBinding {
    @NonNull
    public final ReceiverDetailProductCardVH rootView;
    @NonNull
    public final CustomStripViewStub flCouponStrip;
    @NonNull
    public final Stepper stepperTouchContainer;
    @NonNull
    public final CalvizoTextView subtitleTv;
    @NonNull
    public final CalvizoTextView titleTv;

    /**
     * Both text arguments are CalvizoTextView, so swapping subtitleTv and titleTv compiles
     * silently.
     */
    public ReceiverDetailProductCardBinding(
            @NonNull final ReceiverDetailProductCardVH rootView,
            @NonNull final CustomStripViewStub flCouponStrip,
            @NonNull final Stepper stepperTouchContainer,
            @NonNull final CalvizoTextView subtitleTv,
            @NonNull final CalvizoTextView titleTv) {
        this.rootView = rootView;
        // flCouponStrip is a CustomStripViewStub. Whatever it inflates is not part of this
        // binding's fields.
        this.flCouponStrip = flCouponStrip;
        this.stepperTouchContainer = stepperTouchContainer;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
    }

    /**
     * Returns the ReceiverDetailProductCardVH root typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
