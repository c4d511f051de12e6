/*
 * Turns the tracking data attached to a widget or snippet into flat key-value maps and sends them
 * as impression, click, gesture or delayed-impression analytics events. buildTrackingMeta reads
 * the first tracking entry and picks one of three payloads. Each track method then layers the
 * parent widget, event and common maps, followed by the child's, into one map where later writes
 * win, and hands it to ImpressionAnalytics or SafeAnalytics. Every asynchronous track call
 * launches a fresh coroutine on one shared context that runs one task at a time and logs failures
 * through ExceptionLogger instead of propagating them. The many click-style entry points drop null
 * attributes and forward to trackWidgetClick, which ends in dispatchTrackingMeta.
 */
package com.calvizo.calvizoCommonsKit.base.tracking.helpers

import com.calvizo.calvizoCommonsKit.models.SnippetTrackingMeta
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.calvizo.calvizoCommonsKit.utils.extensions.merge
import com.calvizo.calvizoCommonsKit.utils.extensions.parseJsonToMap
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.blinkitanalytics.screen.entrysource.EntrySource
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

object AnalyticsHelper {
    // Single-threaded dispatcher so that events are sent in order
    private val context: CoroutineContext = Dispatchers.Default.limitedParallelism(1) + ExceptionLogger()

    /**
     * Yields null when there is no tracking entry or none of the three payloads is usable, and
     * callers must cope with that null: the impression paths still send an (empty) map, while the
     * click and shake paths send nothing.
     */
    private fun buildTrackingMeta(trackingDataProvider: TrackingSource?, eventType: String? = null): SnippetTrackingMeta? {
        // Only the first entry of trackingDataList is read, so further entries are ignored and an
        // empty list gives null.
        val trackingData = trackingDataProvider?.trackingDataList?.let { CommonUtils.getItemOrNull(0, it) }
        val newAnalyticsJSON = trackingData?.eventNames?.getPayload("calvizo_commons_tracking")
        val oldAnalyticsJSON = trackingData?.eventNames?.getPayload("calvizo_tracking")
        // The raw payload is looked up only when an event type is given; within this object only
        // trackWidgetImpression ("impression") and trackWidgetClick ("tap") pass one, so every
        // other path sees just the two named payloads.
        val rawAnalytics = eventType?.let { trackingData?.eventNames?.getPayload(it) }
        val commonPayload = trackingData?.commonPayload

        return when {
            // Payload precedence: "calvizo_commons_tracking" is used first, then
            // "calvizo_tracking", and the raw event-type payload only when neither is present.
            newAnalyticsJSON != null -> {
                // Building builder directly from JSON
                val builder = BaseGsonParser.fromJson(BaseTrackingData::class.java, newAnalyticsJSON, "QuickDelivery") as BaseTrackingData?
                SnippetTrackingMeta(builder)
            }
            // Unlike the newer payload, which is parsed into BaseTrackingData and wrapped, the
            // older payload is parsed directly into the whole SnippetTrackingMeta.
            oldAnalyticsJSON != null -> BaseGsonParser.fromJson(
                SnippetTrackingMeta::class.java,
                oldAnalyticsJSON,
                "QuickDelivery",
            ) as SnippetTrackingMeta?
            rawAnalytics != null -> {
                // Parsing free-form JSON can throw; the catch keeps a malformed payload from
                // failing the coroutine and turns it into a null meta.
                try {
                    // Constructing BaseTrackingData from raw JSON for tap/impression events that carry an event name
                    val data = rawAnalytics.parseJsonToMap().takeIf { it.containsKey("event_name") }
                        // A payload without an "event_name" key yields null data, so the whole
                        // result is null rather than a meta with empty maps.
                        data?.let {
                            // Exactly one of the two maps receives the parsed payload: for
                            // eventType "impression" impressionMap holds it and clickMap is null,
                            // and for "tap" the reverse; any other type would leave both null.
                            val impression = if(eventType == "impression") it else null
                            val tap = if(eventType == "tap") it else null

                            // commonAttributes comes from the entry's commonPayload, so if parsing
                            // that string throws, the catch below discards the whole meta, event
                            // map included.
                            val builder = BaseTrackingData(
                                impressionMap = impression,
                                clickMap = tap,
                                commonAttributes = commonPayload?.parseJsonToMap(),
                            )
                            // The raw-payload meta has only the maps set here, so it carries no
                            // widget, interaction or entry-source data of its own.
                            SnippetTrackingMeta(builder)
                        }
                } catch (e: Exception) {
                    // Logged at debug level only; the caller gets null and proceeds as if no
                    // payload existed.
                    Timber.d(e)
                    null
                }
            }
            else -> null
        }
    }

