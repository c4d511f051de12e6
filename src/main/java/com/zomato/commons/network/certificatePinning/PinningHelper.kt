/*
 * Refetches the SSL-pinning configuration from three cert endpoints, records SSL failures for
 * analytics, and rebuilds network clients once a cert response arrives. Callers report failures
 * through recordSslFailure. checkAllCertsFailed and handleRepeatedSslFailure then read the shared
 * counters to decide whether to act. Either callCertApisBlocking or blockingCallCertApis fetches
 * the three cert responses. The first response that gets through handleCertResponse's
 * certFetchInProgress gate applies the sslPinning preference to every tag and reinitialises the
 * clients. Each fetch round resets that gate to false before starting, so later responses in the
 * same round are dropped. hostsInFlight is guarded by this object's monitor, and sslFailedCerts by
 * its own monitor.
 */
package com.zomato.commons.network.certificatePinning

import android.os.Build
import android.util.Log
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.library.zomato.jumbo2.tables.CertFailureMetric
import com.library.zomato.jumbo2.tables.CertFetchMechanism
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.NetworkEngineVariant
import com.library.zomato.jumbo2.tables.PinningMechanism
import com.library.zomato.jumbo2.tables.ProcessedCertVariant
import com.library.zomato.jumbo2.tables.ReInitClientMechanism
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkClientFactory
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.cronet.CronetEngineManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.SSLException
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.TlsVersion

internal object PinningHelper : CoroutineScope {

    /**
     * Only checkAllCertsFailed sets this, and nothing here sets it back to false, so
     * sslFailedCerts is cleared there at most once.
     */
    val certFailureCleared: AtomicBoolean = AtomicBoolean(false)
    /**
     * True only while reInitClient runs inside handleCertResponse, so other code can tell that
     * clients are being rebuilt.
     */
    val reInitInProgress: AtomicBoolean = AtomicBoolean(false)
    /**
     * Gate for handleCertResponse. Each fetch round sets it to false, the first response flips it
     * to true and is processed, and any later response finds it true and is skipped.
     */
    private val certFetchInProgress: AtomicBoolean = AtomicBoolean(false)
    /**
     * A plain HashSet, so every read and write here wraps it in synchronized(sslFailedCerts). A
     * size of 3 is read by checkAllCertsFailed as all three cert endpoints failing.
     */
    val sslFailedCerts: HashSet<String> = hashSetOf()

    /**
     * Failure count per non-cert URL, added to by recordSslFailure. An entry is removed once
     * handleRepeatedSslFailure reports it at 3 or more.
     */
    val urlFailureCounts = ConcurrentHashMap<String, Int>()

