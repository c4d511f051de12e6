/*
 * Hooks lazily inflated ViewStub content into a type-2 product card. Kind 0 stores the progress
 * view, kind 1 the variant info view, and any other kind the notify-me view, and each is followed
 * by a refresh call on the card. A view of an unexpected type is stored as null, and the refresh
 * still runs.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2;

import android.view.View;
import android.view.ViewStub;

import com.calvizo.calvizoCommonsKit.ui.customviews.ProgressInfo;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.VariantInfoView;
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeView;

public final class ProductCardType2InflateListener implements ViewStub.OnInflateListener {
    // Selects which inflated stub this listener handles.
    public final int kind;
    public final ProductCardType2View owner;

    public ProductCardType2InflateListener(ProductCardType2View productCardType2View, int kind) {
        this.kind = kind;
        this.owner = productCardType2View;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        switch (this.kind) {
            case 0:
                ProductCardType2View cardView = this.owner;
                int i = ProductCardType2View.defaultValue;
                cardView.progressInfo = inflated instanceof ProgressInfo ? (ProgressInfo) inflated : null;
                cardView.updateNotifyMe();
                return;
            case 1:
                ProductCardType2View cardView2 = this.owner;
                int i2 = ProductCardType2View.defaultValue;
                cardView2.variantInfoView = inflated instanceof VariantInfoView ? (VariantInfoView) inflated : null;
                cardView2.updateForProductState();
                return;
            default:
                ProductCardType2View cardView3 = this.owner;
                int i3 = ProductCardType2View.defaultValue;
                cardView3.setNotifyMeView(inflated instanceof NotifyMeView ? (NotifyMeView) inflated : null);
                // Reads the view back through the getter, so a null left by a type mismatch skips
                // the interaction wiring.
                NotifyMeView notifyMeView = cardView3.getNotifyMeView();
                if (notifyMeView != null) {
                    // The card itself is passed as the notify-me view's interaction, which means
                    // the card must implement that interaction type. The notify-me view's events
                    // therefore come back to this card.
                    notifyMeView.setInteraction(cardView3);
                }
                cardView3.updateOfferTag();
                return;
        }
    }
}