    /**
     * The tracking meta of a widget or snippet as the trackers build it (parent and child widget
     * maps, impression, click and common attributes), for callers that send their own event with
     * it; null when it carries none.
     */
    fun getTrackingMeta(trackingDataProvider: TrackingSource?): SnippetTrackingMeta? =
        buildTrackingMeta(trackingDataProvider)

    /**
     * Always returns all six keys, with null values when widgetMeta is null; for isChild true the
     * id lands under "entry_source_child_id", otherwise under "entry_source_id".
     */
    fun buildEntrySourceMap(widgetMeta: WidgetMeta?, isChild: Boolean): HashMap<String, Any?> {
        val prefix = if (isChild) "entry_source_child_" else "entry_source_"
        return hashMapOf(
            prefix + "id" to widgetMeta?.id,
            prefix + "name" to widgetMeta?.name,
            prefix + "title" to widgetMeta?.title,
            prefix + "position" to widgetMeta?.position,
            prefix + "variation_id" to widgetMeta?.variationId,
            prefix + "revision_id" to widgetMeta?.revisionId,
        )
    }

    /**
     * Same six prefixed fields as the entry-source map, plus "minimum_time_between_impressions",
     * which is never prefixed, so parent and child maps both write that same key.
     */
    fun buildWidgetMetaMap(widgetMeta: WidgetMeta?, isChild: Boolean = false): HashMap<String, Any?> {
        val prefix = if (isChild) "child_widget_" else "widget_"
        val map = hashMapOf<String, Any?>(
            prefix + "id" to widgetMeta?.id,
            prefix + "name" to widgetMeta?.name,
            prefix + "title" to widgetMeta?.title,
            prefix + "position" to widgetMeta?.position,
            prefix + "variation_id" to widgetMeta?.variationId,
            prefix + "revision_id" to widgetMeta?.revisionId,
            "minimum_time_between_impressions" to widgetMeta?.impressionInterval,
        )
        // customData is copied after the built keys, so a custom key such as "widget_id" replaces
        // the value taken from widgetMeta.
        widgetMeta?.customData?.let { customData ->
            for ((key, value) in customData) {
                map[key] = value
            }
        }
        // Defaults to the parent prefix, "widget_", when isChild is omitted.
        return map
    }

    /**
     * The widget keys of a top-level (parent) widget, as buildWidgetMetaMap gives them.
     */
    fun buildWidgetMapForParent(widgetMeta: WidgetMeta?): HashMap<String, Any?> =
        buildWidgetMetaMap(widgetMeta, false)

    /**
     * The widget keys of a widget, prefixed for a child widget when isChild is true.
     */
    fun buildWidgetMap(widgetMeta: WidgetMeta?, isChild: Boolean = false): HashMap<String, Any?> =
        buildWidgetMetaMap(widgetMeta, isChild)

    /**
     * Passing "impression" lets a raw impression payload supply the event map when neither named
     * tracking payload exists.
     */
    fun trackWidgetImpression(trackingDataProvider: TrackingSource?) {
        CoroutineScope(context).launch {
            val trackingMeta = buildTrackingMeta(trackingDataProvider, "impression")
            // putAll order sets precedence: child impression, widget and common values overwrite
            // parent values on the same key, and the parent's common attributes overwrite its own
            // impression map.
            val finalTrackingMap = HashMap<String, Any?>().apply {
                putAll(trackingMeta?.parentMeta?.widgetMeta ?: HashMap())
                putAll(trackingMeta?.parentMeta?.impressionMap ?: HashMap())
                putAll(trackingMeta?.parentMeta?.commonAttributes ?: HashMap())
                trackingMeta?.childMeta?.let {
                    putAll(it.impressionMap ?: HashMap())
                    putAll(it.widgetMeta ?: HashMap())
                    putAll(it.commonAttributes ?: HashMap())
                    // Set only when a child meta exists, so the flag is absent rather than false
                    // for top-level widgets.
                    put("is_child_widget", true)
                }
            }
            // With a null meta this still sends an empty map.
            ImpressionAnalytics.trackImpression(finalTrackingMap)
        }
    }

