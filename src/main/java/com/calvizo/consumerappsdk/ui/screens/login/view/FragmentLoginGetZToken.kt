/*
 * Asks the login utility whether a token can be fetched, reporting back to this fragment.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import com.calvizo.analytics.core.jumbo.tables.error.helper.CaseDispatchLambda

internal suspend fun FragmentLogin.getZToken() {
    // The same callback instance is passed twice: once wrapped in CaseDispatchLambda and once
    // directly.
    val callback = LoginFragmentAction(this, 4)
    zLoginUtil.value.canFetchZToken(context, CaseDispatchLambda(26, this, callback), callback)
}
