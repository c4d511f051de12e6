package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.upstream.BandwidthMeter

/**
 * Holds the bandwidth meter of a [Config] and listens to the transfers of its data sources on the
 * meter's behalf, so the meter's estimate follows every byte the players load.
 */
class ExoPlayerFactoryWrapper(val bandwidthMeter: BandwidthMeter) : TransferListener {

    private val meterListener: TransferListener?
        get() = bandwidthMeter.transferListener

    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        meterListener?.onTransferInitializing(source, dataSpec, isNetwork)
    }

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        meterListener?.onTransferStart(source, dataSpec, isNetwork)
    }

    override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
        meterListener?.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred)
    }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        meterListener?.onTransferEnd(source, dataSpec, isNetwork)
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is ExoPlayerFactoryWrapper && bandwidthMeter == other.bandwidthMeter)

    override fun hashCode(): Int = bandwidthMeter.hashCode()
}
