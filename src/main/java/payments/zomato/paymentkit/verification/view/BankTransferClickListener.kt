/*
 * Handles taps on the bank transfer verification screen. A listener built with mode 0 copies the
 * repository's account number to the clipboard and confirms with a short toast. A listener built
 * with any other mode passes the tap to the fragment's communicator as an instruction-button
 * click.
 */
package payments.zomato.paymentkit.verification.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import payments.zomato.paymentkit.R

class BankTransferClickListener(private val fragment: BankTransferVerificationFrag, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val accountNumber = this.fragment.viewModel.repository.getAccNumber2()
                val cm = fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The account number serves as both the clip's label and its text.
                cm.setPrimaryClip(ClipData.newPlainText(accountNumber, accountNumber))
                Toast.makeText(
                    fragment.context,
                    fragment.viewModel.resources.getString(R.string.payments_copied_account_number),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> fragment.communicator.onInstructionButtonClick()
        }
    }
}
