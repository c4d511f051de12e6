/*
 * Kotlin Function1 that feeds one observed value into a CallbackActivity static handler chosen by
 * type, then returns Unit. Each branch casts the argument to the class its handler takes, so type
 * and value must agree or a ClassCastException is thrown. ChatLiveDataObserver types 3 to 11 use
 * instances as their target, and their observe methods pair by name with the types here at an
 * offset of 3: observer 8, observeInternetBannerChange, matches type 5,
 * handleInternetBannerChange.
 */
package com.zomato.chatsdk.activities;

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse;
import com.zomato.chatsdk.chatcorekit.network.response.CallbackSession;
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackFunction
    implements Function1 {
    public final int type;
    public final CallbackActivity activity;

    public CallbackFunction(CallbackActivity callbackActivity, int type) {
        this.type = type;
        this.activity = callbackActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (
            type
        ) {
            // Any type above 7 lands here and treats the value as an ApiResponse for the API
            // status handler.
            default: {
                CallbackActivity.handleApiStatusUpdate(this.activity, (ApiResponse) object);
                return Unit.INSTANCE;
            }
            case 7: {
                CallbackActivity.handleRetryPairResult(this.activity, (Pair) object);
                return Unit.INSTANCE;
            }
            case 6: {
                CallbackActivity.handleErrorBannerData(this.activity, (ErrorStateBannerData) object);
                return Unit.INSTANCE;
            }
            case 5: {
                CallbackActivity.handleInternetBannerChange(this.activity, (Boolean) object);
                return Unit.INSTANCE;
            }
            case 4: {
                CallbackActivity.handleCallbackStatusUpdate(this.activity, (ApiResponse) object);
                return Unit.INSTANCE;
            }
            case 3: {
                CallbackActivity.handleCallbackSession(this.activity, (CallbackSession) object);
                return Unit.INSTANCE;
            }
            case 2: {
                CallbackActivity.handleExitCode(this.activity, (Integer) object);
                return Unit.INSTANCE;
            }
            case 1: {
                CallbackActivity.handleRetryScreenVisibility(this.activity, (Boolean) object);
                return Unit.INSTANCE;
            }
            // Type 0 falls through to handleRetryRequest after the switch, with the value cast to
            // Integer.
            case 0:
        }
        CallbackActivity.handleRetryRequest(this.activity, (Integer) object);
        return Unit.INSTANCE;
    }
}
