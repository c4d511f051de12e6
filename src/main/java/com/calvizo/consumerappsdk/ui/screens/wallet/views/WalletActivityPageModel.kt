/*
 * Directs page navigation to WalletActivity, the same target that WalletActivity.getModel returns.
 */
package com.calvizo.consumerappsdk.ui.screens.wallet.views

import com.calvizo.calvizoCommonsKit.models.base.QDPageModel

class WalletActivityPageModel : QDPageModel{
    override fun getClazz(): Class<*> = WalletActivity::class.java
}
