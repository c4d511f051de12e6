package com.zomato.ui.lib.init.providers

import android.content.Context
import android.view.View
import com.zomato.ui.atomiclib.data.ColorBucket
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.config.LoaderData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionProvider
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceAnalysisTrackerConfig
import com.zomato.ui.atomiclib.utils.video.toro.VideoController
import com.zomato.ui.init.ColorOverrideProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider
import java.lang.reflect.Type

/**
 * Host-side contract the UI library calls into for layout types, analytics, actions and tab
 * snippet building.
 */
interface LibInteractionBridge : ColorOverrideProvider {

  // Types & Configurations
  fun getLayoutType(type: String): Type?

  fun isEnabled(): Boolean
  /**
   * Identifies the calling host, typically attached to tracking events.
   */
  fun getSourceName(): String

  // Analytics & Event Handling
  fun sendTrackingEvents(vararg events: String?)

  // Snippet Analytics & Event Handling
  fun sendTrackingEvent(
      eventType: String,
      responses: List<String?>,
  )

  // Snippet Interaction Events
  fun logSnippetAction(position: Int, type: String?, snippetType: String, snippetCategory: String?)

  /**
   * Reports that a snippet at this adapter position became visible.
   */
  fun trackSnippetView(position: Int, id: String, type: String, snippetCategory: String)

  /**
   * The nullable and non-null variants let callers keep or drop empty interaction entries.
   */
  fun getInteractionItems(provider: UILibBaseSnippetInteractionProvider): List<Any?>
  fun getInteractionData(provider: UILibBaseSnippetInteractionProvider): List<Any>

  // Action Processing
  fun handleAction(context: Context, actionItemData: ActionItemData?, callback: ApiCallCallback?)

  // UI Building Utilities
  fun buildTabSnippetData(
      snippetResponses: List<SnippetResponseData?>?,
      allowNetworkRequests: Boolean,
      customMapper: ((SnippetResponseData?) -> List<UniversalRvData?>)? = null,
      selectedTab: BaseTabSnippet? = null,
      existingTabs: List<BaseTabSnippet?>?,
      allowTabRefresh: Boolean = true,
      itemCache: HashMap<String?, UniversalRvData?>?,
      onTabAction: ((Int?) -> Unit)? = null,
      tooltips: List<ZTooltipDataContainer?>? = null,
  ): MutableList<UniversalRvData?>

  // Host hooks that QuickDeliveryUiKitBridge forwards to the wrapped bridge

  /** Lets the host attach its own behaviour (touch feedback, tracking tags) to a view. */
  fun bindView(view: View)

  fun getLocale(): String

  override fun getCountryCode(): String

  fun logException(e: Throwable)

  fun isExperimentEnabled(): Boolean

  /** Whether images load at the size of the viewport they show in (the host's switch). */
  fun isViewportImageLoadingEnabled(): Boolean

  /** Whether the video player may fall back to another decoder when the first fails; null when the host does not say. */
  fun getRendererFlag(): Boolean?

  /** Starts caching the video at [url] ahead of its playback. */
  fun prefetchVideo(videoId: Long, url: String)

  /** Drops the cached copy of a video from the video cache. */
  fun evictVideoCache(videoId: Long, cacheKey: String)

  /** The class that the payload of an action of this type is read into, or null when unknown. */
  fun getActionDataType(actionType: String): Type?

  fun isFeatureEnabled(): Boolean

  fun isLargeScreen(): Boolean

  fun isOnline(): Boolean

  fun isNetworkAvailable(): Boolean

  fun getUserAgent(): String?

  fun isDebugBuild(): Boolean

  fun isAccessibilityEnabled(): Boolean

  fun reportMessage(message: String)

  fun updateFlag(flag: String?, value: Boolean)

  /** Records where playback of a video stands, so another player can resume from it. */
  fun updateVideoState(videoUrl: String, position: Long, isPlaying: Boolean)

  fun getPageCount(): Int

  fun getCachedBoolean(): Boolean?

  fun isCacheValid(): Boolean

  fun getCachedFlag(): Boolean?

  fun getStoredBoolean(): Boolean?

  /** The loaders (shimmers) the host defines for a page type. */
  fun getLoaders(type: String?): List<LoaderData>?

  fun getAnimationData(animationKey: String?): AnimationData?

  fun getTokenColor(context: Context, token: ColorBucket): Int?

  fun getTokenForKey(key: String?): ColorBucket?

  fun openDeepLink(context: Context, link: String)

  fun getVideoController(): VideoController

  fun getPerformanceTrackerConfig(): PerformanceAnalysisTrackerConfig?

  fun getOptionalBoolean(): Boolean?

  fun getIntegerForKey(code: Int, key: String?): Int?

  fun getAppVersion(): String

  fun isDeviceRooted(): Boolean

  fun getStatusForCode(statusCode: Int): Int

  /** The url of an image resized for the given dimensions, or the url as it is. */
  fun getResizedImageUrl(imageUrl: String?, imageDimension: ImageDimensionProvider?): String?

  /**
   * Builds the items of a list of snippet responses with the defaults of [buildTabSnippetData]:
   * network requests allowed, no mapper, no tab selected, no cache and tab refresh allowed.
   */
  fun buildTabSnippetDefaults(snippetResponses: List<SnippetResponseData?>?): MutableList<UniversalRvData?> =
      buildTabSnippetData(
          snippetResponses = snippetResponses,
          allowNetworkRequests = true,
          existingTabs = null,
          itemCache = null,
      )
}
