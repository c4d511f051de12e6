/*
 * Builds and caches OkHttp clients per network tag from that tag's configuration. initialize
 * assembles a base builder with timeouts, authenticator, logging, cookie jar, optional Zephyr TLS
 * and interceptors. It then derives a pinning client and a non-pinning client from that builder,
 * each with an engine chosen by configureEngine, and stores both in maps keyed by tag. getClient
 * and getClientForTag only read those maps, so initialize must run for a tag first or they throw
 * TagInitializeException. createClient builds a lighter default client, and all tags share the
 * maps, the disk cache, the single logging interceptor and the set of listened Cronet engines.
 */
package com.zomato.commons.network

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.NetworkEngineVariant
import com.zomato.commons.common.NetworkLogger
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkConfigHolder.Companion.communicator
import com.zomato.commons.network.NetworkConfigHolder.Companion.getConfig
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.cronet.CronetEngineManager
import com.zomato.commons.network.cronet.CronetRequestListener
import com.zomato.commons.network.interceptors.BrotliInterceptor
import com.zomato.commons.network.interceptors.HeadersInterceptor
import com.zomato.commons.network.interceptors.PinningRetryInterceptor
import com.zomato.commons.network.interceptors.RenewTokenInterceptor
import com.zomato.commons.network.interceptors.RetryInterceptor
import com.zomato.commons.network.metrics.interceptors.NetworkEventFirstInterceptor
import com.zomato.commons.network.metrics.interceptors.NetworkEventLastInterceptor
import com.zomato.commons.network.models.CallMetric
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.perftrack.PerfInterceptor
import com.zomato.commons.perftrack.RequestMetricsReporter
import java.io.File
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import com.google.net.cronet.okhttptransport.CronetInterceptor
import org.chromium.net.CronetEngine
import org.chromium.net.ExperimentalCronetEngine

internal object NetworkClientFactory {

    /**
     * Set by each initialize call and read by configureEngine for the metrics reporter, so clients
     * built through createClient report under the most recently initialized tag, and no reporter
     * exists before the first initialize.
     */
    private var currentTag: String? = null

    /**
     * One instance is added to every client, so the level set by the latest addLoggingInterceptor
     * call applies to all clients that use it.
     */
    private val loggingInterceptor = HttpLoggingInterceptor()

