/*
 * Click listener for the phone login bottom sheet, with the id fixed at construction picking the
 * action. Id 0 dismisses the sheet, and id 1 empties the phone input before showing the keyboard
 * after a delay. The remaining ids run a network-gated action.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view;

import android.view.View;

import com.calvizo.calvizoCommonsKit.utils.CommonUtils;
import com.calvizo.consumerappsdk.ui.aerobar.v3.DispatchingSupplier;

import kotlin.jvm.functions.Function0;

public final class PhoneLoginBottomSheetClickListener implements View.OnClickListener {
    // Selects which click action this instance runs.
    public final int actionId;
    public final PhoneLoginBottomSheetFragment fragment;

    public PhoneLoginBottomSheetClickListener(PhoneLoginBottomSheetFragment phoneLoginBottomSheetFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = phoneLoginBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        PhoneLoginBottomSheetFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0:
                fragment.dismiss();
                return;
            case 1:
                // The Editable is cleared in place to empty the field. The keyboard is shown
                // afterwards so a new number can be typed right away.
                fragment.getBinding().inputPhone.getText().clear();
                fragment.showKeyboardDelayed();
                return;
            default:
                // Id 2 and every unknown id run DispatchingSupplier action 9 through
                // CommonUtils.runIfNetworkAvailable.
                CommonUtils.INSTANCE.runIfNetworkAvailable(fragment.requireContext(), (Function0) new DispatchingSupplier(fragment, 9));
                return;
        }
    }
}
