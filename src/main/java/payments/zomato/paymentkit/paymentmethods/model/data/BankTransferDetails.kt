package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a bank transfer payment shows while it waits for the money: the virtual account to pay
 * into, the amount text, how long the account stays open and where the transfer instructions are.
 * Every field may be absent; the verification screen puts empty text or 0 in its place.
 */
data class BankTransferDetails(
    @Expose @SerializedName("virtual_account_details") val virtualAccountDetails: VirtualAccountDetails? = null,
    @Expose @SerializedName("amount_text") val amountText: String? = null,
    /** Seconds until the virtual account expires. */
    @Expose @SerializedName("time_remaining") val timeRemaining: Int? = null,
    @Expose @SerializedName("instruction_url") val instructionUrl: String? = null,
    @Expose @SerializedName("instruction_text") val instructionText: String? = null,
) : Serializable {

    /**
     * The virtual account to transfer to: its name and number, the headers shown above them and
     * the text shown with the expiry countdown.
     */
    data class VirtualAccountDetails(
        @Expose @SerializedName("account_name") val accountName: String? = null,
        @Expose @SerializedName("account_number") val accountNumber: String? = null,
        @Expose @SerializedName("account_name_header") val accountNameHeader: String? = null,
        @Expose @SerializedName("account_number_header") val accountNumberHeader: String? = null,
        @Expose @SerializedName("account_expiry_text") val accountExpiryText: String? = null,
    ) : Serializable
}
