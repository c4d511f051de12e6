/*
 * Implements Glide's DiskCache.Writer by copying an input stream into the cache file through a
 * caller-supplied buffer. The Ref holders share state with the caller: readCount keeps the last
 * read's byte count, and totalBytes accumulates every byte written.
 */
package com.daldelia.quickdelivery.base

import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.jvm.internal.Ref

class StreamToFileWriter(
    val input: InputStream,
    val buffer: ByteArray,
    val readCount: Ref.IntRef,
    val totalBytes: Ref.LongRef
): DiskCache.Writer {

    override fun write(file: File): Boolean {
        FileOutputStream(file).use { output ->
            readCount.element = input.read(buffer)
            while (true) {
                // A count of -1 marks the end of the stream, while a read of 0 bytes writes
                // nothing and reads again.
                if (readCount.element != -1) {
                    output.write(buffer, 0, readCount.element)
                    totalBytes.element += readCount.element
                    readCount.element = input.read(buffer)
                } else {
                    break
                }
            }
        }
        // Returns true once the copy completes; a read or write IOException propagates instead,
        // and `use` closes the output either way.
        return true
    }

}
