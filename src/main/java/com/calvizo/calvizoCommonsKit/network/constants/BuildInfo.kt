/*
 * Exposes the device's Android API level as a decimal string, computed once on first access to the
 * object.
 */
package com.calvizo.calvizoCommonsKit.network.constants

import android.os.Build

object BuildInfo {
    val SDK_VERSION = Build.VERSION.SDK_INT.toString()
}
