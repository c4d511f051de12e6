/*
 * A single shared object offering register and unregister entry points for a ProviderCallback
 * against an Application.
 */
package com.calvizo.monitoring.base.provider

import android.app.Application
import com.calvizo.monitoring.base.provider.interfaces.ProviderCallback

object ProviderCallbacks {

    fun register(application: Application, callback: ProviderCallback) {
    }

    fun unregister(application: Application, callback: ProviderCallback) {
    }
}
