package com.zomato.ui.lib.init.providers

import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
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
}
