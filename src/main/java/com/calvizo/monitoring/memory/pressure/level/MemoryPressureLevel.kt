/*
 * Int typedef for pressure levels, kept in source only. The constants rise with severity, so
 * callers can compare them; for example, MEDIUM (1) > LOW (0).
 */
package com.calvizo.monitoring.memory.pressure.level

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class MemoryPressureLevel {
    companion object {
        const val LOW = 0

        const val MEDIUM = 1

        const val HIGH = 2
    }
}
