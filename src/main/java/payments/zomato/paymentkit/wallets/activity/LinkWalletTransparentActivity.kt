/*
 * Runs a wallet-linking flow on a transparent screen that holds only a progress bar, and hands all
 * the logic to a LinkWalletVM. onCreate reads the query parameters from the launching intent into
 * a LinkWalletInitModel. It then observes the view model's click-action, toast and finish
 * LiveData, and starts the status fetch. The view model is built lazily, so the init model must
 * exist before the view model is first read. Activity results go straight to the view model, and
 * each companion helper acts only while the activity is neither finishing nor destroyed.
 */
package payments.zomato.paymentkit.wallets.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.utils.setStatusBarColor
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.clickActions.ActionHandler2
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProviderImpl
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.wallets.fetcher.LinkWalletFetcher
import payments.zomato.paymentkit.wallets.model.LinkWalletInitModel
import payments.zomato.paymentkit.wallets.service.LinkWalletService
import payments.zomato.paymentkit.wallets.viewmodel.LinkWalletVM
import payments.zomato.paymentkit.wallets.viewmodel.LinkWalletVMImpl

class LinkWalletTransparentActivity : PaymentsBaseActivity() {

    private var initModel: LinkWalletInitModel? = null
    /**
     * Lazy, so the factory runs on first access; in onCreate that access comes after
     * unpackArguments has set initModel.
     */
    private val viewModel by lazy { obtainViewModel(this) }
    private var progressBar: ProgressBar? = null

    private fun getLinkWalletViewModel(): LinkWalletVM {
        // The factory ignores modelClass and always builds a LinkWalletVMImpl. ViewModelProvider
        // calls it only when the activity's store has no instance yet, so after a configuration
        // change the existing view model is reused and the new initModel is not passed in.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val linkWalletService = RetrofitHelper.createRetrofitService(
                    LinkWalletService::class.java,
                    "payments"
                )
                return LinkWalletVMImpl(
                    LinkWalletFetcher(linkWalletService),
                    initModel!!,
                    PaymentsSnippetInteractionProviderImpl(this@LinkWalletTransparentActivity)
                ) as T
            }
        }).get(LinkWalletVMImpl::class.java)
    }

    private fun unpackArguments() {
        // A missing extra, or one that is not a HashMap, falls back to an empty map instead of
        // failing.
        val paramsMap =
            intent.getSerializableExtra("query_params_map") as? HashMap<Any?, Any?>
                ?: emptyMap()
        initModel = LinkWalletInitModel(
            paramsMap,
            PaymentOptionsPageType.LINK_WALLET_PAGE,
            PaymentMethodRequest()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded without any filtering on requestCode.
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_wallet_transparent)
        progressBar = findViewById(R.id.progress_bar)
        setStatusBarColor(this, R.color.color_transparent)
        // Must come before setupViewModel, because its first viewModel access runs the factory
        // that reads initModel.
        unpackArguments()
        setupViewModel()
        viewModel?.fetchLinkWalletStatus()
    }

    fun setupViewModel() {
        // Each observer calls a companion helper that drops the event if the activity is finishing
        // or destroyed.
        viewModel?.resolveClickAction?.let {
            it.observeWithOwner(this) { clickAction: ActionItemData? ->
                handleActionItem(
                    this,
                    clickAction
                )
            }
        }
        viewModel?.showToastLD?.let {
            it.observeWithOwner(this) { message: String? ->
                showErrorToast(
                    this,
                    message
                )
            }
        }
        viewModel?.finishLD?.let {
            it.observeWithOwner(this) { unit: Unit ->
                handleFinish(
                    this,
                    unit
                )
            }
        }
    }

    companion object {
        fun obtainViewModel(activity: LinkWalletTransparentActivity) =
            activity.getLinkWalletViewModel()

        /**
         * The unit argument is ignored; only the arrival of the finish event matters.
         */
        fun handleFinish(context: LinkWalletTransparentActivity?, unit: Unit) {
            if (context != null && !context.isFinishing && !context.isDestroyed) {
                context.finish()
            }
        }

        fun handleActionItem(
            context: LinkWalletTransparentActivity?,
            clickAction: ActionItemData?
        ) {
            if (context != null && !context.isFinishing && !context.isDestroyed) {
                ActionHandler2.handleActionWithDefaults(
                    context,
                    clickAction
                )
            }
        }

        /**
         * A null message falls back to the generic payments error string.
         */
        fun showErrorToast(context: LinkWalletTransparentActivity?, message: String?) {
            if (context != null && !context.isFinishing && !context.isDestroyed) {
                Toast.makeText(
                    context,
                    message ?: context.getString(R.string.payments_error_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
