/*
 * Copies written bytes into a target buffer until a byte limit set at construction is used up,
 * then ignores further writes. Flush and close do nothing, and there is no timeout.
 */
package com.zomato.commons.network.utils

import okio.Buffer
import okio.Sink
import okio.Timeout

class LimitedSink(buffer: Buffer?, var remaining: Long) : Sink {
    private val buffer: Buffer

    init {
        // A null buffer or a limit of zero or less fails at construction.
        if (buffer == null) throw NullPointerException("limited can not be null")
        require(remaining > 0) { "limit has to be grater than 0" }
        this.buffer = buffer
    }

    // Writes at most the remaining limit; anything beyond it is dropped
    override fun write(source: Buffer, byteCount: Long) {
        if (remaining > 0) {
            // With remaining 10 and byteCount 25, only 10 bytes are copied and remaining drops to
            // 0, so every later write is skipped.
            val min = minOf(remaining, byteCount)
            buffer.write(source, min)
            remaining -= min
        }
    }

    override fun flush() { }

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() { }
}
