/*
 * Gathers unrelated helpers on one singleton: time and progression arithmetic, executor and thread
 * creation, converters from wrapper models to product card data, search parameter handling, link
 * checks, bottom sheet dismissal, click-action dispatch and media picker launch. Apart from the
 * mutable field a, the object keeps no state of its own, and each function works only from its
 * arguments and the singletons it calls. The three card converters follow one field-by-field
 * pattern and each one recurses into its own variant list. withSearchParams writes the "q" and
 * "search_type" keys that getQuery and getSearchType read back. executeClickAction either builds
 * and enqueues a network call for API actions or passes the item to ActionManager.
 */
package kotlin.reflect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.CamcorderProfile
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.GroupInfoData
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.TransparencyProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyData
import com.calvizo.calvizoCommonsKit.ui.interaction.SearchAPIInterface
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard.AutoSwitchTextImageCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard.PullDirection
import com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalSnippet.FoodProductCardAspirationalData
import com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalV2Snippet.FoodProductCardAspirationalV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardTypeHorizontalAspiration.ProductCardTypeHorizontalAspirationData
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.fromBarRatingData
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getHostOrFirstSegment
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.daldelia.quickdelivery.base.action.ActionBranchCallback
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.common.remoteConfig.models.SearchPageRemoteConfig
import com.daldelia.quickdelivery.config.response.PrimaryConfigResponse
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.ApiCallActionCallback
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.ApiCallOnTapCallback
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.StringMapParser
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.ViewModelHandlerFunction
import com.daldelia.quickdelivery.ui.snippets.data.FoodProductCardAspirationalDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.FoodProductCardAspirationalV2DataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardTypeHorizontalAspirationDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.VerticalImageTextSelectableSnippetDataType
import com.library.zomato.jumbo2.pref.PreferenceSource
import com.zomato.android.zmediakit.init.CommunicatorRegistry
import com.zomato.android.zmediakit.mediapicker.view.V2SelectMediaActivity
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.media.ChatMediaPicker
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.lang.ref.WeakReference
import com.zomato.commons.network.NetworkRequestListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread
import kotlin.math.max
import kotlin.math.min
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Call
import timber.log.Timber

object MergedHelpers : com.google.common.base.Function<AtomicLong, Long>, PreferenceSource {

    @JvmField
    var a = 1.0F

    // Seconds part (0..59) of the position within the hour
    fun secondsPart(videoDuration: Long): Long {
        // mod keeps the hour remainder in 0..3599 even for negative input, so -1 gives 3599 and
        // then 59. Example: 3725 gives 125, and 125 % 60 gives 5.
        return videoDuration.mod(3600L).toInt() % 60L
    }

    fun coroutineStackFrame(
        coroutineName: String,
        runningThread: Exception
    ): StackTraceElement {
        // Takes the top frame of the exception, so the exception must have a non-empty stack trace
        // or this index throws.
        val originalStackTraceElement = runningThread.stackTrace[0]
        // Builds a synthetic frame whose class is "_COROUTINE." plus the name and whose method is
        // "_", but which keeps the file name and line number of the real top frame.
        return StackTraceElement(
            "_COROUTINE.$coroutineName",
            "_",
            originalStackTraceElement.fileName,
            originalStackTraceElement.lineNumber
        )
    }

    fun createWorkManagerExecutor(allowsCoreThreadTimeOut: Boolean): ExecutorService {
        // WorkManager's default thread factory: task executor threads are named "WM.task-N", the
        // others "androidx.work-N".
        val threadCount = AtomicInteger(0)
        // One counter serves every thread this factory creates, so the threads of one executor are
        // numbered 1, 2, 3 in creation order. Each call to this function starts a new counter.
        val threadFactory = ThreadFactory { runnable ->
            val prefix = if (allowsCoreThreadTimeOut) "WM.task-" else "androidx.work-"
            Thread(runnable, prefix + threadCount.incrementAndGet())
        }

        val processors = Runtime.getRuntime().availableProcessors()
        // Uses one core fewer than the device has, bounded to 2..4 threads. Example: 8 cores give
        // min(7, 4) = 4; 2 cores give min(1, 4) = 1, which is raised to 2.
        val maxThreads = max(2, min(processors - 1, 4))
        // A fixed pool creates threads as tasks arrive, up to maxThreads, and then keeps them.
        // Here allowsCoreThreadTimeOut only picks the name prefix.
        return Executors.newFixedThreadPool(maxThreads, threadFactory)
    }

