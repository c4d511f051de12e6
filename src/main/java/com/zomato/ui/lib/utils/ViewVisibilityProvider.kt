/*
 * Implementers expose a Boolean LiveData through one method for callers to observe.
 */
package com.zomato.ui.lib.utils

import androidx.lifecycle.LiveData

interface ViewVisibilityProvider {
    fun getViewVisibilityLD(): LiveData<Boolean>
}
