/*
 * Wraps a DefaultBandwidthMeter, forwarding every transfer and listener call to it while shaping
 * the estimate it reports and keeping a per-key running average in BitrateStats. Because
 * getTransferListener returns this wrapper, onTransferEnd runs after each transfer and updates the
 * average for BitrateStats.currentKey.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.os.Handler
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.zomato.ui.lib.data.video.VideoConfig

internal class ThrottledBandwidthMeter(
    bandwidthMeter: DefaultBandwidthMeter,
    private val fixedBitrate: Long? = null,
) :
    BandwidthMeter, TransferListener {

    private val delegate: DefaultBandwidthMeter = bandwidthMeter
    var useInitialBitrate = false
    var videoConfig: VideoConfig? = null

    init {
        // Overrides two private fields of the wrapped meter via reflection.
        var field = DefaultBandwidthMeter::class.java.getDeclaredField("u")
        field.isAccessible = true
        field[bandwidthMeter] = 1500
        field = DefaultBandwidthMeter::class.java.getDeclaredField("v")
        field.isAccessible = true
        field[bandwidthMeter] = 256 * 1024
        // Makes the first getBitrateEstimate call return the configured initial bitrate instead of
        // the wrapped meter's value.
        useInitialBitrate = true
    }

    override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
        delegate.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred)
    }

    /**
     * A fixed bitrate always wins. Otherwise the first call returns videoConfig's initialBitrate,
     * or 120,000, and clears the flag. Later calls return the wrapped estimate capped at
     * videoConfig's maxBitrate, or 1,028,000, so an estimate of 2,000,000 with no config gives
     * 1,028,000.
     */
    override fun getBitrateEstimate(): Long {
        if (fixedBitrate != null)
            return fixedBitrate

        if (useInitialBitrate) {
            useInitialBitrate = false
            videoConfig?.initialBitrate?.let {
                return it
            }
            return 120_000
        }

        val bandwidth = delegate.bitrateEstimate

        val max = videoConfig?.maxBitrate ?: 1_028_000

        return if (bandwidth > max) max else bandwidth
    }

    override fun getTransferListener(): TransferListener? {
        return this
    }

    override fun removeEventListener(eventListener: BandwidthMeter.EventListener) {
        delegate.removeEventListener(eventListener)
    }

    override fun addEventListener(eventHandler: Handler, eventListener: BandwidthMeter.EventListener) {
        delegate.addEventListener(eventHandler, eventListener)
    }

    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        delegate.onTransferInitializing(source, dataSpec, isNetwork)
    }

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        delegate.onTransferStart(source, dataSpec, isNetwork)
    }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        delegate.onTransferEnd(source, dataSpec, isNetwork)
        val bitrate = delegate.bitrateEstimate
        val data = BitrateStats.bitratesByKey
        BitrateStats.sampleCount++
        val currentValue = data[BitrateStats.currentKey] ?: 0L
        // Incremental mean with integer division: a stored 400,000, a count now at 4 and a new
        // 800,000 give (400,000 × 3 + 800,000) / 4 = 500,000. A key with no entry starts from 0.
        val newCalculatedValue = (currentValue * (BitrateStats.sampleCount - 1) + bitrate) / BitrateStats.sampleCount
        data[BitrateStats.currentKey] = newCalculatedValue
    }

    companion object
}
