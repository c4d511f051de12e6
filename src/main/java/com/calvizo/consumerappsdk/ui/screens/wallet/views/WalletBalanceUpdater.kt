/*
 * Writes each non-null balance emission into the fragment's balance text through the
 * wallet_balance format string, and sets the available-balance label. A null balance leaves both
 * views as they were.
 */
package com.calvizo.consumerappsdk.ui.screens.wallet.views

import com.calvizo.consumerappsdk.R
import com.zomato.commons.helpers.ResourceUtils

class WalletBalanceUpdater(private val fragment: WalletFragment):Function1<String?,Unit> {
    override fun invoke(balance: String?) {
        if (balance != null) {
            fragment.binding.tvBalance.text =
                String.format(ResourceUtils.getString(R.string.wallet_balance), balance)
            fragment.binding.tvAvailBalance.text =
                ResourceUtils.getString(R.string.available_balance)
        }
    }
}