    /**
     * Catches uncaught exceptions from coroutines launched in this scope. It tracks them as an
     * analytics event and logs them through the communicator, which is skipped when communicator
     * is null.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _: CoroutineContext, exception: Throwable ->
            Jumbo.trackRecord(
                AnalyticsEvent2.builder().apply {
                    eventName = "SSL_COROUTINE_EXCEPTION_HANDLER"
                    errorMessage = exception.message
                    networkTags = NetworkConfigHolder.getTags().toString()
                }.build()
            )
            NetworkConfigHolder.communicator?.logException(exception)
        }

    /**
     * SupervisorJob keeps one failed child, such as the non-blocking cert launch, from cancelling
     * the whole scope. The IO dispatcher suits the blocking network calls made inside it.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + SupervisorJob() + exceptionHandler

    private val hostsInFlight = hashSetOf<String>()

    /**
     * Runs one cert request synchronously on the IO dispatcher and blocks the caller until it
     * finishes. It picks analytics labels for the engine and mechanism, then passes the response
     * on only if this tag's isCertResponseHandled flag was still false.
     */
    private fun launchCertCall(
        processedCertVariant: ProcessedCertVariant,
        certType: String,
        certCallFunction: KFunction<SSLPinningResponse>,
        TAG: String,
        isForce: Boolean
    ) {
        NetworkClientFactory.isCronetEnabled()
        // Order of checks: pinning enabled with a Cronet pinning engine, then any Cronet
        // non-pinning engine, then OkHttp split by the pinning flag. Example: pinning disabled,
        // pinningEngine present, nonPinningEngine null gives OKHTTP_ENGINE_WITHOUT_PINNING.
        val networkEngineVariant =
            if (
                NetworkClientFactory.isPinningEnabled(TAG) &&
                CronetEngineManager.CronetPinningConfig.getInstance(TAG).pinningEngine != null
            ) {
                NetworkEngineVariant.CRONET_ENGINE_WITH_PINNING
            } else {
                if (CronetEngineManager.CronetPinningConfig.getInstance(TAG).nonPinningEngine != null) {
                    NetworkEngineVariant.CRONET_ENGINE_WITHOUT_PINNING
                } else {
                    if (NetworkClientFactory.isPinningEnabled(TAG)) {
                        NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING
                    } else {
                        NetworkEngineVariant.OKHTTP_ENGINE_WITHOUT_PINNING
                    }
                }
            }
        NetworkClientFactory.isCronetEnabled()
        // Depends only on whether a Cronet pinning engine exists, regardless of whether pinning is
        // enabled for the tag.
        val pinningMechanism =
            if (CronetEngineManager.CronetPinningConfig.getInstance(TAG).pinningEngine != null) {
                PinningMechanism.CRONET_FLOW
            } else {
                PinningMechanism.NORMAL_FLOW
            }

        runBlocking(Dispatchers.IO) {
            try {
                @Suppress("UNCHECKED_CAST")
                val certResponse = (certCallFunction as suspend () -> SSLPinningResponse).invoke()

                // True only for the call that flips the tag's flag from false to true. Nothing in
                // this object sets it back, so later responses for the tag are dropped here.
                val isResponseParsingInProgress =
                    NetworkConfigHolder.getConfig(TAG).isCertResponseHandled.compareAndSet(false, true)

                if (isResponseParsingInProgress) {
                    handleCertResponse(
                        sslPinningResponse = certResponse,
                        TAG = TAG,
                        processedCertVariant = processedCertVariant,
                        networkEngineVariant = networkEngineVariant,
                        pinningMechanism = pinningMechanism,
                        restartClient = isForce
                    )

                    // Cancel the scope of this cert call
                    this.coroutineContext.cancel()
                }
            } catch (e: Exception) {
                // An SSLException adds certType to sslFailedCerts, which feeds the count in
                // checkAllCertsFailed. Cancellation is silent. Any other error is tracked as
                // CERT_API_FAIL with certType in the url field.
                when (e) {
                    is SSLException -> {
                        synchronized(sslFailedCerts) { sslFailedCerts.add(certType) }
                    }
                    is CancellationException -> {
                        // ignore cancellation here
                    }
                    else -> {
                        Jumbo.trackRecord(
                            AnalyticsEvent2.builder().apply {
                                eventName = "CERT_API_FAIL"
                                url = certType
                                errorMessage = e.toString()
                                networkTags = NetworkConfigHolder.getTags().toString()
                            }.build()
                        )
                        NetworkConfigHolder.communicator?.logException(e)
                    }
                }
            }
        }
    }

    /**
     * Builds the base CertFailureMetric for every event in this object. The pinning flag comes
     * from the factory for TAG, isPinningDefaultValueUsed is always true, and
     * isMiniClientInitializationNeeded is true when no communicator is set. baseUrl is filled only
     * when the tag's config has one.
     */
    fun createEventBuilder(
        TAG: String,
        eventName: EventName
    ): CertFailureMetric.Builder {

        val isPinningEnabled =
            NetworkClientFactory.isPinningEnabled(TAG)

        NetworkClientFactory.isCronetEnabled()

        val builder = CertFailureMetric.Builder(
            eventName = eventName,
            isPinningEnabled = isPinningEnabled,
            isPinningDefaultValueUsed = true,
            isMiniClientInitializationNeeded = NetworkConfigHolder.communicator == null

        )

        (NetworkConfigHolder.getConfig(TAG).baseUrl)?.let {
            builder.baseUrl = it
        }

        // Example: a manufacturer "Acme" and model "X1" give deviceModel "Acme X1". The SDK level
        // is stored as its decimal string.
        builder.deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"
        builder.sdkVersion = "${Build.VERSION.SDK_INT}"

        return builder
    }

