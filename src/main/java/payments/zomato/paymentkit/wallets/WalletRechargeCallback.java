/*
 * Handles the reply to the add-money request and decides where the user goes next. A successful
 * reply with a body first restores the pay button and hides the keyboard. It then tries three
 * outcomes in order: showing the server's failure message, starting the Amazon Pay flow, or
 * opening the checkout page in PaymentWebviewActivity. An unsuccessful reply or an empty body is
 * passed to handleFailure, which ends in a generic error dialog.
 */
package payments.zomato.paymentkit.wallets;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import payments.zomato.paymentkit.PaymentSdk;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.common.PaymentUtils;
import payments.zomato.paymentkit.network.APICallback;
import payments.zomato.paymentkit.tracking.PaymentTracker;
import payments.zomato.paymentkit.webview.PaymentWebviewActivity;

import com.zomato.commons.helpers.KeyboardPaddingHelper;

import retrofit2.Call;
import retrofit2.Response;

public final class WalletRechargeCallback extends APICallback<WalletRechargeResponse.WalletRechargeResponseContainer> {

    public final ExternalWalletRechargeFragment fragment;

    public WalletRechargeCallback(ExternalWalletRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleResponse(Call<WalletRechargeResponse.WalletRechargeResponseContainer> call,
                               Response<WalletRechargeResponse.WalletRechargeResponseContainer> response) {
        if (response.isSuccessful() && response.body() != null) {

            // This may be null. In that case only the button restore and keyboard hiding below
            // take place.
            WalletRechargeResponse rechargeResponse = response.body().getRechargeResponse();

            // The UI is touched only while the fragment is attached and not destroyed. Otherwise a
            // successful reply is dropped with no UI change, and the pay button is not restored.
            if (fragment.isAdded() && !fragment.destroyed) {
                fragment.payButton.runWhenLaidOut(false, false);
                fragment.payButton.setClickable(true);
                KeyboardPaddingHelper.hideKeyboardForActivity(fragment.activity);

                if (rechargeResponse != null) {
                    // A reply with status failed shows its message, or an empty message when the
                    // server sent none.
                    if ("failed".equals(rechargeResponse.getStatus())) {
                        String message = rechargeResponse.getMessage() != null ? rechargeResponse.getMessage() : "";
                        fragment.showMessageDialog(message, true);
                    } else if (rechargeResponse.walletInvokeFlowData != null &&
                            !TextUtils.isEmpty(rechargeResponse.walletInvokeFlowData.getWalletType()) &&
                            PaymentUtils.INSTANCE.isAmazonPay(rechargeResponse.walletInvokeFlowData.getWalletType()) &&
                            !TextUtils.isEmpty(rechargeResponse.walletInvokeFlowData.getPayUrl()) &&
                            !TextUtils.isEmpty(PaymentSdk.getAmazonPayId())) {

                        // This branch needs all of the following: invoke flow data whose non-empty
                        // wallet type PaymentUtils reports as Amazon Pay, a non-empty pay URL, and
                        // a non-empty Amazon Pay id configured in the SDK. If any is missing, the
                        // checkout URL branch is tried instead.
                        PaymentTracker.trackEventWithParams("AmazonPaySDKPaymentFlowStarted",
                                null, null, null, "top_up");
                        AmazonPayHelper.INSTANCE.startPaymentFlow(fragment.activity, 1023, "top_up", rechargeResponse.walletInvokeFlowData.getPayUrl(),
                                null, rechargeResponse.walletInvokeFlowData.getWalletType(), null);
                    } else if (rechargeResponse.getCheckoutUrl() != null
                            && rechargeResponse.getCheckoutUrl().trim().length() > 0
                            && rechargeResponse.getResponseUrl() != null
                            && rechargeResponse.getResponseUrl().trim().length() > 0) {

                        // Used only when both the checkout and response URLs are non-blank after
                        // trimming. If this branch also does not match, the button is re-enabled
                        // and nothing else is shown.
                        Bundle args = new Bundle();
                        args.putString("checkout_url", rechargeResponse.getCheckoutUrl());
                        args.putString("response_url", rechargeResponse.getResponseUrl());
                        args.putString("title", fragment.activity
                                .getApplicationContext().getResources().getString(R.string.renamedpayment_wallet_payment,
                                        fragment.wallet.getDisplayText()));
                        args.putString("amount", String.valueOf(fragment.amount));
                        args.putString("source", "add_money_to_wallet");

                        final Intent intent = new Intent(fragment.activity, PaymentWebviewActivity.class);
                        intent.putExtras(args);
                        // The web page's outcome comes back to this fragment's activity-result
                        // handling under request code 910.
                        fragment.startActivityForResult(intent, 910);
                    }
                }
            }
        } else {
            // Passing a null throwable works here because handleFailure never reads it.
            handleFailure(call, null);
        }
    }

    @Override
    public void handleFailure(Call<WalletRechargeResponse.WalletRechargeResponseContainer> call, Throwable t) {
        // Unlike the success path, this checks only isAdded and not the destroyed flag.
        if (fragment.isAdded()) {
            fragment.payButton.runWhenLaidOut(false, false);
            fragment.payButton.setClickable(true);
            String message = fragment.getString(R.string.payments_generic_error_message);
            fragment.showMessageDialog(message, true);
        }
    }
}
