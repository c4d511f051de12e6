/*
 * Device performance tiers, ranked by integer level from 0 to 4.
 */
package com.zomato.performance.deviceinfo

enum class DevicePerformanceLevel(val performanceLevel: Int) {

    UNKNOWN(0), LOW(1), AVERAGE(2), HIGH(3), EXCELLENT(4);

    companion object

}
