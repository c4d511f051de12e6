package com.calvizo.consumerappsdk.ui.screens.login.view

internal suspend fun FragmentLogin.setupZButton() {
    // Failure and success callbacks are the same action type, told apart only by the codes 6 and
    // 7.
    zLoginUtil.value.startZLogin(
        context = context,
        zLoginFailListener = LoginFragmentAction(this, 6),
        zLoginSuccessActionLambda = LoginFragmentAction(this, 7)
    )
}
