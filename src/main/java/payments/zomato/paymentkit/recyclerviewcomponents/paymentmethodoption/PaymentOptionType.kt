/*
 * Lists the kinds of payment option a PaymentOption carries in its optionType field.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

enum class PaymentOptionType {
    PAYMENT_METHOD_OBJECT,
    CARD,
    WALLET,
    BANK,
    UPI,
    UPI_COLLECT,
    BANK_TRANSFER,
    PAY_ON_DELIVERY
}
