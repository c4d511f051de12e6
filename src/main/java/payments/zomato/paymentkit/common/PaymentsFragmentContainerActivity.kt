/*
 * Hosts one payment fragment in a single container. onCreate reads the intent extras and adds
 * either a wallet-recharge fragment or a card CVV fragment, and openCVVPage builds the intent for
 * the CVV case. Back presses and onFragmentResult walk the fragment back stack, and
 * onFragmentResult finishes the activity with RESULT_OK and the result bundle. Amazon Pay results
 * arrive through onActivityResult under request code 1023 and go through AmazonPayHelper. They end
 * in finishing on success, or in an alert that leaves the activity open otherwise.
 */
package payments.zomato.paymentkit.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.ui.dialogs.MessageDialog
import payments.zomato.paymentkit.ui.fragments.ZomatoFragment
import payments.zomato.paymentkit.wallets.AmazonPayHelper
import payments.zomato.paymentkit.wallets.AmazonPayHelper.ChargeResponse
import payments.zomato.paymentkit.wallets.ExternalWalletRechargeFragment

open class PaymentsFragmentContainerActivity : PaymentsBaseActivity() {
    /**
     * Success sets RESULT_OK with no data intent and finishes. Failure and cancellation only show
     * an alert with finishOnOk false, so the user stays on this screen after tapping OK.
     */
    fun handleAmazonPayResult(response: ChargeResponse) {
        when (response) {
            is ChargeResponse.Success -> {
                setResult(Activity.RESULT_OK)
                finish()
            }

            is ChargeResponse.Failed -> {
                showAlert(
                    applicationContext.getResources().getString(
                        R.string.payments_transaction_failed_due_to_techincal_issue_at_amazon
                    ), false
                )
            }

            is ChargeResponse.Cancelled -> {
                showAlert(
                    applicationContext.getResources().getString(R.string.renamedpayment_transaction_cancelled),
                    false
                )
            }
        }
    }

    /**
     * Passes "top_up" as the flow name, and the callback routes each parsed response to
     * handleAmazonPayResult. Subclasses can override this to treat the charge result differently.
     */
    open fun handleAmazonPayChargeFlowResult(resultCode: Int, data: Intent?) {
        AmazonPayHelper.handleChargeResponse(
            resultCode,
            data,
            "top_up"
        ) { response -> handleAmazonPayResult(response) }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1023 takes the Amazon Pay path; every other result just goes through
        // super.
        if (requestCode == 1023) {
            handleAmazonPayChargeFlowResult(resultCode, data)
        }
    }

    /**
     * The fragment handles back first, then the back stack is popped or the activity falls back to
     * the default behavior (the CVV page, not a ZomatoFragment, takes back through its own
     * callback). An IllegalStateException, such as a pop after state is saved, is swallowed, and
     * back does nothing.
     */
    override fun onBackPressed() {
        try {
            val fragment = supportFragmentManager.findFragmentById(R.id.renamedfragment) as? ZomatoFragment
            if (fragment != null) {
                fragment.onBackPressed()
                if (supportFragmentManager.getBackStackEntryCount() == 0) {
                    super.onBackPressed()
                } else {
                    supportFragmentManager.popBackStack()
                    // executePendingTransactions makes the pop take effect before this method
                    // returns, instead of waiting for a later frame.
                    supportFragmentManager.executePendingTransactions()
                }
            } else {
                super.onBackPressed()
            }
        } catch (e: IllegalStateException) {

        }
    }