    fun handleRepeatedSslFailure(
        TAG: String,
        url: String,
        networkEngineVariant: NetworkEngineVariant
    ): Boolean {
        // Takes the first entry at 3 or more in the map's iteration order, not the order the
        // failures arrived in. It reports and removes only that one URL per call. Example: {a=3,
        // b=1} reports a and returns true. A following call sees {b=1} and returns false.
        urlFailureCounts.entries.firstOrNull { it.value >= 3 }?.let { (failedUrl, _) ->
            // this code will run when the same URL is responsible for 3 or more failures
            val cfm = createEventBuilder(TAG, EventName.SSL_EXCEPTION).apply {
                isCertOffending = false
                isUrlOffending = true
                withNetworkEngineVariant(networkEngineVariant)
            }.build()

            Jumbo.trackCustomMetric(cfm, failedUrl)
            urlFailureCounts.remove(failedUrl)

            return true
        }

        return false
    }

     /**
      * Always tracks the current count of failed cert endpoints, then returns true exactly when
      * that count is 3.
      */
     fun checkAllCertsFailed(TAG: String,
                             networkEngineVariant: NetworkEngineVariant,
                             tlsVersion: TlsVersion): Boolean {
        val cfm = createEventBuilder(TAG, EventName.SSL_EXCEPTION).apply {
            certDomainFailedCount = synchronized(sslFailedCerts) { sslFailedCerts.size }
            withNetworkEngineVariant(networkEngineVariant)
        }.build()
        Jumbo.trackCustomMetric(cfm, null)
        if (synchronized(sslFailedCerts) { sslFailedCerts.size } == 3) { // if all cert server fails then we may have SSL error
            // When non-cert URLs have also failed, it additionally tracks a cert-offending event
            // and clears the set the first time this happens. Example: 3 failed certs and an empty
            // urlFailureCounts returns true but keeps the set as it is.
            if (urlFailureCounts.size > 0) {
                // other URLs have failed as well
                val cfmOne = createEventBuilder(TAG, EventName.SSL_EXCEPTION).apply {
                    tlsCiphers = tlsVersion
                    isCertOffending = true
                    networkClientVariant = networkEngineVariant
                }.build()
                Jumbo.trackCustomMetric(cfmOne, null)
                // this code will run once to clear up the sslFailedCert to start the same flow again
                if (!certFailureCleared.get()) {
                    certFailureCleared.set(true)
                    synchronized(sslFailedCerts) { sslFailedCerts.clear() }
                }
            }
            return true
        }
        return false
    }

    /**
     * Tracks every failure with its URL, then sorts it. Cert URLs go into sslFailedCerts and all
     * other URLs increment urlFailureCounts.
     */
    fun recordSslFailure(TAG: String,
                         url: String,
                         networkEngineVariant: NetworkEngineVariant,
                         tlsVersion: TlsVersion
    ) {
        val cfm = createEventBuilder(TAG, EventName.SSL_EXCEPTION).apply {
            tlsCiphers = tlsVersion
            withNetworkEngineVariant(networkEngineVariant)
        }.build()
        Jumbo.trackCustomMetric(cfm, url)
        if (!NetworkUtils.isCertUrl(url)) {
            // merge stores 1 for a new URL and adds 1 otherwise. Example: three failures on the
            // same API URL reach 3, which handleRepeatedSslFailure then reports.
            urlFailureCounts.merge(url, 1) { a, b -> a + b }
        } else if (NetworkUtils.isCertUrl(url)) {
            synchronized(sslFailedCerts) { sslFailedCerts.add(url) }
        }
    }