    fun areAllTransparent(stickyDataList: List<StickyData>?) : Boolean {
        // A null list gives false, but an empty list gives true because all() holds on no items.
        // Any item whose data is not a TransparencyProvider, or reports false, makes the result
        // false.
        return stickyDataList?.all { (it.data as? TransparencyProvider)?.isTransparent() == true } ?: false
    }

    /**
     * Copies a wrapper into card data field by field: the four constructor values first, then the
     * rest assigned in apply. Fields the wrapper leaves null stay null on the card.
     */
    fun toFoodProductCardAspirationalData(
        wrapper: FoodProductCardAspirationalDataWrapper,
    ): FoodProductCardAspirationalData =
        FoodProductCardAspirationalData(
            highlightBgMedia = wrapper.highlightBgMedia,
            topMedia = wrapper.topMedia,
            highlightedText = wrapper.highlightedText,
            ratingData = wrapper.rating,
        ).apply {
            productId = wrapper.productId
            identificationData = wrapper.identificationData
            mediaContainer = wrapper.mediaContainer
            highlights = wrapper.highlights
            // toMap makes a copy, so later changes to the wrapper's badge map do not reach the
            // card.
            overlayBadgesMap = wrapper.overlayBadgesData?.toMap()
            progressBar = wrapper.progressBar
            brandName = wrapper.brandName
            displayName = wrapper.displayName
            variantInfo = wrapper.variantInfo
            // Each variant is converted with this same function, so nested groups convert
            // recursively. Variants whose data is some other type are dropped by mapNotNull and do
            // not appear in the list.
            groupInfo = wrapper.groupInfo?.let { groupInfoData ->
                GroupInfoData(
                    id = groupInfoData.id,
                    actions = groupInfoData.actions,
                    variantDataList = groupInfoData.variantList?.mapNotNull { variantModel ->
                        (variantModel.data as? FoodProductCardAspirationalDataWrapper)
                            ?.let { toFoodProductCardAspirationalData(it) }
                            ?.apply {
                                // Tracking from the variant's model is attached to the converted
                                // variant card itself, not to the parent card.
                                variantModel.tracking?.let {
                                    TrackingDataBinder.attachTrackingData(this, it)
                                }
                            }
                    }?.let { ArrayList(it) },
                    variantListKey = groupInfoData.variantListKey
                )
            }
            // The rating is rebuilt only when the inner rating data is a BarRatingData. For any
            // other type the rating is null, while ratingData keeps the raw value from the
            // constructor.
            rating = (wrapper.rating?.ratingData as? BarRatingData)?.fromBarRatingData()
            badgeContainer = wrapper.badgeContainer
            inventoryInfo = wrapper.inventoryInfo
            offer = wrapper.offer
            promoOffer = wrapper.promoOffer
            pricingInfo = wrapper.pricingInfo
            ctaData = wrapper.ctaData
            metaData = wrapper.metaData
            bgConfig = wrapper.bgConfig
            clickAction = wrapper.clickAction
            secondaryClickActions = wrapper.secondaryClickActions
            animationType = wrapper.animationType
            visibleCards = wrapper.visibleCards
            // A section count of null or 0 leaves spanLayoutConfig null. Example: 2 with the
            // wrapper's layoutType gives SpanLayoutConfig.create(2, layoutType).
            spanLayoutConfig = wrapper.sectionCount
                ?.takeIf { it != 0 }
                ?.let { SpanLayoutConfig.create(it, wrapper.layoutType) }
            // Radii and border are lifted from bgConfig onto their own fields, and all three are
            // null when bgConfig is null.
            topRadius = wrapper.bgConfig?.topRadius
            bottomRadius = wrapper.bgConfig?.bottomRadius
            border = wrapper.bgConfig?.border
            productInfo = wrapper.productInfo
            pricePerUnit = wrapper.pricePerUnit
            topTag = wrapper.topTag
            categoryCta = wrapper.categoryCta
            unavailableViewData = wrapper.unavailableViewData
            aspectRatio = wrapper.aspectRatio
            topRightSelectableIconData = wrapper.topRightSelectableIconData
            bundleOfferId = wrapper.bundleOfferId
        }
    /**
     * Same mapping as toFoodProductCardAspirationalData for the V2 card. The constructor also
     * takes centerMedia, timerData and headerTag, and variants are kept only if their data is a V2
     * wrapper.
     */
    fun toFoodProductCardAspirationalV2Data(
        wrapper: FoodProductCardAspirationalV2DataWrapper,
    ): FoodProductCardAspirationalV2Data =
        FoodProductCardAspirationalV2Data(
            highlightBgMedia = wrapper.highlightBgMedia,
            topMedia = wrapper.topMedia,
            centerMedia = wrapper.centerMedia,
            timerData = wrapper.timerData,
            headerTag = wrapper.headerTag,
            ratingData = wrapper.rating,
            highlightedText = wrapper.highlightedText,
        ).apply {
            productId = wrapper.productId
            identificationData = wrapper.identificationData
            mediaContainer = wrapper.mediaContainer
            highlights = wrapper.highlights
            overlayBadgesMap = wrapper.overlayBadgesData?.toMap()
            progressBar = wrapper.progressBar
            brandName = wrapper.brandName
            displayName = wrapper.displayName
            variantInfo = wrapper.variantInfo

            groupInfo = wrapper.groupInfo?.let { groupInfoData ->
                GroupInfoData(
                    id = groupInfoData.id,
                    actions = groupInfoData.actions,
                    variantDataList = groupInfoData.variantList?.mapNotNull { variantModel ->
                        (variantModel.data as? FoodProductCardAspirationalV2DataWrapper)
                            ?.let { toFoodProductCardAspirationalV2Data(it) }
                            ?.apply {
                                variantModel.tracking?.let {
                                    TrackingDataBinder.attachTrackingData(this, it)
                                }
                            }
                    }?.let { ArrayList(it) },
                    variantListKey = groupInfoData.variantListKey
                )
            }

            rating = (wrapper.rating?.ratingData as? BarRatingData)?.fromBarRatingData()
            badgeContainer = wrapper.badgeContainer
            inventoryInfo = wrapper.inventoryInfo
            offer = wrapper.offer
            promoOffer = wrapper.promoOffer
            pricingInfo = wrapper.pricingInfo
            ctaData = wrapper.ctaData

            metaData = wrapper.metaData
            bgConfig = wrapper.bgConfig

            clickAction = wrapper.clickAction
            secondaryClickActions = wrapper.secondaryClickActions
            animationType = wrapper.animationType
            visibleCards = wrapper.visibleCards

            spanLayoutConfig = wrapper.sectionCount
                ?.takeIf { it != 0 }
                ?.let { SpanLayoutConfig.create(it, wrapper.layoutType) }

            topRadius = wrapper.bgConfig?.topRadius
            bottomRadius = wrapper.bgConfig?.bottomRadius
            border = wrapper.bgConfig?.border
            this.productInfo = wrapper.productInfo
            pricePerUnit = wrapper.pricePerUnit
            topTag = wrapper.topTag
            categoryCta = wrapper.categoryCta
            unavailableViewData = wrapper.unavailableViewData
            aspectRatio = wrapper.aspectRatio
            topRightSelectableIconData = wrapper.topRightSelectableIconData
            bundleOfferId = wrapper.bundleOfferId
        }
    /**
     * Same field mapping for the horizontal card. It uses the no-argument constructor, so every
     * value is assigned in apply, and variants are kept only if their data is this card's wrapper
     * type.
     */
    fun toProductCardTypeHorizontalAspirationData(
        wrapper: ProductCardTypeHorizontalAspirationDataWrapper,
    ): ProductCardTypeHorizontalAspirationData =
        ProductCardTypeHorizontalAspirationData().apply {
            productId = wrapper.productId
            identificationData = wrapper.identificationData
            mediaContainer = wrapper.mediaContainer
            highlights = wrapper.highlights
            overlayBadgesMap = wrapper.overlayBadgesData?.toMap()
            progressBar = wrapper.progressBar
            brandName = wrapper.brandName
            displayName = wrapper.displayName
            variantInfo = wrapper.variantInfo

            groupInfo = wrapper.groupInfo?.let { groupInfoData ->
                GroupInfoData(
                    id = groupInfoData.id,
                    actions = groupInfoData.actions,
                    variantDataList = groupInfoData.variantList
                        ?.mapNotNull { variantModel ->
                            (variantModel.data as? ProductCardTypeHorizontalAspirationDataWrapper)
                                ?.let { toProductCardTypeHorizontalAspirationData(it) }
                                ?.apply {
                                    variantModel.tracking?.let {
                                        TrackingDataBinder.attachTrackingData(this, it)
                                    }
                                }
                        }
                        ?.let { ArrayList(it) },
                    variantListKey = groupInfoData.variantListKey
                )
            }

            rating = (wrapper.rating?.ratingData as? BarRatingData)?.fromBarRatingData()
            badgeContainer = wrapper.badgeContainer
            inventoryInfo = wrapper.inventoryInfo
            offer = wrapper.offer
            promoOffer = wrapper.promoOffer
            pricingInfo = wrapper.pricingInfo
            ctaData = wrapper.ctaData

            metaData = wrapper.metaData
            bgConfig = wrapper.bgConfig

            clickAction = wrapper.clickAction
            secondaryClickActions = wrapper.secondaryClickActions
            animationType = wrapper.animationType
            visibleCards = wrapper.visibleCards

            spanLayoutConfig = wrapper.sectionCount
                ?.takeIf { it != 0 }
                ?.let { SpanLayoutConfig.create(it, wrapper.layoutType) }

            topRadius = wrapper.bgConfig?.topRadius
            bottomRadius = wrapper.bgConfig?.bottomRadius
            border = wrapper.bgConfig?.border
            productInfo = wrapper.productInfo
            pricePerUnit = wrapper.pricePerUnit
            topTag = wrapper.topTag
            categoryCta = wrapper.categoryCta
            unavailableViewData = wrapper.unavailableViewData
            aspectRatio = wrapper.aspectRatio
            topRightSelectableIconData = wrapper.topRightSelectableIconData
            bundleOfferId = wrapper.bundleOfferId
        }

