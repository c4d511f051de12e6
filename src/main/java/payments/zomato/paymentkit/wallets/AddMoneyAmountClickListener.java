/*
 * Handles a tap on one of the quick-add amount buttons on the wallet recharge screen. The button's
 * integer tag picks a step of 100, 500, 1000 or 2000, which is added to the fragment's running
 * amount and tracked as an event. The total is then capped at the wallet's maximum recharge
 * amount, and the error text is shown or hidden. Finally the fragment's pay button is refreshed
 * and the amount field is rewritten with the new total.
 */
package payments.zomato.paymentkit.wallets;

import android.view.View;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.common.PaymentUtils;
import payments.zomato.paymentkit.tracking.PaymentTracker;

public final class AddMoneyAmountClickListener implements View.OnClickListener {

    public final ExternalWalletRechargeFragment fragment;
    public final ZButton addMoneyButton;
    public final ZTextView errorText;
    public final ZTextInputField amountField;

    public AddMoneyAmountClickListener(ExternalWalletRechargeFragment fragment, ZButton addMoneyButton,
                                       ZTextView errorText, ZTextInputField amountField) {
        this.fragment = fragment;
        this.addMoneyButton = addMoneyButton;
        this.errorText = errorText;
        this.amountField = amountField;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold an Integer. A tag other than 0 to 3 adds nothing, but the cap, the pay
        // button refresh and the field rewrite below still run.
        if ((int) addMoneyButton.getTag() == 0) {
            fragment.amount += 100;
            PaymentTracker.trackEventWithValues("SDKAddMoneyInWalletAmountTapped",
                    String.valueOf(100), fragment.wallet.getType());
        } else if ((int) addMoneyButton.getTag() == 1) {
            fragment.amount += 500;
            PaymentTracker.trackEventWithValues("SDKAddMoneyInWalletAmountTapped",
                    String.valueOf(500), fragment.wallet.getType());
        } else if ((int) addMoneyButton.getTag() == 2) {
            fragment.amount += 1000;
            PaymentTracker.trackEventWithValues("SDKAddMoneyInWalletAmountTapped",
                    String.valueOf(1000), fragment.wallet.getType());
        } else if ((int) addMoneyButton.getTag() == 3) {
            fragment.amount += 2000;
            PaymentTracker.trackEventWithValues("SDKAddMoneyInWalletAmountTapped",
                    String.valueOf(2000), fragment.wallet.getType());
        }

        // Example: an amount of 1800 plus the 500 step gives 2300. With a maximum of 2000, it is
        // cut back to 2000 and the formatted maximum is shown in the error text. The int cast
        // drops any fraction of the maximum.
        if (fragment.amount > fragment.wallet.getMaxRechargeAmount()) {
            fragment.amount = (int) fragment.wallet.getMaxRechargeAmount();
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(fragment.activity
                    .getApplicationContext().getResources().getString(R.string.renamedpayment_max_recharge_amount,
                            PaymentUtils.INSTANCE.formatCurrency(fragment.wallet.getWallet_currency(),
                                    fragment.wallet.getMaxRechargeAmount(), fragment.wallet.isCurrencySuffix())));
        } else if (fragment.rechargeMethodType == null || fragment.rechargeMethodType.length() == 0) {
            // The error is hidden only when no recharge method type is set. Otherwise the error
            // text keeps whatever visibility it had before this tap.
            errorText.setVisibility(View.GONE);
        }

        fragment.updatePayButton();
        // The field shows the total as a whole number, and the cursor is moved to the end so
        // typing continues after the digits.
        amountField.getEditText().setText(String.valueOf((int) fragment.amount));
        amountField.getEditText().setSelection(amountField.getEditText().length());
    }
}
