/*
 * Handles the resend-OTP button of CreateWalletFragment. With otpShownDirectly set, it posts the
 * track id and current OTP text to the direct resend endpoint, with OtpCallback type 1; otherwise
 * it asks the fragment to request a new OTP. Either way it restarts the resend timer.
 */
package payments.zomato.paymentkit.wallets;

import android.view.View;

import okhttp3.FormBody;

import payments.zomato.paymentkit.PaymentSdk;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers;
import payments.zomato.paymentkit.tracking.PaymentTracker;

public final class ResendOtpClickListener implements View.OnClickListener {
    public final CreateWalletFragment fragment;

    public ResendOtpClickListener(CreateWalletFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        PaymentTracker.trackEvent("SDKWalletLinkingResendOTP");

        CreateWalletFragment fragment = this.fragment;
        boolean otpShownDirectly = fragment.otpShownDirectly;
        if(otpShownDirectly){
            FormBody.Builder builder = new FormBody.Builder();
            PaymentHandlers.addFormField(builder, "track_id", fragment.trackId);
            PaymentHandlers.addFormField(builder, "otp", fragment.otpInput.getEditText().getText().toString());
            // Type 1 replies are ignored on success, but a network failure still finishes the host
            // with 997.
            PaymentSdk.paymentsService.resendLazyPayOtp(builder.build()).enqueue(new OtpCallback(fragment, 1));

        }else{
            fragment.requestOtp();
        }
        // Runs right after the request is queued, without waiting for its reply.
        fragment.startResendTimer();
    }
}
