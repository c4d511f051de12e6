/*
 * Lets a hosted fragment consume back presses; true stops the activity's default handling.
 */
package com.daldelia.quickdelivery.ui.screens.webView

interface WebViewBackHandler {
    fun handleBackPress(): Boolean

}
