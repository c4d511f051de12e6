package com.zomato.chatsdk.activities;

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse;
import com.zomato.chatsdk.chatcorekit.network.response.CallbackSession;
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Adapter for CallbackActivity handlers. Each type expects a fixed argument type: 0 and 2 an
 * Integer, 1 and 5 a Boolean, 3 a CallbackSession, 4 an ApiResponse, 6 ErrorStateBannerData, 7 a
 * Pair, and any other value an ApiResponse.
 */
public final class CallbackFunction
    implements Function1 {
    public final int type;
    public final CallbackActivity activity;

    public CallbackFunction(CallbackActivity callbackActivity, int n) {
        this.type = n;
        this.activity = callbackActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (
            type
        ) {
            default: {
                return CallbackActivity.handleApiStatusUpdate(this.activity, (ApiResponse) object);
            }
            case 7: {
                return CallbackActivity.handleRetryPairResult(this.activity, (Pair) object);
            }
            case 6: {
                return CallbackActivity.handleErrorBannerData(this.activity, (ErrorStateBannerData) object);
            }
            case 5: {
                return CallbackActivity.handleInternetBannerChange(this.activity, (Boolean) object);
            }
            case 4: {
                return CallbackActivity.handleCallbackStatusUpdate(this.activity, (ApiResponse) object);
            }
            case 3: {
                return CallbackActivity.handleCallbackSession(this.activity, (CallbackSession) object);
            }
            case 2: {
                return CallbackActivity.handleExitCode(this.activity, (Integer) object);
            }
            case 1: {
                return CallbackActivity.handleRetryScreenVisibility(this.activity, (Boolean) object);
            }
            // Case 0 falls through to handleRetryRequest below, which takes an Integer.
            case 0:
        }
        return CallbackActivity.handleRetryRequest(this.activity, (Integer) object);
    }
}
