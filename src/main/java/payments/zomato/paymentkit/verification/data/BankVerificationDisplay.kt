/*
 * Declares what a bank transfer verification screen reads: account, bank and instruction texts,
 * the expiry values, and a live remaining-time value it can observe.
 */
package payments.zomato.paymentkit.verification.data

import androidx.lifecycle.MutableLiveData

interface BankVerificationDisplay {
    val remainingTimeData: MutableLiveData<Int>
    fun getAccountExpiryText2(): String
    fun getBankImageUrl2(): String
    fun getAccNameTitle(): String
    fun getRemainingTime(): Int
    fun getAccName2(): String
    fun getAccNumber2(): String
    fun getTransferAmountText2(): String
    fun getAccountExpiryTime(): Int
    fun getAccNumberTitle(): String
    fun getTransferInstructionText(): String
}
