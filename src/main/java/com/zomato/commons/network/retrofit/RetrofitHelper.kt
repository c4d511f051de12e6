package com.zomato.commons.network.retrofit

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.ReInitClientMechanism
import android.os.Handler
import android.os.Looper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkClientFactory
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.metrics.adapters.NetworkEventCallAdapterFactory
import com.zomato.commons.network.metrics.call.TaggingCallFactory
import com.zomato.commons.network.utils.AdapterFactoryTypes
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.internal.tls.CertificateChainCleaner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.wire.WireConverterFactory
import java.util.concurrent.Executor

/**
 * Each tag owns three Retrofit variants: the pinned client, the non-pinning client and the
 * third-party default client. They live in three maps keyed by tag.
 */
object RetrofitHelper {
    class TagInitializeException(message: String) : RuntimeException(message)

    /**
     * The event recorder is created once, on first use, and shared by every Retrofit built here.
     */
    private val lazyEventRecorder = lazy { Executor { command -> Handler(Looper.getMainLooper()).post(command) } }
    val retrofitInstances = HashMap<String, Retrofit>()
    private val normalRetrofits = HashMap<String, Retrofit>()
    private val thirdPartyRetrofits = HashMap<String, Retrofit>()

    /**
     * Method to build retrofit on the given client
     *
     * @param client: the OkHttp client the calls are made with
     * @param tag: the tag for which retrofit needs to be generated
     * @return the created retrofit for specified tag
     */
    fun buildRetrofit(client: OkHttpClient, tag: String): Retrofit {
        val retrofitBuilder = Retrofit.Builder().apply {
            // When the tag has no config or no base URL, baseUrl is never set, and
            // Retrofit.build() will reject the builder.
            NetworkConfigHolder.getConfig(tag)?.baseUrl?.let { baseUrl(it) }
            // Retrofit asks converter factories in the order they were added. Tag-specific
            // converters therefore take precedence over the Gson fallback added below.
            NetworkConfigHolder.getConfig(tag)?.converterFactories?.forEach { addConverterFactory(it) }
            addConverterFactory(GsonConverterFactory.create(BaseGsonParser.getGson(AdapterFactoryTypes.NETWORK, tag)))
            val communicator = NetworkConfigHolder.communicator
            val eventRecorder = lazyEventRecorder.value
            // The recoverable adapter is added first, so it gets the first chance to claim a
            // return type. It is added only when a communicator exists and is enabled.
            if (communicator != null && communicator.isEnabled()) {
                addCallAdapterFactory(TaggedExecutorCallAdapterFactory(tag, eventRecorder))
            }
            addCallAdapterFactory(LiveDataCallAdapterFactory(tag))
            NetworkConfigHolder.getConfig(tag)?.callAdapterFactories?.forEach { addCallAdapterFactory(it) }
            // The metrics adapter is added last, so it only handles return types that none of the
            // earlier factories claimed.
            addCallAdapterFactory(NetworkEventCallAdapterFactory(eventRecorder))
            // Calls go through TaggingCallFactory wrapping the given client, not through the
            // client directly.
            callFactory(TaggingCallFactory(client))
        }
        return retrofitBuilder.build()
    }

