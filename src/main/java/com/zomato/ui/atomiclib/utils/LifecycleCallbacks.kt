/*
 * Receives start, resume, pause, stop and destroy events once added through
 * LifecycleCallbackRegistry.addListener.
 */
package com.zomato.ui.atomiclib.utils

interface LifecycleCallbacks {
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
}