    /**
     * No event type is passed, so a raw tap payload is never used here; only the two named
     * payloads can supply data.
     */
    fun trackWidgetAction(
        trackingDataProvider: TrackingSource?,
        source: String? = null,
        clientCustomAttributes: Map<String, Any?>? = null
    ) {
        CoroutineScope(context).launch {
            val trackingMeta = buildTrackingMeta(trackingDataProvider)
            val finalTrackingMap = HashMap<String, Any?>().apply {
                putAll(trackingMeta?.parentMeta?.widgetMeta ?: HashMap())
                putAll(trackingMeta?.parentMeta?.commonAttributes ?: HashMap())
                // The interaction entry for source is cast to HashMap; an entry of another map
                // type makes the cast throw, and ExceptionLogger logs it with no event sent.
                putAll(trackingMeta?.parentMeta?.interactionsMap?.get(source) as HashMap<String, Any?>? ?: HashMap())
                // Client attributes are written before the child's maps, so child widget, common
                // or interaction values replace a client value under the same key.
                putAll(clientCustomAttributes ?: HashMap())
                trackingMeta?.childMeta?.let {
                    putAll(it.widgetMeta ?: HashMap())
                    putAll(it.commonAttributes ?: HashMap())
                    putAll(it.interactionsMap?.get(source) as HashMap<String, Any?>? ?: HashMap())
                    put("is_child_widget", true)
                }
            }
            SafeAnalytics.logEvent(finalTrackingMap)
        }
    }

    /**
     * Same merge order as trackWidgetImpression, but without the "impression" event type the raw
     * payload is ignored, and the map goes through trackEvent rather than trackImpression.
     */
    fun trackViewImpression(trackingDataProvider: TrackingSource) {
        CoroutineScope(context).launch {
            val trackingMeta = buildTrackingMeta(trackingDataProvider)
            val finalTrackingMap = HashMap<String, Any?>().apply {
                putAll(trackingMeta?.parentMeta?.widgetMeta ?: HashMap())
                putAll(trackingMeta?.parentMeta?.impressionMap ?: HashMap())
                putAll(trackingMeta?.parentMeta?.commonAttributes ?: HashMap())
                trackingMeta?.childMeta?.let {
                    putAll(it.impressionMap ?: HashMap())
                    putAll(it.widgetMeta ?: HashMap())
                    putAll(it.commonAttributes ?: HashMap())
                    put("is_child_widget", true)
                }
            }
            ImpressionAnalytics.trackEvent(finalTrackingMap)
        }
    }

    /**
     * Runs synchronously on the caller's thread; trackWidgetClick and the prebuilt-meta
     * trackSnippetClick call it inside their coroutines.
     */
    fun dispatchTrackingMeta(
        trackingMeta: SnippetTrackingMeta?,
        clickSource: String? = null,
        clientCustomAttributes: HashMap<String, Any>? = null,
    ) {
        // Unlike the impression paths, a missing meta sends no event at all.
        if (trackingMeta == null) return

        // The parent and child groups are each folded with merge and then joined with plus, so on
        // a shared key the child value replaces the parent's; clientCustomAttributes is merged
        // last of all.
        val finalTrackingMap =
            (trackingMeta.parentMeta?.widgetMeta.merge(trackingMeta.parentMeta?.clickMap))
                .merge(trackingMeta.parentMeta?.commonAttributes)
                .merge(trackingMeta.parentMeta?.interactionsMap?.get(clickSource))
                .plus(
                    (trackingMeta.childMeta?.clickMap.merge(trackingMeta.childMeta?.widgetMeta))
                        .merge(trackingMeta.childMeta?.commonAttributes)
                        .merge(trackingMeta.childMeta?.interactionsMap?.get(clickSource)),
                )
                .merge(clientCustomAttributes)

        // Entry-source data travels separately from the event map rather than being folded into
        // it.
        val finalEntrySourceMap = (trackingMeta.parentMeta?.entrySourceMap.merge(
            trackingMeta.childMeta?.entrySourceMap,
        ))
        // Both maps are copied into new HashMaps before being handed to SafeAnalytics.
        SafeAnalytics.logEventWithEntrySource(HashMap(finalTrackingMap), HashMap(finalEntrySourceMap))
    }

