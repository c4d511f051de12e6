package com.calvizo.droiddex.constants

/**
 * What is measured: the processor, memory, free storage, the network and the battery. Callers
 * name a class by its [value].
 */
enum class PerformanceClass(val value: Int) {
    CPU(0),
    MEMORY(1),
    STORAGE(2),
    NETWORK(3),
    BATTERY(4);

    companion object {
        const val CPU_VALUE = 0
        const val MEMORY_VALUE = 1
        const val STORAGE_VALUE = 2
        const val NETWORK_VALUE = 3
        const val BATTERY_VALUE = 4

        /** The class with [value]; an unknown value throws IllegalArgumentException. */
        @JvmStatic
        fun fromValue(value: Int): PerformanceClass =
            entries.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("Unknown performance class $value")

        /** The name of the class with [value]. */
        @JvmStatic
        fun toString(value: Int): String = fromValue(value).name
    }
}