    /**
     * Tracks which reinit path is taken before doing it. Only the Cronet path tracks a
     * RE_INIT_CLIENT_SUCCESS event afterwards.
     */
    private fun reInitClient(TAG: String, mechanism: PinningMechanism) {
        val cfm = createEventBuilder(TAG, EventName.SSL_EXCEPTION).apply {
            reInitClientMechanism =
                if (mechanism == PinningMechanism.CRONET_FLOW) {
                    ReInitClientMechanism.CRONET_INIT
                } else {
                    ReInitClientMechanism.REFLECTION_INIT
                }
            isClientReInitialised = true
        }.build()
        Jumbo.trackCustomMetric(cfm, null)

        mechanism.toString()
        if (mechanism == PinningMechanism.CRONET_FLOW) {
            // Rebuilds every tag held in retrofitInstances, not only TAG. Each tag's factory is
            // initialised first, so getClientForTag returns the new client that the replacement
            // Retrofit instance is built on.
            RetrofitHelper.retrofitInstances.keys.forEach {
                NetworkClientFactory.initialize(it)
                val client = NetworkClientFactory.getClientForTag(it)
                RetrofitHelper.retrofitInstances[it] = RetrofitHelper.buildRetrofit(client, it)
            }
            val cfm = createEventBuilder(TAG, EventName.RE_INIT_CLIENT_SUCCESS).apply {
                reInitClientMechanism = ReInitClientMechanism.CRONET_INIT
            }.build()
            Jumbo.trackCustomMetric(cfm, null)
        } else {
            // The non-Cronet path delegates to RetrofitHelper for this single tag.
            RetrofitHelper.reInitClient(TAG)
        }
    }

    private fun applySslPinningPreference(response: SSLPinningResponse) {
        // A missing sslPinning value counts as enabled, and only an explicit false disables
        // pinning. With null, every tag gets true.
        val isSslPinningEnabled = response.sslPinning ?: true
        val setDefaultAsFalse = (response.sslPinning == false)
        // Example: sslPinning=false gives false && true = false. sslPinning=true gives true &&
        // !false = true.
        val finalSslPinningValue =
            try {
                 // If the try branch throws, only the response value decides.
                 isSslPinningEnabled && !setDefaultAsFalse
            } catch (ex: Exception) {
                NetworkConfigHolder.communicator?.logException(ex)
                isSslPinningEnabled && !setDefaultAsFalse
            }

        // The result is written to every tag known to NetworkConfigHolder, not only to the tag
        // whose cert call produced the response.
        for (tag in NetworkConfigHolder.getTags()) {
            setTagPinningEnabled(tag, finalSslPinningValue)
        }
    }

    /**
     * Updates the in-memory config first, then persists the value read back from it under a key
     * suffixed with the tag, so the stored and live values agree.
     */
    fun setTagPinningEnabled(TAG: String, isEnabled: Boolean) {
        NetworkConfigHolder.getConfig(TAG).isPinningEnabled = isEnabled
        BasePreferencesManager.putBoolean("pinning_tag_enabled$TAG", NetworkConfigHolder.getConfig(TAG).isPinningEnabled)
    }

    fun logFallbackException(
        TAG: String,
        url: String,
        exception: Exception
    ) {
        // Records the exception's class name and full stack trace. canonicalName is null for
        // anonymous and local classes.
        val cfm = createEventBuilder(
            TAG,
            EventName.FALLBACK_EXCEPTION_HANDLING_CRONET_INTERCEPTOR
        ).apply {
            exceptionClass = exception.javaClass.canonicalName
            stackTrace = Log.getStackTraceString(exception)
        }.build()
        Jumbo.trackCustomMetric(cfm, url)
    }

    fun logSslExceptionReceived(
        TAG: String,
        url: String,
        pinningMechanism: PinningMechanism
    ) {
        // Records which pinning mechanism was active when the SSL exception reached the caller.
        val cfm = createEventBuilder(TAG, EventName.SSL_EXCEPTION_RECEIVED).apply {
            withPinningMechanism(pinningMechanism)
        }.build()
        Jumbo.trackCustomMetric(cfm, url)
    }

