/*
 * Ranks device performance as low, average or high, with an unspecified default.
 */
package com.library.zomato.jumbo2.tables

enum class DevicePerformance {
    DEVICE_PERFORMANCE_UNSPECIFIED,
    LOW,
    AVERAGE,
    HIGH,
}