    // show alert to user
    open fun showAlert(message: String?, finishOnOk: Boolean) {
        val builder: MessageDialog.Builder = MessageDialog.Builder(this@PaymentsFragmentContainerActivity)
        builder.message = message
        builder.positiveText = resources.getString(R.string.renamedok)
        // The OK text is set as positiveText, and dismissal and finishOnOk run in
        // onPositiveClick as well as onNegativeClick.
        builder.clickListener = object : MessageDialog.DialogClickListener {
            override fun onPositiveClick(dialog: MessageDialog?) {
                dialog?.dismiss()
                if (finishOnOk) {
                    this@PaymentsFragmentContainerActivity.finish()
                }
            }

            override fun onNegativeClick(dialog: MessageDialog) {
                dialog.dismiss()
                if (finishOnOk) {
                    this@PaymentsFragmentContainerActivity.finish()
                }
            }
        }

        builder.build()
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must hold R.id.renamedfragment, since both fragments below are added into
        // that container.
        setContentView(R.layout.renamedactivity_fragment_container_layout)

        val intentBundle: Bundle? = intent.getExtras()
        if (intentBundle != null) {
            // The wallet-recharge key wins. When it is present, the CVV branch is never checked,
            // even if no wallet fragment gets added.
            if (intentBundle.containsKey(FRAGMENT_WALLET_RECHARGE)) {
                // A non-null savedInstanceState means the FragmentManager is restoring its own
                // fragments, so adding one again here would stack a duplicate.
                if (savedInstanceState == null && intentBundle.containsKey("wallet") && intentBundle.getSerializable(
                        "wallet"
                    ) !== null
                ) {
                    val fragment = ExternalWalletRechargeFragment()
                    fragment.arguments = intentBundle
                    // The wallet fragment, like the CVV fragment, goes through
                    // supportFragmentManager, where back handling and onFragmentResult look it up.
                    supportFragmentManager.beginTransaction().add(R.id.renamedfragment, fragment, FRAGMENT_WALLET_RECHARGE)
                        .commit()
                }
            } else if (intentBundle.containsKey(FRAGMENT_CARD_CVV) && savedInstanceState == null && intentBundle.containsKey(
                    "card"
                ) && intentBundle.getSerializable("card") is ZCard
            ) {
                // Amount and flow details come from the extras, with defaults of false and "". For
                // example, an intent from openCVVPage has no "amount" extra, so the amount is
                // null, is_tokenisation_flow is true, and the card must be a ZCard to reach this
                // point.
                val recacheCardModel = CardRecacheModel(
                    intentBundle.getString(ARG_AMOUNT),
                    intentBundle.getSerializable("card") as ZCard,
                    intentBundle.getBoolean("is_tokenisation_flow", false),
                    intentBundle.getString(
                        "verify_flow_type", ""
                    ),
                    intentBundle.getString(ARG_SOURCE, "")
                )

                // The model goes back into the intent bundle as well. The fragment, however, gets
                // a fresh bundle that holds only this model.
                intentBundle.putSerializable("recache_card_model", recacheCardModel)

                val cardCvvFragment: CardCVVFragment = CardCVVFragment()

                val args = Bundle().apply {
                    putSerializable("recache_card_model", recacheCardModel)
                }

                cardCvvFragment.arguments = args

                supportFragmentManager.beginTransaction()
                    .add(R.id.renamedfragment, cardCvvFragment, FRAGMENT_CARD_CVV)
                    .commit()
            }
        }
    }

    /**
     * Each call pops one entry while more than one remains, then repeats if a ZomatoFragment still
     * sits in the container. For example, with 3 entries it pops to 2, recurses, pops to 1,
     * recurses, and then finishes. Each exit sets RESULT_OK with the given bundle as extras. The
     * fragments added in onCreate are not put on the back stack, so with only them the count is 0
     * and the activity finishes at once.
     */
    open fun onFragmentResult(bundle: Bundle) {
        if (supportFragmentManager.getBackStackEntryCount() > 1) {
            supportFragmentManager.popBackStackImmediate()
            if (supportFragmentManager.findFragmentById(R.id.renamedfragment) as ZomatoFragment? != null) {
                onFragmentResult(bundle)
            } else {
                setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
                finish()
            }
        } else {
            setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
            finish()
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("n", 1)
    }

    companion object {
        /**
         * These tags also serve as intent extra keys. Their presence in the extras picks the
         * fragment in onCreate.
         */
        const val FRAGMENT_WALLET_RECHARGE: String = "ExternalWalletRechargeFragment"
        const val FRAGMENT_CARD_CVV: String = "CardCVVFragment"
        const val ARG_AMOUNT: String = "amount"
        const val ARG_SOURCE: String = "source"

        /**
         * Only builds the intent; the caller starts it. A null card fails onCreate's ZCard check,
         * so no fragment is added. Tokenisation is always true here, and no amount is set.
         */
        @JvmStatic
        fun openCVVPage(
            context: Context,
            card: ZCard?,
            flowType: String?,
            source: String?,
        ): Intent {
            val intent = Intent(context, PaymentsFragmentContainerActivity::class.java)
            val extras = Bundle()
            extras.putSerializable("card", card)
            extras.putBoolean(FRAGMENT_CARD_CVV, true)
            extras.putBoolean("is_tokenisation_flow", true)
            extras.putString("verify_flow_type", flowType)
            extras.putString(ARG_SOURCE, source)
            intent.putExtras(extras)
            return intent
        }
    }
}