    @Synchronized
    fun callCertApisBlocking(
        TAG: String,
        countDownLatch: CountDownLatch,
        host: String,
        networkEngineVariant: NetworkEngineVariant,
        pinningMechanism: PinningMechanism
    ) {
        val cfm = createEventBuilder(TAG, EventName.FETCH_CERT).apply {
            certFetchMechanism = CertFetchMechanism.BLOCKING

            withNetworkEngineVariant(networkEngineVariant)
        }.build()
        Jumbo.trackCustomMetric(cfm, null)

        var isCertFetchSuccess = false
        val certListResponse = mutableListOf<Deferred<Unit?>>()

        // If the host is already being fetched, nothing runs and only the latch is released.
        if (!hostsInFlight.contains(host)) {
            hostsInFlight.add(host)
            val pinningService =
                RetrofitHelper.createRetrofitService(PinningService::class.java, TAG)

            // runBlocking has no dispatcher here, so the three async blocks share the calling
            // thread and interleave only at their suspension points.
            runBlocking {
                // Resets the gate so the first successful response of this round is the one
                // handleCertResponse processes.
                certFetchInProgress.set(false)

                // Each request catches its own errors, so one failure never fails awaitAll.
                // Success clears sslFailedCerts and marks the round as fetched, even when the gate
                // made handleCertResponse skip this response.
                val cert1RequestAsync = async {
                    try {
                        val sslPinningResponse = pinningService.getSSLPinningResponseForCert1()
                        handleCertResponse(
                            sslPinningResponse = sslPinningResponse,
                            TAG = TAG,
                            processedCertVariant = ProcessedCertVariant.CERT1_API,
                            networkEngineVariant = networkEngineVariant,
                            pinningMechanism = pinningMechanism,
                            restartClient = true
                        )
                        synchronized(sslFailedCerts) { sslFailedCerts.clear() }
                        isCertFetchSuccess = true
                    } catch (e: Exception) {
                        NetworkConfigHolder.communicator?.logException(e)
                    }
                }
                certListResponse.add(cert1RequestAsync)

                val cert2RequestAsync = async {
                    try {
                        val sslPinningResponse = pinningService.getSSLPinningResponseForCert2()
                        handleCertResponse(
                            sslPinningResponse = sslPinningResponse,
                            TAG = TAG,
                            processedCertVariant = ProcessedCertVariant.CERT2_API,
                            networkEngineVariant = networkEngineVariant,
                            pinningMechanism = pinningMechanism,
                            restartClient = true
                        )
                        synchronized(sslFailedCerts) { sslFailedCerts.clear() }
                        isCertFetchSuccess = true
                    } catch (e: Exception) {
                        NetworkConfigHolder.communicator?.logException(e)
                    }
                }
                certListResponse.add(cert2RequestAsync)

                val cert3RequestAsync = async {
                    try {
                        val sslPinningResponse = pinningService.getSSLPinningResponseForCert3()
                        handleCertResponse(
                            sslPinningResponse = sslPinningResponse,
                            TAG = TAG,
                            processedCertVariant = ProcessedCertVariant.CERT3_API,
                            networkEngineVariant = networkEngineVariant,
                            pinningMechanism = pinningMechanism,
                            restartClient = true
                        )
                        synchronized(sslFailedCerts) { sslFailedCerts.clear() }
                        isCertFetchSuccess = true
                    } catch (e: Exception) {
                        NetworkConfigHolder.communicator?.logException(e)
                    }
                }
                certListResponse.add(cert3RequestAsync)

                try {
                    certListResponse.awaitAll()
                    // Reopens the gate once all three have settled, so a later round can be
                    // processed.
                    certFetchInProgress.set(false)
                    // RE_INIT_CLIENT_FAILED is tracked only when none of the three requests
                    // completed without an exception.
                    if (!isCertFetchSuccess) {
                        val cfm = createEventBuilder(TAG, EventName.RE_INIT_CLIENT_FAILED).apply {
                            withPinningMechanism(pinningMechanism)
                            failureReason = "Cert Api Failure"
                        }.build()
                        Jumbo.trackCustomMetric(cfm, null)
                    }
                } catch (e: Exception) {
                    NetworkConfigHolder.communicator?.logException(e)
                }
                // Reached whether the requests succeeded or not, because awaitAll errors are
                // caught just above.
                hostsInFlight.remove(host)
            }
        }
        // Counted down on every path, including a skipped host, so a thread waiting on the latch
        // is released.
        countDownLatch.countDown()
    }

