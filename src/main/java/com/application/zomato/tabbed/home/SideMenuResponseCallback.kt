/*
 * Network listener for SideMenuData that routes every failure to handleFailure without the
 * throwable. Subclasses implement handleFailure but cannot override onFailure.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.SideMenuData
import com.zomato.commons.network.NetworkRequestListener

abstract class SideMenuResponseCallback: NetworkRequestListener<SideMenuData> {

    abstract fun handleFailure()

    final override fun onFailure(e: Throwable?) {
        handleFailure()
    }

}
