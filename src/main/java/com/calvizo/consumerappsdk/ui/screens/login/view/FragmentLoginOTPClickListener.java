/*
 * Handles the OTP screen's resend buttons. Each click passes the fragment's context and a
 * FragmentLoginOTPFunction to CommonUtils.runIfNetworkAvailable, and that function sets an OTP
 * mode and resends. Id 0 maps to function action 1 (SMS), id 1 to action 2 (the second mode), and
 * any other id to action 3, which also uses SMS.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view;

import android.view.View;

import com.calvizo.calvizoCommonsKit.utils.CommonUtils;

public final class FragmentLoginOTPClickListener implements View.OnClickListener {
    // Selects which click action this instance runs.
    public final int actionId;
    public final FragmentLoginOTP fragment;

    public FragmentLoginOTPClickListener(FragmentLoginOTP fragmentLoginOTP, int actionId) {
        this.actionId = actionId;
        this.fragment = fragmentLoginOTP;
    }

    @Override
    public final void onClick(View view) {
        FragmentLoginOTP fragment = this.fragment;
        switch (this.actionId) {
            case 0:
                CommonUtils.INSTANCE.runIfNetworkAvailable(fragment.requireContext(), new FragmentLoginOTPFunction(fragment, 1));
                return;
            case 1:
                CommonUtils.INSTANCE.runIfNetworkAvailable(fragment.requireContext(), new FragmentLoginOTPFunction(fragment, 2));
                return;
            default:
                CommonUtils.INSTANCE.runIfNetworkAvailable(fragment.requireContext(), new FragmentLoginOTPFunction(fragment, 3));
                return;
        }
    }
}
