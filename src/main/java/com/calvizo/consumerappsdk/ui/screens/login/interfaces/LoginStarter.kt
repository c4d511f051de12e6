/*
 * Single-method contract for launching the login activity with the LoginEntrySource that triggered
 * it.
 */
package com.calvizo.consumerappsdk.ui.screens.login.interfaces

import com.calvizo.consumerappsdk.ui.screens.login.constants.LoginEntrySource

interface LoginStarter {
    fun startActivityLogin(entrySource: LoginEntrySource)
}
