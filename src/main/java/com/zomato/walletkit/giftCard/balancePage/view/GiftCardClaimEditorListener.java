/*
 * Handles keyboard actions on the gift card claim fragment's input fields. Listener 0 moves focus
 * to the first of the fragment's second fields on NEXT and presses the redeem button on DONE; any
 * other listener only presses redeem on DONE. It returns true for every action, so the default IME
 * handling is skipped.
 */
package com.zomato.walletkit.giftCard.balancePage.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import com.zomato.ui.atomiclib.utils.CommonUtilsKt;

public final class GiftCardClaimEditorListener implements TextView.OnEditorActionListener {
    public final int caseId;
    public final GiftCardClaimFragment fragment;

    public GiftCardClaimEditorListener(GiftCardClaimFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.caseId) {
            case 0:
                if (actionId != EditorInfo.IME_ACTION_NEXT) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        MaterialButton materialButton = this.fragment.getRedeemButton();
                        if (materialButton != null) {
                            // performClick runs the button's click listener, so redeem follows the
                            // same path as a tap.
                            materialButton.performClick();
                        }
                    } else {
                        int flags = GiftCardClaimFragment.ZERO;
                    }
                } else {
                    // If the second fields yield no first item, focus stays where it is.
                    ZTextInputField zTextInputField = CommonUtilsKt.getListItemOrNull(0, this.fragment.getSecondFields());
                    if (zTextInputField != null) {
                        zTextInputField.requestFocus();
                    }
                }
                // Returning true even for unhandled actions consumes them, so the system default
                // for those ids does not run.
                return true;
            default:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    MaterialButton materialButton2 = this.fragment.getRedeemButton();
                    if (materialButton2 != null) {
                        materialButton2.performClick();
                    }
                } else {
                    int flags = GiftCardClaimFragment.ZERO;
                }
                return true;
        }
    }
}
