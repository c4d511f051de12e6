/*
 * Runs the OTP screen that links a wallet. On activity creation it reads wallet and contact
 * details from the arguments, wires the OTP field and both buttons, starts the resend countdown
 * and shows progress. It then either shows OTP entry at once, when show_otp_directly is set, or
 * requests an OTP through the add-wallet call. Submitting the code calls linkWallet, whose
 * callback either finishes the host activity with the linked wallet as its result or shows a toast
 * and finishes it. rootView, hostActivity and the button fields are set in onActivityCreated, and
 * the other methods rely on that having run.
 */
package payments.zomato.paymentkit.wallets;

import payments.zomato.paymentkit.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zomato.android.zcommons.otpBottomSheet.OtpTextWatcher;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

import java.util.HashMap;
import java.util.Timer;

import okhttp3.FormBody;

import payments.zomato.paymentkit.PaymentSdk;
import payments.zomato.paymentkit.base.PaymentsBaseActivity;
import payments.zomato.paymentkit.linkpaytm.LinkWalletModel;
import payments.zomato.paymentkit.network.APICallback;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers;
import payments.zomato.paymentkit.tracking.PaymentTracker;
import payments.zomato.paymentkit.ui.fragments.ZomatoFragment;

import retrofit2.Call;
import retrofit2.Response;

public class CreateWalletFragment extends ZomatoFragment {
    public static final int DEFAULT_INDEX;
    /**
     * Cached fragment arguments. onActivityCreated later reads show_otp_directly from it without a
     * null check, so the fragment needs an arguments bundle.
     */
    public Bundle arguments;
    public PaymentsBaseActivity hostActivity;
    /**
     * Taken from the otp_message argument on the direct-OTP path. When null or empty,
     * showOtpScreen formats a default text from walletName and phone instead.
     */
    public String otpMessage;
    public ZTextInputField otpInput;
    public boolean otpShownDirectly;
    public ZButton proceedButton;
    public View rootView;
    public ZButton resendButton;
    /**
     * Created by startResendTimer. It is cancelled by the tick runnable when the countdown ends
     * and by onDestroyView.
     */
    public Timer resendTimer;
    /**
     * These start empty and are replaced from the linkwalletmodel argument when present, though
     * the model may supply nulls.
     */
    public String walletName = "";
    public String walletType = "";
    /**
     * Sent as auth_reference_id when linking; it starts empty.
     */
    public String authReferenceId = "";
    public String email = "";
    public String phone = "";
    public String trackId;
    /**
     * Seconds left before resend is enabled. ResendTickRunnable lowers it by one per run and sets
     * it back to 60 on reaching zero.
     */
    public int resendCountdown = 60;
    /**
     * Set in onDestroy; the tick runnable checks it before touching views.
     */
    public boolean destroyed = false;

    /**
     * Handles the link-wallet reply. Each path first checks isAdded, so nothing touches views or
     * the host once the fragment is detached.
     */
    public class LinkWalletCallback extends APICallback<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> {
        public LinkWalletCallback() {
        }

        @Override
        public final void handleResponse(Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> call, Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> response) {
            if (CreateWalletFragment.this.isAdded()) {
                if (response.isSuccessful() && response.body() != null) {
                    GsonGenericLinkWalletResponse linkWalletResponse = response.body().getLinkWalletResponse();
                    String status = linkWalletResponse.getStatus();
                    String message = linkWalletResponse.getMessage();
                    ZWallet wallet = linkWalletResponse.getWallet();
                    // A "failed" status toasts the server's message and finishes the host without
                    // setting a result.
                    if ("failed".equals(status)) {
                        PaymentTracker.trackEventWithValue("SDKLinkWalletFailure", message);
                        Toast.makeText(CreateWalletFragment.this.hostActivity, message, Toast.LENGTH_LONG).show();
                        CreateWalletFragment.this.hostActivity.finish();
                    } else if (CreateWalletFragment.this.isAdded()) {
                        CreateWalletFragment.this.rootView.findViewById(R.id.renamedprogress_bar_container).setAlpha(1.0f);
                        // Null or whitespace-only messages produce no toast, because trim leaves
                        // them empty.
                        if (message != null && message.trim().length() > 0) {
                            CreateWalletFragment createWalletFragment = CreateWalletFragment.this;
                            Toast.makeText(createWalletFragment.hostActivity, message, Toast.LENGTH_LONG).show();
                        }
                        CreateWalletFragment.this.rootView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.GONE);
                        // Assumes a non-failed response carries a wallet, which is dereferenced
                        // here without a check.
                        PaymentTracker.trackEventWithValues("SDKLinkWalletSuccess", String.valueOf(wallet.getWallet_id()), linkWalletResponse.getStatus());
                        CreateWalletFragment.finishWithWallet(CreateWalletFragment.this, wallet);
                    } else {
                        CreateWalletFragment.this.hostActivity.finish();
                    }
                } else {
                    // An unsuccessful HTTP status or an empty body takes the same path as a
                    // network failure, with a null throwable; Log.getStackTraceString turns that
                    // into an empty string.
                    handleFailure(call, null);
                }
            }
        }

