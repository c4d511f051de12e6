package com.zomato.performance.monitoring.memory

/**
 * Memory helpers held by [MemoryStatsAggregator]; the aggregator reads the runtime and native heap
 * figures itself, so this holds no state of its own.
 */
class MemoryUtils
