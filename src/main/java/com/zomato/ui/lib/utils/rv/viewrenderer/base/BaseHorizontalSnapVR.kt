/*
 * Renders a row that holds a horizontally snapping inner RecyclerView, and leaves only the choice
 * of view holder to subclasses. createViewHolder inflates the row and hooks a
 * SnapPositionScrollListener to its inner list. bind then records the row data, attaches the
 * data's SnapHelper and adds or removes the optional scroll listeners, and only after that hands
 * the data to the holder. The public fields snapHelper, recyclerView, currentData and snapPosition
 * are the state that SnapPositionScrollListener reads and writes, and each bind overwrites them
 * with the last bound row. bindPayloads edits the inner adapter, the scroll or the item list in
 * place, without a full rebind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.interfaces.CornerOutlineProvider
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ItemInteractionListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalSnapViewHolder

abstract class BaseHorizontalSnapVR<DATA : BaseHorizontalSnapRvData>(
    private val renderers: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val impressionListener: HorizontalListVR.HorizontalRailListener? = null,
    val snapChangeListener: SnapChangeListener? = null,
    interactionListener: ItemInteractionListener<HorizontalListProvider>? = null,
    type: Class<out DATA>
) : BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>(type) {

    /**
     * Receives the position the snap helper settled on together with the previous one, which is
     * RecyclerView.NO_POSITION for the first snap after each bind.
     */
    interface SnapChangeListener {
        fun onSnapPositionChanged(oldPosition: Int, newPosition: Int, data: BaseHorizontalSnapRvData?)
    }

    var snapHelper: SnapHelper? = null
    var recyclerView: RecyclerView? = null
    var currentData: DATA? = null
    /**
     * NO_POSITION means no snap has been reported since the last bind; SnapPositionScrollListener
     * compares against this value and stores each new one.
     */
    var snapPosition: Int = RecyclerView.NO_POSITION
    /**
     * Entries are added the first time a list is bound with parallax and are never removed here,
     * so the map keeps every inner list that has shown parallax.
     */
    private val parallaxScrollListeners = mutableMapOf<RecyclerView, RecyclerView.OnScrollListener>()
    private val completelyVisibleScrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        }
    }

    final override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // clipChildren is turned off only when the inflated root is a ViewGroup, which lets
        // children draw past the row's bounds.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_snap_list, parent, false)
        (v as? ViewGroup)?.clipChildren = false

        recyclerView = v.findViewById(R.id.recyclerView)
        recyclerView?.setRecycledViewPool(null)

        // This listener is added once per created holder, not once per bind, and it reads its
        // helper, list and data from this renderer's fields.
        recyclerView?.addOnScrollListener(SnapPositionScrollListener(this as BaseHorizontalSnapVR<BaseHorizontalSnapRvData>))

        return createSnapViewHolder(v)
    }

    abstract fun createSnapViewHolder(v: View): HorizontalSnapViewHolder<DATA>

    final override fun bind(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        super.bind(data, holder)
        // The holder cast throws if a non-null holder is of another type, while the cast of the
        // data to DATA is unchecked because of erasure.
        val vh = holder as HorizontalSnapViewHolder<DATA>?
        val snapRvData = data as DATA
        currentData = snapRvData

        // The isTracked flag lives on the data object, so the impression is sent once per data
        // instance however often that instance is rebound.
        if (!data.isTracked) {
            impressionListener?.onHorizontalRailImpression(data, vh?.itemView)
            data.isTracked = true
        }

        recyclerView = vh?.itemView?.findViewById(R.id.recyclerView)

        snapHelper = data.snapHelperObject
        // SnapHelper.attachToRecyclerView throws if the list already has a fling listener, so that
        // listener is cleared first; attaching to null detaches the helper from whatever list it
        // served before.
        recyclerView?.onFlingListener = null
        snapHelper?.attachToRecyclerView(null)
        snapHelper?.attachToRecyclerView(recyclerView)

        when {
            // The added flag is kept on the data, so rebinding the same data while the listener is
            // already added takes neither branch.
            data.shouldAddCompletelyVisibleScrollListener && !data.isCompletelyVisibleScrollListenerAdded -> {
                data.isCompletelyVisibleScrollListenerAdded = true
                recyclerView?.addOnScrollListener(completelyVisibleScrollListener)
            }

            !data.shouldAddCompletelyVisibleScrollListener -> {
                data.isCompletelyVisibleScrollListenerAdded = false
                recyclerView?.removeOnScrollListener(completelyVisibleScrollListener)
            }
        }

        // One parallax listener instance is kept per inner list, so rebinding re-adds that same
        // object and the removal branch takes out the instance that was added.
        if (data.shouldAddParallax == true && recyclerView != null) {
            val parallaxListener = parallaxScrollListeners.getOrPut(recyclerView!!) {
                ParallaxScrollListener(recyclerView!!, this as BaseHorizontalSnapVR<BaseHorizontalSnapRvData>, Rect())
            }
            recyclerView?.removeOnScrollListener(parallaxListener)
            recyclerView?.addOnScrollListener(parallaxListener)
        } else if (recyclerView != null) {
            parallaxScrollListeners[recyclerView!!]?.let { recyclerView?.removeOnScrollListener(it) }
        }

        // Resetting here means the first snap after a bind is reported with NO_POSITION as its old
        // position.
        snapPosition = RecyclerView.NO_POSITION
        vh?.bind(snapRvData)
    }

    final override fun bindPayloads(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)
        val vh = holder as HorizontalSnapViewHolder<DATA>?
        val snapRvData = data as BaseHorizontalSnapRvData

        payloads.forEach {
            when (it) {
                is HorizontalListVR.HorizontalVRPayload.ItemChanged -> vh?.notifyItemChangedAt(
                    it.index,
                    it.payload
                )

                is HorizontalListVR.HorizontalVRPayload.InsertItem -> {
                    // A null index appends at the end, so with 3 items the insert goes at 3. The
                    // adapter's items are then copied back into the data's list, but only when
                    // that list is a MutableList, so a later full bind shows the same items.
                    vh?.let { viewHolder ->
                        viewHolder.getAdapter().insert(it.index ?: viewHolder.getAdapter().itemCount, it.data)
                        viewHolder.getAdapter().items?.let { adapterItems ->
                            (snapRvData.horizontalListItems as? MutableList<UniversalRvData>)?.clear()
                            (snapRvData.horizontalListItems as? MutableList<UniversalRvData>)?.addAll(adapterItems)
                        }
                    }
                }

                is HorizontalListVR.HorizontalVRPayload.RemoveItem -> {
                    // The same copy-back as for inserts keeps the data list matching the adapter
                    // after the removal.
                    vh?.let { viewHolder ->
                        viewHolder.getAdapter().removeAt(it.index)
                        viewHolder.getAdapter().items?.let { adapterItems ->
                            (snapRvData.horizontalListItems as? MutableList<UniversalRvData>)?.clear()
                            (snapRvData.horizontalListItems as? MutableList<UniversalRvData>)?.addAll(adapterItems)
                        }
                    }
                }

                is HorizontalListVR.HorizontalVRPayload.SmoothScrollBy -> {
                    vh?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.let { recyclerView ->
                        recyclerView.smoothScrollBy(it.dx, 0)
                    }
                }

                is HorizontalListVR.HorizontalVRPayload.ResetScroll -> {
                    vh?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.let { recyclerView ->
                        ViewLayoutUtils.smoothScrollCentered(recyclerView, 0)
                    }
                    snapRvData.scrollData.shouldResetScroll = false
                }

                is HorizontalListVR.HorizontalVRPayload.EnableOrDisableScroll -> {
                    val recyclerView =
                        (vh?.itemView?.findViewById(R.id.recyclerView) as RecyclerView?)
                    // The data keeps the new flag in every case, but the layout manager is
                    // switched only when it is a SpanLayoutConfigGridLayoutManager.
                    snapRvData.isScrollEnabled = it.enabled
                    (recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager)?.scrollEnabled =
                        it.enabled

                    vh?.getAdapter()?.items?.filterIsInstance<CornerOutlineProvider>()?.forEach { item ->
                        item.hasInteracted = true
                    }

                    // This refreshes items from index 1 onward: with 5 items that is positions 1
                    // to 4, a count of 4.
                    val notifyChanged: Int = vh?.getAdapter()?.itemCount ?: 1
                    vh?.getAdapter()?.notifyItemRangeChanged( 1, notifyChanged - 1)
                }

                is HorizontalListVR.HorizontalVRPayload.ScrollToPosition -> {
                    val itemsCount = snapRvData.horizontalListItems?.size ?: 0
                    // Bounds are checked against the data's list, not the adapter. With 4 items,
                    // position 4 is skipped, and return@forEach skips only this payload.
                    if (itemsCount == 0 || it.position < 0 || it.position >= itemsCount) {
                        return@forEach
                    }

                    val recyclerView =
                        vh?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                    if (it.smoothScroll) {
                        recyclerView?.smoothScrollToPosition(it.position)
                    } else {
                        recyclerView?.scrollToPosition(it.position)
                    }
                }
            }
        }
    }
}