    /**
     * Weak keys let discarded engines be collected, and the set ensures each engine gets at most
     * one request-finished listener even when several clients share that engine.
     */
    private val listenedEngines: MutableSet<CronetEngine> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<CronetEngine, Boolean>()))
    /**
     * Single thread, so Cronet request-finished callbacks are handled one at a time in submission
     * order.
     */
    private val requestListenerExecutor = Executors.newSingleThreadExecutor()
    /**
     * Created once under the object's lock and then reused, since OkHttp does not allow two Cache
     * instances on the same directory at once.
     */
    private var sharedCache: Cache? = null

    /**
     * These maps are written in initialize and read in getClient under this object's monitor.
     */
    val pinningClients = HashMap<String, OkHttpClient>()
    val nonPinningClients = HashMap<String, OkHttpClient>()
    val defaultClients = HashMap<String, OkHttpClient>()
    /**
     * Shared by the MetricsTracker factory of every client this object builds; 50 is only the
     * initial capacity.
     */
    val callMetrics = HashMap<String, CallMetric>(50)

    /**
     * For a tag with useZephyrSsl this must be set before initialize; when it is null, such a tag
     * keeps the default TLS setup.
     */
    var sslData: ZephyrSslData? = null
    /**
     * Passed by value into PerfInterceptor and RequestMetricsReporter when a client is built, so
     * reassigning it affects only clients built afterwards.
     */
    var listener: NetworkLogger? = null

    fun initialize(TAG: String) {

        this.currentTag = TAG

        // All four timeouts come from the tag's config and are applied in seconds; for example, a
        // connectTimeout of 15 gives 15 s.
        val builder = OkHttpClient.Builder()
            .callTimeout(getConfig(TAG).callTimeout, TimeUnit.SECONDS)
            .connectTimeout(getConfig(TAG).connectTimeout, TimeUnit.SECONDS)
            .readTimeout(getConfig(TAG).readTimeout, TimeUnit.SECONDS)
            .writeTimeout(getConfig(TAG).writeTimeout, TimeUnit.SECONDS)

        getConfig(TAG).authenticator?.let {
            builder.authenticator(it)
        }

        addLoggingInterceptor(TAG, builder)

        // The jar is installed whenever shouldAddCookie is set. The cookie itself is built only
        // when both value and name are non-null; otherwise CookieJarImpl receives null.
        if (getConfig(TAG).shouldAddCookie) {
            val cookieValue = getConfig(TAG).cookieValue
            var cookie: Cookie? = null

            if (cookieValue != null) {
                val cookieName = getConfig(TAG).cookieName
                if (cookieName != null) {
                    cookie = Cookie.Builder()
                        .domain("service.example")
                        .path("/")
                        .value(cookieValue)
                        .name(cookieName)
                        .build()
                }
            }
            builder.cookieJar(CookieJarImpl(cookie))
        }

        val clients = ArrayList<OkHttpClient>()

        if (getConfig(TAG).useZephyrSsl) {
            val sslData = sslData
            if (sslData != null) {

                // Key and trust managers are both backed by the Zephyr SSL data
                val keyManager = ZephyrKeyManager(sslData)

                val trustManager = ZephyrTrustManager(sslData)

                // TLS_1_2.javaName is "TLSv1.2", so this context is fixed to TLS 1.2.
                val sslContext = SSLContext.getInstance(TlsVersion.TLS_1_2.javaName)

                sslContext.init(arrayOf(keyManager), arrayOf(trustManager), null)

                val sslSocketFactory = sslContext.socketFactory

                builder.sslSocketFactory(sslSocketFactory, trustManager)
            }
        }

        synchronized(this) {
            // Network interceptors run in the order they are added: PerfInterceptor first, then
            // the config's entries, with null entries skipped.
            builder.addNetworkInterceptor(
                PerfInterceptor(
                    TAG,
                    listener
                )
            )
            getConfig(TAG).networkInterceptors?.takeIf { it.isNotEmpty() }?.let {
                for (i in it.indices) {
                    it[i]?.let { interceptor -> builder.addNetworkInterceptor(interceptor) }
                }
            }
        }

        synchronized(this) {
            // Application interceptors run in the order they are added, so
            // NetworkEventFirstInterceptor sees each call first and NetworkEventLastInterceptor
            // last among these; any engine interceptor that configureEngine adds later comes after
            // both.
            builder.addInterceptor(NetworkEventFirstInterceptor())
            builder.addInterceptor(RenewTokenInterceptor())

            communicator?.setTag(TAG)
            builder.addInterceptor(
                HeadersInterceptor(TAG)
            )

            getConfig(TAG).interceptors?.takeIf { it.isNotEmpty() }?.let {
                for (i in 0 until it.size) {
                    builder.addInterceptor(it[i])
                }
            }

            builder.addInterceptor(BrotliInterceptor())

            // RetryInterceptor is added only when the communicator reports debug, and it takes the
            // communicator's error and request counts, using 0 when either is absent.
            if (communicator?.isDebug() == true) {
                builder.addInterceptor(
                    RetryInterceptor(
                        communicator?.getErrorCount()?.toLong() ?: 0L,
                        communicator?.getRequestCount()?.toLong() ?: 0L
                    )
                )
            }

            builder.addInterceptor(NetworkEventLastInterceptor())
        }

        val tempClient = builder.build()
        // The pinning client is derived from tempClient, so it shares every interceptor, timeout
        // and SSL setting. Only the metrics listener, the disk cache and the pinning engine are
        // added on top, and the non-pinning client adds the non-pinning engine to tempClient.
        val pinningClient = tempClient.newBuilder().apply {
            eventListenerFactory(MetricsTracker.factory(callMetrics))
            addCache(this)
            synchronized(this@NetworkClientFactory) { configureEngine(this, TAG, false) }
        }
        clients.add(pinningClient.build())
        clients.add(tempClient.newBuilder().apply {
            synchronized(this@NetworkClientFactory) { configureEngine(this, TAG, true) }
        }.build())

        // The order in which the clients were added fixes the indices: index 0 is the pinning
        // client and index 1 is the non-pinning client.
        synchronized(this) {
            pinningClients[TAG] = clients[0]
            nonPinningClients[TAG] = clients[1]
            // The default client is created only once per tag, so re-initializing a tag replaces
            // its pinning and non-pinning clients but keeps the first default client.
            if (!defaultClients.containsKey(TAG)) {
                defaultClients[TAG] = createClient(TAG, null)
            }
        }
    }

    /**
     * Chooses how a builder's calls reach the network: through a Cronet engine via
     * CronetInterceptor when one is available, otherwise through OkHttp with a certificate pinner
     * on the pinning path, or with nothing extra.
     */
    private fun configureEngine(
        builder: OkHttpClient.Builder,
        networkTag: String,
        isNonPinning: Boolean
    ) {
        // Zephyr SSL tags get neither a Cronet engine nor a pinner, so they keep the socket
        // factory set in initialize.
        if (getConfig(networkTag).useZephyrSsl) return

        val reporter =
            currentTag?.let {
                RequestMetricsReporter(
                    it,
                    listener
                )
            }
        var engine: CronetEngine? = null

        // With pinning on, the pinning client builds a new pinning engine on every call, replacing
        // the manager's previous one, while the non-pinning client reuses the manager's
        // nonPinningEngine. With pinning off, both clients use nonPinningEngine, which may be
        // null.
        if (isPinningEnabled(networkTag) && isCronetEnabled()) {
            if (!isNonPinning) {
                val cronetManager =
                    CronetEngineManager.CronetPinningConfig.getInstance(networkTag)
                val isEngineReady = try {
                    val context = AppContextHolder.getInstance()!!
                    cronetManager.setEngineType("pinning")
                    cronetManager.pinningEngine =
                        cronetManager.getEngineBuilder(context, null)
                            .build()
                    CronetEngineManager.trackEngineInit(
                        networkTag, true, null,
                        NetworkEngineVariant.CRONET_ENGINE_WITH_PINNING
                    )
                    true
                } catch (e: Exception) {
                    CronetEngineManager.trackEngineInit(
                        networkTag, false, e.message,
                        NetworkEngineVariant.CRONET_ENGINE_WITH_PINNING
                    )
                    communicator?.logException(e)
                    false
                }
                // On failure, engine stays null and control falls through to the OkHttp pinning
                // path below.
                if (isEngineReady) {
                    engine =
                        CronetEngineManager.CronetPinningConfig.getInstance(networkTag)
                            .pinningEngine
                }
            } else {
                engine =
                    CronetEngineManager.CronetPinningConfig.getInstance(networkTag)
                        .nonPinningEngine
            }
        } else if (isCronetEnabled()) {
            engine =
                CronetEngineManager.CronetPinningConfig.getInstance(networkTag)
                    .nonPinningEngine
        }

        if (engine != null) {
            // add returns false for an engine already in the set, so a shared engine is not given
            // a second listener; an engine that is not an ExperimentalCronetEngine gets no
            // listener at all.
            if (listenedEngines.add(engine)) {
                (engine as? ExperimentalCronetEngine)?.addRequestFinishedListener(
                    CronetRequestListener(
                        reporter,
                        requestListenerExecutor
                    )
                )
            }

            // Routes OkHttp calls through the Cronet engine
            val interceptor = CronetInterceptor.newBuilder(engine).build()
            // Returning here skips the OkHttp pinner, because the engine handles the calls.
            builder.addInterceptor(interceptor)
            return
        }

        // Reached only when there is no engine. For example, a pinning client whose engine build
        // threw gets the pinner, a success event and PinningRetryInterceptor, while a non-pinning
        // client gets nothing extra.
        if (!isNonPinning) {
            if (isPinningEnabled(networkTag)) {
                val pinner = CertificatePinner.Builder().build()
                builder.certificatePinner(pinner)

                val event =
                    PinningHelper.createEventBuilder(networkTag, EventName.PINNING_SUCCESS)
                event.setEngineVariant(NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING)
                Jumbo.trackCustomMetric(event.build(), null)
                builder.addInterceptor(
                    PinningRetryInterceptor(
                        networkTag
                    )
                )
            }
        }
    }

    /**
     * Reads a per-tag preference that defaults to true; for tag "api" the key is
     * "pinning_tag_enabledapi".
     */
    fun isPinningEnabled(TAG: String) =
        BasePreferencesManager.getBoolean(
            "pinning_tag_enabled$TAG",
            true
        )

    /**
     * Always true, so the OkHttp-only branches in configureEngine are reached only when no engine
     * is available.
     */
    fun isCronetEnabled() = true

    /**
     * Any exception, including a missing app context, is logged, and the builder is then left
     * without a cache.
     */
    private fun addCache(builder: OkHttpClient.Builder) {
        try {
            val cacheDir = AppContextHolder.getInstance()!!.cacheDir
            if (cacheDir != null) {
                val httpResponseCache = File(
                    cacheDir,
                    "ConsumerHttpResponseCache"
                )
                // 10 * 1024 * 1024 = 10,485,760 bytes, computed as a Long.
                val cacheSize = 10 * 1024 * 1024.toLong()
                val cache = synchronized(this) {
                    sharedCache ?: Cache(httpResponseCache, cacheSize).also { sharedCache = it }
                }
                builder.cache(cache)
            }
        } catch (e: Exception) {
            communicator?.logException(e)
        }
    }

    /**
     * Builds a default client without the token, header, cookie or event interceptors that
     * initialize adds. Caller interceptors come after logging, Brotli and the debug retry, and
     * before any engine interceptor from the non-pinning path.
     */
    fun createClient(
        TAG: String,
        interceptors: List<Interceptor>? = null
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .callTimeout(getConfig(TAG).callTimeout, TimeUnit.SECONDS)
            .connectTimeout(getConfig(TAG).connectTimeout, TimeUnit.SECONDS)
            .readTimeout(getConfig(TAG).readTimeout, TimeUnit.SECONDS)
            .writeTimeout(getConfig(TAG).writeTimeout, TimeUnit.SECONDS)

        addLoggingInterceptor(TAG, builder)

        builder.addNetworkInterceptor(
            PerfInterceptor(
                TAG,
                listener
            )
        )

        builder.addInterceptor(BrotliInterceptor())

        if (communicator?.isDebug() == true) {
            builder.addInterceptor(
                RetryInterceptor(
                    communicator?.getErrorCount()?.toLong() ?: 0L,
                    communicator?.getRequestCount()?.toLong() ?: 0L
                )
            )
        }

        interceptors?.forEach {
            builder.addInterceptor(it)
        }

        configureEngine(builder, TAG, true)

        builder.eventListenerFactory(MetricsTracker.factory(callMetrics))

        addCache(builder)

        return builder.build()
    }

    /**
     * Levels 0 to 3 map to NONE, BASIC, HEADERS and BODY. Any other value leaves the shared
     * interceptor's level unchanged, but the interceptor is still added.
     */
    private fun addLoggingInterceptor(
        networkTag: String,
        builder: OkHttpClient.Builder
    ) {
        if (getConfig(networkTag).isLoggingEnabled)
            run {
                when (getConfig(networkTag).loggingLevel) {
                    0 -> loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                    1 -> loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
                    2 -> loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
                    3 -> loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                }
                builder.addInterceptor(loggingInterceptor)
            }
    }

    /**
     * Returns the tag's pinning client. If there is none, it records a TagInitializeException
     * event with the registered tags and defers to getClient, which throws unless another thread
     * has initialized the tag in between.
     */
    fun getClientForTag(TAG: String): OkHttpClient {
        val client = synchronized(this) { pinningClients[TAG] }
        return if (client != null) client
        else {
            val event = AnalyticsEvent2.builder().apply {
                this.eventName = "TagInitializeException"
                this.eventData =
                    BaseGsonParser.toJson(NetworkConfigHolder.getTags(), TAG)
            }
            Jumbo.trackRecord(event.build())
            getClient(TAG, true)
        }
    }

    fun getClient(networkTag: String, isPinning: Boolean): OkHttpClient {
        // When a pinning re-initialization is flagged, this waits 200 ms and clears the flag
        // before reading the maps.
        if (PinningHelper.reInitInProgress.get()) {
            Thread.sleep(200)
            PinningHelper.reInitInProgress.set(false)
        }
        synchronized(this) {
            if (isPinning && pinningClients.containsKey(networkTag))
                return pinningClients[networkTag]!!
            if (!isPinning && nonPinningClients.containsKey(networkTag))
                return nonPinningClients[networkTag]!!
        }
        // Reached only when the requested map holds no client for the tag.
        if (isPinning) throw RetrofitHelper.TagInitializeException("$networkTag has not been initialized for creating Pinning Client")
        throw RetrofitHelper.TagInitializeException("$networkTag has not been initialized for creating Non-Pinning Client")
    }
}
