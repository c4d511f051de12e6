/*
 * Places a login can start from, passed to LoginStarter.startActivityLogin.
 */
package com.calvizo.consumerappsdk.ui.screens.login.constants

enum class LoginEntrySource {
    APP_LAUNCH,
    PROFILE,
    OTHERS,
    ACCESS_TOKEN
}
