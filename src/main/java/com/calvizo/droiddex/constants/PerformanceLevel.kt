package com.calvizo.droiddex.constants

/**
 * How well the device does in one performance class, from [LOW] to [EXCELLENT]; [UNKNOWN] when it
 * could not be measured.
 */
enum class PerformanceLevel(val level: Int) {
    UNKNOWN(0),
    LOW(1),
    AVERAGE(2),
    HIGH(3),
    EXCELLENT(4)
}
