package com.calvizo.performance.jumbo.models.base

/**
 * A span of work: when it started and ended (epoch milliseconds), on which kind of thread each
 * happened, and tags put on it.
 */
abstract class TimedTrace(val name: String, val parent: TimedTrace?) {

    var startTime: Long = NOT_SET
        private set
    var endTime: Long = NOT_SET
        private set
    var startThreadType: String? = null
        private set
    var endThreadType: String? = null
        private set

    val attributes: HashMap<String, String> = HashMap()

    fun start(time: Long, threadType: String) {
        startTime = time
        startThreadType = threadType
    }

    fun end(time: Long, threadType: String) {
        endTime = time
        endThreadType = threadType
    }

    val isEnded: Boolean
        get() = endTime != NOT_SET

    /** Milliseconds from start to end; -1 until both are recorded. */
    val duration: Long
        get() = if (startTime == NOT_SET || endTime == NOT_SET) NOT_SET else endTime - startTime

    /** Tags the trace; a later tag with the same key replaces the earlier one. */
    fun putTag(key: String, value: String) {
        attributes[key] = value
    }

    companion object {
        const val NOT_SET = -1L
    }
}
