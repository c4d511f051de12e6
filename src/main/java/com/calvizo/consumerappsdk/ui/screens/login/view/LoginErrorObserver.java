/*
 * Shows the generic try-again toast whenever the observed error flag is delivered as true. A false
 * value shows nothing, and a null value fails when it is unboxed.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view;

import androidx.lifecycle.Observer;

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers;
import com.calvizo.consumerappsdk.R;

public final class LoginErrorObserver implements Observer {
    @Override
    public final void onChanged(Object errorAppearing) {
        boolean booleanValue = ((Boolean) errorAppearing).booleanValue();
        FragmentLoginOTP.Companion companion = FragmentLoginOTP.Companion;
        if (booleanValue) {
            CalvizoUiHelpers.showToast(R.string.error_try_again, 0, "getString(...)");
        }
    }
}
