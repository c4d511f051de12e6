package com.calvizo.consumerappsdk.ui.screens.login.view;

import android.view.View;

import com.calvizo.calvizoCommonsKit.utils.CommonUtils;

/**
 * Wraps the OTP resend actions in CommonUtils.runAction so they run with the fragment's context.
 */
public final class FragmentLoginOTPClickListener implements View.OnClickListener {
    // Selects which click action this instance runs.
    public final int actionId;
    public final FragmentLoginOTP fragment;

    public FragmentLoginOTPClickListener(FragmentLoginOTP fragmentLoginOTP, int i) {
        this.actionId = i;
        this.fragment = fragmentLoginOTP;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        FragmentLoginOTP fragment = this.fragment;
        switch (i) {
            case 0:
                FragmentLoginOTP.Companion companion2 = FragmentLoginOTP.Companion;
                // Ids 0, 1 and every other id map to function ids 1, 2 and 3, which resend by SMS,
                // WhatsApp and SMS respectively.
                CommonUtils.INSTANCE.runIfNetworkAvailable(fragment.requireContext(), new FragmentLoginOTPFunction(fragment, 1));
                return;
            case 1:
                FragmentLoginOTP.Companion companion3 = FragmentLoginOTP.Companion;
                CommonUtils.INSTANCE.runIfNetworkAvailable(fragment.requireContext(), new FragmentLoginOTPFunction(fragment, 2));
                return;
            default:
                FragmentLoginOTP.Companion companion4 = FragmentLoginOTP.Companion;
                CommonUtils.INSTANCE.runIfNetworkAvailable(fragment.requireContext(), new FragmentLoginOTPFunction(fragment, 3));
                return;
        }
    }
}
