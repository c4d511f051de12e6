package com.calvizo.monitoring.network.components

import com.calvizo.base.utility.utils.StorageUnit
import com.calvizo.monitoring.network.interfaces.MetricReporter
import okio.Buffer
import okio.BufferedSource
import okio.Source
import okio.Timeout
import timber.log.Timber

/**
 * Wraps [delegateSource] in a Source that counts the bytes read from it and, when closed, closes
 * the delegate and reports that count to the [listener].
 *
 * @param delegateSource source data to be wrapped
 * @param listener listener to handle metrics of the [delegateSource]
 * @param url url of the endpoint related to this source
 */
internal class CountingSource(
    private val delegateSource: BufferedSource,
    private val listener: MetricReporter,
    private val url: String,
) :
    Source {

  /** Total bytes read. */
  var bytesRead: Long = 0

  /**
   * Negative results mark end of stream and zero adds nothing, so only positive reads are counted.
   */
  override fun read(sink: Buffer, byteCount: Long): Long {
    val read = delegateSource.read(sink, byteCount)
    if (read > 0) {
      bytesRead += read
    }
    return read
  }

  override fun timeout(): Timeout = delegateSource.timeout()

  /**
   * The delegate is closed first, so a failing report cannot leave it open.
   */
  override fun close() {
    delegateSource.close()
    @Suppress("TimberExceptionLogging")
    runCatching {
          // Reports what was actually read, which is less than the full body if the caller stopped
          // early.
          listener.report(
              url = url,
              sizeInKB = StorageUnit.BYTES.toKilobytes(bytesRead).toDouble(),
          )
        }
        .onFailure { Timber.d(it) }
  }
}
