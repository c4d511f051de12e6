/*
 * Declares an empty singleton object that holds no members or state.
 */
package com.calvizo.consumerappsdk.ui.screens.home.helpers

object HelperSingleton
