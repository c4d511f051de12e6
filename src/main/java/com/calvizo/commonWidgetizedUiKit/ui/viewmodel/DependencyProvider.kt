/*
 * Maps an integer index to a value so that one Function0 class can back many separate suppliers.
 * Each call to invoke evaluates the branch for providerIndex again and returns the result as Any,
 * which callers must cast. Nothing is cached here, so branches that construct objects give a new
 * instance on every call.
 */
package com.calvizo.commonWidgetizedUiKit.ui.viewmodel

import com.calvizo.analytics.core.jumbo.tables.devlogging.DevLoggingEvent
import com.calvizo.base.core.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.utils.helpers.RetryThrottleHelper
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterCallbackDispatcher
import com.calvizo.consumerappsdk.R.string
import com.calvizo.consumerappsdk.analytics.client.appsflyer.AppsflyerEventMapper
import com.calvizo.consumerappsdk.database.AppDatabaseHolder
import com.calvizo.consumerappsdk.deeplink.helpers.DeeplinkUriBuilder
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.libraries.blinkitlink.repository.CalvizoLinkRepository
import com.calvizo.consumerappsdk.notification.ClevertapAnalyticsHandler
import com.calvizo.consumerappsdk.notification.deviceinfo.DeviceInfoRepo
import com.calvizo.consumerappsdk.ui.bottomnavbar.indicators.ThinIndicatorMarker
import com.calvizo.consumerappsdk.ui.screens.address.common.GoogleMapsService
import com.calvizo.consumerappsdk.ui.screens.address.map.MapUtil
import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler
import com.google.android.libraries.places.api.Places
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.common.helpers.ContactHelper
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ResourceUtils
import java.util.regex.Pattern

/**
 * Supplies lazily created values; [providerIndex] selects which value is produced.
 */
class DependencyProvider(val providerIndex: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (providerIndex) {
            0 -> CwViewModel.createDefaultValue()
            // The pattern is anchored at both ends and uses *, so the whole string must contain
            // only letters, digits, underscore, slash or hyphen. An empty string also matches. The
            // hyphen is last in the class, so it is literal rather than a range.
            1 -> Pattern.compile("^[a-zA-Z0-9_/-]*$")
            2 -> AppsflyerEventMapper()
            3 -> listOf(AnalyticsEvent.ProductAdded.event, AnalyticsEvent.ProductRemoved.event, AnalyticsEvent.ProductShown.event, AnalyticsEvent.ProductInViewShown.event, AnalyticsEvent.ProductClicked.event, "Product Viewed")
            4 -> listOf(AnalyticsEvent.CtaButtonClicked.event)
            5 -> setOf("lit", "paan")
            // buildSet drops duplicates, so any entry from DeeplinkUriBuilder.lazyFirst.value that
            // repeats a literal above appears only once.
            6 -> buildSet {
                add("cart")
                addAll(listOf("s", "brand"))
                addAll(listOf("store", "recipe", "usecase"))
                addAll(listOf("prn", "product"))
                addAll(listOf("cln", "cn", "dc"))
                add("mobile")
                addAll(DeeplinkUriBuilder.lazyFirst.value)
            }
            // This branch reads the callback registered with ConsumerAppSdkInit when invoke runs.
            // The context branches below do the same, so that callback must already be set.
            7 -> ConsumerAppSdkInit.getCallback().devOptionsProvider.provide()
            8 -> ConsumerAppSdkInit.getCallback().context
            9 -> CalvizoLinkRepository()
            10 -> ConsumerAppSdkInit.getCallback().context
            11 -> PushTemplateNotificationHandler()
            12 -> ClevertapAnalyticsHandler
            13 -> DeviceInfoRepo()
            14 -> AppDatabaseHolder.database
            // Indices 15, 16 and 17 run the same builder with the same message.
            15 -> DevLoggingEvent.createBuilder("BOTTOM NAV SETUP CALLED FROM FALLBACK").build()
            16 -> DevLoggingEvent.createBuilder("BOTTOM NAV SETUP CALLED FROM FALLBACK").build()
            17 -> DevLoggingEvent.createBuilder("BOTTOM NAV SETUP CALLED FROM FALLBACK").build()
            18 -> ThinIndicatorMarker()
            // This doubles the pixel offset, so an offset of 24 gives 48.
            19 -> ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_dummy_bottom_space) * 2
            20 -> ResourceUtils.getDimensionPixelOffset(R.dimen.size_48)
            // When a config lookup returns null, the elvis defaults apply. With no config set, the
            // helper gets 2 retries, a maxDelay of 15000 and a delayMultiplier of 600.
            21 -> RetryThrottleHelper(maxRetries = 2, maxDelay = QuickDeliveryLib.getQuickDeliverySDKCallback().getLongConfig("max_network_retry_throttle_delay") ?: 15000L, delayMultiplier = QuickDeliveryLib.getQuickDeliverySDKCallback().getLongConfig("network_retry_throttle_time_multiplier") ?: 600L, onRetry = ItemUpdaterCallbackDispatcher(12))
            22 -> GoogleMapsService()
            23 -> AppDatabaseHolder.database.getRecentSearchesDao()
            24 -> ContactHelper.isInternationalFlowEnabled()
            25 -> MapUtil()
            26 -> MapUtil()
            27 -> Places.createClient(ConsumerAppSdkInit.getCallback().context)
            // The toast is shown as a side effect, and Unit is returned so the when still yields a
            // value. Every invoke shows the toast again.
            28 -> {
                CalvizoUiHelpers.showToast(string.please_select_location, 0, "getString(...)")
                Unit
            }
            else -> DevLoggingEvent.createBuilder("FEED SETUP CALLED").build()
        }
    }
}
