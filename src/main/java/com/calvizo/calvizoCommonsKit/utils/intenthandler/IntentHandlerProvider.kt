/*
 * Lets a screen both handle intent results and expose its IntentLauncher.
 */
package com.calvizo.calvizoCommonsKit.utils.intenthandler

interface IntentHandlerProvider : IntentResultHandler {
    fun getIntentHandlerForResult(): IntentLauncher
}
