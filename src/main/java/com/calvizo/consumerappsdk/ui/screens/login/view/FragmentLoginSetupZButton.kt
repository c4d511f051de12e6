/*
 * Asks zLoginUtil whether a Z token can be fetched, then dispatches LoginFragmentAction 7 if so,
 * else 6.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

internal suspend fun FragmentLogin.setupZButton() {
    zLoginUtil.value.canFetchZToken(
        context = context,
        onTrue = LoginFragmentAction(this, 7),
        onFalse = LoginFragmentAction(this, 6)
    )
}
