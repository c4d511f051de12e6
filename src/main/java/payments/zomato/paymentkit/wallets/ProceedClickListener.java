/*
 * Sends the add-money request when the user proceeds. It tracks the tap with the current amount,
 * then posts the wallet id, wallet type and amount as a form body through the SDK's payments
 * service. The reply is left to WalletRechargeCallback, which receives the same fragment.
 */
package payments.zomato.paymentkit.wallets;

import android.view.View;

import okhttp3.FormBody;

import payments.zomato.paymentkit.PaymentSdk;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers;
import payments.zomato.paymentkit.tracking.PaymentTracker;

import retrofit2.Call;

public final class ProceedClickListener implements View.OnClickListener {

    public final ExternalWalletRechargeFragment fragment;

    public ProceedClickListener(ExternalWalletRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PaymentTracker.trackEventWithValues("SDKAddMoneyInWalletProceedTapped",
                String.valueOf(fragment.amount), fragment.wallet.getType());

        FormBody.Builder builder;
        builder = new FormBody.Builder();
        PaymentHandlers.addFormField(builder, "wallet_id", Integer.toString(fragment.wallet.getWallet_id()));
        PaymentHandlers.addFormField(builder, "wallet_type", fragment.wallet.getmWalletType());
        // Double.toString always yields a decimal form, so an amount of 500 is sent as "500.0".
        PaymentHandlers.addFormField(builder, "amount", Double.toString(fragment.amount));

        // Called with true here, before the request is enqueued. WalletRechargeCallback calls it
        // with false once a reply or failure arrives.
        fragment.payButton.runWhenLaidOut(false, true);
        Call<WalletRechargeResponse.WalletRechargeResponseContainer> call =
                PaymentSdk.paymentsService.addMoney(builder.build());
        call.enqueue(new WalletRechargeCallback(fragment));
    }
}
