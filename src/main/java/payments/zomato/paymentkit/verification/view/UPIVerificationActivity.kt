/*
 * UPI payment verification screen built on the shared verification base. It is opened through
 * startActivityForResult with an InitModel extra. In onCreate it builds a status poller and view
 * model from that model, then shows the view model's message while waiting. Finishing statuses
 * return RESULT_OK with the view model's comm model under COMM_MODEL.
 */
package payments.zomato.paymentkit.verification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zomato.lifecycle.ValueObserver
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.LambdaViewModelFactory
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentStatusFetcherImpl
import payments.zomato.paymentkit.verification.data.PaymentStatusPoller
import payments.zomato.paymentkit.verification.viewmodel.VerificationViewModelImpl

class UPIVerificationActivity : PaymentVerificationActivity() {

    // Statuses 0 and 1 close the screen with the result, 2 shows the progress view
    private val statusObserver = ValueObserver<Int> {
        it?.let {
            when (it) {
                0 -> setResultAndFinish()
                1 -> setResultAndFinish()
                2 -> findViewById<View>(R.id.progress_view).visibility = View.VISIBLE
                else -> {}
            }
        }
    }

    /**
     * Hands a verification status to the screen the way the view model's status updates reach it;
     * a null status does nothing.
     */
    fun onStatusChanged(status: Int?) {
        status?.let { statusObserver.onChanged(it) }
    }

    /**
     * Reads the same extra as setUpArchitectureComponents but tolerates its absence. It yields an
     * empty string when the extra is missing or is not an InitModel.
     */
    override val trackId: String
        get() = intent.extras?.get(INIT_MODEL)
            ?.let { it as? InitModel }
            ?.trackId.orEmpty()

    private fun setUpArchitectureComponents() {
        // This is a hard cast. The activity needs the INIT_MODEL extra that startActivityForResult
        // puts in, and fails here without it.
        val initModel = intent.extras?.get(INIT_MODEL) as InitModel
        repository = PaymentStatusPoller(PaymentStatusFetcherImpl(), initModel)
        // ViewModelProvider keeps one view model per activity scope. The factory lambda runs only
        // when none is stored yet, such as on first creation.
        verificationViewModel = ViewModelProvider(
            this,
            LambdaViewModelFactory {
                VerificationViewModelImpl(
                    repository,
                    initModel,
                    application.resources
                )
            }
        ).get(VerificationViewModelImpl::class.java)

        // Observation is bound to this activity's lifecycle, so status updates stop once it is
        // destroyed.
        verificationViewModel.status.observeWithOwner(this, statusObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_payment)

        // Must run before the message is read, because verificationViewModel is lateinit and unset
        // until this call.
        setUpArchitectureComponents()
        findViewById<ZTextView>(R.id.verification_loading_msg).text = verificationViewModel.getMessage()
    }

    override fun setResultAndFinish() {
        val intent = Intent()
        intent.putExtra(COMM_MODEL, verificationViewModel.getCommModel())
        // RESULT_OK is set whatever the status. The caller reads the outcome from the comm model.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {

        /**
         * Shared key: written when starting the screen, then read back in trackId and
         * setUpArchitectureComponents.
         */
        private const val INIT_MODEL = "init_model"

        @JvmStatic
        fun startActivityForResult(activity: Activity, initModel: InitModel, requestCode: Int) {
            val intent = Intent(activity, UPIVerificationActivity::class.java)
            intent.putExtra(INIT_MODEL, initModel)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Key under which the caller finds the comm model in the result intent.
         */
        const val COMM_MODEL = "comm_model"
    }
}
