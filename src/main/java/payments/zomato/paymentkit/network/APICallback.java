/*
 * Splits Retrofit's callback into subclass hooks: responses go straight to handleResponse, while
 * failures go to handleFailure and are then logged as an event with the request's encoded path and
 * the error message.
 */
package payments.zomato.paymentkit.network;

import payments.zomato.paymentkit.tracking.PaymentTracker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class APICallback<T> implements Callback<T> {
    public abstract void handleFailure(Call<T> call, Throwable th);

    public abstract void handleResponse(Call<T> call, Response<T> response);

    @Override
    public final void onFailure(Call<T> call, Throwable th) {
        handleFailure(call, th);
        // The event is skipped when the call, its request or its URL is null.
        if (!(call == null || call.request() == null || call.request().url() == null)) {
            PaymentTracker.trackEventWithValues("SDKAPICallFailure", call.request().url().encodedPath(), th.getMessage());
        }
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        handleResponse(call, response);
    }
}
