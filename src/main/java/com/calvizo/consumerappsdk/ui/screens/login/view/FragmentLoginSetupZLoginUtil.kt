/*
 * Runs the same token check as getZToken, but with a HelperSupplier and a different
 * LoginFragmentAction as its handlers.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import com.calvizo.consumerappsdk.ui.screens.home.helpers.HelperSupplier

internal suspend fun FragmentLogin.setupZLoginUtil() {
    zLoginUtil.value.canFetchZToken(context, HelperSupplier(10), LoginFragmentAction(this, 5))
}
