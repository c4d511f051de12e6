/*
 * Receives replies to the direct OTP submit (type 0) and resend (type 1) calls for
 * CreateWalletFragment and turns them into a result code on the host activity. Only a successful
 * submit closes the host with 999, while any network failure closes it with 997.
 */
package payments.zomato.paymentkit.wallets;

import payments.zomato.paymentkit.network.APICallback;

import retrofit2.Call;
import retrofit2.Response;

public final class OtpCallback extends APICallback {
    /**
     * Set by the caller; only type 0 has a success action.
     */
    public final int callbackType;
    public final CreateWalletFragment fragment;

    public OtpCallback(CreateWalletFragment fragment, int callbackType) {
        this.callbackType = callbackType;
        this.fragment = fragment;
    }

    @Override
    public void handleResponse(Call call, Response response) {
        switch (callbackType) {
            case 0:
                // An unsuccessful HTTP reply to a submit leaves the screen open.
                if (response.isSuccessful()) {
                    CreateWalletFragment fragment = this.fragment;
                    fragment.hostActivity.setResult(999);
                    fragment.hostActivity.finish();
                }
        }
    }

    @Override
    public void handleFailure(Call call, Throwable throwable) {
        // Every failure ends the same way, whatever the type.
        switch (callbackType) {
            case 0:
                CreateWalletFragment fragment = this.fragment;
                fragment.hostActivity.setResult(997);
                fragment.hostActivity.finish();
                break;
            default:
                CreateWalletFragment fragment1 = this.fragment;
                fragment1.hostActivity.setResult(997);
                fragment1.hostActivity.finish();
                break;
        }
    }
}
