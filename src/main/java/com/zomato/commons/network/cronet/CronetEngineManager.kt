package com.zomato.commons.network.cronet

import android.content.Context
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.NetworkEngineVariant
import com.zomato.commons.network.AppContextHolder
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.certificatePinning.PinningHelper
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import org.chromium.net.CronetEngine

/**
 * The Cronet engines of the network tags, one [CronetPinningConfig] a tag, and the metric of
 * building them.
 */
object CronetEngineManager {

    /**
     * Records whether building an engine for [tag] worked, with the failure's message when it
     * didn't, as a BUILDING_CRONET_ENGINE pinning metric.
     */
    @JvmStatic
    fun trackEngineInit(tag: String, isSuccess: Boolean, failureReason: String?, variant: NetworkEngineVariant) {
        val metric = PinningHelper.createEventBuilder(tag, EventName.BUILDING_CRONET_ENGINE).apply {
            isEngineBuildFailed = !isSuccess
            engineBuildFailedReason = failureReason
            withNetworkEngineVariant(variant)
        }.build()
        Jumbo.trackCustomMetric(metric, null)
    }

    /**
     * The engines of one tag: [pinningEngine], built by the network client factory when pinning
     * is on, and [nonPinningEngine], built on first use without pins. An engine that can't be
     * built (no Cronet provider on the device) stays null, and the tag's calls go over OkHttp.
     */
    class CronetPinningConfig private constructor(private val tag: String) {

        /** "pinning" once the tag's pinned engine is being built. */
        var engineType: String? = null
            private set

        @Volatile
        var pinningEngine: CronetEngine? = null

        private var nonPinningEngineBuilt = false

        var nonPinningEngine: CronetEngine? = null
            get() {
                synchronized(this) {
                    if (field == null && !nonPinningEngineBuilt) {
                        nonPinningEngineBuilt = true
                        field = buildNonPinningEngine()
                    }
                    return field
                }
            }

        fun setEngineType(type: String) {
            engineType = type
        }

        /**
         * A builder of an engine for this tag: HTTP/2 and QUIC on, with the public key pins of
         * [hostPins] (host to SHA-256 hashes of the pinned keys, subdomains included) when given.
         */
        fun getEngineBuilder(context: Context, hostPins: Map<String, Set<ByteArray>>?): CronetEngine.Builder {
            val builder = CronetEngine.Builder(context)
                .enableHttp2(true)
                .enableQuic(true)
            hostPins?.forEach { (host, pins) ->
                builder.addPublicKeyPins(host, pins, true, Date(System.currentTimeMillis() + PIN_VALIDITY_MILLIS))
            }
            return builder
        }

        private fun buildNonPinningEngine(): CronetEngine? {
            val context = AppContextHolder.getInstance() ?: return null
            return try {
                val engine = getEngineBuilder(context, null).build()
                trackEngineInit(tag, true, null, NetworkEngineVariant.CRONET_ENGINE_WITHOUT_PINNING)
                engine
            } catch (e: Exception) {
                trackEngineInit(tag, false, e.message, NetworkEngineVariant.CRONET_ENGINE_WITHOUT_PINNING)
                NetworkConfigHolder.communicator?.logException(e)
                null
            }
        }

        companion object {
            private const val PIN_VALIDITY_MILLIS = 365L * 24 * 60 * 60 * 1000

            private val configs = ConcurrentHashMap<String, CronetPinningConfig>()

            @JvmStatic
            fun getInstance(tag: String): CronetPinningConfig =
                configs.getOrPut(tag) { CronetPinningConfig(tag) }
        }
    }
}
