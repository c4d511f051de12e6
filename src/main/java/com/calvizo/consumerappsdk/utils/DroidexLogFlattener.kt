package com.calvizo.consumerappsdk.utils

import com.calvizo.droiddex.constants.PerformanceLevel

/**
 * Turns a DroidDex reading into one log line: the level's name and its number.
 */
object DroidexLogFlattener {

    fun flatten(level: PerformanceLevel): String = "DroidDex level ${level.name} (${level.level})"
}
