/*
 * Recycler view holder keeping the row's root view as container.
 */
package payments.zomato.paymentkit.wallets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class WalletViewHolder(val container : View) : RecyclerView.ViewHolder(container) {

    companion object
}
