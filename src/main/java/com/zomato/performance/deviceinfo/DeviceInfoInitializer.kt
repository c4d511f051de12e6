/*
 * Device CPU and memory info, each built lazily by a SingletonFactory on first read.
 */
package com.zomato.performance.deviceinfo

import com.zomato.android.locationkit.fetcher.SingletonFactory

internal object DeviceInfoInitializer {
    val deviceCpuInfo by lazy(SingletonFactory(28))
    val deviceMemoryInfo by lazy(SingletonFactory(29))
}
