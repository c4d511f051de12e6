package com.daldelia.blinkitanalytics

import android.app.Application
import com.calvizo.consumerappsdk.ui.screens.login.view.LoginTaskRunnable
import com.daldelia.analyticsnotifier.AnalyticsNotifier
import com.daldelia.blinkitanalytics.base.client.EventClient
import com.daldelia.blinkitanalytics.base.client.models.EventPayload
import com.daldelia.blinkitanalytics.base.init.AnalyticsState
import com.daldelia.blinkitanalytics.base.mapper.PayloadMapper
import com.daldelia.blinkitanalytics.networking.AnalyticsConfigFetcher
import com.daldelia.blinkitanalytics.events.core.Event
import com.daldelia.blinkitanalytics.events.core.HashMapEvent
import com.daldelia.blinkitanalytics.identification.AnalyticsIdentity
import com.daldelia.blinkitanalytics.identification.interfaces.IdentificationCallback
import com.daldelia.blinkitanalytics.integrations.hostApp.HostAppIntegration
import com.daldelia.blinkitanalytics.integrations.jumbo.JumboIntegration
import com.daldelia.blinkitanalytics.networking.AnalyticsConfig
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

object AnalyticsManager : CoroutineScope {

    internal var analyticsConfig: AnalyticsConfig? = null
    internal var initialConfig: AnalyticsConfig? = null

    val clients = HashMap<String, EventClient>()

    internal fun registerClient(client: EventClient) {
        // The first client registered under a name is kept; a later client with the same
        // clientName is ignored.
        synchronized(clients) {
            if (!clients.contains(client.getClientName())) {
                clients[client.getClientName()] = client
                mappers[client.getClientName()]?.let { client.mapper = it }
            }
        }
    }

    /** Mappers by client name, kept for clients that register after [addMappers]. */
    private val mappers = HashMap<String, PayloadMapper>()

    /**
     * Sets up the library at the application's start, before [AnalyticsState.init] (which
     * registers the default clients): follows identity changes and loads the cached config.
     */
    fun init() {
        AnalyticsIdentity.addCallback(AttributesChangedListener())
        AnalyticsConfigFetcher.retrieveAnalyticsConfigFromCache()
    }

    /**
     * The config used until a cached or fetched one is in force; ignored once one is.
     */
    fun setDefaultConfig(config: AnalyticsConfig) {
        if (analyticsConfig == null) {
            initialConfig = config
        }
    }

