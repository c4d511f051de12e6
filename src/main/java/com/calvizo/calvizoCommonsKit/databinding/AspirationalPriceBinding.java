package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.FoodAspirationalPriceView;

/**
 * Holds the original price, current price, savings text and a divider for the aspirational price
 * view.
 */
public final class AspirationalPriceBinding implements ViewBinding {
    @NonNull
    public final FoodAspirationalPriceView rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final CalvizoTextView originalPrice;
    @NonNull
    public final CalvizoTextView price;
    @NonNull
    public final CalvizoTextView savings;

    /**
     * Original price, price and savings all share one type, so passing them in the wrong order
     * compiles but binds the wrong views.
     */
    public AspirationalPriceBinding(@NonNull FoodAspirationalPriceView rootView, @NonNull CalvizoTextView originalPrice, @NonNull View divider, @NonNull CalvizoTextView price, @NonNull CalvizoTextView savings) {
        this.rootView = rootView;
        this.originalPrice = originalPrice;
        this.divider = divider;
        this.price = price;
        this.savings = savings;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
