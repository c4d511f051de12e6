/*
 * Runs the bank transfer verification screen. It reads a BankVerificationIM from the launching
 * intent, wraps it in a PaymentStatusPoller repository and builds a VerificationViewModelImpl from
 * them. The view model's status and loading values are observed for the life of the activity. A
 * status of 0 or 1 returns RESULT_OK with the view model's comm model and closes the screen. The
 * loading flag shows or hides the instruction panel: the details fragment's instruction button
 * sets it true, and a back press sets it false. setUpArchitectureComponents must run before
 * addFragments, because addFragments reads the view model's init model.
 */
package payments.zomato.paymentkit.verification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.zomato.lifecycle.ValueObserver
import com.zomato.lifecycle.observeWithOwner
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.LambdaViewModelFactory
import payments.zomato.paymentkit.verification.data.BankVerificationDisplay
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.data.PaymentStatusFetcherImpl
import payments.zomato.paymentkit.verification.data.PaymentStatusPoller
import payments.zomato.paymentkit.verification.viewmodel.VerificationViewModelImpl

class BankTransferVerificationActivity : PaymentVerificationActivity(), BankTransferVerificationFrag.ActivityCommunicator {
    companion object {

        private const val INIT_MODEL = "init_model"
        /**
         * Public key for the comm model in the result intent, so the caller reads the result with
         * it.
         */
        const val COMM_MODEL = "comm_model"

        // Statuses 0 and 1 end the verification screen
        fun onStatusChanged(activity: BankTransferVerificationActivity, integer: Int?) {
            // Any other value, or null, leaves the screen open. For example, a status of 2 does
            // nothing, while 1 calls setResultAndFinish.
            if (integer != null && integer == 0 || integer != null && integer == 1) {
                activity.setResultAndFinish()
            }
        }

        fun onInstructionVisibilityChanged(activity: BankTransferVerificationActivity, b: Boolean?) {
            // A null or false value hides the container and only true shows it. If the container
            // is not in the layout, the safe call skips the update.
            activity.findViewById<FrameLayout>(R.id.renamedtransfer_instruction_fragment_container)?.visibility =
                    when (b) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
        }

        /**
         * Reads activity.repository, so the repository must be assigned before the view model
         * provider runs the factory lambda that calls this.
         */
        private fun createViewModel(activity: BankTransferVerificationActivity, im: BankVerificationIM): VerificationViewModelImpl {
            val viewModelProvider = activity.repository
            val resources = activity.application.resources
            return VerificationViewModelImpl(viewModelProvider, im, resources)
        }

        @JvmStatic
        fun startForResult(activity: Activity, im: BankVerificationIM, requestCode: Int) {
            val intent = Intent(activity, BankTransferVerificationActivity::class.java)
            intent.putExtra(INIT_MODEL, im)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Both observers are bound to the activity lifecycle in setUpArchitectureComponents.
     */
    private val statusObserver = ValueObserver<Int> { onStatusChanged(this, it) }
    private val instructionVisibilityObserver = ValueObserver<Boolean> { onInstructionVisibilityChanged(this, it) }

    /**
     * Gives the details fragment this activity's poller, so the fragment's own view model reads
     * the same repository.
     */
    override fun getRepositoryImpl(): BankVerificationDisplay = repository

    /**
     * Falls back to "" when the extra is absent or is not a BankVerificationIM.
     */
    override val trackId: String get() {
        val initModel = intent.extras?.get(INIT_MODEL)
        return (initModel as? BankVerificationIM)?.trackId ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_bank_transfer_verification)
        setUpArchitectureComponents()
        // After recreation the fragment manager restores the fragments, so adding them again would
        // create duplicates.
        if (savedInstanceState == null) addFragments()
    }

    override fun setResultAndFinish() {
        val intent = Intent()

        //Pass the CommModel with the result intent
        intent.putExtra(COMM_MODEL, verificationViewModel.getCommModel())

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setUpArchitectureComponents() {
        // The cast throws if the intent carries no BankVerificationIM.
        val initModel = intent.extras?.get(INIT_MODEL) as BankVerificationIM
        repository = PaymentStatusPoller(PaymentStatusFetcherImpl(), initModel)
        // The factory runs only when no view model is stored for this activity. After recreation
        // the kept view model still holds the repository it was built with, not the new poller
        // assigned above.
        verificationViewModel = ViewModelProvider(this, LambdaViewModelFactory { createViewModel(this, initModel) }).get(VerificationViewModelImpl::class.java)
        verificationViewModel.status.observeWithOwner(this, statusObserver)
        ((verificationViewModel as VerificationViewModelImpl).loading).observeWithOwner(this, instructionVisibilityObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Takes the repository from the view model rather than the field, so the timer disabled is
        // the one the view model polls with.
        val repo = (verificationViewModel as VerificationViewModelImpl).repository
        val pollingRepo = (repo as? PaymentStatusPoller)
        if (pollingRepo != null) pollingRepo.timerDisabled = true
    }

    override fun onBackPressed() {
        // While the instruction panel is showing, back only hides it; a second press leaves the
        // screen.
        if ((verificationViewModel as VerificationViewModelImpl).loading.value == true) {
            (verificationViewModel as VerificationViewModelImpl).loading.setValue(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onInstructionButtonClick() {
        ((verificationViewModel as VerificationViewModelImpl).loading).setValue(true)
    }

    private fun addFragments() {
        val supportFragmentManager = this.supportFragmentManager
        supportFragmentManager.beginTransaction()
                .add(R.id.renamedtransfer_details_fragment_container, BankTransferVerificationFrag.newInstance(), "BankTransferVerificationFrag")
                .commit()
        // If the init model is not a BankVerificationIM, the web view fragment gets an empty URL.
        val bankVerificationIM = ((verificationViewModel as VerificationViewModelImpl).initModel as? BankVerificationIM)
        val instructionIM = GenericWebViewFragment.InstructionIM(bankVerificationIM?.transferInstructionUrl ?: "")
        val supportFragmentManager2 = this.supportFragmentManager
        supportFragmentManager2.beginTransaction()
                .add(R.id.renamedtransfer_instruction_fragment_container, GenericWebViewFragment.newInstance(instructionIM), "GenericWebViewFragment")
                .commit()
    }

}
