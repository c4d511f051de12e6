package com.calvizo.consumerappsdk.ui.screens.login.view;

import android.view.View;

import com.calvizo.calvizoCommonsKit.utils.CommonUtils;
import com.calvizo.consumerappsdk.databinding.FragmentPhoneLoginBottomSheetBinding;
import com.calvizo.consumerappsdk.ui.aerobar.v3.DispatchingSupplier;

import kotlin.jvm.functions.Function0;

/**
 * Click actions for the phone login bottom sheet, chosen by actionId.
 */
public final class PhoneLoginBottomSheetClickListener implements View.OnClickListener {
    // Selects which click action this instance runs.
    public final int actionId;
    public final PhoneLoginBottomSheetFragment fragment;

    public PhoneLoginBottomSheetClickListener(PhoneLoginBottomSheetFragment phoneLoginBottomSheetFragment, int i) {
        this.actionId = i;
        this.fragment = phoneLoginBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        PhoneLoginBottomSheetFragment fragment = this.fragment;
        switch (i) {
            case 0:
                PhoneLoginBottomSheetFragment.Companion companion = PhoneLoginBottomSheetFragment.Companion;
                fragment.dismiss();
                return;
            case 1:
                PhoneLoginBottomSheetFragment.Companion companion2 = PhoneLoginBottomSheetFragment.Companion;
                ((FragmentPhoneLoginBottomSheetBinding) fragment.getBinding()).inputPhone.getText().clear();
                fragment.showKeyboardDelayed();
                return;
            default:
                PhoneLoginBottomSheetFragment.Companion companion3 = PhoneLoginBottomSheetFragment.Companion;
                // Id 2 and every unknown id run DispatchingSupplier action 9 through
                // CommonUtils.runIfNetworkAvailable.
                CommonUtils.INSTANCE.runIfNetworkAvailable(fragment.requireContext(), (Function0) new DispatchingSupplier(fragment, 9));
                return;
        }
    }
}
