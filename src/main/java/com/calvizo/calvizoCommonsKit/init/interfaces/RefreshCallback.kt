package com.calvizo.calvizoCommonsKit.init.interfaces

/**
 * A callback interface to be invoked when a refresh operation is requested.
 *
 */
interface RefreshCallback {

    /**
     * Called when a refresh operation is initiated.
     */
    fun onRefresh()
}
