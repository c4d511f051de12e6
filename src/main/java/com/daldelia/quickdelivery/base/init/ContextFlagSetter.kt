/*
 * Declares a per-Context on/off flag set through setEnabledForContext.
 */
package com.daldelia.quickdelivery.base.init

import android.content.Context

interface ContextFlagSetter {
    fun setEnabledForContext(context: Context, enabled: Boolean)

    object ContextFlagSetterDefaults {
        @JvmStatic
        fun ContextFlagMapProvider.setDisabledForContext(context: Context) {
            setEnabledForContext(context, false)
        }
    }
}