    fun trackWidgetClick(
        trackingDataProvider: TrackingSource?,
        clickSource: String? = null,
        clientCustomAttributes: Map<String, Any?>? = null,
    ) {
        CoroutineScope(context).launch {
            // "tap" lets a raw tap payload fill clickMap, which dispatchTrackingMeta merges into
            // the event.
            val trackingMeta = buildTrackingMeta(trackingDataProvider, "tap")

            // toAttributeMap drops null-valued client attributes before dispatch; for example
            // {"qty": 2, "note": null} arrives as {"qty": 2}.
            dispatchTrackingMeta(trackingMeta, clickSource, clientCustomAttributes.toAttributeMap())
        }
    }

    /**
     * Built like the view impression, but the event data comes from delayedImpressionData's
     * trackingMap instead of the impression map.
     */
    fun trackDelayedImpression(trackingDataProvider: TrackingSource) {
        CoroutineScope(context).launch {
            val trackingMeta = buildTrackingMeta(trackingDataProvider)
            val finalTrackingMap = HashMap<String, Any?>().apply {
                putAll(trackingMeta?.parentMeta?.widgetMeta ?: HashMap())
                putAll(trackingMeta?.parentMeta?.delayedImpressionData?.trackingMap ?: HashMap())
                putAll(trackingMeta?.parentMeta?.commonAttributes ?: HashMap())
                trackingMeta?.childMeta?.let {
                    // Here the child's widget map goes in before its delayed data, so delayed
                    // values win over child widget keys, the reverse of the impression paths.
                    putAll(it.widgetMeta ?: HashMap())
                    putAll(it.delayedImpressionData?.trackingMap ?: HashMap())
                    putAll(it.commonAttributes ?: HashMap())
                    put("is_child_widget", true)
                }
            }
            ImpressionAnalytics.trackEvent(finalTrackingMap)
        }
    }

    /**
     * Only the "shake" entry of each gesture map is read.
     */
    fun trackShakeGesture(trackingDataProvider: TrackingSource) {
        val gestureType = "shake"
        CoroutineScope(context).launch {
            // No event and no entry-source change happen when no meta can be built.
            val trackingMeta = buildTrackingMeta(trackingDataProvider) ?: return@launch
            val parentData =
                (trackingMeta.parentMeta?.gestureMap?.get(gestureType)).merge(trackingMeta.parentMeta?.widgetMeta)
                    .merge(trackingMeta.parentMeta?.commonAttributes)

            val childData =
                (trackingMeta.childMeta?.gestureMap?.get(gestureType)).merge(trackingMeta.childMeta?.widgetMeta)
                    .merge(trackingMeta.childMeta?.commonAttributes)
            val entrySource =
                trackingMeta.parentMeta?.entrySourceMap.merge(trackingMeta.childMeta?.entrySourceMap)
            // Replaces the shared EntrySource.defaultParams with this widget's merged entry
            // sources before the event is logged, so the value stays in place after this call.
            EntrySource.defaultParams = HashMap(entrySource) as HashMap<String, Any>
            // parentData + childData lets child values replace parent values on shared keys.
            SafeAnalytics
                .logEvent(HashMap(parentData + childData))

        }
    }
    /**
     * Client attributes without their null values, in the map form the click dispatch takes.
     */
    private fun Map<String, Any?>?.toAttributeMap(): HashMap<String, Any>? =
        this?.let { attributes ->
            HashMap<String, Any>().apply {
                // Null values are skipped because the resulting map's values are non-nullable; an
                // empty input gives an empty map, and null input gives null.
                attributes.forEach { (key, value) -> if (value != null) put(key, value) }
            }
        }

    /**
     * A tap on a widget or snippet, tracked like trackWidgetClick under the given click source.
     */
    fun trackWidgetEvent(
        trackingData: TrackingSource?,
        clickSource: String? = null,
        propertyOverrides: Map<String, Any?>? = null,
    ) = trackWidgetClick(trackingData, clickSource, propertyOverrides.toAttributeMap())

    /**
     * A tap, tracked like trackWidgetClick.
     */
    fun track(
        trackingData: TrackingSource?,
        clickSource: String? = null,
        clientCustomAttributes: Map<String, Any?>? = null,
    ) = trackWidgetClick(trackingData, clickSource, clientCustomAttributes.toAttributeMap())

