/*
 * Contract for objects that are handed an Android Context through attachContext.
 */
package com.calvizo.calvizoCommonsKit.base

import android.content.Context

interface ContextConsumer {
    fun attachContext(context: Context)
}
