/*
 * Implements onStart, onPause, onResume, onStop and onDestroy as final no-ops, so subclasses
 * cannot override them.
 */
package com.zomato.ui.atomiclib.utils

open class ViewLifecycleHandlerAdapter : LifecycleCallbacks {
    final override fun onStart() = Unit
    final override fun onPause() = Unit
    final override fun onResume() = Unit
    final override fun onStop() = Unit
    final override fun onDestroy() = Unit
}
