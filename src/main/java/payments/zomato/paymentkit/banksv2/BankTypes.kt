/*
 * Selects the bank flow the screen serves: netbanking or bank transfer.
 */
package payments.zomato.paymentkit.banksv2

enum class BankTypes {
    NETBANKING,
    BANK_TRANSFER
}
