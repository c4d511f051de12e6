/*
 * Provides zero-argument actions for the OTP fragment, selected by the stored id. Id 0 returns the
 * "source" string argument, or null when the fragment has no arguments bundle. Every other id sets
 * an OTP mode string on the fragment, calls resendOtp and returns Unit; id 2 uses "WHATSAPP",
 * while 1 and all remaining ids use "SMS".
 */
package com.calvizo.consumerappsdk.ui.screens.login.view;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentLoginOTPFunction implements Function0 {
    // Selects which action this instance runs.
    public final int actionId;
    public final FragmentLoginOTP fragment;

    public FragmentLoginOTPFunction(FragmentLoginOTP fragmentLoginOTP, int actionId) {
        this.actionId = actionId;
        this.fragment = fragmentLoginOTP;
    }

    @Override
    public final Object invoke() {
        FragmentLoginOTP fragment = this.fragment;
        switch (this.actionId) {
            case 0:
                BaseBundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments.getString("source");
                }
                return null;
            case 1:
                fragment.setOtpMode("SMS");
                fragment.resendOtp();
                return Unit.INSTANCE;
            case 2:
                fragment.setOtpMode("WHATSAPP");
                fragment.resendOtp();
                return Unit.INSTANCE;
            default:
                fragment.setOtpMode("SMS");
                fragment.resendOtp();
                return Unit.INSTANCE;
        }
    }
}
