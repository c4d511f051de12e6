package com.calvizo.droiddex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.calvizo.droiddex.constants.PerformanceClass
import com.calvizo.droiddex.constants.PerformanceLevel
import com.calvizo.droiddex.factory.factory.DroidexFactory
import com.calvizo.droiddex.utils.Logger
import com.calvizo.droiddex.utils.getHighestFrequencyPerformanceLevel

/**
 * Holds DroidDex's state: the [factory] that DeviceDetails.init creates and the [logger]. Levels
 * of several classes combine by a vote (the most frequent level wins); with no class named, every
 * class votes. Before init every level is UNKNOWN.
 */
object DroidexLogHolder {

    @JvmStatic
    var factory: DroidexFactory? = null

    val logger: Logger = Logger()
        @JvmName("loggerInstance") get

    @JvmStatic
    fun getLogger(): Logger = logger

    private fun classesOrAll(performanceClasses: IntArray): List<Int> =
        if (performanceClasses.isEmpty()) PerformanceClass.entries.map { it.value } else performanceClasses.toList()

    /** The combined level of [performanceClasses]; all classes when none is named. */
    @JvmStatic
    fun getPerformanceLevel(vararg performanceClasses: Int): PerformanceLevel {
        val factory = factory ?: return PerformanceLevel.UNKNOWN
        return classesOrAll(performanceClasses)
            .map { factory.getPerformanceLevel(it) to 1 }
            .getHighestFrequencyPerformanceLevel()
    }

    /**
     * The combined level of [performanceClasses] as it changes; a single class gives that class's
     * own LiveData.
     */
    @JvmStatic
    fun getLiveData(vararg performanceClasses: Int): LiveData<PerformanceLevel> {
        val factory = factory ?: return MediatorLiveData<PerformanceLevel>().apply { value = PerformanceLevel.UNKNOWN }
        val classes = classesOrAll(performanceClasses)
        if (classes.size == 1) return factory.getLiveData(classes.first())
        val sources = classes.map { factory.getLiveData(it) }
        return MediatorLiveData<PerformanceLevel>().apply {
            sources.forEach { source ->
                addSource(source) {
                    val level = sources.mapNotNull { live -> live.value?.let { it to 1 } }
                        .getHighestFrequencyPerformanceLevel()
                    if (value != level) value = level
                }
            }
        }
    }
}
