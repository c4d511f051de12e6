/*
 * Handles the server's reply to a wallet-linking request from CreateWalletFragment and turns it
 * into that screen's next step. For a reply with a "success" status, the "dana" wallet type with
 * add-wallet info opens a web checkout. Otherwise a returned wallet with OTP skipped finishes
 * linking at once, and a returned auth reference id moves the screen to OTP entry. Any other
 * non-null status removes the fragment, shows the server message or a generic error, and may close
 * the host activity. Unsuccessful or empty replies and network errors go through handleFailure,
 * which closes the host activity.
 */
package payments.zomato.paymentkit.wallets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.common.PaymentUtils;
import payments.zomato.paymentkit.models.AddWalletInfo;
import payments.zomato.paymentkit.network.APICallback;
import payments.zomato.paymentkit.tracking.PaymentTracker;
import payments.zomato.paymentkit.webview.PaymentWebviewActivity;

import retrofit2.Call;
import retrofit2.Response;

public final class AddWalletCallback extends APICallback<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer> {
    /**
     * Screen that issued the request; every branch reads or writes its state.
     */
    public final CreateWalletFragment fragment;

    public AddWalletCallback(CreateWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleResponse(Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer> call, Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer> response) {
        CreateWalletFragment fragment = this.fragment;
        // Replies that arrive after the fragment is detached are ignored entirely, on both the
        // response and failure paths.
        if (fragment.isAdded()) {
            if (response.isSuccessful() && response.body() != null) {
                GSONGenericAddWalletResponse responseData = response.body().getAddWalletResponse();
                String status = responseData.getStatus();
                String message = responseData.getMessage();
                // Stored on the fragment before any branching, so the fragment keeps the auth
                // reference id for the OTP step whatever the status turns out to be.
                fragment.authReferenceId = responseData.getAuthReferenceId();
                ZWallet zWallet = responseData.getzWallet();
                boolean skipOTPVerification = responseData.getSkipOtpVerification();
                AddWalletInfo addWalletInfo = responseData.getAddWalletInfo();
                // A null status leaves the screen as it is and does not hide the progress
                // indicator.
                if (status != null) {
                    // Fires for every non-null status before the success check, so failure replies
                    // are tracked under this event as well as the failure event.
                    PaymentTracker.trackEvent("SDKAddWalletSuccess");
                    if (status.equals("success")) {
                        // If the "dana" type arrives without add-wallet info, it falls through to
                        // the wallet and OTP handling in the else branch.
                        if ("dana".equals(fragment.walletType) && addWalletInfo != null) {
                            Bundle extras = new Bundle();
                            // Missing URLs are passed as empty strings rather than left out of the
                            // extras.
                            extras.putString("checkout_url", addWalletInfo.getCheckoutUrl() != null ? addWalletInfo.getCheckoutUrl() : "");
                            extras.putString("response_url", addWalletInfo.getResponseUrl() != null ? addWalletInfo.getResponseUrl() : "");
                            extras.putBoolean("activate_zoomed_out_view", addWalletInfo.getActivateZoomedOutView());
                            Intent intent = new Intent(fragment.getActivity(), PaymentWebviewActivity.class);
                            intent.putExtras(extras);
                            // The result returns to the fragment under request code 100, and
                            // progress is not hidden on this path.
                            fragment.startActivityForResult(intent, 100);
                        } else {
                            fragment.hideProgress();
                            // A returned wallet is used directly only when the server also allows
                            // skipping OTP. If there is no such wallet and no auth reference id,
                            // the screen just stops showing progress.
                            if (zWallet != null && skipOTPVerification) {
                                CreateWalletFragment.finishWithWallet(fragment, zWallet);
                            } else if (!TextUtils.isEmpty(fragment.authReferenceId)) {
                                fragment.showOtpScreen(responseData.getInputType());
                            }
                        }
                    } else {
                        String displayMessage = message;
                        if (TextUtils.isEmpty(message)) {
                            // This fallback is only for the toast; the tracked value below is
                            // still the raw server message, which may be empty.
                            displayMessage = fragment.hostActivity.getApplicationContext().getResources().getString(R.string.renamederror_try_again);
                        }

                        PaymentTracker.trackEventWithValue("SDKAddWalletFailure", message);
                        // commitNow removes the fragment synchronously, and the state-loss variant
                        // avoids an exception if the activity has already saved its state.
                        fragment.getFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                        Toast.makeText(fragment.hostActivity, displayMessage, Toast.LENGTH_SHORT).show();
                        // The host closes only for the wallet type that PaymentUtils flags, or
                        // when the host was started with a WALLET_PHONE_NO extra. Otherwise the
                        // user stays on the host screen.
                        if (PaymentUtils.INSTANCE.isAmazonPay(fragment.walletType) || fragment.hostActivity.getIntent().getExtras().containsKey("WALLET_PHONE_NO")) {
                            fragment.hostActivity.finish();
                        }
                    }
                }

            } else {
                // Unsuccessful HTTP codes and empty bodies share the network-error path, with a
                // null throwable.
                this.handleFailure(call, null);
            }
        }
    }

    @Override
    public void handleFailure(Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer> call, Throwable throwable) {
        CreateWalletFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            fragment.hideProgress();
            // The host is finished before the toast is made; the toast still uses the host as its
            // context.
            fragment.hostActivity.finish();
            Context context = fragment.hostActivity;
            Toast.makeText(context, context.getText(R.string.renamederror_try_again), Toast.LENGTH_SHORT).show();
        }
    }
}
