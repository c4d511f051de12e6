/*
 * Shows the screen for adding money to an external wallet: an amount field prefilled with the
 * minimum recharge, a row of quick-add amount buttons and a proceed button. Setup reads the wallet
 * and limits from the fragment arguments and rounds the minimum up to a whole number. It then
 * wires AmountTextWatcher, AddMoneyAmountClickListener and ProceedClickListener, which receive
 * this fragment and its public amount fields. updatePayButton holds the rule for enabling proceed,
 * and the watcher calls it after each edit. Results for request code 910 either close the host
 * with RESULT_OK or show a message dialog.
 */
package payments.zomato.paymentkit.wallets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import java.util.ArrayList;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.base.PaymentsBaseActivity;
import payments.zomato.paymentkit.common.PaymentUtils;
import payments.zomato.paymentkit.tracking.PaymentTracker;
import payments.zomato.paymentkit.ui.dialogs.MessageDialog;
import payments.zomato.paymentkit.ui.fragments.ZomatoFragment;

public class ExternalWalletRechargeFragment extends ZomatoFragment {

    public View rootView;
    public ZWallet wallet;
    public PaymentsBaseActivity activity;
    public Bundle arguments;
    public boolean destroyed = false;
    public String rechargeMethodType;
    /**
     * Zero amount, which updatePayButton always treats as not payable, even when the minimum is
     * zero.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Amount currently entered; AmountTextWatcher writes it, and updatePayButton and tracking read
     * it.
     */
    public double amount;
    /**
     * Minimum the user may pay, rounded up to a whole number during setup; it stays 0 when no
     * argument provides it.
     */
    public double minRechargeAmount = 0.0;
    public ZButtonWithLoader payButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.renamedzpayments_wallet_recharge, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (PaymentsBaseActivity) getActivity();
        rootView = getView();
        arguments = getArguments();
        if (arguments != null) {
            // Each argument is optional, and a missing key keeps the field's default. The wallet,
            // however, is read by everything below.
            if (arguments.containsKey("recharge_method_type")) {
                rechargeMethodType = arguments.getString("recharge_method_type");
            }
            if (arguments.containsKey("recharge_amount")) {
                minRechargeAmount = arguments.getDouble("recharge_amount");
            }
            if (arguments.containsKey("wallet")) {
                wallet = (ZWallet) arguments.getSerializable("wallet");
            }
            if(arguments.containsKey("additional_recharge"))
            {
                arguments.getInt("additional_recharge",0);
                // With additional_recharge present, min_recharge_amount replaces any
                // recharge_amount read above.
                if(arguments.containsKey("min_recharge_amount"))
                {
                    minRechargeAmount = arguments.getDouble("min_recharge_amount",0.0);
                }
            }
            arguments.getString("source", "");
            amount = minRechargeAmount;
            // Example: a minimum of 149.2 becomes 150.0 for both amount and minRechargeAmount, so
            // the prefilled value is payable.
            amount = Math.ceil(amount);
            minRechargeAmount = amount;
        }
        activity.setTitle(getResources().getString(R.string.renamedpayment_wallet_recharge,wallet.getDisplayText()));
        ZTextView textView = rootView.findViewById(R.id.renamedwallet_recharge_page_desc);
        textView.setText(getResources().getString(R.string.renamedpayment_min_recharge_amount,PaymentUtils.INSTANCE.joinAmountAndLabel(wallet.getWallet_currency(),minRechargeAmount,wallet.isCurrencySuffix())));
        final ZTextInputField textInputLayout = rootView.findViewById(R.id.renamedwallet_recharge_amount);
        // The text is set before the watcher is attached below, so this prefill does not run it.
        textInputLayout.getEditText().setText(PaymentUtils.INSTANCE.formatAmount(minRechargeAmount));
        // Places the cursor after the prefilled amount.
        textInputLayout.getEditText().setSelection(textInputLayout.getEditText().length());

        // With a recharge method type, the description is forced visible and given the minimum
        // text again.
        if (rechargeMethodType != null && rechargeMethodType.length() > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(getResources().getString(R.string.renamedpayment_min_recharge_amount,PaymentUtils.INSTANCE.joinAmountAndLabel(wallet.getWallet_currency(),minRechargeAmount,wallet.isCurrencySuffix())));
        }
        textInputLayout.getEditText().addTextChangedListener(new AmountTextWatcher(this, textInputLayout, textView));