    /**
     * Method to initialize the retrofit instances for the specified tag
     *
     * @param tag: the tag for which retrofit needs to be generated
     */
    fun initialize(tag: String) {
        // A tag present in either map counts as initialized, and the call returns without
        // rebuilding anything. This makes repeated calls no-ops.
        if (retrofitInstances.containsKey(tag) || normalRetrofits.containsKey(tag)) {
            NetworkConfigHolder.communicator?.setSessionId("$tag is already initialized")
            return
        }

        // The client factory must be initialized for the tag before any client is read from it
        // below.
        NetworkClientFactory.initialize(tag)

        val client = NetworkClientFactory.getClientForTag(tag)

        val retrofit = buildRetrofit(client, tag)

        // When no non-pinning client was registered for the tag, the miss is logged as an
        // analytics event and the client is fetched with false as the second argument.
        val nonPinningClient = if (!NetworkClientFactory.nonPinningClients.containsKey(tag)) {
            Jumbo.trackRecord(
                AnalyticsEvent2.builder().apply {
                    eventName = "TagInitializeException"
                    var1 = BaseGsonParser.toJson(NetworkConfigHolder.getTags(), tag)
                }.build(),
            )
            NetworkClientFactory.getClient(tag, false)
        } else {
            NetworkClientFactory.nonPinningClients[tag]!!
        }

        val normalRetrofit = Retrofit.Builder().apply {
            NetworkConfigHolder.getConfig(tag)?.baseUrl?.let { baseUrl(it) }
            // NullOnEmptyConverterFactory goes ahead of all other converters, so it sees every
            // response body first.
            addConverterFactory(NullOnEmptyConverterFactory())
            NetworkConfigHolder.getConfig(tag)?.converterFactories?.forEach { addConverterFactory(it) }
            // A wire-enabled config uses the Wire converter instead of Gson, never both.
            if (NetworkConfigHolder.getConfig(tag)?.isZWireEnabled == true) {
                addConverterFactory(WireConverterFactory.create())
            } else {
                addConverterFactory(GsonConverterFactory.create(BaseGsonParser.getGson(AdapterFactoryTypes.NETWORK, tag)))
            }
            val communicator = NetworkConfigHolder.communicator
            val eventRecorder = lazyEventRecorder.value
            if (communicator != null && communicator.isEnabled()) {
                addCallAdapterFactory(TaggedExecutorCallAdapterFactory(tag, eventRecorder))
            }
            addCallAdapterFactory(LiveDataCallAdapterFactory(tag))
            NetworkConfigHolder.getConfig(tag)?.callAdapterFactories?.forEach { addCallAdapterFactory(it) }
            addCallAdapterFactory(NetworkEventCallAdapterFactory(eventRecorder))
            callFactory(TaggingCallFactory(nonPinningClient))
        }.build()

        // Both maps are written only after both Retrofits are built. If building either one
        // throws, the tag is left uninitialized.
        retrofitInstances[tag] = retrofit
        normalRetrofits[tag] = normalRetrofit

        // build third party retrofit if not built
        if (!thirdPartyRetrofits.containsKey(tag)) {

            // At this point the pinned and normal Retrofits are already stored. If this throws, a
            // later initialize() returns early, and the third-party Retrofit is never built for
            // the tag.
            if (!NetworkClientFactory.defaultClients.containsKey(tag)) {
                Jumbo.trackRecord(
                    AnalyticsEvent2.builder().apply {
                        eventName = "TagInitializeException"
                        var1 = BaseGsonParser.toJson(NetworkConfigHolder.getTags(), tag)
                    }.build(),
                )
                throw TagInitializeException("$tag has not been initialized for creating Third Party Client")
            }

            val thirdPartyClient = NetworkClientFactory.defaultClients[tag]!!

            val thirdPartyRetrofit = Retrofit.Builder().apply {
                NetworkConfigHolder.getConfig(tag)?.baseUrl?.let { baseUrl(it) }
                addConverterFactory(NullOnEmptyConverterFactory())
                addConverterFactory(GsonConverterFactory.create(BaseGsonParser.getGson(AdapterFactoryTypes.NETWORK, tag)))
                // The third-party Retrofit uses the client directly, with no tagging call factory
                // and no call adapters.
                client(thirdPartyClient)
            }.build()
            thirdPartyRetrofits[tag] = thirdPartyRetrofit
        }
    }

