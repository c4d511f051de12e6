/*
 * Shows the credit line sign-up screen. onCreate builds a repository over the SDK's payments
 * service, gets a CreditLineViewModel through a lambda factory and at once requests the sign-up
 * data. The view model's viewState drives the no-content view and the amount texts. Its
 * walletState drives the sign-up button's loader and, on success, returns the linked wallet to the
 * caller and finishes. Pressing sign-up marks add-wallet as loading and enqueues an add-wallet
 * call whose callback writes the result back into the repository.
 */
package payments.zomato.paymentkit.creditlinewallet.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import okhttp3.FormBody
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.common.LambdaViewModelFactory
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineAddWalletCallback
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletRepository
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineViewModel
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletState
import payments.zomato.paymentkit.creditlinewallet.viewmodel.SignUpEvent
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.ui.utils.fadeIn

class CreditLineWalletSignUpActivity : PaymentsBaseActivity() {

    /**
     * These are bound in setUpView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var noContentView: PaymentsNoContentView
    private lateinit var creditLimitAmountText: ZTextView
    private lateinit var gracePeriodMessageText: ZTextView
    private lateinit var signUpButton: ZButtonWithLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_credit_line_wallet_sign_up_activity)
        // setContentView must run first so findViewById can find the views, and the handlers below
        // need them bound.
        setUpView()

        // ViewModelProvider calls the factory only when no CreditLineViewModel is retained. The
        // apply block still runs on every onCreate, so a recreated activity requests the sign-up
        // data again.
        val repo = CreditLineWalletRepository(PaymentSdk.paymentsService)
        val viewModel = ViewModelProvider(this, LambdaViewModelFactory { createViewModel(repo, this) })
            .get(CreditLineViewModel::class.java).apply {
                requestCreditLineSignUp()
            }

        noContentView.setRetryClickListener {
            onRetry(viewModel, it)
        }

        signUpButton.setOnClickListener {
            startSignUp(viewModel, it)
        }

        viewModel.viewState.observeWithOwner(this) {
            renderViewState(this, it)
        }

        viewModel.walletState.observeWithOwner(this) {
            handleSignUpState(this, it)
        }
    }

    /**
     * These helpers keep no state of their own; each one receives the activity or view model it
     * acts on as a parameter.
     */
    companion object {

        /**
         * Sends a form with type zomato_credit_line and an empty map to addWallet. With a null
         * service nothing is sent, and add-wallet stays at loading.
         */
        fun startSignUp(viewModel: CreditLineViewModel, view: View) {

            val requestFormBuilder = FormBody.Builder().apply {
                PaymentHandlers.addFormField(this, "type", "zomato_credit_line")
            }

            val body = requestFormBuilder.build()
            val repo = viewModel.repo

            // postValue queues the update for the main thread instead of applying it at once.
            repo.mutableAddWallet.postValue(Resource.loading())
            repo.service?.addWallet(
                body,
                HashMap()
            )?.enqueue(CreditLineAddWalletCallback(repo))
        }

        /**
         * Idle shows the error state and Dismissed shows loading. Only SignUpSuccess hides the
         * no-content view and fills and fades in both texts.
         */
        fun renderViewState(activity: CreditLineWalletSignUpActivity, event: SignUpEvent) {

            when (event) {

                SignUpEvent.Idle -> activity.noContentView.setErrorState(activity)
                SignUpEvent.Dismissed -> activity.noContentView.showLoading()
                is SignUpEvent.SignUpSuccess -> {

                    activity.apply {
                        // The toolbar and status bar are tinted only once sign-up data has
                        // arrived.
                        colourToolbarAndStatusBar()
                        noContentView.setVisibility(View.GONE)

                        creditLimitAmountText.text = event.creditLineSignUpData.creditLimitAmount
                        creditLimitAmountText.fadeIn()

                        gracePeriodMessageText.text = event.creditLineSignUpData.gracePeriodMessage
                        gracePeriodMessageText.fadeIn()
                    }
                }
            }
        }

        /**
         * Retry repeats the same request that onCreate makes.
         */
        fun onRetry(viewModel: CreditLineViewModel, view: View) {
            viewModel.requestCreditLineSignUp()
        }

        /**
         * Success and error both re-enable the button and call runWhenLaidOut with false,
         * reversing the loading branch's true. Success also toasts any non-blank message, then
         * finishes with RESULT_OK and the wallet under "linked_wallet".
         */
        fun handleSignUpState(activity: CreditLineWalletSignUpActivity, state: CreditLineWalletState) {

            when (state) {

                is CreditLineWalletState.SuccessState -> {

                    activity.signUpButton.apply {
                        runWhenLaidOut(null, false)
                        setButtonEnabled(true)
                    }

                    // A null or blank message shows no toast.
                    state.message?.takeIf { it.isNotBlank() }?.let {
                        activity.showToast(it)
                    }

                    val result = Intent().apply {
                        putExtra("linked_wallet", state.wallet)
                    }

                    // The result has to be set before finish for the caller to receive it.
                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                }

                is CreditLineWalletState.ErrorState -> {

                    activity.signUpButton.apply {
                        runWhenLaidOut(null, false)
                        setButtonEnabled(true)
                    }

                    // Unlike success, the error message is shown even when blank.
                    activity.showToast(state.message)
                }

                CreditLineWalletState.LoadingState -> {
                    activity.signUpButton.apply {
                        // Disabling first blocks further presses while the add-wallet call is
                        // pending.
                        setButtonEnabled(false)
                        runWhenLaidOut(null, true)
                    }
                }
            }
        }

        /**
         * Builds the view model from the repository and the activity's resources.
         */
        private fun createViewModel(
            repo: CreditLineWalletRepository,
            activity: CreditLineWalletSignUpActivity
        ) = CreditLineViewModel(repo, activity.resources)
    }

    private fun colourToolbarAndStatusBar() {
        setToolbarColour(R.attr.themeColor100)
        // Without this flag, setting statusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourceUtils.getThemeColor(R.attr.themeColor100)
    }

    private fun showToast(message: String) =
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    private fun setUpView() {
        creditLimitAmountText = findViewById(R.id.credit_limit_amount)
        gracePeriodMessageText = findViewById(R.id.first_icon_text)
        noContentView = findViewById(R.id.no_content_view)
        signUpButton = findViewById(R.id.sign_up_button)
    }
}
