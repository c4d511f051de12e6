package com.zomato.performance.utils

object PerformanceUtils {

    /**
     * Constants run from lowest to highest performance class.
     */
    enum class PerformanceClass {
        PERFORMANCE_LOW,
        PERFORMANCE_AVERAGE,
        PERFORMANCE_HIGH
    }
}
