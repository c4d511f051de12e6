package com.zomato.performance.monitoring.memory

import java.io.Serializable

/**
 * One sample of the app's memory, all in megabytes: the Java heap (total, free, max), the native
 * heap (allocated, size, free), the proportional and private set sizes, the resident set size, and
 * the threshold of total memory that the sample was taken against.
 */
data class MemoryInfo(
    val totalMemory: Long,
    val freeMemory: Long,
    val maxMemory: Long,
    val nativeHeapAllocatedSize: Long,
    val nativeHeapSize: Long,
    val nativeFreeMemory: Long,
    val pss: Long,
    val privateMemory: Long,
    val rss: Long,
    val totalMemoryThreshold: Long
) : Serializable
