/*
 * Builds a RecyclerView adapter that hands view creation and binding to renderers chosen by item
 * type. The constructor registers the given renderers with a lazily created
 * MapViewRendererManager. getItemViewType asks that manager for a view type, onCreateViewHolder
 * turns the type back into a renderer, and the payload overload of onBindViewHolder looks up the
 * item's renderer again to bind it. List updates go through DiffUtil when diffCallback is set and
 * through a plain replace otherwise. The attached RecyclerView is held while attached so binding
 * can read its width.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.base.ItemCallback
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.base.ViewRendererManager
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.managers.MapViewRendererManager
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.RecycledPoolConsumer

open class RendererAdapter<ITEM : UniversalRvData> constructor(
    renderers: List<*>
) : HelperAdapter<ITEM, RecyclerView.ViewHolder>() {

    /**
     * Zero-content placeholder used by the fallback renderer so an item with no matching renderer
     * still gets a holder, wrapping its content in both directions.
     */
    class SpacerViewHolder(context: Context) : RecyclerView.ViewHolder(Space(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    /**
     * Fallback renderer returned by DefaultItemCallback.getProvider. It registers for
     * UniversalRvData as a whole and creates only an empty SpacerViewHolder.
     */
    inner class UniversalDataRenderer :
        BaseRenderer<ITEM, RecyclerView.ViewHolder>(UniversalRvData::class.java as Class<out ITEM>) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return SpacerViewHolder(parent.context)
        }
    }

    /**
     * Resolves the renderer from the item now at that position, not from a view type.
     */
    fun getRendererAt(position: Int) = getRendererFactory().getRendererFrom(getItemAt(position))

    internal fun getRendererFactory() = viewRendererManager

    /**
     * Lazy so the init block below can register renderers through getRendererFactory() before any field
     * declared after it would otherwise be ready.
     */
    private val viewRendererManager: ViewRendererManager<ITEM> by lazy {
        MapViewRendererManager(
            DefaultItemCallback()
        )
    }

    inner class DefaultItemCallback : ItemCallback<ITEM> {

        override fun getItem(position: Int): ITEM {
            return getItemAt(position)
        }

        override fun getProvider(): BaseRenderer<ITEM, RecyclerView.ViewHolder> {
            return UniversalDataRenderer()
        }
    }

    var diffCallback: UniversalDiffCallback<ITEM>? = null
    protected var recyclerView: RecyclerView? = null
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    var matchRecyclerWidth: Boolean = false

    init {
        // filterIsInstance can check only the BaseRenderer class because generic arguments are
        // erased. Entries of other types are dropped without error, and renderer type arguments go
        // unchecked.
        renderers.filterIsInstance<BaseRenderer<ITEM, RecyclerView.ViewHolder>>().forEach {
            getRendererFactory().registerRenderer(it)
        }
    }

    fun dispatchDiff(
        items: List<ITEM>,
        diffingCallback: DiffUtil.Callback
    ) {
        // calculateDiff runs the callback to completion first, then the backing list is replaced,
        // and only then are updates dispatched. RecyclerView therefore reacts while items already
        // holds the new list.
        val diffResult = DiffUtil.calculateDiff(diffingCallback).apply {
            this@RendererAdapter.items.clear()
            this@RendererAdapter.items.addAll(items)
        }
        diffResult.dispatchUpdatesTo(this@RendererAdapter)
    }

    fun submitItems(items: List<ITEM>, ignoreEmpty: Boolean) {
        // With ignoreEmpty, an empty list leaves the current items in place instead of clearing
        // them.
        if (ignoreEmpty && items.isEmpty())
            return
        diffCallback?.let {
            it.updateLists(this.items, items)
            dispatchDiff(items, it)
        } ?: run {
            replaceItems(items)
        }
    }

    open override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val renderer = getRendererFactory().getRenderer(viewType)
        (renderer as? RecycledPoolConsumer)?.setRecycledViewPool(recycledViewPool)
        return BaseRenderer.autoTimeViewHolderCreation(renderer) {
            it.createViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is done in the overload that receives payloads.
    }

    final override fun getItemViewType(position: Int): Int {
        return getRendererFactory().getViewType(getItemAt(position))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = getItemAt(position)
        val itemRenderer = getRendererFactory().getRendererFrom(item)
        // A non-empty payload list means a partial update, passed to bindPayloads without timing
        // or async-cell handling. An empty list triggers a full, timed bind.
        if (payloads.isNotEmpty()) itemRenderer.bindPayloads(item, holder, payloads)
        else {
            BaseRenderer.autoTimeViewBind(holder, item, itemRenderer) {
                if (holder is DataViewHolder<*>) {
                    // Width is passed only when matchRecyclerWidth is set, and it is still null
                    // while no RecyclerView is attached.
                    holder.recyclerViewWidth = if (!matchRecyclerWidth) null else recyclerView?.measuredWidth
                }
                val asyncCell = holder.itemView as? AsyncCell
                if (asyncCell != null) {
                    // Async cells bind only once their content has been inflated.
                    val bindFunc: (AsyncCell) -> Unit = { itemRenderer.bind(item, holder) }
                    if (asyncCell.getInflated()) {
                        bindFunc.invoke(asyncCell)
                    } else {
                        // Until the cell is inflated, the bind waits in pendingCallbacks.
                        // Rebinding before then adds a second entry rather than replacing the
                        // first.
                        asyncCell.pendingCallbacks.add(bindFunc)
                    }
                } else {
                    itemRenderer.bind(item, holder)
                }
            }
        }
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The renderer is found from the holder's view type, the same key used to create the
        // holder in onCreateViewHolder.
        getRendererFactory().getRenderer(holder.itemViewType).onViewRecycled(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Held only between attach and detach, and read during binding for the measured width.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
