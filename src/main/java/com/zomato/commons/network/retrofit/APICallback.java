/*
 * Base Retrofit callback that reduces outcomes to two abstract hooks, onSuccess and onError. A 2xx
 * reply with a body goes to onSuccess. A 401 stops the shared network listener and calls neither
 * hook. Any other reply becomes a Throwable naming its status code and is sent through onFailure,
 * which prefixes the request URL before handing it to onError.
 */
package com.zomato.commons.network.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.zomato.commons.common.NetworkLogger;
import com.zomato.commons.common.SharedInstance;
import com.zomato.commons.network.NetworkConfigHolder;
import com.zomato.commons.network.NetworkSettings;
import com.zomato.commons.network.utils.NetworkUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class APICallback<T> implements Callback<T> {
    /**
     * Wraps the HTTP status in a Throwable, e.g. "API Failure with code 404", and routes it
     * through onFailure so HTTP errors reach onError in the same shape as transport failures.
     */
    public final void handleHttpError(Call<T> call, Response<T> response) {
        final NetworkSettings settings = NetworkSettings.INSTANCE;
        onFailure(call, new Throwable("API Failure with code " + response.code()));
    }

    @Override
    public final void onFailure(Call<T> call, Throwable error) {
        final Throwable modifiedThrowable;
        String x = call.request().url().toString();
        // URLs longer than 100 characters keep only their first 99; a URL of exactly 100
        // characters is kept whole.
        x = (x.length() > 100 ? (x.substring(0, 99)) : x);
        modifiedThrowable = new Throwable("Call:" + x + ", Error:" + error.getMessage(), error);
        // Copies the original stack trace so the wrapped error points at where the failure arose,
        // not at this method.
        modifiedThrowable.setStackTrace(error.getStackTrace());
        onError(call, modifiedThrowable);
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (response.code() == 401) {
            {
                SharedInstance.getInstance();
                final NetworkConfigHolder.Companion companion = NetworkConfigHolder.Companion;
                try {
                    final NetworkSettings settings = NetworkSettings.INSTANCE;
                } catch (Exception e) {
                    final NetworkLogger communicator = NetworkConfigHolder.Companion.getCommunicator();
                    if (communicator != null) communicator.logException(e);
                }
                // A failure here is logged through the communicator, if one is set, rather than
                // thrown out of the callback.
                try {
                    final NetworkLogger logger = NetworkSettings.listener;
                    if (logger != null) logger.stop();
                } catch (Exception e) {
                    final NetworkLogger communicator = NetworkConfigHolder.Companion.getCommunicator();
                    if (communicator != null) communicator.logException(e);
                }
            }
            return;
        }
        // A 2xx reply with a null body, such as 204, also lands here and is reported immediately
        // as an error.
        if (!response.isSuccessful() || response.body() == null) {
            // Server errors are reported after a short delay on the main thread
            if (response.code() >= 500)
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        APICallback.this.handleHttpError(call, response);
                    }
                }, 2500L);
            else handleHttpError(call, response);
        } else {
            onSuccess(call, response);
            return;
        }
    }

    public abstract void onError(Call<T> call, Throwable throwable);

    public abstract void onSuccess(Call<T> call, Response<T> response);


}
