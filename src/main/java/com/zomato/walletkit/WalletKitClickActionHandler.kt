package com.zomato.walletkit

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler

/**
 * Click action handler of the wallet kit's commons screens; the actions it resolves are tagged
 * with the wallet's service type.
 */
class WalletKitClickActionHandler(private val serviceType: String) : BaseCommonsClickActionHandler() {

    override fun getCommonsKitTag(): String = serviceType
}
