/*
 * Renders a horizontal rail as a row that holds a nested RecyclerView. createViewHolder inflates
 * the row, gives the inner list the injected recycled pool and builds the holder with the renderer
 * list and rail listener. bind reports a one-time impression, swaps the snap helper, adds or
 * removes a shared scroll listener and then hands the item to the holder. bindPayloads applies
 * partial updates: list edits go through the holder's adapter and are copied back into
 * item.horizontalListItems; it also handles scroll commands, lifecycle and visibility changes that
 * drive playback, footer text and grid span count. The recyclerView field is reassigned on every
 * create and bind, so it refers to whichever holder was touched last.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.RecyclerScrollListener
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UpdateGridSpanCount
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.snippet.core.R

/**
 * renderers is passed to every holder so the inner adapter can render child items; clazz defaults
 * to HorizontalRvData, and subclasses can pass a subtype to match.
 */
open class HorizontalListVR(
    private val renderers: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val listener: HorizontalRailListener? = null,
    railItemMarker: RailItemMarker? = null,
    itemInteractionListener: ItemInteractionListener<HorizontalListProvider>? = null,
    flag: Boolean? = null,
    clazz: Class<out HorizontalRvData> = HorizontalRvData::class.java,
) : BaseRenderer<HorizontalRvData, HorizontalListViewHolder>(clazz),
    RecycledPoolConsumer {

    /**
     * Callbacks to the host screen; the impression callback fires from bind, and the listener is
     * also handed to each holder.
     */
    interface HorizontalRailListener {
        fun onHorizontalRVItemInteraction(
            interactionId: String?,
            data: HorizontalListProvider?,
        )

        fun onHorizontalRVBottomTagClicked(tag: ActionItemData?)

        fun onHorizontalRailImpression(data: HorizontalListProvider, itemView: View?)
    }

    /**
     * Partial-update commands matched by type in bindPayloads; several can arrive in one payload
     * list and are applied in order.
     */
    sealed class HorizontalVRPayload {

        class SetItems(val data: List<UniversalRvData>, val scrollPosition: Int) :
            HorizontalVRPayload()

        /**
         * A null index means append: it resolves to the adapter's current item count.
         */
        class InsertItem(val data: UniversalRvData, val index: Int? = null): HorizontalVRPayload()

        class EnableOrDisableScroll(val enabled: Boolean = true): HorizontalVRPayload()

        class RemoveItem(val index: Int): HorizontalVRPayload()

        class ReplaceItem(val index: Int, val data: UniversalRvData): HorizontalVRPayload()

        data object ResetScroll: HorizontalVRPayload()

        class ScrollToPosition(val position: Int, val smoothScroll: Boolean = true, val offset: Int = 0): HorizontalVRPayload()

        /**
         * A null duration becomes RecyclerView.UNDEFINED_DURATION, so RecyclerView picks the
         * duration itself.
         */
        class SmoothScrollBy(val dx: Int, val duration: Int? = null): HorizontalVRPayload()

        class TextUpdate(val text: TextData?): HorizontalVRPayload()

        class ItemChanged(val index: Int, val payload: Any? = null): HorizontalVRPayload()
    }

    interface RailItemMarker

    /**
     * Only createViewHolder applies this pool, so the host must set it before holders are created;
     * later changes don't reach existing holders.
     */
    private var recycledViewPool : RecyclerView.RecycledViewPool? = null

    override fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?) {
        recycledViewPool = pool
    }

    private var snapHelper: SnapHelper? = null
    /**
     * One renderer serves many holders, so this points at the inner list most recently created or
     * bound, not at a particular row.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * A single listener instance is shared by every holder of this renderer, so add and remove
     * always act on the same object.
     */
    private val scrollListener = RecyclerScrollListener()

    override fun bind(item: HorizontalRvData, holder: HorizontalListViewHolder?) {
        super.bind(item, holder)

        // The flag lives on the data item, so rebinding the same item after scrolling back does
        // not report a second impression.
        if(!item.isHorizontalImpressionTracked) {
            listener?.onHorizontalRailImpression(item, holder?.itemView)
            item.isHorizontalImpressionTracked = true
        }

        recyclerView = holder?.itemView?.findViewById(R.id.recyclerView)
        if (item.snapHelperObject != null) {
            snapHelper = item.snapHelperObject
            // SnapHelper.attachToRecyclerView throws if the list already has an OnFlingListener,
            // so any helper left from a recycled row is cleared first.
            recyclerView?.onFlingListener = null
            snapHelper?.attachToRecyclerView(recyclerView)
        } else {
            (recyclerView?.onFlingListener as? SnapHelper)?.attachToRecyclerView(null)
            recyclerView?.onFlingListener = null
        }

        // Adds the listener only once per item, tracked by the item's flag; when the item doesn't
        // want it, the flag is reset and removal is harmless even if the listener was never added.
        if (item.shouldAddCompletelyVisibleScrollListener && !item.isCompletelyVisibleScrollListenerAdded) {
            item.isCompletelyVisibleScrollListenerAdded = true
            recyclerView?.addOnScrollListener(scrollListener)
        } else if (!item.shouldAddCompletelyVisibleScrollListener) {
            item.isCompletelyVisibleScrollListenerAdded = false
            recyclerView?.removeOnScrollListener(scrollListener)
        }

        // The holder binds its content last, after snapping and scroll listening are configured
        // for this item.
        holder?.bindData(item)
    }

    override fun bindPayloads(
        item: HorizontalRvData,
        holder: HorizontalListViewHolder?,
        payloads: MutableList<Any>,
    ) {
        super.bindPayloads(item, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is HorizontalVRPayload.SetItems -> {
                    holder?.let { viewHolder ->
                        val items = payload.data

                        viewHolder.adapter.setItems(items)
                        viewHolder.adapter.getRenderList().let {
                            // Copying the adapter's render list keeps the model in step with what
                            // is shown, so a later ScrollToPosition checks bounds against the
                            // current size.
                            item.horizontalListItems = ArrayList(it)
                        }
                    }

                    // Scroll runs after the new items are set, so the position refers to the new
                    // list.
                    holder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                        ?.scrollToPosition(payload.scrollPosition)
                }

                is HorizontalVRPayload.InsertItem -> {
                    holder?.let {
                        // Example: with 5 items and a null index, the item goes in at 5, the end
                        // of the list.
                        val index = payload.index ?: it.adapter.itemCount

                        it.adapter.addItem(index, payload.data)
                        it.adapter.getRenderList().let {
                            item.horizontalListItems = ArrayList(it)
                        }
                    }
                }

                is HorizontalVRPayload.RemoveItem -> {
                    holder?.let {
                        it.adapter.removeItem(payload.index)
                        it.adapter.getRenderList().let {
                            item.horizontalListItems = ArrayList(it)
                        }
                    }
                }

                is HorizontalVRPayload.ItemChanged -> {
                    // Only notifies the adapter; horizontalListItems is left unchanged because the
                    // list size doesn't change.
                    holder?.adapter?.notifyItemChanged(payload.index, payload.payload)
                }

                is HorizontalVRPayload.ReplaceItem -> {
                    holder?.adapter?.replaceItem(payload.index, payload.data)
                }

                is HorizontalVRPayload.ScrollToPosition -> {
                    // Bounds use the model's size: with 4 items, position 3 scrolls but 4 or -1 is
                    // ignored, and an empty or null list does nothing.
                    val size = item.horizontalListItems?.size ?: 0
                    if(size != 0) {
                        val index = payload.position
                        if (index in 0..<size) {
                            val recycler =
                                holder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                            if (payload.smoothScroll) {
                                recycler?.smoothScrollToPosition(index)
                            } else {
                                recycler?.scrollToPosition(index)
                            }
                        }
                    }
                }

                is HorizontalVRPayload.SmoothScrollBy -> {
                    val recycler = holder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                    // A dy of 0 keeps the movement horizontal, and the decelerate interpolator
                    // eases it out.
                    recycler?.smoothScrollBy(
                        payload.dx,
                        0,
                        DecelerateInterpolator(),
                        payload.duration ?: RecyclerView.UNDEFINED_DURATION
                    )
                }

                is HorizontalVRPayload.ResetScroll -> {
                    val recycler = holder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                    recycler?.let {
                        ViewLayoutUtils.smoothScrollCentered(it, 0)
                    }
                    // Clearing the flag keeps the item's scroll data from asking for the same
                    // reset again.
                    item.scrollData.shouldResetScroll = false
                }

                is Lifecycle.State -> {
                    // RESUMED resumes playback; STARTED but not RESUMED pauses it; states below
                    // STARTED are ignored.
                    if (payload.isAtLeast(Lifecycle.State.RESUMED)) {
                        holder?.updatePlayback(true)
                    } else if (payload.isAtLeast(Lifecycle.State.STARTED)) {
                        holder?.updatePlayback(false)
                    }
                }

                is CompletelyVisiblePayload -> {
                    holder?.updatePlayback(payload.visible)
                }

                is HorizontalVRPayload.TextUpdate -> {
                    holder?.let {
                        // The footer text is rendered with text type 12 in the default text color.
                        it.footerTitle.setTextData(
                            ZTextData.create(12, payload.text, textColor = R.attr.color_text_default)
                        )
                    }
                }

                is UpdateGridSpanCount -> {
                    // Update the span count here
                    val spanCount = payload.spanCount
                    holder?.let {
                        // The span change is posted so it runs after the current bind pass; layout
                        // managers that are not GridLayoutManager are left untouched.
                        it.recyclerView?.post {
                            (it.recyclerView?.layoutManager as? GridLayoutManager)?.spanCount =
                                spanCount
                        }
                    }
                }

                else -> {

                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): HorizontalListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view: View = layoutInflater.inflate(
            R.layout.item_horizontal_list, parent, false
        )
        (view as? ViewGroup)?.clipChildren = false

        recyclerView = view.findViewById(R.id.recyclerView)
        // A null pool leaves the inner list with a pool of its own.
        recyclerView?.setRecycledViewPool(recycledViewPool)

        return HorizontalListViewHolder(view, renderers, null, listener)
    }
}
