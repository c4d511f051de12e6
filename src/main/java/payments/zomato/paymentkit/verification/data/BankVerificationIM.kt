/*
 * Holds one bank transfer verification's details: the account name and number with their titles,
 * the amount, instruction and expiry texts, and the expiry time, on top of the base model's track
 * id, message and landing URL. It is built in the companion from a BankTransferDetails.
 */
package payments.zomato.paymentkit.verification.data

import java.io.Serializable
import payments.zomato.paymentkit.paymentmethods.model.data.BankTransferDetails

class BankVerificationIM(
    val accName: String,
    val accNumber: String,
    val bankImageUrl: String,
    val transferAmountText: String,
    val accountExpiryTime: Int,
    val transferInstructionUrl: String,
    val transferInstructionText: String,
    val accNameTitle: String,
    val accNumberTitle: String,
    val accountExpiryText: String,
    landingPageUrl: String,
    trackId: String,
    verificationMessage: String
) : InitModel(trackId, verificationMessage, true, landingPageUrl), Serializable {

    companion object {
        const val REQUEST_CODE = 8667

        /**
         * The operator form lets callers write BankVerificationIM[...] with these five arguments.
         * It only forwards to createFromTransferDetails.
         */
        @JvmStatic
        operator fun get(
            trackId: String,
            verificationMessage: String,
            bankImageUrl: String,
            offlineModel: BankTransferDetails,
            landingPageUrl: String
        ): BankVerificationIM {
            return createFromTransferDetails(
                trackId,
                verificationMessage,
                bankImageUrl,
                offlineModel,
                landingPageUrl
            )
        }

        fun createFromTransferDetails(
            trackId: String,
            verificationMessage: String,
            bankImageUrl: String,
            offlineModel: BankTransferDetails,
            landingPageUrl: String
        ): BankVerificationIM {
            // When the virtual account details are absent, the account name and number, both
            // titles and the expiry text all become empty text. Any other null text field also
            // becomes empty.
            val vAccDetails = offlineModel.virtualAccountDetails
            val accName = vAccDetails?.accountName ?: ""
            val accNumber = vAccDetails?.accountNumber ?: ""
            val transferAmountText = offlineModel.amountText ?: ""
            // A null time remaining gives 0. PaymentStatusPoller uses this as its expiry seconds,
            // so its countdown posts state 1 at once.
            val offlineModelTimeRemaining = offlineModel.timeRemaining ?: 0
            val transferInstructionUrl = offlineModel.instructionUrl ?: ""
            val transferInstructionText = offlineModel.instructionText ?: ""
            val accNameTitle = vAccDetails?.accountNameHeader ?: ""
            val accNumberTitle = vAccDetails?.accountNumberHeader ?: ""
            val accountExpiryText = vAccDetails?.accountExpiryText ?: ""

            return BankVerificationIM(
                accName,
                accNumber,
                bankImageUrl,
                transferAmountText,
                offlineModelTimeRemaining,
                transferInstructionUrl,
                transferInstructionText,
                accNameTitle,
                accNumberTitle,
                accountExpiryText,
                landingPageUrl,
                trackId,
                verificationMessage
            )
        }
    }
}
