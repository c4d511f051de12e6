package com.calvizo.droiddex

import androidx.lifecycle.LiveData
import com.calvizo.droiddex.constants.PerformanceLevel

/**
 * The library's public face: the device's performance levels, per class or combined.
 */
object DroidDex {

    /** The level of every class combined. */
    @JvmStatic
    fun getCombinedPerformanceLevel(): PerformanceLevel = DroidexLogHolder.getPerformanceLevel()

    @JvmStatic
    fun getPerformanceLevel(vararg performanceClasses: Int): PerformanceLevel =
        DroidexLogHolder.getPerformanceLevel(*performanceClasses)

    @JvmStatic
    fun getPerformanceLevelLd(vararg performanceClasses: Int): LiveData<PerformanceLevel> =
        DroidexLogHolder.getLiveData(*performanceClasses)
}
