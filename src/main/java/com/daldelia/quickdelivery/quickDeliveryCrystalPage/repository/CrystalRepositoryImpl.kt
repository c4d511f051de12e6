/*
 * Loads the track-order page through the crystal repository's service and merges its widget
 * objects into one CrystalResponseV2, which is published through LiveData; it also loads in-app
 * review data and sends crystal actions. refreshData builds a query map and a post body from its
 * arguments, the stored source id and default preferences. With useCache false it only fetches and
 * stores the result in prefetchedResponse; with useCache true it uses that stored response or
 * fetches a new one, routes each object by its type, posts success on Main and clears the stored
 * response. performCrystalAction keeps at most one action call in crystalRepo.actionCall by
 * cancelling the previous one before starting the next.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.BannerData
import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.OrderDetails
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.commonWidgetizedUiKit.service.api.CwPageFetcherService
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingHelper
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interactions.CrystalActionApiData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.fetcher.CrystalActionCallback
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.fetcher.CrystalRepository
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.fetcher.HashMapTypeToken
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.StringMapParser.parseHashMap
import com.daldelia.quickdelivery.ui.WidgetTransformers
import com.daldelia.quickdelivery.ui.base.payments.models.GenericOrderStatusResponse
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.CrystalActionResponse
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.ShowInAppReviewResponse
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.TrackOrderWidgetsResponse
import com.daldelia.quickdelivery.ui.widgets.BType204Data
import com.daldelia.quickdelivery.ui.widgets.BType205Data
import com.daldelia.quickdelivery.ui.widgets.BType239Data
import com.daldelia.quickdelivery.ui.widgets.BType300Data
import com.daldelia.quickdelivery.ui.widgets.BType305GridData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CrystalRepositoryImpl(private val crystalRepo: CrystalRepository) :
    ApiActionFetcher<CrystalResponseV2, CwPageFetcherService>(CwPageFetcherService::class.java),
    CrystalRepositoryContract {

    /**
     * Backed by a MutableLiveData; this repository is handed to each CrystalActionCallback in
     * performCrystalAction, and results come back through that callback.
     */
    override val crystalActionResponseLiveData: LiveData<CrystalActionResponse> = MutableLiveData()


    /**
     * Passes orderId and headers straight to the service and returns its response unchanged.
     */
    override suspend fun getGenericOrderStatus(
        orderId: String,
        headers: HashMap<String, String>,
    ): GenericOrderStatusResponse = crystalRepo.service.getGenericOrderStatus(orderId, headers)


    /**
     * Shared between refreshData calls: a call with useCache false fills it, the next cached call
     * reads it and then clears it, and resetPrefetchedResponse clears it at any time.
     */
    var prefetchedResponse: TrackOrderWidgetsResponse? = null

    override val showInAppReviewLiveData: LiveData<ShowInAppReviewResponse> = MutableLiveData()

    /**
     * Holds a serialized post body, which refreshData parses with parseHashMap to form the base of
     * every track-order request body.
     */
    private var sourceId: String? = null

    override fun getSourceId(): String? {
        return sourceId
    }

    override fun setSourceId(sourceId: String?) {
        this.sourceId = sourceId
    }
    override suspend fun showInAppReviewPopupData(
    ) {
        // The value is set directly rather than switched to Main, so this must be called on the
        // main thread, because LiveData's setValue requires it.
        val response = crystalRepo.service.loadInAppReviewPopupData(
            )
        (showInAppReviewLiveData as MutableLiveData).value = response
    }

    /**
     * Loading is always posted first, even on a prefetch-only call. On that path the loading value
     * stays until a later cached call posts success.
     */
    override suspend fun refreshData(
        cartId: String,
        orderId: String,
        notificationPermissionState: String?,
        widgetId: String?,
        useCache: Boolean,
        isFromCheckout: Boolean?,
        trackOrderVersion: Int,
        orderState: String?
    ) {
        // The page loads off the main thread (the view model's IO context); its LiveData values are
        // set on Main.
        withContext(Dispatchers.Main) { (crystalResponseLiveData as MutableLiveData).value = Resource.loading() }
        // widget_id is sent only when non-null and order_id only when non-empty; cart_id is always
        // sent, even if empty.
        val queryMap = HashMap<String, String>()
        widgetId?.let { queryMap["widget_id"] = it }
        queryMap["cart_id"] = cartId
        if (orderId.isNotEmpty()) {
            queryMap["order_id"] = orderId
        }
        // source and template_version are fixed values sent on every page request.
        queryMap["source"] = "track_order"
        queryMap["template_version"] = "9"

        // Get post body which was used in the api which was called to get the source id
        val postBody = getSourceId().parseHashMap()
        // Add post setup needed for the crystal page
        if (notificationPermissionState?.isNotBlank() == true &&
            (notificationPermissionState == "PERMISSION_PROMPT_NOT_SHOWN" ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                PreferencesManager.getDefaultPreferences().getInt(
                    "order_count",
                    0
                ) >= 4)
        ) {
            // The state is sent only when it is non-blank and either equals
            // PERMISSION_PROMPT_NOT_SHOWN, or the device runs API 33 or above with a stored
            // order_count of at least 4. Because && binds tighter than ||, "DENIED" on API 34 with
            // order_count 3 is left out, and with 4 it is sent.
            postBody["notification_permission_state"] = notificationPermissionState
        }
        // All three rating keys are always sent, falling back to an empty string when nothing is
        // stored.
        postBody["last_rating_timestamp"] = PreferencesManager.getDefaultPreferences()
            .getString("last_rating_timestamp", "")
        postBody["last_rating_version"] = PreferencesManager.getDefaultPreferences()
            .getString("last_rating_version", "")
        postBody["last_rating_state"] = PreferencesManager.getDefaultPreferences()
            .getString("last_rating_state", "")
        orderState?.let { postBody["order_state"] = it }

        val collectedCouponApplied = PreferencesManager.getDefaultPreferences().getString(
            "highlight_collected_coupons",
            ""
        )

        // A missing or blank coupon value is dropped instead of being sent as an empty string.
        if (collectedCouponApplied.isNullOrBlank()) {
            null
        } else {
            collectedCouponApplied
        }?.let {
            postBody["highlight_collected_coupons"] = it
        }
        postBody["track_order_version"] = trackOrderVersion.toString()
        // takeIf turns false into null, so is_from_checkout is sent as "true" only, and is left
        // out for false or null.
        isFromCheckout?.run {
            this.takeIf { it }
        }?.let {
            postBody["is_from_checkout"] = it.toString()
        }

        // A prefetch stores the raw response without transforming or publishing it; the next
        // cached call picks it up.
        if (useCache.not()) {
            prefetchedResponse = fetchTrackOrderResponse(queryMap, postBody)
            return
        }

        // A stored response was fetched with the maps of the earlier call, so the maps built above
        // are used only when nothing was stored.
        val response = prefetchedResponse ?: fetchTrackOrderResponse(queryMap, postBody)

        // The response's items are set to this list before the loop below fills it.
        val crystalSnippetList = ArrayList<CrystalSnippetItemsData>()
        var crystalResponse = CrystalResponseV2(
            pageMeta = response.pageMeta,
            actions = response.actions,
            subscribers = response.subscribers,
            refreshInterval = response.refresh_interval,
            layoutConfig = response.layoutConfig,
            orderDetails = OrderDetails(orderId = response.orderId, billTotal = response.orderDetails?.paymentAmount),
            items = crystalSnippetList
        )

        // Each object is routed by its numeric type. Types that fill a single field (header, map,
        // timeline, map snippet, banner) replace that field, so the last object of such a type
        // wins. The index is passed to the tracking helpers.
        response.objects?.forEachIndexed { index, item ->
            when(item.type) {
                305 -> {
                    val gridData = item.data as? BType305GridData
                    crystalSnippetList.add(
                        CrystalSnippetItemsData(
                            snippetConfig = gridData?.snippetConfig,
                            snippetData = gridData?.transformToCuratedData(gridData)
                        )
                    )
                }
                205 -> {
                    val headerData = item.data as? BType205Data
                    crystalResponse = crystalResponse.copy(headerData = headerData?.headerData)
                }
                // Types 204 and 299 both write mapData, so whichever comes later in the list
                // overwrites the other.
                204, 299 -> {
                    val mapData = item.data as? BType204Data
                    crystalResponse = crystalResponse.copy(mapData = mapData?.mapData)
                }
                239 -> {
                    val timelineData = item.data as? BType239Data
                    crystalResponse = crystalResponse.copy(timelineData = timelineData?.timelineData)
                    // Each timeline snippet gets tracking whose type is its snippet identifier.
                    // The widget's custom data is copied in after that, so a custom "type" key
                    // replaces the identifier.
                    crystalResponse.timelineData?.orderStatusTimelineData?.forEach { snippet ->
                        snippet.tracking = BaseTrackingData(
                            hashMapOf<String, Any?>(
                                "type" to snippet.snippetConfig?.identifier
                            ).apply {
                                item.tracking?.widgetMeta?.customData?.forEach {
                                    this[it.key] = it.value
                                }
                            },
                            hashMapOf(
                                "event_name" to AnalyticsEvent.TimelineWidgetShown.event
                            ),
                            null,
                            hashMapOf(
                                "event_name" to AnalyticsEvent.TimelineWidgetClicked.event
                            ),
                        ).let {
                            WidgetTrackingMeta(it)
                        }
                    }
                }
                300 -> {
                    // Each carousel item's data is replaced by its curated form. Items whose data
                    // is not a CuratedDataTransformer end up with null data.
                    val headerCarouselData = (item.data as? BType300Data)?.headerCarouselData?.let { carousel ->
                        carousel.copy(
                            items = carousel.items?.map {
                                it.copy(
                                    data = (it.data as? CuratedDataTransformer)?.transformToCuratedData(it.data)
                                )
                            }
                        )
                    }
                    val carouselData = headerCarouselData?.transformToCuratedData(headerCarouselData) as? BViewPagerData
                    // Carousels from several type 300 objects build up in headerItems; the first
                    // one creates the list and later ones are added to it through a MutableList
                    // cast.
                    if (carouselData != null) {
                        val headerItems = crystalResponse.headerItems
                        if (headerItems != null) {
                            (headerItems as MutableList<UniversalRvData>).add(carouselData)
                        } else {
                            crystalResponse = crystalResponse.copy(headerItems = mutableListOf<UniversalRvData>(carouselData))
                        }
                    }

                }
                // bannerPosition is the snippet count at this point. For example, after two
                // snippets it is 2. Type 298 sections inserted at the front later in the loop are
                // not counted in it.
                294 -> {
                    WidgetTransformers.run {
                        val widgetModelList = transform(listOf(item))
                        addTrackingMeta(item, widgetModelList, index)
                        crystalResponse = crystalResponse.copy(
                            bannerData = BannerData(
                                bannerPosition = crystalSnippetList.size,
                                bannerList = widgetModelList
                            )
                        )
                    }
                }
                298 -> {
                    val sectionData = (item.data as? CrystalSnippetItemsData)
                    if (sectionData != null) {
                        (sectionData.snippetData as? UniversalRvData)?.apply {
                            WidgetTransformers.addTrackingMeta(item, listOf(this), index)
                        }
                        // Each section is inserted at index 0, so of several type 298 objects the
                        // last one comes first in the list.
                        crystalSnippetList.add(0, sectionData)
                    }
                }
                302 -> {
                    val sectionData = (item.data as? CrystalSnippetItemsData)
                    crystalResponse = crystalResponse.copy(mapSnippetData = sectionData?.snippetData as? CrystalMapSnippetData)
                }
                276 -> {
                    val sectionData = (item.data as? CrystalSnippetItemsData)
                    if (sectionData != null) {
                        // Unlike the default branch, snippetData is replaced even when there is no
                        // transformer, which leaves it null.
                        sectionData.snippetData = (sectionData.snippetData as? CuratedDataTransformer)?.transformToCuratedData(sectionData.snippetData as? UniversalRvData)
                        crystalSnippetList.add(sectionData)
                    }
                }
                else -> {
                    // Data that is not a CrystalSnippetItemsData is skipped. Converted data
                    // replaces the original only when the conversion returns non-null.
                    val crystalItem = (item.data as? CrystalSnippetItemsData)?.apply {
                        tracking = WidgetTrackingHelper.getTrackingMeta(item)
                        val snippetData = this.snippetData
                        val convertedData = (snippetData as? CuratedDataTransformer)?.transformToCuratedData(this.snippetData as? UniversalRvData)
                        if (convertedData != null) {
                            this.snippetData = convertedData
                        }
                    }
                    if (crystalItem != null) {
                        crystalSnippetList.add(crystalItem)
                    }
                }
            }
        }

        // After success is posted, the stored response is cleared, so the next cached refresh
        // fetches fresh data.
        withContext(Dispatchers.Main) { (crystalResponseLiveData as MutableLiveData).value = Resource.success(crystalResponse) }
        prefetchedResponse = null
    }

    /**
     * Serializes the post body with the shared Gson instance and sends it with the query map. A
     * null service result becomes an empty TrackOrderWidgetsResponse instead of an error.
     */
    suspend fun fetchTrackOrderResponse(
        queryMap: HashMap<String, String>,
        postBody: HashMap<String, String>
    ): TrackOrderWidgetsResponse {
        val postBodyObject = CommonsKitConfig.gson.toJsonTree(postBody).asJsonObject
        // An empty body decodes to null and is read as a response without content.
        val response = crystalRepo.service.loadTrackOrderWidgets(
            postBodyObject,
            queryMap
        ) ?: TrackOrderWidgetsResponse()

        // A missing or zero order id is only logged at debug level; the response is still returned
        // and used.
        if (response.orderId == null || response.orderId == 0) {
            Timber.d(Throwable("order_id not found"))
        }

        return response
    }

    /**
     * Makes the next cached refreshData fetch fresh data instead of reusing a prefetch.
     */
    override fun resetPrefetchedResponse() {
        prefetchedResponse = null
    }

    /**
     * Passes this fetcher to the base class's executeFetchApiAction and casts its result to
     * FetchApiResponseModel.
     */
    override suspend fun fetchApiAction(data: FetchApiActionData?): FetchApiResponseModel? {
        return executeFetchApiAction(this, data) as FetchApiResponseModel?
    }


    /**
     * Declared after refreshData but initialised at construction, so it exists before any method
     * runs.
     */
    override val crystalResponseLiveData: LiveData<Resource<CrystalResponseV2>> =
        MutableLiveData<Resource<CrystalResponseV2>>()

    override fun performCrystalAction(
        crystalActionApiData: CrystalActionApiData,
        callback: ApiCallCallback?
    ) {
        // Query parameters come from the URL-decoded getParams string, skipping pairs with a null
        // key or value.
        val parsParams = HashMap<String, String>()
        NetworkUtils.getQueryMap(URLDecoder.decode(crystalActionApiData.getParams, StandardCharsets.UTF_8.name()))
            .forEach { (key, value) -> if (key != null && value != null) parsParams[key] = value }
        val versionParam: HashMap<String, String> = NetworkUtils.getVersionMap()
        // Version parameters are added last, so they replace any action parameter that has the
        // same key.
        parsParams.putAll(versionParam)

        // Stays an empty map when the body is missing or fails to parse, so the action is still
        // sent, with an empty JSON object.
        var postBody: HashMap<String, Any?> = HashMap()
        try {
            postBody = crystalActionApiData.postBody?.run {
                CommonsKitConfig.gson.fromJson(
                    this,
                    HashMapTypeToken().type
                )
            } ?: HashMap()
        } catch (e: Exception) {
            Timber.d(e)
        }

        // Any action call still running is cancelled before the new one replaces it in
        // crystalRepo.actionCall.
        crystalRepo.actionCall?.cancel()
        crystalRepo.actionCall = crystalRepo.service.fetchCrystalActionsData(
            url = crystalActionApiData.url,
            jsonObject = CommonsKitConfig.gson.toJsonTree(postBody).asJsonObject,
            hashMap = parsParams
        )
        // The caller is told the action has started before the request is enqueued; the outcome
        // arrives through CrystalActionCallback.
        callback?.onStarted()
        crystalRepo.actionCall?.enqueue(
            CrystalActionCallback(
                callback,
                this@CrystalRepositoryImpl
            )
        )
    }

}
