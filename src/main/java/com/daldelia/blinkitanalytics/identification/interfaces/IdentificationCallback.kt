/*
 * Callback contract with a single no-argument, no-result notification method.
 */
package com.daldelia.blinkitanalytics.identification.interfaces

interface IdentificationCallback {
    fun onEvent()
}