        @Override
        public final void handleFailure(Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> call, Throwable throwable) {
            if (CreateWalletFragment.this.isAdded()) {
                PaymentTracker.trackEventWithValues("SDKLinkWalletFailure", "", Log.getStackTraceString(throwable));
                int defaultIndex = CreateWalletFragment.DEFAULT_INDEX;
                CreateWalletFragment.this.hideProgress();
                // Every failure ends with this fixed toast and finishes the host, so the user
                // leaves the screen.
                Toast.makeText(CreateWalletFragment.this.hostActivity, "Wallet Linking Failed", Toast.LENGTH_SHORT).show();
                CreateWalletFragment.this.hostActivity.finish();
            }
        }
    }

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Static helper that takes the fragment explicitly. A wallet id above 0 counts as linked, so
     * the wallet is returned as linked_wallet with RESULT_OK. A section_title is copied from the
     * launching intent only when non-empty. An id of 0 or below, for example 0, only hides
     * progress and leaves the form visible.
     */
    public static void finishWithWallet(CreateWalletFragment fragment, ZWallet wallet) {
        if (wallet.getWallet_id() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("linked_wallet", wallet);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            if (!TextUtils.isEmpty(fragment.getActivity().getIntent().getStringExtra("section_title"))) {
                intent.putExtra("section_title", fragment.getActivity().getIntent().getStringExtra("section_title"));
            }
            fragment.hostActivity.setResult(Activity.RESULT_OK, intent);
            fragment.hostActivity.finish();
        } else {
            fragment.hideProgress();
        }
    }

    @Override
    public final void handleBack() {
        PaymentTracker.trackEvent("SDKWalletLinkingOTPPageBackTapped");
        KeyboardPaddingHelper.hideKeyboardForActivity(this.hostActivity);
    }

    /**
     * Posts phone, email and wallet type as a form body with an empty header map;
     * AddWalletCallback handles the reply.
     */
    public final void requestOtp() {
        FormBody.Builder builder = new FormBody.Builder();
        PaymentHandlers.addFormField(builder, "phone", this.phone);
        PaymentHandlers.addFormField(builder, "email", this.email);
        PaymentHandlers.addFormField(builder, "type", this.walletType);
        PaymentSdk.paymentsService.addWallet(builder.build(), new HashMap()).enqueue(new AddWalletCallback(this));
    }

    public final void linkWallet() {
        // The OTP is read at call time from whatever the field holds.
        String otp = this.otpInput.getInputEditText().getText().toString();
        FormBody.Builder builder = new FormBody.Builder();
        PaymentHandlers.addFormField(builder, "auth_reference_id", this.authReferenceId);
        PaymentHandlers.addFormField(builder, "auth_code", otp);
        // Hides the form and shows progress while the request runs; the callback's paths hide
        // progress again or finish the host.
        this.rootView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.VISIBLE);
        this.rootView.findViewById(R.id.renameddata_container).setVisibility(View.GONE);
        PaymentTracker.trackEvent("SDKLinkWalletStarted");
        PaymentSdk.paymentsService.linkWallet(builder.build()).enqueue(new LinkWalletCallback());
    }

    /**
     * Inverse of the progress state, used after failures and before showing the OTP form.
     */
    public final void hideProgress() {
        this.rootView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.renameddata_container).setVisibility(View.VISIBLE);
    }

    public final void showOtpScreen(String inputType) {
        hideProgress();
        this.hostActivity.setTitle(getResources().getString(R.string.renamedpayments_verification_prompt));
        this.rootView.findViewById(R.id.renamedno_content_view).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.renameddata_container).setVisibility(View.VISIBLE);
        ZTextView zTextView = (ZTextView) this.rootView.findViewById(R.id.renamedntv_page_desc);
        // An empty or null otpMessage falls back to the formatted text with walletName and phone.
        if (TextUtils.isEmpty(this.otpMessage)) {
            zTextView.setText(getResources().getString(R.string.renamedpayment_verification_code_wallet, this.walletName, this.phone));
        } else {
            zTextView.setText(this.otpMessage);
        }
        zTextView.setVisibility(View.VISIBLE);
        // Number input is the base type, adjusted by ViewUtils2 with inputType; onActivityCreated
        // passes null.
        this.otpInput.setInputType(ViewUtils2.INSTANCE.getInputType(InputType.TYPE_CLASS_NUMBER, inputType));
        // Focus is placed on the OTP field before the soft keyboard is forced open, so typed
        // digits go there.
        this.otpInput.getInputEditText().requestFocus();
        ((InputMethodManager) this.hostActivity.getSystemService("input_method")).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public final void startResendTimer() {
        PaymentsBaseActivity paymentsBaseActivity;
        View view = this.rootView;
        // Does nothing unless the view, the host activity and the resend button view all exist,
        // because the steps below dereference them.
        if (view != null && (paymentsBaseActivity = this.hostActivity) != null && view.findViewById(R.id.renamedzukb_first_action) != null) {
            this.resendButton.setClickable(false);
            this.resendButton.setEnabled(false);
            // Both buttons stay disabled until the countdown ends; the button text shows the
            // remaining seconds, starting at resendCountdown.
            this.resendButton.setText(getResources().getString(R.string.renamedpayment_retry_in, Integer.valueOf(this.resendCountdown)));
            this.proceedButton.setClickable(false);
            this.proceedButton.setEnabled(false);
            this.resendTimer = new Timer();
            // A zero delay and 1000 ms period run ResendTask immediately and then once per second.
            this.resendTimer.scheduleAtFixedRate(new ResendTask(this), 0L, 1000L);
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // hostActivity and rootView are assigned first because every later step in this method
        // uses them.
        this.hostActivity = (PaymentsBaseActivity) getActivity();
        this.rootView = getView();
        this.hostActivity.getWindowManager().getDefaultDisplay().getWidth();
        this.arguments = getArguments();
        Bundle args = this.arguments;
        if (args != null && args.containsKey("linkwalletmodel")) {
            // Copies the four model fields as they are; any of them may be null.
            LinkWalletModel linkWalletModel = (LinkWalletModel) this.arguments.getSerializable("linkwalletmodel");
            this.walletType = linkWalletModel.walletType;
            this.walletName = linkWalletModel.walletName;
            this.email = linkWalletModel.email;
            this.phone = linkWalletModel.phone;
        }
        PaymentTracker.trackEvent("SDKWalletLinkingOTPPageLoaded");
        this.otpInput = (ZTextInputField) this.rootView.findViewById(R.id.renamedzetf_enter_otp_general);
        this.otpInput.setVisibility(View.VISIBLE);
        this.otpInput.getInputEditText().setGravity(Gravity.CENTER);
        // The watcher is given this fragment and the number 4.
        this.otpInput.getInputEditText().addTextChangedListener(new OtpTextWatcher(this, 4));
        this.resendButton = (ZButton) this.rootView.findViewById(R.id.renamedzukb_first_action);
        this.resendButton.setOnClickListener(new ResendOtpClickListener(this));
        this.proceedButton = (ZButton) this.rootView.findViewById(R.id.renamedzukb_second_action);
        this.proceedButton.setText(getResources().getString(R.string.payments_proceed));
        this.proceedButton.setOnClickListener(new ConfirmOtpClickListener(this));
        // Called only after resendButton and proceedButton are looked up, since it dereferences
        // both.
        startResendTimer();
        // Progress is shown while the OTP is requested; on the direct path showOtpScreen hides it
        // again through hideProgress.
        this.rootView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.VISIBLE);
        this.rootView.findViewById(R.id.renameddata_container).setVisibility(View.GONE);
        KeyboardPaddingHelper.hideKeyboardForActivity(this.hostActivity);
        // The direct path skips requestOtp and takes track_id and otp_message from the arguments.
        if (this.arguments.containsKey("show_otp_directly") && this.arguments.getBoolean("show_otp_directly")) {
            this.trackId = this.arguments.getString("track_id");
            this.otpMessage = this.arguments.getString("otp_message");
            this.otpShownDirectly = true;
            showOtpScreen(null);
            return;
        }
        requestOtp();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On request 100, a result code of 999 continues to linkWallet. Any other result hides
        // progress, finishes the host and toasts a cancellation. Other request codes only reach
        // super.
        if (requestCode == 100) {
            if (resultCode == 999) {
                linkWallet();
                return;
            }
            hideProgress();
            this.hostActivity.finish();
            Toast.makeText(this.hostActivity, "Wallet Linking Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Enables the options menu so onOptionsItemSelected is delivered to this fragment.
        setHasOptionsMenu(true);
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the parent; rootView is later taken from getView.
        return layoutInflater.inflate(R.layout.renamedzpayments_wallet_create, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        // Lets a tick already queued see the flag and leave the views alone.
        this.destroyed = true;
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops ticks once the view is gone. Nulling the field keeps a later call
        // from cancelling it a second time.
        Timer timer = this.resendTimer;
        if (timer != null) {
            timer.cancel();
            this.resendTimer = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // A matching item id runs handleBack and consumes the event; other items go to super.
        if (menuItem.getItemId() == 16908332) {
            handleBack();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
