/*
 * Zero-argument callbacks bound to the cart input view. Three kinds raise the soft keyboard on a
 * field, and kind 1 reads the button data of the expanded checkbox container.
 */
package com.zomato.walletkit.wallet.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartInputFunction implements Function0 {
    // Selects which input view action this instance stands for
    public final int kind;
    public final ZWalletCartInputView view;

    public CartInputFunction(ZWalletCartInputView zWalletCartInputView, int kind) {
        this.kind = kind;
        this.view = zWalletCartInputView;
    }

    @Override
    public final Object invoke() {
        ZWalletCartInputView zWalletCartInputView = this.view;
        switch (this.kind) {
            // Kinds 0 and 2 do the same thing and focus the expanded field; the default kind
            // targets the input layout instead.
            case 0:
                ZWalletCartInputView.showKeyboard(zWalletCartInputView.getExpandedField());
                return Unit.INSTANCE;
            case 1:
                // Kind 1 returns ButtonData rather than Unit, and returns null as soon as the
                // data, the checkbox container or the expanded container is missing.
                ZWalletCartInputData zWalletCartInputData = zWalletCartInputView.data;
                if (zWalletCartInputData == null) {
                    return null;
                }
                ZWalletCartInputData.CheckboxContainerData checkboxContainerData = zWalletCartInputData.getCheckboxContainerData();
                if (checkboxContainerData != null) {
                    ZWalletCartInputData.ExpandedContainerData expandedContainerData = checkboxContainerData.getExpandedContainerData();
                    if (expandedContainerData != null) {
                        return expandedContainerData.getButtonData();
                    }
                    return null;
                }
                return null;
            case 2:
                ZWalletCartInputView.showKeyboard(zWalletCartInputView.getExpandedField());
                return Unit.INSTANCE;
            default:
                ZWalletCartInputView.showKeyboard(zWalletCartInputView.getInputLayout());
                return Unit.INSTANCE;
        }
    }
}
