/*
 * An empty singleton object that declares no members and holds no state.
 */
package com.calvizo.consumerappsdk.ui.screens.login.utils

object CountryUtils
