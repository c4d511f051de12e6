/*
 * Handles a click on a delivery-instruction button. It notifies the view's interaction callback
 * with the instruction data and a click action, then records a click event for the button unless
 * tracking is disabled for it or no tracker is installed. Type 0 sends the top-right button's
 * click action; any other type sends the action of the button passed in.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery;

import android.view.View;

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers;
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.init.UiLibInit;

public final class CartDeliveryInstructionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Tracked on every click, and for non-zero types also the source of the reported click action.
     * It must be non-null, since disableClickTracking is called on it.
     */
    public final ButtonData buttonData;
    /**
     * Must be non-null when type is 0 and an interaction is set, because its top-right button is
     * read.
     */
    public final CartDeliveryInstructionData instructionData;
    public final CartDeliveryInstructionView viewHolder;

    public CartDeliveryInstructionClickListener(CartDeliveryInstructionView cartDeliveryInstructionView, CartDeliveryInstructionData cartDeliveryInstructionData, ButtonData buttonData2, int type) {
        this.type = type;
        this.viewHolder = cartDeliveryInstructionView;
        this.instructionData = cartDeliveryInstructionData;
        this.buttonData = buttonData2;
    }

    @Override
    public final void onClick(View view) {
        CartDeliveryInstructionView cartDeliveryInstructionView = this.viewHolder;
        switch (this.type) {
            case 0:
                CartDeliveryInteraction cartDeliveryInteraction = cartDeliveryInstructionView.getInteraction();
                if (cartDeliveryInteraction != null) {
                    CartDeliveryInstructionData cartDeliveryInstructionData = this.instructionData;
                    // A missing top-right button sends a null action instead of skipping the
                    // callback.
                    ButtonData topRightButton = cartDeliveryInstructionData.getTopRightButton();
                    cartDeliveryInteraction.onCartDeliveryInstructionButtonClicked(cartDeliveryInstructionData, topRightButton != null ? topRightButton.getClickAction() : null);
                }
                cartDeliveryInstructionView.getBinding().rightLayout.getChildCount();
                ButtonData buttonData2 = this.buttonData;
                // Tracking runs even when no interaction is set, so the click is counted whether
                // or not anything handled it. A null UiLibInit.tracker turns tracking off.
                if (!buttonData2.disableClickTracking() && UiLibInit.tracker != null) {
                    CalvizoUiHelpers.trackButtonClick(buttonData2);
                    return;
                }
                return;
            default:
                CartDeliveryInteraction cartDeliveryInteraction2 = cartDeliveryInstructionView.getInteraction();
                if (cartDeliveryInteraction2 != null) {
                    cartDeliveryInteraction2.onCartDeliveryInstructionButtonClicked(this.instructionData, this.buttonData.getClickAction());
                }
                cartDeliveryInstructionView.getBinding().rightLayout.getChildCount();
                ButtonData buttonData3 = this.buttonData;
                if (!buttonData3.disableClickTracking() && UiLibInit.tracker != null) {
                    CalvizoUiHelpers.trackButtonClick(buttonData3);
                    return;
                }
                return;
        }
    }
}
