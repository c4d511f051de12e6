/*
 * Renders a horizontal overlay row, an inner RecyclerView of items, as one item of an outer
 * RecyclerView list, and builds the data models that pick which variant is used. The companion's
 * createOverlayData turns layout and response data into a typed HorizontalOverlayRv*Data, and
 * createRenderers registers one HorizontalOverlayVR per typed class. Each renderer inflates the
 * layout for its own class, so the data type chosen earlier decides the layout. Full binds pass
 * the data to HorizontalOverlayViewHolder, while partial binds apply payloads to the holder's
 * inner adapter. After each item edit, the data model's item list is refilled from that adapter so
 * the two stay in step.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.HeaderTitleSubtitleInterface
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.percentOf
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.RecycledPoolConsumer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType1Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType2Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvType1Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvType2Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvType3Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvType4Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvType6Data
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalOverlayViewHolder

/**
 * The generic C is not used in the body: clazz alone decides which data class this renderer is
 * registered for and which layout createViewHolder inflates. The list of child renderers and the
 * interaction provider are handed unchanged to every HorizontalOverlayViewHolder it creates.
 */
class HorizontalOverlayVR<C : HorizontalOverlayRvData>(
  val list: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
  val interactionProvider: HorizontalOverlayViewHolder.ViewHolderCallbacks?,
  val clazz: Class<out HorizontalOverlayRvData> = HorizontalOverlayRvData::class.java,
) : BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>(clazz), RecycledPoolConsumer {
  /**
   * Partial-update messages for this row, read by bindPayloads. The edit payloads carry positions
   * inside the inner list, not the outer one.
   */
  sealed class HorizontalOverlayPayload {
    class InsertItemPayload(val data: UniversalRvData, val index: Int? = null) :
      HorizontalOverlayPayload()

    class UpdateItemsPayload(val data: List<UniversalRvData>, val index: Int) :
      HorizontalOverlayPayload()

    class RemoveItemPayload2(val position: Int) : HorizontalOverlayPayload()

    class ToggleVisibilityPayload(val visible: Boolean) : HorizontalOverlayPayload()

    class ItemChangedPayload(val position: Int, val payload: Any? = null) :
      HorizontalOverlayPayload()
  }

  /**
   * The setter is given another JVM name because the plain property setter would have the same
   * signature as the setRecycledViewPool override below.
   */
  @set:JvmName("setRecycledViewPoolValue")
  var recycledViewPool: RecyclerView.RecycledViewPool? = null

  /**
   * The pool is only read in createViewHolder, so it must be set before holders are created;
   * holders made earlier keep whatever pool they were given.
   */
  override fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?) {
    recycledViewPool = pool
  }

  /**
   * Throws ClassCastException if the item is not a HorizontalOverlayRvData. A null holder still
   * reaches super.bind but skips bindData.
   */
  override fun bind(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
    val currentData = item as HorizontalOverlayRvData
    val currentHolder = holder as HorizontalOverlayViewHolder?

    super.bind(currentData, currentHolder)
    currentHolder?.bindData(currentData)
  }

  /**
   * Payloads are handled in list order, each on its own, and unknown payload types fall through
   * the when and are ignored. Edit payloads change the inner adapter first and then copy its items
   * back into currentData.horizontalListItems, which ScrollToPosition later uses for its bounds
   * check.
   */
  override fun bindPayloads(
    item: UniversalRvData,
    holder: RecyclerView.ViewHolder?,
    payloads: MutableList<Any>
  ) {
    val currentData = item as HorizontalOverlayRvData
    val currentHolder = holder as HorizontalOverlayViewHolder?
    super.bindPayloads(currentData, currentHolder, payloads)

    payloads.forEach { payload ->
      when (payload) {
        is HorizontalOverlayPayload.UpdateItemsPayload -> {
          currentHolder?.let { viewHolder ->
            val listItems = payload.data
            // The payload's items replace the holder's items from its index on, one by one.
            listItems.forEachIndexed { offset, item ->
              viewHolder.adapter.setItem(payload.index + offset, item)
            }
            // Refills the model's list from the adapter so a later full bind or scroll check sees
            // the edited items. The copy is skipped if horizontalListItems is not a MutableList at
            // runtime.
            viewHolder.adapter.items?.let { items ->
              (currentData.horizontalListItems as? MutableList<UniversalRvData>)?.clear()
              (currentData.horizontalListItems as? MutableList<UniversalRvData>)?.addAll(items)
            }
          }
        }
        is HorizontalOverlayPayload.InsertItemPayload -> {
          // A null index appends: with 4 items in the adapter the new item goes to position 4.
          currentHolder?.let { viewHolder ->
            val newItem = payload.data
            viewHolder.adapter.insertItem(
              position = payload.index ?: viewHolder.adapter.items.size,
              data = newItem
            )
            viewHolder.adapter.items?.let { items ->
              (currentData.horizontalListItems as? MutableList<UniversalRvData>)?.clear()
              (currentData.horizontalListItems as? MutableList<UniversalRvData>)?.addAll(items)
            }
          }
        }
        is HorizontalOverlayPayload.RemoveItemPayload2 -> {
          // After removal the later items shift down by one, so a remove at 1 in a list of 5
          // leaves 4 items, with the old item 2 now at 1.
          currentHolder?.let { viewHolder ->
            viewHolder.adapter.removeAt(payload.position)
            viewHolder.adapter.items?.let { items ->
              (currentData.horizontalListItems as? MutableList<UniversalRvData>)?.clear()
              (currentData.horizontalListItems as? MutableList<UniversalRvData>)?.addAll(items)
            }
          }
          // Decorations are recomputed so offsets that depend on an item's position match the
          // shifted items.
          currentHolder?.recyclerView?.invalidateItemDecorations()
        }
        is HorizontalOverlayPayload.ItemChangedPayload -> {
          // Forwards the nested payload to the inner adapter, so the inner item's own renderer
          // gets a partial bind rather than a full one; the model list is left unchanged.
          currentHolder?.let { viewHolder ->
            viewHolder.adapter.notifyItemChanged(
              payload.position,
              payload.payload
            )
          }
        }
        is HorizontalListVR.HorizontalVRPayload.ResetScroll -> {
          // Scrolls the inner list back to its first item.
          currentHolder?.itemView
            ?.findViewById<RecyclerView>(R.id.recyclerView)
            ?.let { ViewLayoutUtils.smoothScrollCentered(it, 0) }
          // Clears the flag so the same reset is not requested again for this data.
          currentData.scrollData.shouldResetScroll = false
        }
        is HorizontalOverlayPayload.ToggleVisibilityPayload -> {
          if (payload.visible) {
            // This and CompletelyVisiblePayload are handled the same way: visible resumes video,
            // hidden pauses it.
            currentHolder?.resumeVideo()
          } else {
            currentHolder?.pauseVideo()
          }
        }
        is CompletelyVisiblePayload -> {
          if (payload.visible) {
            currentHolder?.resumeVideo()
          } else {
            currentHolder?.pauseVideo()
          }
        }
        is HorizontalListVR.HorizontalVRPayload.ScrollToPosition -> {
          // The range comes from the model's list, not the adapter. With 3 items, positions 0 to 2
          // scroll, while 3 or -1 are skipped without error.
          val itemCount = currentData.horizontalListItems?.size ?: 0
          if (itemCount == 0) return@forEach
          if (payload.position !in 0 until itemCount) return@forEach

          val recyclerView =
            currentHolder?.itemView
              ?.findViewById<RecyclerView>(R.id.recyclerView) ?: return@forEach

          if (payload.smoothScroll) {
            recyclerView.smoothScrollToPosition(payload.position)
          } else {
            recyclerView.scrollToPosition(payload.position)
          }
        }
        is Lifecycle.State -> {
          // Order matters because a RESUMED state is also at least STARTED. RESUMED resumes video,
          // STARTED alone pauses it, and CREATED or lower does nothing.
          when {
            payload.isAtLeast(Lifecycle.State.RESUMED) -> {
              currentHolder?.resumeVideo()
            }
            payload.isAtLeast(Lifecycle.State.STARTED) -> {
              currentHolder?.pauseVideo()
            }
          }
        }
      }
    }
  }

  /**
   * The layout is chosen from clazz, the class this renderer was built for, not from any item,
   * because a holder is created before data is bound. Every variant gives its containers the same
   * itemWidth, taken from the screen width by dpToPx with 50 as its argument. That width is
   * computed once per created holder.
   */
  override fun createViewHolder(parent: ViewGroup): HorizontalOverlayViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    var view: View
    val context = parent.context
    val itemWidth = dpToPx(50, context)
    when (clazz) {
      HorizontalOverlayRvType1Data::class.java -> {
        view =
          layoutInflater.inflate(R.layout.item_horizontal_overlay_list_1, parent, false)
      }
      HorizontalOverlayRvType2Data::class.java -> {
        view =
          layoutInflater.inflate(R.layout.item_horizontal_overlay_list_2, parent, false)
      }
      HorizontalOverlayRvType3Data::class.java -> {
        view =
          layoutInflater.inflate(R.layout.item_horizontal_overlay_list_3, parent, false)
        // The safe call leaves the layout as inflated if this container is absent.
        view.findViewById<ViewGroup>(R.id.type_3_container)?.apply {
          layoutParams?.width = itemWidth
        }
      }
      HorizontalOverlayRvType4Data::class.java -> {
        view =
          layoutInflater.inflate(R.layout.item_horizontal_overlay_list_4, parent, false)
        view.findViewById<ViewGroup>(R.id.type_4_container)?.apply {
          layoutParams?.width = itemWidth
        }
        // This lookup has no safe call, so the type 4 layout must contain this view.
        view.findViewById<LinearLayout>(R.id.type_4_footer_container).apply {
          layoutParams.width = itemWidth
        }
      }
      HorizontalOverlayRvType6Data::class.java -> {
        view =
          layoutInflater.inflate(R.layout.item_horizontal_overlay_list_6, parent, false)
        view.findViewById<ViewGroup>(R.id.type_6_container)?.apply {
          layoutParams?.width = itemWidth
        }
        // The type 6 layout is also looked up by the type 4 footer id, with no safe call.
        view.findViewById<LinearLayout>(R.id.type_4_footer_container).apply {
          layoutParams.width = itemWidth
        }
      }
      else -> {
        // The generic layout holds all variant containers, and each one is sized without a null
        // check.
        view =
          layoutInflater.inflate(R.layout.item_horizontal_overlay_list, parent, false)
        view.findViewById<ViewGroup>(R.id.type_3_container).apply {
          layoutParams.width = itemWidth
        }
        view.findViewById<ViewGroup>(R.id.type_4_container).apply {
          layoutParams.width = itemWidth
        }
        view.findViewById<ViewGroup>(R.id.type_4_footer_container).apply {
          layoutParams.width = itemWidth
        }
        view.findViewById<ViewGroup>(R.id.type_6_container).apply {
          layoutParams.width = itemWidth
        }
      }
    }
    // Runs for every variant, so each layout must contain tv_feature_set.
    view.findViewById<ZTextView>(R.id.tv_feature_set).apply {
      layoutParams.width = itemWidth
    }

    val rv = view.findViewById<RecyclerView>(R.id.recyclerView)
    // Lets the inner lists of all rows from this renderer share one pool of item views when a pool
    // was set.
    rv?.setRecycledViewPool(recycledViewPool)
    return HorizontalOverlayViewHolder(view, list, interactionProvider)
  }

  companion object {
    /**
     * Returns six renderers, one for each typed data class plus the generic
     * HorizontalOverlayRvData, all sharing the same child renderer list and interaction provider.
     * Data from createOverlayData always has one of these six classes.
     */
    fun createRenderers(
      list: ArrayList<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
      interactionProvider: UILibBaseSnippetInteractionProvider?
    ): List<HorizontalOverlayVR<*>> {
      return listOf(
        HorizontalOverlayVR<HorizontalOverlayRvType1Data>(
          list,
          interactionProvider,
          HorizontalOverlayRvType1Data::class.java
        ),
        HorizontalOverlayVR<HorizontalOverlayRvType2Data>(
          list,
          interactionProvider,
          HorizontalOverlayRvType2Data::class.java
        ),
        HorizontalOverlayVR<HorizontalOverlayRvType3Data>(
          list,
          interactionProvider,
          HorizontalOverlayRvType3Data::class.java
        ),
        HorizontalOverlayVR<HorizontalOverlayRvType4Data>(
          list,
          interactionProvider,
          HorizontalOverlayRvType4Data::class.java
        ),
        HorizontalOverlayVR<HorizontalOverlayRvType6Data>(
          list,
          interactionProvider,
          HorizontalOverlayRvType6Data::class.java
        ),
        HorizontalOverlayVR<HorizontalOverlayRvData>(
          list,
          interactionProvider,
          HorizontalOverlayRvData::class.java
        )
      )
    }

    /**
     * Picks the data class that selects the renderer and layout. Every branch fills the same
     * fields: width from visibleCards, widthFactor from sectionCount, and title and subtitle only
     * when the header data implements HeaderTitleSubtitleInterface, else null.
     */
    fun createOverlayData(
      rvType: String? = null,
      layoutData: BGLayoutModel?,
      bgImageData : BGLayoutModel?,
      response: SnippetItemListResponse<*>? = null,
      itemList: ArrayList<UniversalRvData>?,
      chooseOfferTextData: ColorData?,
      featureSetBackground: GradientColorData?,
      snippetConfig: SnippetResponseData
    ): HorizontalOverlayRvData {
      // A null delegate does not take the early return, so the typed branch below is used.
      val layoutProvider = UiLibBridge.delegate
      // When the provider is present but not enabled, only the generic overlay data is built.
      if (layoutProvider != null && !layoutProvider.delegate.isEnabled()) {
        return HorizontalOverlayRvData(
          rvType = rvType,
          itemList = itemList,
          chooseOfferTextData = chooseOfferTextData,
          layoutData = layoutData,
          bgImageData = bgImageData,
          featureSetBackgroundData = featureSetBackground,
          width = snippetConfig.layoutData?.visibleCards,
          widthFactor = snippetConfig.layoutData?.sectionCount,
          shouldRemoveOffset = snippetConfig.snippetConfig?.shouldRemoveOffset,
          title = (response?.header?.data as? HeaderTitleSubtitleInterface)?.title,
          subtitle = (response?.header?.data as? HeaderTitleSubtitleInterface)?.subtitle,
          bgImage = response?.bgImage,
          showAsSingleSnippet = response?.showAsSingleSnippet
        )
      } else {
        // layoutData wins over bgImageData. With layoutData null and bgImageData holding
        // BGLayoutType3Data the result is HorizontalOverlayRvType3Data, which the type 3 renderer
        // then draws.
        val layoutType: Any? = layoutData?.bgLayoutData ?: bgImageData?.bgLayoutData
        return when (layoutType) {
          is BGLayoutType1Data -> {
            HorizontalOverlayRvType1Data(
              rvType = rvType,
              itemList = itemList,
              chooseOfferTextData = chooseOfferTextData,
              layoutData = layoutData,
              bgImageData = bgImageData,
              featureSetBackgroundData = featureSetBackground,
              width = snippetConfig.layoutData?.visibleCards,
              widthFactor = snippetConfig.layoutData?.sectionCount,
              shouldRemoveOffset = snippetConfig.snippetConfig?.shouldRemoveOffset,
              title = (response?.header?.data as? HeaderTitleSubtitleInterface)?.title,
              subtitle = (response?.header?.data as? HeaderTitleSubtitleInterface)?.subtitle,
              bgImage = response?.bgImage,
              null,
              null,
              null,
              showAsSingleSnippet = response?.showAsSingleSnippet
            )
          }
          is BGLayoutType2Data -> {
            HorizontalOverlayRvType2Data(
              rvType = rvType,
              itemList = itemList,
              chooseOfferTextData = chooseOfferTextData,
              layoutData = layoutData,
              bgImageData = bgImageData,
              featureSetBackgroundData = featureSetBackground,
              width = snippetConfig.layoutData?.visibleCards,
              widthFactor = snippetConfig.layoutData?.sectionCount,
              shouldRemoveOffset = snippetConfig.snippetConfig?.shouldRemoveOffset,
              title = (response?.header?.data as? HeaderTitleSubtitleInterface)?.title,
              subtitle = (response?.header?.data as? HeaderTitleSubtitleInterface)?.subtitle,
              bgImage = response?.bgImage,
              null,
              null,
              null,
              showAsSingleSnippet = response?.showAsSingleSnippet
            )
          }
          is BGLayoutType3Data -> {
            HorizontalOverlayRvType3Data(
              rvType = rvType,
              itemList = itemList,
              chooseOfferTextData = chooseOfferTextData,
              layoutData = layoutData,
              bgImageData = bgImageData,
              featureSetBackgroundData = featureSetBackground,
              width = snippetConfig.layoutData?.visibleCards,
              widthFactor = snippetConfig.layoutData?.sectionCount,
              shouldRemoveOffset = snippetConfig.snippetConfig?.shouldRemoveOffset,
              title = (response?.header?.data as? HeaderTitleSubtitleInterface)?.title,
              subtitle = (response?.header?.data as? HeaderTitleSubtitleInterface)?.subtitle,
              bgImage = response?.bgImage,
              null,
              null,
              null,
              showAsSingleSnippet = response?.showAsSingleSnippet
            )
          }
          is BGLayoutType4Data -> {
            HorizontalOverlayRvType4Data(
              rvType = rvType,
              itemList = itemList,
              chooseOfferTextData = chooseOfferTextData,
              layoutData = layoutData,
              bgImageData = bgImageData,
              featureSetBackgroundData = featureSetBackground,
              width = snippetConfig.layoutData?.visibleCards,
              widthFactor = snippetConfig.layoutData?.sectionCount,
              shouldRemoveOffset = snippetConfig.snippetConfig?.shouldRemoveOffset,
              title = (response?.header?.data as? HeaderTitleSubtitleInterface)?.title,
              subtitle = (response?.header?.data as? HeaderTitleSubtitleInterface)?.subtitle,
              bgImage = response?.bgImage,
              null,
              null,
              null,
              showAsSingleSnippet = response?.showAsSingleSnippet
            )
          }
          is BGLayoutType6Data -> {
            HorizontalOverlayRvType6Data(
              rvType = rvType,
              itemList = itemList,
              chooseOfferTextData = chooseOfferTextData,
              layoutData = layoutData,
              bgImageData = bgImageData,
              featureSetBackgroundData = featureSetBackground,
              width = snippetConfig.layoutData?.visibleCards,
              widthFactor = snippetConfig.layoutData?.sectionCount,
              shouldRemoveOffset = snippetConfig.snippetConfig?.shouldRemoveOffset,
              title = (response?.header?.data as? HeaderTitleSubtitleInterface)?.title,
              subtitle = (response?.header?.data as? HeaderTitleSubtitleInterface)?.subtitle,
              bgImage = response?.bgImage,
              null,
              null,
              null,
              showAsSingleSnippet = response?.showAsSingleSnippet
            )
          }
          else -> {
            // Any other or missing layout type gets the generic data, drawn with the layout that
            // holds all containers.
            HorizontalOverlayRvData(
              rvType = rvType,
              itemList = itemList,
              chooseOfferTextData = chooseOfferTextData,
              layoutData = layoutData,
              bgImageData = bgImageData,
              featureSetBackgroundData = featureSetBackground,
              width = snippetConfig.layoutData?.visibleCards,
              widthFactor = snippetConfig.layoutData?.sectionCount,
              shouldRemoveOffset = snippetConfig.snippetConfig?.shouldRemoveOffset,
              title = (response?.header?.data as? HeaderTitleSubtitleInterface)?.title,
              subtitle = (response?.header?.data as? HeaderTitleSubtitleInterface)?.subtitle,
              bgImage = response?.bgImage,
              showAsSingleSnippet = response?.showAsSingleSnippet
            )
          }
        }
      }
    }

    // Takes the given percentage of the screen width.
    fun dpToPx(dp: Int, context: Context): Int {
      // Uses the screen width rather than a parent's, so the result is the same for every
      // container on the same screen.
      val wPx = context.getScreenWidth()
      return wPx.percentOf(dp)
    }
  }
}
