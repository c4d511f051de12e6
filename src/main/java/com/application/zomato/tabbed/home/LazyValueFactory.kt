/*
 * Builds values for Kotlin lazy delegates, picking what to create from an integer selector fixed
 * at construction. HomeFragmentPagerAdapter uses selector 0, and TabIconProvider uses 1, 2 and 3.
 * Selector 1 reads TabIconProvider's Gson and Type lazies, which are built from selectors 2 and 3
 * of this same class. Every invoke builds a new object. Unlisted selectors yield Unit.
 */
package com.application.zomato.tabbed.home

import android.util.SparseArray
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.firebase.FirebaseAnalytics
import com.calvizo.analytics.core.jumbo.JumboAnalytics
import com.calvizo.analytics.core.models.AppDetails
import com.calvizo.appupdate.playstore.PlayStoreAppUpdateManager
import com.calvizo.base.core.customviews.textview.markdown.processor.TextSavedDataMarkdownProcessor
import com.calvizo.base.core.customviews.textview.markdown.processor.dashedUnderLineProcessor.CalvizoDashedUnderLineProcessor
import com.calvizo.bistro.BistroApplication
import com.calvizo.bistro.home.feed.repository.CwResponseFetcherRepository
import com.calvizo.calvizoCommonsKit.base.api.interfaces.productApi.ProductApi
import com.calvizo.calvizoCommonsKit.base.globalStore.notifyme.NotifyMeActionHandler.ProductApiRepository
import com.calvizo.calvizoCommonsKit.base.gms.AerialMapUtils
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.lib.init.UiLibBridge
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Stack
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class LazyValueFactory(private val selector: Int): Function0<Any?> {
    override fun invoke(): Any? {
        return when(selector) {
            0 -> SparseArray<HomeRvFragment.Companion.FragmentData>()
            1 -> {
                var map: ConcurrentHashMap<String, String>? = null
                // A missing "icons_cache" preference skips parsing entirely.
                val cachedIcons = BasePreferencesManager.getString("icons_cache", null)
                if (cachedIcons != null) {
                    try {
                        // Malformed JSON is logged through the UI bridge, if one is set, and map
                        // stays null.
                        map = TabIconProvider.gsonLazy.value.fromJson(cachedIcons, TabIconProvider.typeLazy.value)
                    } catch (s: JsonSyntaxException) {
                        UiLibBridge.communicator?.logException(s)
                    }
                }
                // Falls back to an empty map when the cache is absent, malformed, or parses to
                // null, so callers never receive null.
                map ?: ConcurrentHashMap<String, String>()
            }
            2 -> GsonProvider.getChatGson()
            // The anonymous subclass keeps the generic arguments at runtime, letting Gson build a
            // ConcurrentHashMap<String, String> rather than a raw map.
            3 -> object : TypeToken<ConcurrentHashMap<String, String>>() {}.type
            // The executors of selectors 4 and 6 use the default thread factory.
            4 -> Executors.newSingleThreadExecutor()
            5 -> {
                CalvizoAnalytics.getConfig()
                CalvizoAnalytics.getConfig()
                CalvizoAnalytics.getConfig()
                // The device id is read from the analytics config at the moment this selector is
                // invoked.
                AppDetails("bistro_android", "2.19.0", 20190, CalvizoAnalytics.getConfig().getDeviceId())
            }
            6 -> Executors.newSingleThreadExecutor()
            7 -> FirebaseAnalytics()
            8 -> JumboAnalytics()
            // Produces a one-entry map keyed by the pattern string ".*_".
            9 -> buildMap { put(".*_", TextSavedDataMarkdownProcessor()) }
            10 -> CalvizoDashedUnderLineProcessor()
            // Selectors 11 to 14 and 20 each return a new empty collection.
            11 -> Stack<Any>()
            12 -> LinkedHashSet<String>()
            13 -> LinkedHashMap<String, Any>()
            14 -> LinkedHashSet<Pair<String, String>>()
            // Needs BistroApplication.instance to be set before this selector runs.
            15 -> PlayStoreAppUpdateManager(BistroApplication.instance.applicationContext)
            16 -> ApiParams("/v1/layout/feed/paginated")
            17 -> CwResponseFetcherRepository()
            18 -> CommonsKitConfig.getCommunicator().getCommonHelper()
            19 -> ProductApiRepository(ProductApi::class.java).service
            20 -> WeakHashMap<Any, Any>()
            21 -> AerialMapUtils()
            // A fixed, immutable list of three lowercase strings.
            22 -> listOf("oppo", "huawei", "realme")
            // Selectors 23 to 28 return Unit, just like the else branch.
            23 -> {}
            24 -> {}
            25 -> {}
            26 -> {}
            27 -> {}
            28 -> {}
            else -> {}
        }
    }

}
