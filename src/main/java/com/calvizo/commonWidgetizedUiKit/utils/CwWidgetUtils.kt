package com.calvizo.commonWidgetizedUiKit.utils

import android.content.Context
import android.net.Uri
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.OverlayContainer
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderContainer
import com.calvizo.commonWidgetizedUiKit.models.actions.AddOverlayComponents
import com.calvizo.commonWidgetizedUiKit.models.actions.RemoveOverlayComponents
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig.CwPageLayoutConfig
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Helpers of the widgetized pages: layout urls and the page names read from them, the api params
 * of a widgetized deeplink, and small checks on a page's response, colours and host sheet.
 */
object CwWidgetUtils {
    private const val LAYOUT_PATH = "/v1/layout/"

    /**
     * Layout ids are plain path segments: letters, digits, underscores, dashes and slashes.
     */
    private val layoutIdPattern = Regex("^[A-Za-z0-9_\\-/]+$")

    /**
     * The page name of an api url, upper-cased as its readers compare it: for a layout url its
     * path after "/v1/layout/" up to the query ("/v1/layout/feed?x=1" gives "FEED"), for another
     * versioned url its resource ("/v5/carts/12" gives "CARTS"). Other urls give null.
     */
    @JvmStatic
    fun getPageNameFromUrl(url: String?): String? {
        if (url.isNullOrBlank()) return null
        val path = Uri.parse(url).path ?: return null
        val index = path.indexOf(LAYOUT_PATH)
        val name = if (index >= 0) path.substring(index + LAYOUT_PATH.length) else apiResourcePattern.find(path)?.groupValues?.get(1)
        return name?.trim('/')?.takeIf { it.isNotEmpty() }?.uppercase()
    }

    /** The resource of a versioned api path, e.g. "carts" of "/v5/carts/12". */
    private val apiResourcePattern = Regex("^/?v\\d+/([^/]+)")

    /**
     * The page name of any page url: the layout page name, else its last path segment.
     */
    @JvmStatic
    fun getPageName(url: String?): String? {
        if (url.isNullOrBlank()) return null
        return getPageNameFromUrl(url) ?: Uri.parse(url).lastPathSegment
    }

    /**
     * The url of a layout, under the flavor's path when a flavor (tab type) is given; for example
     * ("listing", null) gives "/v1/layout/listing".
     */
    @JvmStatic
    fun buildLayoutUrl(layoutId: String, flavor: String?): String =
        if (flavor.isNullOrBlank()) "$LAYOUT_PATH$layoutId" else "$LAYOUT_PATH$flavor/$layoutId"

    @JvmStatic
    fun matchesPattern(layoutId: String?): Boolean = layoutId != null && layoutIdPattern.matches(layoutId)

    /**
     * The api params of a widgetized deeplink: its path becomes the layout url and its query the
     * query params; "daldelia://widgetized/feed?a=b" gives "/v1/layout/feed" with a=b. A link that
     * already is a url path is taken as it is.
     */
    @JvmStatic
    fun getApiParamsFromDeeplink(deeplink: String?): ApiParams {
        if (deeplink.isNullOrBlank()) return ApiParams()
        val uri = Uri.parse(deeplink)
        val queryParams = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
        val url = if (uri.scheme == null) {
            uri.path
        } else {
            val segments = uri.pathSegments.joinToString("/")
            if (segments.isEmpty()) null else "$LAYOUT_PATH$segments"
        }
        return ApiParams(url = url, queryParamsMap = queryParams.takeIf { it.isNotEmpty() })
    }

    /**
     * The params of a page's first request: those given (a widgetized deeplink as its layout url,
     * its query joined to the query params), with the page's own name as cache key when none is
     * set.
     */
    @JvmStatic
    fun prepareInitialParams(initialParams: ApiParams): ApiParams {
        val apiParams = if (Uri.parse(initialParams.url.orEmpty()).authority != "widgetized") initialParams
        else getApiParamsFromDeeplink(initialParams.url).let {
            initialParams.copy(url = it.url, queryParamsMap = it.queryParamsMap.orEmpty() + initialParams.queryParamsMap.orEmpty())
        }
        if (apiParams._cacheKey != null) return apiParams
        val pageName = getPageName(apiParams.url) ?: return apiParams
        return apiParams.copy(_cacheKey = pageName)
    }

