/*
 * Handles the result of a token-issuing login activity, with the id fixed at construction choosing
 * between two flows. Both flows read a "token" string extra only when the result code is -1
 * (Activity.RESULT_OK), and both treat a blank token like a missing one. Flow 0 logs in with the
 * token and reports other outcomes to the login view model as failures. Any other id stores and
 * submits the token, or calls setupZomatoLogin when the result is not OK. A throwable in either
 * flow is logged through Timber and then takes that flow's failure path.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.calvizo.consumerappsdk.R;
import com.zomato.commons.helpers.ResourceUtils;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class FragmentLoginV2ResultCallback implements ActivityResultCallback {
    // Selects which login result handler this instance runs.
    public final int actionId;
    public final FragmentLoginV2 fragment;

    public FragmentLoginV2ResultCallback(FragmentLoginV2 fragmentLoginV2, int i) {
        this.actionId = i;
        this.fragment = fragmentLoginV2;
    }

    @Override
    public final void onActivityResult(Object obj) {
        String token = null;
        FragmentLoginV2 fragment = this.fragment;
        int i = this.actionId;
        ActivityResult result = (ActivityResult) obj;
        switch (i) {
            case 0:
                int i2 = FragmentLoginV2.initialValue;
                try {
                    int resultCode = result.getResultCode();
                    // Codes other than -1 (RESULT_OK) and 0 (RESULT_CANCELED) are ignored, with no
                    // login and no failure report.
                    if (resultCode != -1) {
                        if (resultCode == 0) {
                            fragment.getLoginViewModel().onZomatoLoginFailed(null, false);
                        }
                    } else {
                        Intent data = result.getData();
                        if (data != null) {
                            String stringExtra = data.getStringExtra("token");
                            if (stringExtra != null) {
                                // A blank token is set to null, so a value such as "  " reaches
                                // the generic error below instead of being sent.
                                if (StringsKt.isBlank(stringExtra)) {
                                    stringExtra = null;
                                }
                                if (stringExtra != null) {
                                    fragment.getLoginViewModel().loginWithZomatoToken(stringExtra, fragment.getZomatoLoginUtil().getLoginSource());
                                    return;
                                }
                            }
                        }
                        // This runs when an OK result has no data, no token extra, or a blank
                        // token. It reports the generic try-again message, whereas a cancel passes
                        // null.
                        fragment.getLoginViewModel().onZomatoLoginFailed(ResourceUtils.getString(R.string.error_try_again), false);
                    }
                } catch (Throwable th) {
                    Timber.e(new Throwable("ZOMATO_LOGIN: " + th.getMessage(), th));
                    fragment.getLoginViewModel().onZomatoLoginFailed(null, false);
                }
                return;
            default:
                int i3 = FragmentLoginV2.initialValue;
                try {
                    // In this flow an OK result without a usable token does nothing and reports no
                    // failure.
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        if (data != null) {
                            String stringExtra = data.getStringExtra("token");
                            if (stringExtra != null) {
                                if (!StringsKt.isBlank(stringExtra)) {
                                    token = stringExtra;
                                }
                                if (token != null) {
                                    // The token is stored on the login util before it is
                                    // submitted, so it stays held there after submitZomatoToken is
                                    // called.
                                    fragment.getZomatoLoginUtil().token = token;
                                    fragment.getLoginViewModel().submitZomatoToken(token, fragment.getZomatoLoginUtil().getLoginSource());
                                }
                            }
                        }
                    } else {
                        // Any code other than OK, including a cancel, calls setupZomatoLogin
                        // instead of reporting an error.
                        fragment.setupZomatoLogin();
                    }
                } catch (Throwable th) {
                    Timber.e(new Throwable("ZOMATO_LOGIN: " + th.getMessage(), th));
                    fragment.setupZomatoLogin();
                }
                return;
        }
    }
}
