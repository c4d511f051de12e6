package payments.zomato.paymentkit.banksv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.banks.ZBank

/**
 * The banks the user can pay with: net banking banks, and the bank transfer options (each
 * wrapping its bank).
 */
data class BanksResponse(
    @Expose @SerializedName("banks") val banks: List<ZBank>? = null,
    @Expose @SerializedName("bank_transfer_options") val bankTransferOptions: List<BankTransferOption>? = null
) : Serializable {

    /** One bank transfer option: the bank that receives the transfer. */
    data class BankTransferOption(
        @Expose @SerializedName("bank") val bank: ZBank? = null
    ) : Serializable
}
