/*
 * Defines what the verification screen needs from its view model: a status stream, message and
 * labels, the communication model, back-button dialog data and a cancel action.
 */
package payments.zomato.paymentkit.verification.viewmodel

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.data.AlertData
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel

interface VerificationViewContract {
    val status: LiveData<Int>
    fun getMessage(): String
    fun getYesLabel(): String
    fun getNoLabel(): String
    fun getCommModel(): PaymentVerificationCommModel
    fun cancel()
    fun getCancelTransactionLabel(): String
    fun getBackButtonDialogData(): AlertData?
}