    /**
     * Gives each named client ([mappers] keys, e.g. "JUMBO") its property mapper, now for clients
     * already registered and on registration for the rest.
     */
    fun addMappers(mappers: Map<String, PayloadMapper>) {
        this.mappers.putAll(mappers)
        mappers.forEach { (clientName, mapper) -> clients[clientName]?.mapper = mapper }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + ExceptionLogger(CoroutineExceptionHandler.Key)

    val pendingEvents = CopyOnWriteArrayList<Event>()

    fun login() {
        launch {
            synchronized(clients) { clients.values.toList() }.forEach {
                it.onForeground()
            }
        }
    }

    fun logout() {
        launch {
            synchronized(clients) { clients.values.toList() }.forEach {
                it.onBackground()
            }
        }
    }

    /**
     * Tracks an event built from [properties]: the event is named by its "event_name" entry and
     * carries the whole map; a map without a name tracks nothing.
     */
    fun trackEvent(properties: HashMap<String, Any?>) {
        val eventName = properties["event_name"]?.toString() ?: return
        trackEvent(HashMapEvent(eventName, properties))
    }

    internal fun trackEvent(event: Event) {
        val config = analyticsConfig
        if (config == null) {
            // Config not available yet: defer the event on the background executor
            executorLazy.value.execute(LoginTaskRunnable(event, 13))
        } else {
            launch {
                // Integrations enabled for this event, with their table names
                val mapIntegrationAndTableNames = config.getIntegrations(event.eventName)?.mapValues {
                    it.value?.tableNames
                }

                logDevEvent(
                    eventName = event.eventName,
                    properties = event.getProperties(),
                    clientNames = mapIntegrationAndTableNames?.keys,
                    tableNames = mapIntegrationAndTableNames?.values?.filterNotNull()?.flatten()
                )

                // Dispatch to each integration
                mapIntegrationAndTableNames?.forEach { (clientName, tableNames) ->
                    clients[clientName]?.also { client ->
                        dispatchEvent(client, event, tableNames)
                    }
                }
            }
        }
    }

    internal fun dispatchEvent(client: EventClient, event: Event, tableNames: List<String>?) {
        val propsMap = event.getProperties()
        val mappedPropsMap = client.mapper?.mapProperties(event.eventName, propsMap?.let { HashMap<String, Any?>(it) }) ?: emptyMap()
        // Entries from propsMap are added last, so an original property overrides a mapped one
        // with the same key; the sum creates a new map and leaves both inputs unchanged.
        val mergedProps = mappedPropsMap + (propsMap ?: emptyMap())

        val eventPayload = EventPayload(
            name = event.eventName,
            properties = mergedProps,
            tableNames = tableNames
        )

        // HashMapEvent payloads go through trackEvent and all other events through
        // trackTableEvent; a client that is not yet initialized receives the payload in the
        // matching queue.
        if (event is HashMapEvent) {
            if (client.initialized) {
                client.trackEvent(eventPayload)
            } else {
                client.queuedEvents.add(eventPayload)
            }
        } else {
            if (client.initialized) {
                client.trackTableEvent(eventPayload)
            } else {
                client.queuedTableEvents.add(eventPayload)
            }
        }
    }

    // In dev builds, passes the event with its destinations, payload and identity attributes to the analytics notifier
    internal fun logDevEvent(
        eventName: String,
        properties: HashMap<String, Any>?,
        clientNames: Set<String>?,
        tableNames: List<String>?
    ) {
        // Only dev-flavour builds with a non-blank event name reach the notifier.
        if (eventName.isNotBlank() &&
            AnalyticsState.hostAppConstants?.appFlavor == "dev"
        ) {
            // Only destinations that have a registered client are reported.
            val activeClientNames = clientNames?.filter {
                clients.containsKey(it)
            }
            val mappedproperties = clients["JUMBO"]?.mapper
                ?.mapProperties(
                    eventName, properties?.let { HashMap<String, Any?>(it) }
                ) ?: emptyMap()

            // Raw properties are put after the mapped ones and win on key clashes; table_name is
            // written last, defaulting to calvizo_app_events when no tables were given.
            val orderedProperties = mappedproperties.toMutableMap().apply {
                putAll(properties ?: emptyMap())
                put(
                    "table_name",
                    tableNames ?: listOf("calvizo_app_events")
                )
            }
            val extras = buildMap<String, Any?> {
                put(
                    AnalyticsIdentity.userAttributes.key,
                    HashMap<String, Any?>().apply {
                        put("user_id", AnalyticsIdentity.userAttributes.userDetails.userId)
                        put("external_user_id", AnalyticsIdentity.userAttributes.userDetails.externalUserId)
                        put("device_uuid", AnalyticsIdentity.userAttributes.userDetails.getAndroidId())
                    }
                )
                put(AnalyticsIdentity.sessionAttributes.key, AnalyticsIdentity.sessionAttributes.buildSessionMap())
                put(AnalyticsIdentity.backendAttributes.key, AnalyticsIdentity.backendAttributes.attributes)
                put(AnalyticsIdentity.frontendAttributes.key, AnalyticsIdentity.frontendAttributes.buildFrontendMap())
                put(AnalyticsIdentity.acquisitionAttributes.key, AnalyticsIdentity.acquisitionAttributes.buildAcquisitionMap())
            }

            AnalyticsNotifier.notifyEvent(
                eventName = eventName,
                analyticMap = orderedProperties,
                destinations = activeClientNames,
                extras = extras
            )
        }
    }

    internal fun addDefaultClients(applicationContext: Application) {
        // Each integration is registered in its own coroutine, so their registration order is not
        // fixed.
        launch { registerClient(JumboIntegration(applicationContext)) }
        launch { registerClient(HostAppIntegration(applicationContext)) }
    }

    /**
     * Registers additional clients supplied by the host app.
     */
    internal fun addHostClients(hostClients: ArrayList<EventClient>) {
        launch {
            hostClients.forEach { registerClient(it) }
        }
    }

    /**
     * A single thread makes deferred adds run one at a time, in submission order.
     */
    val executorLazy: Lazy<ExecutorService> = lazy { Executors.newSingleThreadExecutor() }

    /**
     * Created with CoroutineExceptionHandler.Key so the coroutine machinery recognises it as this
     * context's exception handler.
     */
    internal class ExceptionLogger(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(exception)
        }
    }

    class AttributesChangedListener : IdentificationCallback {
        override fun onEvent() {
            // This call runs on the callback's thread; the client updates below run later on the
            // IO dispatcher.
            logDevEvent(
                eventName = "Updating user event attributes",
                properties = null,
                tableNames = null,
                clientNames = synchronized(clients) { clients.keys.toSet() }
            )

            launch {
                synchronized(clients) { clients.values.toList() }.forEach {
                    // An initialized client is told at once; otherwise isReady is set for the
                    // client to read when it initializes.
                    if (it.initialized) {
                        it.onReady()
                    } else {
                        it.ready = true
                    }
                }
            }
        }
    }
}
