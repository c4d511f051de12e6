/*
 * Dispatches clicks on a strip view to its interaction callback, with the index given at
 * construction choosing the button. Index 0 is the custom button, 1 is the add-new-item button,
 * and any other value is the update-customisation button. The view's data and interaction are read
 * when the click happens. Only the custom-button path requires data to be present; the other two
 * pass the view's data through even when it is null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D;

import android.view.View;

public final class ProductAtcStripType3DClickListener implements View.OnClickListener {
    /**
     * Set once when the listener is created; values other than 0 and 1 fall through to the
     * update-customisation callback.
     */
    public final int index;

    public ProductAtcStripType3DClickListener(ProductAtcStripType3DView productAtcStripType3DView, int index) {
        this.index = index;
        this.stripView = productAtcStripType3DView;
    }

    public final ProductAtcStripType3DView stripView;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ProductAtcStripType3DView productAtcStripType3DView = this.stripView;
                ProductAtcStripType3DData productAtcStripType3DData = productAtcStripType3DView.data;
                // Without data the custom-button click is dropped entirely, even if an interaction
                // is set.
                if (productAtcStripType3DData != null) {
                    ProductAtcStripType3DView.ProductAtcStripInteraction productAtcStripInteraction = productAtcStripType3DView.getInteraction();
                    if (productAtcStripInteraction != null) {
                        productAtcStripInteraction.onTypeProductAtcStripCustomButtonClicked(productAtcStripType3DData);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ProductAtcStripType3DView productAtcStripType3DView2 = this.stripView;
                ProductAtcStripType3DView.ProductAtcStripInteraction productAtcStripInteraction2 = productAtcStripType3DView2.getInteraction();
                if (productAtcStripInteraction2 != null) {
                    // Unlike index 0, this path passes the data without a null check, so the
                    // callback may receive null.
                    productAtcStripInteraction2.onTypeProductAtcStripAddNewItemButtonClicked(productAtcStripType3DView2.data);
                    return;
                }
                return;
            default:
                ProductAtcStripType3DView productAtcStripType3DView3 = this.stripView;
                ProductAtcStripType3DView.ProductAtcStripInteraction productAtcStripInteraction3 = productAtcStripType3DView3.getInteraction();
                if (productAtcStripInteraction3 != null) {
                    productAtcStripInteraction3.onTypeProductAtcStripUpdateCustomisationButtonClicked(productAtcStripType3DView3.data);
                    return;
                }
                return;
        }
    }
}
