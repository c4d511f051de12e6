/*
 * Debug log tree whose tags point to the calling source file and line.
 */
package com.calvizo.monitoring.timber

import timber.log.Timber

internal class DebugTree : Timber.DebugTree() {
    public override fun createStackElementTag(element: StackTraceElement): String {
        return "(" + element.fileName + ":" + element.lineNumber + ")"
    }
}
