package payments.zomato.paymentkit.banksv2

import payments.zomato.paymentkit.banks.ZBank

/**
 * The bank the user picked and the result key it goes back under: "saved_bank" for net banking,
 * "bank_transfer" for bank transfer.
 */
data class BankSelection(
    val bank: ZBank,
    val source: String
)
