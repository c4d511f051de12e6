/*
 * A pair of callbacks reporting whether an update is available or not.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

interface UpdateAvailabilityListener {
    fun onUpdateAvailable()
    fun onUpdateNotAvailable()
}
