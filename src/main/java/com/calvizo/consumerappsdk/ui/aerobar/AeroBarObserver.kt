/*
 * Callback that AeroBarManager.notifyObservers runs on the main thread.
 */
package com.calvizo.consumerappsdk.ui.aerobar

interface AeroBarObserver {
    fun notifyObservable()
}