    /**
     * A tap, tracked like trackWidgetClick.
     */
    fun trackClick(
        trackingData: TrackingSource?,
        clickSource: String? = null,
        clientCustomAttributes: Map<String, Any?>? = null,
    ) = trackWidgetClick(trackingData, clickSource, clientCustomAttributes.toAttributeMap())

    /**
     * A tap on a part of a snippet (expand, grid backgrounds, ...), tracked like trackWidgetClick.
     */
    fun trackSnippetInteraction(
        trackingData: TrackingSource?,
        clickSource: String? = null,
        clientCustomAttributes: Map<String, Any?>? = null,
    ) = trackWidgetClick(trackingData, clickSource, clientCustomAttributes.toAttributeMap())

    /**
     * A tap whose click source is named by the event, tracked like trackWidgetClick.
     */
    fun trackClickEvent(
        trackingData: TrackingSource?,
        eventName: String? = null,
        clientCustomAttributes: Map<String, Any?>? = null,
    ) = trackWidgetClick(trackingData, eventName, clientCustomAttributes.toAttributeMap())

    /**
     * A tap on one of a card's actions, tracked like trackWidgetClick.
     */
    fun trackAction(
        trackingData: TrackingSource?,
        clickSource: String? = null,
        clientCustomAttributes: Map<String, Any?>? = null,
    ) = trackWidgetClick(trackingData, clickSource, clientCustomAttributes.toAttributeMap())

    /**
     * A tap on a snippet, tracked like trackWidgetClick with the extra parameters as attributes.
     */
    fun trackSnippetClick(
        trackingData: TrackingSource?,
        clickSource: String? = null,
        extraParams: Map<String, Any?>? = null,
    ) = trackWidgetClick(trackingData, clickSource, extraParams.toAttributeMap())

    /**
     * A tap whose tracking meta is already built (an icon's own tracking data, for example).
     */
    fun trackSnippetClick(trackingMeta: SnippetTrackingMeta?, clickSource: String? = null) {
        // Skips buildTrackingMeta and sends no client attributes; the given meta is dispatched as
        // is, on the shared ordered context.
        CoroutineScope(context).launch {
            dispatchTrackingMeta(trackingMeta, clickSource)
        }
    }

    /**
     * A tap on a snippet, tracked like trackWidgetClick.
     */
    fun trackSnippetClicked(
        trackingData: TrackingSource?,
        clickSource: String? = null,
        clientCustomAttributes: Map<String, Any?>? = null,
    ) = trackWidgetClick(trackingData, clickSource, clientCustomAttributes.toAttributeMap())

    /**
     * A snippet event under the given name, tracked like trackWidgetClick.
     */
    fun trackSnippetEvent(
        trackingData: TrackingSource?,
        eventName: String? = null,
        clientCustomAttributes: Map<String, Any?>? = null,
    ) = trackWidgetClick(trackingData, eventName, clientCustomAttributes.toAttributeMap())

    /**
     * A product card event (add, remove, favourite, ...) with its cart attributes, tracked like
     * trackWidgetClick under the event name.
     */
    fun trackProductCardEvent(
        trackingData: TrackingSource?,
        eventName: String? = null,
        clientCustomAttributes: Map<String, Any?>? = null,
    ) = trackWidgetClick(trackingData, eventName, clientCustomAttributes.toAttributeMap())

    /**
     * A video event (stopped, completed, ...) with its playback parameters, tracked like
     * trackWidgetClick under the event name.
     */
    fun trackVideoEvent(
        trackingData: TrackingSource?,
        eventName: String? = null,
        extraParams: Map<String, Any?>? = null,
    ) = trackWidgetClick(trackingData, eventName, extraParams.toAttributeMap())

}

/**
 * A coroutine context element that is its own exception key, so adding it to the shared context
 * makes every coroutine launched on it report uncaught failures here.
 */
private class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The original exception is kept as the cause, wrapped in a Throwable whose message
        // carries the "EventDispatcherExperimental" prefix; it is logged at debug level and
        // nothing is rethrown, so the failed event is dropped.
        Timber.d(Throwable("EventDispatcherExperimental: ${exception.message}", exception))
    }

}
