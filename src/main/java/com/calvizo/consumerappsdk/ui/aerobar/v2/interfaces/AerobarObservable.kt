/*
 * Single callback that hands one Boolean status to its implementer.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.interfaces

interface AerobarObservable {
    fun notifyObservable(status: Boolean)
}
