/*
 * Listener with two no-argument callbacks, one for a dialog attaching and one for it detaching.
 */
package com.calvizo.calvizoCommonsKit.base

interface DialogLifecycleListener {
    fun onDialogAttach();
    fun onDialogDetach();
}
