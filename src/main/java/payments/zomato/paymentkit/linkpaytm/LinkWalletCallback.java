/*
 * Handles the reply to a country-details request by pushing the returned flag and code to the
 * presenter's view. Failures do nothing here, although the base class still logs them.
 */
package payments.zomato.paymentkit.linkpaytm;

import payments.zomato.paymentkit.models.initializesdk.InitializeSdkModels;
import payments.zomato.paymentkit.network.APICallback;

import retrofit2.Call;
import retrofit2.Response;

public final class LinkWalletCallback extends APICallback<InitializeSdkModels.CountryDetailsResponse> {
    public final LinkWalletPresenter presenter;

    public LinkWalletCallback(LinkWalletPresenter linkWalletPresenter) {
        this.presenter = linkWalletPresenter;
    }

    @Override
    public final void handleFailure(Call<InitializeSdkModels.CountryDetailsResponse> call, Throwable th) {
    }

    @Override
    public final void handleResponse(Call<InitializeSdkModels.CountryDetailsResponse> call, Response<InitializeSdkModels.CountryDetailsResponse> response) {
        // All three checks must pass before the data is read; a null body, an unsuccessful status
        // or missing data leaves the view unchanged.
        if (response.body() != null && response.isSuccessful() && response.body().getData() != null) {
            LinkWalletPresenter linkWalletPresenter = this.presenter;
            linkWalletPresenter.view.countryFlag(response.body().getData().getFlag());
            LinkWalletPresenter linkWalletPresenter2 = this.presenter;
            linkWalletPresenter2.view.countryCode(response.body().getData().getCode());
        }
    }
}