    @JvmStatic
    fun isResponseSuccessful(pageResponse: CwBasePageResponse?): Boolean = pageResponse?.isSuccess == true

    /** The key under which [buildExtraParams] hands a page a response that was fetched already. */
    const val EXTRA_PAGE_RESPONSE = "page_response"

    /**
     * The extra params of a page opened on a response fetched already (such as a fallback page):
     * the given [extras], with the response under [EXTRA_PAGE_RESPONSE].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun buildExtraParams(
        context: Context?,
        pageResponse: CwBasePageResponse?,
        extras: Map<String, Any?>?
    ): Map<String, Any?> = HashMap<String, Any?>().apply {
        extras?.let { putAll(it) }
        put(EXTRA_PAGE_RESPONSE, pageResponse)
    }

    /**
     * Whether the fragment sits in a bottom sheet that the user can drag.
     */
    @JvmStatic
    fun isBottomSheetDragEnabled(fragment: Fragment): Boolean {
        var parent: Fragment? = fragment
        while (parent != null) {
            if (parent is BottomSheetDialogFragment) {
                val dialog = parent.dialog as? BottomSheetDialog ?: return false
                return dialog.behavior.isDraggable
            }
            parent = parent.parentFragment
        }
        return false
    }

    /**
     * Whether no fragment from this one up through its parents is a bottom sheet.
     */
    @JvmStatic
    fun isNotNestedInBottomSheet(fragment: Fragment): Boolean {
        var parent: Fragment? = fragment
        while (parent != null) {
            if (parent is BottomSheetDialogFragment) return false
            parent = parent.parentFragment
        }
        return true
    }

    /**
     * The page background of the layout config: its colour data, else its hex colour, else
     * transparent.
     */
    @JvmStatic
    fun getBackgroundColor(config: CwPageLayoutConfig?, context: Context?): Int {
        if (context != null && config?.bgColor != null) {
            ColorUtils.resolveColorOrDefault(context, config.bgColor)?.let { return it }
        }
        return ColorUtils.parseColorOrDefault(config?.bgColorHex, R.color.color_transparent)
    }

    /**
     * Shows the overlay snippets of [bundle] in [overlayContainer]: a header overlay sits below the
     * sticky header (up to its snippet [AddOverlayComponents.snippetIdToAttach] when given), any
     * other overlay above the sticky footer. Snippets without data are left out.
     */
    @JvmStatic
    fun addOverlayComponents(
        bundle: AddOverlayComponents,
        headerContainer: StickyHeaderContainer?,
        footerContainer: StickyFooterContainer?,
        overlayContainer: OverlayContainer?
    ) {
        if (overlayContainer == null) return
        val items = ArrayList<UniversalRvData>(bundle.snippets.orEmpty().mapNotNull { it?.data })
        val zIndex = when (bundle.type) {
            StickyType.HEADER -> bundle.snippetIdToAttach?.let { headerContainer?.getChildrenHeightTill(it) }
                ?: headerContainer?.height ?: 0
            else -> footerContainer?.height ?: 0
        }
        overlayContainer.updateOverlayData(
            items,
            bundle.overlayLayoutConfig,
            bundle.type,
            bundle.dismissActions?.filterNotNull(),
            zIndex
        )
        overlayContainer.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Clears the overlay snippets from [overlayContainer] and hides it.
     */
    @JvmStatic
    fun removeOverlayComponents(bundle: RemoveOverlayComponents, overlayContainer: OverlayContainer?) {
        if (overlayContainer == null) return
        overlayContainer.updateOverlayData(arrayListOf(), null, bundle.type, null, 0)
        overlayContainer.visibility = View.GONE
    }
}

/**
 * Whether the page response reports success; the top-level form of
 * [CwWidgetUtils.isResponseSuccessful].
 */
fun isResponseSuccessful(pageResponse: CwBasePageResponse?): Boolean = CwWidgetUtils.isResponseSuccessful(pageResponse)
