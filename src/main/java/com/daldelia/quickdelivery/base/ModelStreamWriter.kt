package com.daldelia.quickdelivery.base

import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.jvm.internal.Ref

/**
 * Disk cache writer that copies a downloaded 3D model from [inputStream] into the cache entry's
 * file through [buffer]. [bufferSize] holds the byte count of the last read and
 * [cumulativeMediaSize] the total bytes written, so the caller can read the model's size afterwards.
 */
class ModelStreamWriter(
    private val inputStream: InputStream,
    private val buffer: ByteArray,
    private val bufferSize: Ref.IntRef,
    private val cumulativeMediaSize: Ref.LongRef,
) : DiskCache.Writer {

    override fun write(file: File): Boolean {
        FileOutputStream(file).use { outputStream ->
            while (true) {
                bufferSize.element = inputStream.read(buffer)
                if (bufferSize.element == -1) break
                outputStream.write(buffer, 0, bufferSize.element)
                cumulativeMediaSize.element += bufferSize.element
            }
            outputStream.flush()
        }
        return true
    }
}