    /**
     * Method to re-initialize pinned retrofit for the specified tag
     *
     * @param tag: the tag for which retrofit is to be re-initialized
     * @return void
     */
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun reInitClient(tag: String) {
        // client for all tags updated here
        retrofitInstances.forEach {
            // This loops over every initialized tag, not just the given one. A tag whose call
            // factory is not an OkHttpClient gets a null here, and the !! below then throws.
            val callFactory = it.value.callFactory() as? OkHttpClient
            val certPinnerField = callFactory?.javaClass?.getDeclaredField("certificatePinner")
            certPinnerField?.isAccessible = true
            val certificatePinner = callFactory?.x509TrustManager
            // A fresh pinner is built with no pins. Its chain cleaner is then set through
            // reflection from the client's trust manager, and the pinner replaces the client's
            // own.
            val certBuilder = CertificatePinner.Builder().build()
            val field = CertificatePinner::class.java.getDeclaredField("certificateChainCleaner")
            field.isAccessible = true
            field.set(certBuilder, CertificateChainCleaner.get(certificatePinner!!))
            certPinnerField?.set(callFactory, certBuilder)
        }
        //For successful creating new client metric
        val eventName = EventName.RE_INIT_CLIENT_SUCCESS
        // The success metric is recorded once, for the given tag only, after all clients have been
        // updated.
        val customMetricBuilder = PinningHelper.createEventBuilder(tag, eventName)
        customMetricBuilder.mechanism = ReInitClientMechanism.REFLECTION_INIT
        Jumbo.trackCustomMetric(customMetricBuilder.build(), null)
    }
    /**
     * Method to create the specified service, on the pinned client when pinning is enabled
     * for the tag and on the normal OkHttp client otherwise
     *
     * @param service: Retrofit Service
     * @param tag: the tag for which service needs to be generated
     * @return the created service for specified tag
     */
    fun <S> createRetrofitService(service: Class<S>, tag: String): S {
        // Pinning decides which map serves the call: retrofitInstances when enabled,
        // normalRetrofits otherwise. Both maps are filled together by initialize().
        val isPinningEnabled = NetworkClientFactory.isPinningEnabled(tag)
        return if (isPinningEnabled) {
            if (!retrofitInstances.containsKey(tag)) {
                Jumbo.trackRecord(
                    AnalyticsEvent2.builder().apply {
                        eventName = "TagInitializeException"
                        var1 = BaseGsonParser.toJson(NetworkConfigHolder.getTags(), tag)
                    }.build(),
                )
                throw TagInitializeException("$tag has not been initialized for creating Retrofit Service")
            }
            retrofitInstances[tag]!!.create(service)
        } else {
            // Retrofit's create() returns an instance of the given service.
            createNormalClientService(service, tag)
        }
    }

    /**
     * Method to create the specified service for third-party OkHttp client
     *
     * @param service: Retrofit Service
     * @param tag: the tag for which service needs to be generated
     * @return the created service for specified tag
     */
    fun <S> createThirdPartyService(service: Class<S>, tag: String): S {
        // Without a prior successful initialize() for the tag, this logs the event and throws.
        if (thirdPartyRetrofits.containsKey(tag)) {
            return thirdPartyRetrofits[tag]!!.create(service)
        } else {
            Jumbo.trackRecord(
                AnalyticsEvent2.builder().apply {
                    eventName = "TagInitializeException"
                    var1 = BaseGsonParser.toJson(NetworkConfigHolder.getTags(), tag)
                }.build(),
            )
            throw TagInitializeException("$tag has not been initialized for creating Third Party Client Service")
        }
    }

    /**
     * Method to create the specified service for normal OkHttp client
     *
     * @param service: Retrofit Service
     * @param tag: the tag for which service needs to be generated
     * @return the created service for specified tag
     */
    fun <S> createNormalClientService(service: Class<S>, tag: String): S {
        if (normalRetrofits.containsKey(tag)) {
            return normalRetrofits[tag]!!.create(service)
        } else {
            Jumbo.trackRecord(
                AnalyticsEvent2.builder().apply {
                    eventName = "TagInitializeException"
                    var1 = BaseGsonParser.toJson(NetworkConfigHolder.getTags(), tag)
                }.build(),
            )
            throw TagInitializeException("$tag has not been initialized for creating Normal Client Service")
        }
    }
}
