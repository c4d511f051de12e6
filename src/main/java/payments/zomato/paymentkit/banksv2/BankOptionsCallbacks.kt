package payments.zomato.paymentkit.banksv2

import payments.zomato.paymentkit.banksv2.recyclerview.BankOptionsAdapter
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageItemCallbacks
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder

/**
 * What the bank options list tells its screen: taps on section headers, on bank rows and on the
 * featured bank tiles.
 */
interface BankOptionsCallbacks {
    val headerHandler: BankOptionsAdapter.HeaderHandler
    val paymentOptionListener: PaymentOptionViewHolder.PaymentOptionListener
    val imageItemListener: ImageItemCallbacks.ImageItemClickListener
}
