/*
 * Handles the confirm-OTP button of CreateWalletFragment. It hides the keyboard, then either posts
 * the typed OTP with the fragment's track id to the direct OTP endpoint or hands off to the
 * fragment's own linking call. Replies from the direct endpoint go to OtpCallback with type 0. A
 * blank field only shows a toast.
 */
package payments.zomato.paymentkit.wallets;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import okhttp3.FormBody;

import payments.zomato.paymentkit.PaymentSdk;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers;
import payments.zomato.paymentkit.tracking.PaymentTracker;
import com.zomato.commons.helpers.KeyboardPaddingHelper;

public final class ConfirmOtpClickListener implements View.OnClickListener {
    public final CreateWalletFragment fragment;

    public ConfirmOtpClickListener(CreateWalletFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        KeyboardPaddingHelper.hideKeyboardForActivity(this.fragment.hostActivity);
        PaymentTracker.trackEvent("SDKWalletLinkingConfirmOTP");

        CreateWalletFragment fragment = this.fragment;
        // Whitespace-only input counts as blank, but the value sent below is the untrimmed text.
        if (fragment.otpInput.getEditText().getText() != null && fragment.otpInput.getEditText().getText().toString().trim().length() > 0) {
            if (fragment.otpShownDirectly) {
                FormBody.Builder builder = new FormBody.Builder();
                PaymentHandlers.addFormField(builder, "track_id", fragment.trackId);
                PaymentHandlers.addFormField(builder, "otp", fragment.otpInput.getEditText().getText().toString());
                // Type 0 makes OtpCallback finish the host with a result code on success or on
                // network failure.
                PaymentSdk.paymentsService.sendLazyPayOtp(builder.build()).enqueue(new OtpCallback(fragment, 0));
            } else {
                fragment.linkWallet();
            }
        } else {
            Context context = fragment.hostActivity;
            Toast.makeText(
                context,
                context.getApplicationContext().getResources().getString(R.string.renamedpayment_enter_otp_to_proceed),
                Toast.LENGTH_SHORT
            ).show();
        }
    }
}
