package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.ViewPromoOffer;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the promo offer root with its title, divider and action button.
 */
public final class PromoOfferBinding implements ViewBinding {
    @NonNull
    public final ViewPromoOffer rootView;
    @NonNull
    public final ZButton actionButton;
    @NonNull
    public final View divider;
    @NonNull
    public final ZTextView titleText;

    /**
     * The root is typed as ViewPromoOffer, so the layout's top-level view must be that custom
     * view.
     */
    public PromoOfferBinding(@NonNull ViewPromoOffer rootView, @NonNull ZButton actionButton, @NonNull View divider, @NonNull ZTextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
