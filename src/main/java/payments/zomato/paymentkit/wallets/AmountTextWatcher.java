/*
 * Keeps the recharge amount on ExternalWalletRechargeFragment in step with the amount field as the
 * user types. Each edit is normalised: blank input resets the amount to zero, leading zeros are
 * stripped, and values above the wallet maximum are clamped. The hint line switches between the
 * minimum and maximum messages, and the fragment's pay button is refreshed. The fragment's amount
 * field is the shared state that updatePayButton reads.
 */
package payments.zomato.paymentkit.wallets;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.common.PaymentUtils;
import payments.zomato.paymentkit.tracking.PaymentTracker;

public final class AmountTextWatcher implements TextWatcher {
    public final ZTextInputField amountInput;
    public final ZTextView hintView;
    public final ExternalWalletRechargeFragment fragment;

    public AmountTextWatcher(ExternalWalletRechargeFragment fragment, ZTextInputField amountInput, ZTextView hintView) {
        this.fragment = fragment;
        this.amountInput = amountInput;
        this.hintView = hintView;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

    /**
     * Zeroing the amount keeps the pay button disabled, because updatePayButton rejects an amount
     * equal to its default of zero.
     */
    public void showMinRechargeHint() {
        fragment.amount = 0.0;
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(fragment.activity.getApplicationContext().getResources().getString(R.string.renamedpayment_min_recharge_amount, PaymentUtils.INSTANCE.joinAmountAndLabel(fragment.wallet.getWallet_currency(),fragment.minRechargeAmount,fragment.wallet.isCurrencySuffix())));
    }

    public void afterTextChanged(Editable editable) {
        double amount= 0.0;
        // A lone "." would make parseDouble throw, so it is treated like empty input.
        if (TextUtils.isEmpty(editable) || editable.toString().trim().length() <= 0 || editable.toString().equals(".")){
            showMinRechargeHint();
        }else {
            if (editable.toString().startsWith("0")) {
                // Rewriting the field runs this watcher again with the stripped text; typing "0"
                // alone becomes empty and shows the minimum hint.
                amountInput.getEditText().setText(editable.toString().replaceFirst("^0+", ""));
            }

            try {
                amount = Double.parseDouble(editable.toString().trim());
            } catch (NumberFormatException e) {
                // Unparseable text such as "1.2.3" resets the amount to zero and returns early, so
                // no amount event is tracked.
                showMinRechargeHint();
                fragment.updatePayButton();
                return;
            }

            // With a recharge method type the minimum stays shown, as the page starts with it;
            // without one it is hidden, as the amount buttons hide it.
            hintView.setVisibility(View.GONE);
            // The minimum hint is reshown only when the fragment has a recharge method type.
            if (fragment.rechargeMethodType != null && fragment.rechargeMethodType.length() > 0) {
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(fragment.activity.getApplicationContext().getResources().getString(R.string.renamedpayment_min_recharge_amount, PaymentUtils.INSTANCE.joinAmountAndLabel(fragment.wallet.getWallet_currency(),fragment.minRechargeAmount,fragment.wallet.isCurrencySuffix())));
            }
            // Example: with a maximum of 10000, typing 12500 sets the field to "10000" through the
            // int cast and shows the maximum hint.
            if (amount > fragment.wallet.getMaxRechargeAmount()) {
                amount = fragment.wallet.getMaxRechargeAmount();
                amountInput.getEditText().setText(String.valueOf((int) amount));
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(fragment.activity.getApplicationContext().getResources().getString(R.string.renamedpayment_max_recharge_amount, PaymentUtils.INSTANCE.formatCurrency(fragment.wallet.getWallet_currency(),fragment.wallet.getMaxRechargeAmount(),fragment.wallet.isCurrencySuffix())));
            }
            fragment.amount = amount;
        }
        fragment.updatePayButton();
        // Tracks the amount now stored on the fragment, which is 0 for blank input.
        PaymentTracker.trackEventWithValues("SDKAddMoneyInWalletAmountEntered",String.valueOf(fragment.amount),fragment.wallet.getType());
    }
}