    fun ApiParams?.withSearchParams(
        query: String?,
        searchType: String?,
        postParams: Map<String, Any>?,
    ): ApiParams? {
        // A null receiver gives null. Keys on the right side of + win, so any existing "q" or
        // "search_type" is replaced, and a null query or type is stored as an empty string.
        // bodyParamsMap is set to postParams, and it becomes null when postParams is null.
        return this?.copy(
            queryParamsMap = this.queryParamsMap.orEmpty() + mapOf(
                "q" to (query.orEmpty()),
                "search_type" to (searchType.orEmpty()),
            ),
            bodyParamsMap = postParams
        )
    }
    /**
     * Depth-first search that dismisses at most one bottom sheet and reports whether it found one.
     * Activities that are not AppCompatActivity give false straight away.
     */
    fun dismissFirstBottomSheet(activity: Activity?, fragmentManager: FragmentManager?): Boolean {
        if (activity !is AppCompatActivity) return false
        // The top call passes null and starts from the activity's support manager. Recursive calls
        // pass a child manager.
        val fm = fragmentManager ?: activity.supportFragmentManager
        for (fragment in fm.fragments) {
            // The first sheet met in list order is dismissed, and the search stops at once, so
            // sibling or nested sheets stay open.
            if (fragment is BottomSheetDialogFragment) {
                fragment.dismiss()
                return true
            }
            // Child managers are searched only while the activity is alive. A sheet found in a
            // child manager also ends the search and makes this return true.
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (dismissFirstBottomSheet(activity, fragment.childFragmentManager)) return true
            }
        }
        return false
    }

    fun Bundle.requireKey(key: String){
        // Throws IllegalArgumentException, with the missing key in the message, when the bundle
        // lacks the key. A key stored with a null value still passes.
        require(this.containsKey(key)) { "Bundle must contain $key" }

    }

    fun CwBaseSnippetModel.toAutoSwitchCard(
        newImageIndex: Int?,
        direction: PullDirection
    ): CwBaseSnippetModel? {
        // Returns null when the snippet data is not a VerticalImageTextSelectableSnippetDataType.
        val newData = this.data as? VerticalImageTextSelectableSnippetDataType
        return newData?.let {
            // The one value is passed as both the card's and the page's background colour.
            val data = AutoSwitchTextImageCardData(
                title = it.selectedTitleData,
                imageData = it.imageData,
                bgColor = newImageIndex,
                pageBgColor = newImageIndex,
                direction = direction,
                identificationData = it.identificationData,
            )
            // Only data goes to the constructor, so the new model takes nothing else from the
            // receiver.
            CwBaseSnippetModel(
                data = data,
            )
        }
    }

    fun getQuery(apiParams: ApiParams?): String? {
        // Reads back the "q" key written by withSearchParams. Returns null if any part is missing.
        return apiParams?.queryParamsMap?.get("q")
    }
    /**
     * Counterpart of getQuery for the "search_type" key. It gives null when the params, the map or
     * the key is missing.
     */
    fun getSearchType(apiParams: ApiParams?):String?{
        return apiParams?.queryParamsMap?.get("search_type")
    }


    fun amazonTokenKey(tokenType: Int): String {
        // Maps 1 to the access-token key and 2 to the refresh-token key. Any other value throws.
        return if (tokenType == 1) {
            "com.amazon.identity.token.accessToken"
        } else if (tokenType == 2) {
            "com.amazon.identity.token.refreshToken"
        }
        else throw NullPointerException()
    }

    // Whole minutes (0..59) of the position within the hour
    fun minutesPart(totalSeconds: Long): Long {
        // Same hour reduction as secondsPart, then whole minutes. Example: 3725 -> 125 -> 2 minutes.
        return totalSeconds.mod(3600L).toInt() / 60L
    }

    // Last value reached when stepping from start towards end by step
    fun progressionLastElement(start: Int, end: Int, step: Int): Int {
        // Gives the last value actually reached from start before passing end. When the range is
        // empty for the step's direction, end is returned as is.
        when {
            step > 0 -> {
                var e1 = end
                if (start < end) {
                    // r and sr are brought into 0..step-1 so negative operands behave like a true
                    // modulo. Example: start 0, end 10, step 3 gives eff 1, st 0 and len 1, so the
                    // result is 9 (0, 3, 6, 9).
                    val r = e1 % step
                    val eff = if (r < 0) r + step else r
                    val sr = start % step
                    val st = if (sr < 0) sr + step else sr
                    val len = (eff - st) % step
                    // When end is reachable, len is 0 and end is kept. Example: start 1, end 10,
                    // step 3 gives 10 (1, 4, 7, 10).
                    e1 -= if (len < 0) len + step else len
                }
                return e1
            }

            step < 0 -> {
                var e1 = end
                if (start > end) {
                    // The local a is the step's size and hides the object's field a inside this
                    // block. Both starts are reduced modulo it in the same way as the positive
                    // branch.
                    val a = -step
                    val s2 = start % a
                    val s = if (s2 < 0) s2 + a else s2
                    val r = e1 % a
                    val e2 = if (r < 0) r + a else r
                    val len = (s - e2) % a
                    // Moves end up to the nearest value reachable from start. Example: start 10,
                    // end 0, step -3 gives s 1, e2 0 and len 1, so the result is 1 (10, 7, 4, 1).
                    e1 += if (len < 0) len + a else len
                }
                return e1
            }
            else -> throw IllegalArgumentException("Step is zero.")
        }
    }

    fun isFeatureEnabled(primaryConfig: PrimaryConfigResponse?, featureName: String): Boolean {
        // A null config or a null feature list counts as disabled. The name must match exactly.
        return primaryConfig?.enabledFeatures?.contains(featureName) == true
    }

    fun isMinCharsTyped(query: String?, remoteConfig: SearchPageRemoteConfig?): Boolean {
        // Null or blank queries never pass. The trimmed length is compared with the configured
        // minimum, or 3 when the config or value is absent. Example: "  ab " trims to "ab", and 2
        // < 3 gives false.
        return !query.isNullOrBlank() && query.trim().length >= (remoteConfig?.minCharacterToSearch ?: 3)
    }

    @JvmStatic
    fun hasNothingToSpan(ssb: SpannableStringBuilder?, start: Int, end: Int): Boolean {
        // A null builder counts as empty. Otherwise it must be empty and start and end must
        // match.
        if (ssb == null) return true
        return ssb.toString().isEmpty() && start == end
    }

    /**
     * Takes the text before the first underscore and parses it as an Int. Example: "12_abc" gives
     * 12, while "abc_12" or "" gives 0 because the first part is not a number.
     */
    fun String?.leadingNumber(): Int = ListUtils.getItemSafely(0, this?.split("_"))?.toIntOrNull() ?: 0

    fun String?.isFeedLayoutLink(): Boolean {
        if (this == null) return false
        // The cheap host or first-segment check runs before any parsing. Anything other than
        // "layout" gives false.
        if (this.getHostOrFirstSegment() != "layout") return false
        val uri = try {
            Uri.parse(this)
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
        // A parse failure is logged and leaves uri null, which becomes an empty map below and so
        // false. Every query parameter name is read through getQueryParamSafely.
        val queryParams = uri?.queryParameterNames?.associateWith { with(UrlUtils) { uri.getQueryParamSafely(it) } }
        return (queryParams ?: emptyMap())["widget_layout_id"] == "feed"
    }

    fun String?.isFeedTabLink(): Boolean {
        if (this == null) return false
        val uri = try {
            Uri.parse(this)
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
        // Both tab parameters are read before isFeedLayoutLink runs, and that call parses the
        // string again on its own.
        val tabName = uri?.let { with(UrlUtils) { it.getQueryParamSafely("selected_tab_name") } }
        val tabType = uri?.let { with(UrlUtils) { it.getQueryParamSafely("selected_tab_type") } }
        // Both tab parameters must be non-empty in addition to isFeedLayoutLink() holding.
        return this.isFeedLayoutLink()
                && !tabName.isNullOrEmpty()
                && !tabType.isNullOrEmpty()
    }

    /**
     * Dispatches a tapped action. ApiCallActionData is sent as a network call whose result goes to
     * the callbacks, and any other action is handled by ActionManager when a live activity exists.
     * A null actionItem reaches the else branch and does nothing.
     */
    fun executeClickAction(
        actionItem: ActionItemData?,
        activity: Activity? = null,
        apiCallback: ApiCallCallback? = null,
        viewModelHandlerFunction: ViewModelHandlerFunction? = null,
        context: Context? = null,
    ) {
        when {
            actionItem != null && actionItem.actionData is ApiCallActionData -> {
                val apiCallData = actionItem.actionData as? ApiCallActionData
                // The handler is cast to the function type ActionBranchCallback accepts, and the
                // wrapper ties that handler to this action item.
                val apiCallCallback = ActionBranchCallback(actionItem, viewModelHandlerFunction as ((ActionItemData?, Any?, Any?) -> Unit)?)
                apiCallData?.let {
                    val apiCallOnTapCallback = ApiCallActionCallback(
                        apiCallCallback,
                        apiCallData,
                        null,
                        activity
                    )
                    // The enqueued callback gets the activity and the tap callback through weak
                    // references, along with the strong tap callback.
                    val contextWeakReference = activity?.let { WeakReference<Activity>(it) }
                    val apiCallOnTapCallbackWeakReference =
                        WeakReference<NetworkRequestListener<Any>>(apiCallOnTapCallback)
                    val handleRedirectionAction = false

                    var call: Call<Any>? = null
                    // A service is created on each tap. Every request below goes to the action's
                    // own url.
                    val apiService =
                        RetrofitHelper.createNormalClientService(SearchAPIInterface::class.java, "QuickDelivery")
                    val bodyParams = it.postBody
                    val postbackParams = it.postParams
                    // Exact, case-sensitive match, so an encoding with extra parts such as a
                    // charset does not count as form-encoded.
                    val isURlContentType = apiCallData.requestEncodingType == "application/x-www-form-urlencoded"
                    val customData = it.customData
                    val additionalPayload = it.additionalPayload
                    try {
                        // Branch order sets the payload. For form encoding, postback params win
                        // over the post body, and additionalPayload is added only in the form
                        // branches. The JSON branches send neither additionalPayload nor, when
                        // postback params exist, the post body.
                        when {
                            isURlContentType && postbackParams != null -> {
                                // Normal x-www-form url encoded
                                val formBody = FormBody.Builder()
                                formBody.add("postback_params", postbackParams)
                                additionalPayload?.entries?.forEach { entry ->
                                    formBody.add(entry.key, entry.value)
                                }
                                call = apiService.callApiOnTapForm(
                                    it.url.toString(),
                                    formBody.build()
                                )
                            }

                            // The post body string is parsed into a map whose entries become form
                            // fields, followed by any additional payload entries.
                            isURlContentType && bodyParams != null -> {
                                val formBody = FormBody.Builder()
                                with(StringMapParser) { bodyParams.parseHashMap() }.entries.forEach { entry ->
                                    formBody.add(entry.key, entry.value)
                                }
                                additionalPayload?.forEach { entry ->
                                    formBody.add(entry.key, entry.value)
                                }
                                call = apiService.callApiOnTapForm(
                                    it.url.toString(),
                                    formBody.build()
                                )
                            }

                            // Form encoding with neither postback params nor a body sends only the
                            // additional payload, which may be an empty form.
                            isURlContentType -> {
                                val formBody = FormBody.Builder()
                                additionalPayload?.forEach { entry ->
                                    formBody.add(entry.key, entry.value)
                                }
                                call = apiService.callApiOnTapForm(
                                    it.url.toString(),
                                    formBody.build()
                                )
                            }

                            postbackParams != null -> {
                                // JSON body with postback params and optional custom data

                                val params = HashMap<String, Any?>()
                                params["postback_params"] = postbackParams
                                if (customData != null) {
                                    try {
                                        // custom_data is sent as parsed JSON, not as a string.
                                        // Invalid JSON is logged and the key is left out, while
                                        // the call still goes ahead.
                                        params["custom_data"] = JsonParser.parseString(customData)
                                    } catch (e: JsonSyntaxException) {
                                        Timber.d(e)
                                    }
                                }
                                call = apiService.callApiOnTap(
                                    it.url.toString(),
                                    params
                                )
                            }

                            bodyParams == null -> {
                                // No body params
                                call = apiService.callApiOnTap(
                                    it.url.toString(),
                                    HashMap()
                                )
                            }

                            // Reached only with a non-null body and an encoding other than
                            // form-urlencoded. Any type except exactly "application/form-data"
                            // sends the body string unchanged as JSON.
                            it.requestEncodingType != "application/form-data" -> {
                                // Pre Parsed json string
                                call = apiService.callApiOnTapWithJSonContent(
                                    it.url.toString(),
                                    RequestBody.create(
                                        "application/json; charset=utf-8".toMediaTypeOrNull(),
                                        bodyParams.toString()
                                    )
                                )
                            }

                            else -> {
                                // Form fields parsed from the post body
                                val params = with(StringMapParser) { bodyParams.parseHashMap() }
                                val formBody =
                                    FormBody.Builder().apply {
                                        for (key in params.keys) {
                                            // Values are turned into text with toString, so a null
                                            // value is sent as the text "null".
                                            add(
                                                key,
                                                params[key].toString()
                                            )
                                        }
                                    }
                                call = apiService.callApiOnTapForm(
                                    it.url.toString(),
                                    formBody.build()
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // An exception while building any request is logged, and call stays null,
                        // so nothing is enqueued.
                        Timber.d(e)
                    }
                    // onStarted fires before enqueue, so it comes ahead of any response callback.
                    apiCallback?.onStarted()
                    call?.enqueue(
                        ApiCallOnTapCallback(
                            apiCallOnTapCallbackWeakReference,
                            apiCallOnTapCallback,
                            apiCallback,
                            apiCallData,
                            contextWeakReference,
                            null,
                            handleRedirectionAction
                        )
                    )
                }
            }
            else -> {
                // Prefer the context's activity, fall back to the given one
                val targetActivity = ((context as? Activity) ?: activity)
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                // Needs a non-null action and an activity that is neither finishing nor destroyed,
                // and a context that is an Activity takes priority over the activity argument.
                if (targetActivity != null && actionItem != null) {
                    ActionManager.handleAction(targetActivity, actionItem)
                }
            }
        }
    }

    /**
     * Builds the picker intent from the limits, colours and media type, then starts it through the
     * given launcher, so the result returns to that launcher's callback. chatMediaPicker is not
     * read here.
     */
    fun launchMediaPicker(
        chatMediaPicker: ChatMediaPicker,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        minSelectionLimit: Int = 1,
        maxSelectionLimit: Int,
        previouslySelected: ArrayList<String>? = null,
        chatMediaChooseType: ChatMediaChooseType,
        maxVideoSeconds: Long,
        minVideoSeconds: Long,
        enableCameraInGallery: Boolean = false,
        shouldShowToastOnImageVideoLimit: Boolean = false,
        context: Context?
    ) {

        val application = ChatSdkManager.getApplication()
        // API 33 and above open V2SelectMediaActivity, and lower levels open SelectMediaActivity.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CommunicatorRegistry.getCommunicator()
            Intent(application, V2SelectMediaActivity::class.java)
        } else {
            Intent(application, SelectMediaActivity::class.java)
        }
        intent.putExtra("should_show_camera_in_gallery", enableCameraInGallery)
        intent.putExtra("source", SelectMediaSource.CHAT)
        intent.putExtra("SHOW_PREVIEW", true)
        intent.putExtra("selected_media_string_list", previouslySelected)
        intent.putExtra("maximum_media_select_limit", maxSelectionLimit)
        intent.putExtra("minimum_media_select_limit", minSelectionLimit)
        // Both album colours are null when context is null, because resolution needs a context.
        intent.putExtra(
            "albumNameColor",
            context?.let {
                ViewUtils2.resolveColor(it, ChatSdkSettings.colorConfig?.photoPicker?.selectedAlbumTitleColor)
            }
        )
        intent.putExtra(
            "albumTickColor",
            context?.let {
                ViewUtils2.resolveColor(it, ChatSdkSettings.colorConfig?.photoPicker?.selectionColor)
            }
        )
        intent.putExtra("primaryColor", ChatUiKit.resolveAccentColor(context))
        intent.putExtra(
            "media_type", when (chatMediaChooseType) {
                ChatMediaChooseType.PHOTOS -> "media_type_image"
                ChatMediaChooseType.VIDEOS -> "media_type_video"
                else -> "media_type_image_and_video"
            }
        )
        // The value is divided by 1000 and truncated before it goes into the seconds extra.
        // Example: 15500 becomes 15, and any value under 1000 becomes 0.
        intent.putExtra("max_video_seconds_allowed", (maxVideoSeconds / 1000.0).toInt())
        intent.putExtra("min_video_seconds_allowed", (minVideoSeconds / 1000.0).toInt())
        intent.putExtra("should_show_default_toast", shouldShowToastOnImageVideoLimit)
        activityResultLauncher.launch(intent)
    }

    fun runOnNewThread(block: () -> Unit) {
        // Each call starts a new, non-daemon thread at once, and there is no pool or reuse.
        thread { block() }
    }

    fun get(cameraId: Int, quality: Int): CamcorderProfile? {
        // Delegates to the platform lookup for the given camera and quality.
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun apply(input: AtomicLong): Long {
        // Reads the current value without changing it.
        return input.get()
    }

    /**
     * Delegates to the platform check. Calling it before get avoids asking for a profile that does
     * not exist.
     */
    fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }
}