    /** This Function is used to call fetch cert and re-init the clients, the FETCH_CERT
     * event is tracked for every call.
     **/
    @Synchronized
    fun blockingCallCertApis(host: String) {
        // Always uses the "QuickDelivery" tag. The engine variant reported here reflects only the
        // OkHttp pinning flag.
        val cfm = createEventBuilder("QuickDelivery", EventName.FETCH_CERT).apply {
            withNetworkEngineVariant(
                if (NetworkClientFactory.isPinningEnabled("QuickDelivery"))
                    NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING
                else NetworkEngineVariant.OKHTTP_ENGINE_WITHOUT_PINNING
            )
        }.build()
        Jumbo.trackCustomMetric(cfm, null)

        if (!hostsInFlight.contains(host)) {
            hostsInFlight.add(host)
            // The launch below runs in PinningHelper's own scope, not as a child of this
            // runBlocking. runBlocking therefore returns without waiting for the cert calls. The
            // host is removed from hostsInFlight once the cert calls complete.
            runBlocking(coroutineContext) {
                // A second FETCH_CERT event, tracked only when the host passes the in-flight
                // check, records the non-blocking mechanism.
                val cfm = createEventBuilder("QuickDelivery", EventName.FETCH_CERT).apply {
                    certFetchMechanism = CertFetchMechanism.NON_BLOCKING
                }.build()
                Jumbo.trackCustomMetric(cfm, null)
                // Reopens the handleCertResponse gate before the three calls start.
                certFetchInProgress.set(false)
                val pinningService = RetrofitHelper.createRetrofitService(
                    PinningService::class.java,
                    "QuickDelivery"
                )

                // The three calls run one after another inside a single coroutine, each blocking
                // until its request ends. The second argument is the string added to
                // sslFailedCerts if that request throws an SSLException.
                PinningHelper.launch {
                    launchCertCall(
                        ProcessedCertVariant.CERT1_API,
                        "https://cert1.pinning.example/",
                        pinningService::getSSLPinningResponseForCert1,
                        "QuickDelivery",
                        true
                    )

                    launchCertCall(
                        ProcessedCertVariant.CERT2_API,
                        "https://cert2.pinning.example/",
                        pinningService::getSSLPinningResponseForCert2,
                        "QuickDelivery",
                        true
                    )

                    launchCertCall(
                        ProcessedCertVariant.CERT3_API,
                        "https://cert3.pinning.example/",
                        pinningService::getSSLPinningResponseForCert3,
                        "QuickDelivery",
                        true
                    )
                }.invokeOnCompletion {
                    // Runs on normal completion, failure or cancellation. It runs outside the
                    // @Synchronized method, so it takes the object's monitor itself before
                    // touching the plain HashSet.
                    synchronized(PinningHelper) { hostsInFlight.remove(host) }
                }
            }
        }
    }

    /** This Function is used to handle Cert response, apply Pinning preferences and reinit client **/
    @Synchronized
    private fun handleCertResponse(
        sslPinningResponse: SSLPinningResponse?,
        TAG: String,
        processedCertVariant: ProcessedCertVariant,
        networkEngineVariant: NetworkEngineVariant,
        pinningMechanism: PinningMechanism,
        restartClient: Boolean
    ) {
        // True only for the first caller after a fetch round reset the gate. The gate stays true
        // afterwards until the next reset in one of the fetch methods.
        val isCertApiProcessingInProgress = certFetchInProgress
            .compareAndSet(false, true)

        if (isCertApiProcessingInProgress) {
            val cfm = createEventBuilder(TAG, EventName.FETCH_CERT).apply {
                this.processedCertVariant = processedCertVariant
                withNetworkEngineVariant(networkEngineVariant)
                withPinningMechanism(pinningMechanism)
            }.build()
            Jumbo.trackCustomMetric(cfm, null)

            processedCertVariant.toString()

            // A null response skips the preference update, but clients are still rebuilt when
            // restartClient is true.
            sslPinningResponse?.apply {
                applySslPinningPreference(this)
            }

            if (restartClient) {
                reInitInProgress.set(true)
                reInitClient(TAG, pinningMechanism)
                reInitInProgress.set(false)
            }
        } else {
            processedCertVariant.toString()
        }
    }
}
