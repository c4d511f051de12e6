package com.zomato.performance.utils

/**
 * A failure inside performance monitoring, logged to Jumbo with the failing coroutine's message.
 */
class PerformanceException(message: String? = null) : Exception(message)
