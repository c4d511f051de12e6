/*
 * Shows the bank account details for a transfer: the bank image, the amount, the account name and
 * number with their titles, a copy button and an instruction button. In onAttach the host activity
 * becomes the ActivityCommunicator, and the fragment throws if it is not one. In onActivityCreated
 * a view model scoped to this fragment is built around the activity's repository, and the views
 * are filled from it. Titles left blank in the repository fall back to string resources. The
 * fragment then observes the view model state, writing the countdown into the account expiry text
 * each time the data changes.
 */
package payments.zomato.paymentkit.verification.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.lifecycle.ValueObserver
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.LambdaViewModelFactory
import payments.zomato.paymentkit.ui.loadImage
import payments.zomato.paymentkit.verification.data.BankVerificationDisplay
import payments.zomato.paymentkit.verification.viewmodel.VerificationViewModel
import payments.zomato.paymentkit.verification.viewmodel.VerificationViewModel.FragmentData

class BankTransferVerificationFrag : Fragment() {
    companion object {
        fun newInstance() = BankTransferVerificationFrag()
    }

    /**
     * Set in onAttach, and the view model factory and the instruction button both read it.
     */
    lateinit var communicator: ActivityCommunicator
    lateinit var viewModel: VerificationViewModel
    /**
     * Bound to the view lifecycle in onActivityCreated.
     */
    val observer = ValueObserver<FragmentData> { onFragmentDataChanged(it) }

    /**
     * Found in onViewCreated. It stays null until then, and setCountdownText skips a null view.
     */
    var accountExpiryView: ZTextView? = null
    lateinit var fragmentView: View


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentView = inflater.inflate(R.layout.renamedfragment_bank_transfer_verification, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accountExpiryView = fragmentView.findViewById(R.id.renamedacc_expiry)
    }

    /**
     * Shows the account expiry text with the time left put in place of its "XXXXX" marker, as the
     * UPI collect countdown does; without a marker the text shows as it is.
     */
    private fun setCountdownText(view: ZTextView?, timeText: String, expiryText: String) {
        // For example, "Expires in XXXXX" with the time "04:59" becomes "Expires in 04:59".
        view?.text = expiryText.replace("XXXXX", timeText)
    }

    private fun onFragmentDataChanged(fragmentData: FragmentData?) {
        // A null value from the state leaves the expiry text as it is.
        if (fragmentData != null) {
            setCountdownText(accountExpiryView, fragmentData.checkoutTimeOutText, fragmentData.accountExpiryText)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The provider is scoped to this fragment, so this view model is separate from the
        // activity's VerificationViewModelImpl and shares only the repository. The factory reads
        // the communicator, so this must run after onAttach.
        viewModel = ViewModelProvider(this, LambdaViewModelFactory(::onVerificationViewModelCreated)).get(VerificationViewModel::class.java)
        val bankImage = fragmentView.findViewById<ZRoundedImageView>(R.id.renamedbank_image)
        val bankImageURL = viewModel.repository.getBankImageUrl2()
        // A null or empty URL hides the image instead of loading it.
        if (!TextUtils.isEmpty(bankImageURL)) {
            bankImage.visibility = View.VISIBLE
            bankImage.loadImage(bankImageURL)
        } else {
            bankImage.visibility = View.GONE
        }

        val titleView = fragmentView.findViewById<ZTextView>(R.id.renamedtransfer_title)
        titleView.text = viewModel.resources.getString(R.string.renamedpayments_transfer)
        val transferAmount = fragmentView.findViewById<ZTextView>(R.id.renamedtransfer_amount)
        transferAmount.text = viewModel.repository.getTransferAmountText2()
        val accountNameTitleView = fragmentView.findViewById<ZTextView>(R.id.renamedacc_name_title)
        val accNameTitle = viewModel.repository.getAccNameTitle()
        // A title that is blank or only whitespace falls back to the string resource. Otherwise it
        // is shown trimmed, so "  Name  " shows as "Name".
        accountNameTitleView.text = if (accNameTitle.trim().isNotEmpty()) accNameTitle.trim() else viewModel.resources.getString(R.string.renamedpayments_account_name)
        val accountName = fragmentView.findViewById<ZTextView>(R.id.renamedacc_name)
        accountName.text = viewModel.repository.getAccName2()
        val accountNumberTitleView = fragmentView.findViewById<ZTextView>(R.id.renamedacc_number_title)
        val accNumberTitle = viewModel.repository.getAccNumberTitle()
        accountNumberTitleView.text = if (accNumberTitle.trim().isNotEmpty()) accNumberTitle.trim() else viewModel.resources.getString(R.string.renamedpayments_account_number)
        val accountNumber = fragmentView.findViewById<ZTextView>(R.id.renamedacc_number)
        accountNumber.text = viewModel.repository.getAccNumber2()
        val copyButton = fragmentView.findViewById<ZButton>(R.id.renamedcopy_button)
        copyButton.text = viewModel.resources.getString(R.string.renamedorder_tap_to_copy)
        copyButton.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            // Copies the number view's current text, labelled with its title. If the clipboard
            // service is not a ClipboardManager, nothing is copied.
            clipboard?.setPrimaryClip(ClipData.newPlainText(accountNumberTitleView.text, accountNumber.text))
        }
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // even if the fragment is kept.
        viewModel.state.observeWithOwner(viewLifecycleOwner, observer)

        val instructionButton = fragmentView.findViewById<ZButton>(R.id.renamedinstruction_button)
        val instructionText = viewModel.repository.getTransferInstructionText()
        instructionButton.text = if (instructionText.trim().isNotEmpty()) instructionText.trim() else viewModel.resources.getString(R.string.renamedpayments_bank_transfer_instruction)
        // The activity reacts by setting loading to true, which shows the instruction panel.
        instructionButton.setOnClickListener { communicator.onInstructionButtonClick() }
    }

    private fun onVerificationViewModelCreated(): VerificationViewModel {
        return VerificationViewModel(communicator.getRepositoryImpl(), resources)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ActivityCommunicator fails as soon as the fragment
        // attaches.
        communicator = context as? ActivityCommunicator ?: throw RuntimeException("Context must be ActivityCommunicator")
    }

    /**
     * Contract the host activity must meet: it supplies the repository behind the details and
     * handles the instruction button.
     */
    interface ActivityCommunicator {
        fun getRepositoryImpl(): BankVerificationDisplay
        fun onInstructionButtonClick()
    }
}