        ArrayList<Double> addAmountList = new ArrayList<>();
        // Quick-add values come from string resources and must parse as numbers, or Double.valueOf
        // throws during setup.
        addAmountList.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_100)));
        addAmountList.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_500)));
        addAmountList.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_1000)));
        addAmountList.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_2000)));

        LinearLayout layout = rootView.findViewById(R.id.renamedwallet_recharge_add_amount_layout);
        layout.removeAllViews();
        // The weight sum equals the button count, and each button gets weight 1 with zero width,
        // so the buttons share the row equally.
        layout.setWeightSum(addAmountList.size());

        for (int i = 0; i < addAmountList.size(); i++) {
            ZButton amountButton = new ZButton(activity);
            amountButton.setButtonType(1);
            int sushiGreen500 = ResourceUtils.getColorFromContext(amountButton.getContext(),R.color.sushi_green_500);
            amountButton.setButtonColor(sushiGreen500);
            amountButton.setTextSize(getResources().getDimensionPixelSize(R.dimen.size_5));
            // The tag holds the button's index into addAmountList.
            amountButton.setTag(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;

            int margin = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro);
            // The first button has only a right margin, the last only a left one and the middle
            // ones both. Gaps between buttons are therefore twice the margin, and the row edges
            // have none.
            if (i == 0) {
                params.setMargins(0, 0, margin, 0);
            } else if (i == addAmountList.size() - 1) {
                params.setMargins(margin, 0, 0, 0);
            } else {
                params.setMargins(margin, 0, margin, 0);
            }
            amountButton.setGravity(Gravity.CENTER);
            amountButton.setLayoutParams(params);
            amountButton.setText("+ " + PaymentUtils.INSTANCE.formatCurrency(wallet.getWallet_currency(),addAmountList.get(i),wallet.isCurrencySuffix()));

            amountButton.setOnClickListener(new AddMoneyAmountClickListener(this, amountButton, textView, textInputLayout));

            layout.addView(amountButton);
        }

        payButton = rootView.findViewById(R.id.renamedwallet_recharge_pay);
        payButton.setText(getResources().getString(R.string.renamedpayment_proceed_to_add_money));
        payButton.setOnClickListener(new ProceedClickListener(this));
        // Sets the initial enabled state from the prefilled amount.
        updatePayButton();

        PaymentTracker.trackEventWithValues("SDKAddMoneyInWalletLoaded", String.valueOf(amount), wallet.getType());
    }

    /**
     * Example: with a minimum of 150, an amount of 100 disables the button and 150 enables it. An
     * amount of 0 disables it even when the minimum is 0.
     */
    public void updatePayButton() {
        if (amount < minRechargeAmount || amount == DEFAULT_VALUE) {
            payButton.setButtonEnabled(false);
        } else {
            payButton.setButtonEnabled(true);
        }
    }

    /**
     * shouldFinish decides whether closing the dialog also finishes the host activity; both result
     * paths below pass false.
     */
    public void showMessageDialog(String message, boolean shouldFinish) {
        MessageDialog.Builder builder = new MessageDialog.Builder(activity);
        builder.message = message;
        builder.positiveText = getResources().getString(R.string.renamedok);
        builder.clickListener = new MessageDialog.DialogClickListener() {
                    @Override
                    public void onPositiveClick(MessageDialog dialog) {
                        dialog.dismiss();
                        if (shouldFinish) {
                            activity.finish();
                        }
                    }

                    // Both callbacks dismiss the dialog and may finish the activity.
                    @Override
                    public void onNegativeClick(MessageDialog dialog) {
                        dialog.dismiss();
                        if (shouldFinish) {
                            activity.finish();
                        }
                    }
                };
        builder.build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 910 is handled; other request codes and unlisted result codes are
        // ignored.
        if (requestCode == 910) {
            // 999 closes the host with RESULT_OK, while 998 and 997 keep the screen open and show
            // a dialog.
            if (resultCode == 999) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else if (resultCode == 998) {
                showMessageDialog(activity.getApplicationContext().getResources().getString(R.string.renamedpayment_transaction_cancelled), false);
            } else if (resultCode == 997 && (data != null && data.getExtras() != null) && data.getExtras().containsKey("message")) {
                String message = data.getExtras().getString("message");
                if (!TextUtils.isEmpty(message)) {
                    showMessageDialog(message, false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard before the superclass tears the fragment down.
        KeyboardPaddingHelper.hideKeyboardForActivity(activity);
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Records the current amount and wallet type when back is pressed.
        PaymentTracker.trackEventWithValues("SDKAddMoneyInWalletBackTapped", String.valueOf(amount), wallet.getType());
    }
}
