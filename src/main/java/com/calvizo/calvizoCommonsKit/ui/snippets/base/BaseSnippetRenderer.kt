/*
 * Turns a subclass's view factory into a RecyclerView renderer: holder creation chains createView,
 * prepareView and createItemHolder, and a full bind hands the item to DataBindable views through a
 * fixed run of hooks, then spaces the row. Payload binds reuse the same path, rebinding any
 * payload that is itself snippet data and reapplying spacing for it. SnippetItemHolder relays
 * recycling and lifecycle events to views that implement the matching interfaces.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.RecyclerViewSizing
import com.calvizo.calvizoCommonsKit.ui.snippets.base.interfaces.IntegerValueAccessor
import com.calvizo.calvizoCommonsKit.utils.extensions.applySpacing
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.IdentificationAware
import com.zomato.ui.atomiclib.data.interfaces.SnippetHeightProvider
import com.zomato.ui.atomiclib.data.interfaces.SpacingItem
import com.zomato.ui.atomiclib.utils.ClickAnimationHelper
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderCallback
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Base renderer that builds, binds and spaces one snippet view of type V for data of type DATA;
 * the span count becomes columnSpan, which is also passed to spacing.
 */
abstract class BaseSnippetRenderer<DATA : UniversalRvData, V : View>(
    dataType: Class<*>,
    spanCount: Int = 1
) : SnippetRenderer<DATA>(dataType as Class<out DATA>, spanCount) {

    /**
     * Final, so subclasses shape creation only through createView, prepareView and
     * createItemHolder, in that order.
     */
    final override fun createViewHolder(parent: ViewGroup): DataViewHolder<DATA> =
        createItemHolder(prepareView(createView(parent)))

    final override fun bind(@Suppress("UNCHECKED_CAST") data: DATA, holder: DataViewHolder<DATA>?) =
        bindItemHolder(data, holder)

    /**
     * Final, so payload handling changes only through bindPayload, bindView or
     * applySnippetSpacing.
     */
    final override fun bindPayloads(
        @Suppress("UNCHECKED_CAST") data: DATA,
        holder: DataViewHolder<DATA>?,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder
        super.bindPayloads(data, viewHolder, payloads)
        // super runs even for a null holder; only the local work below needs one.
        if (viewHolder == null) return
        // Spacing is reapplied only when the bound data is a SpacingItem and the payload is
        // UniversalRvData, yet every payload reaches bindPayload; payloads [newData, "flag"] give
        // one spacing pass and two bindPayload calls.
        for (payload in payloads) {
            (data as? SpacingItem)?.let { spacing ->
                if (payload is UniversalRvData) {
                    applySnippetSpacing(viewHolder, spacing)
                }
            }
            bindPayload(viewHolder.itemView as V, data, payload)
        }
    }

    @SuppressLint("MissingSuperCall")
    fun bindItemHolder(item: UniversalRvData, holder: DataViewHolder<DATA>?) {
        // A null holder skips the bind; a RecyclerViewSizing view gets the holder's
        // recyclerViewWidth and, as content width, the holder's IntegerValueAccessor position,
        // which is null for other holders.
        if (holder == null) return
        (holder.itemView as? V)?.let { view ->
            (view as? RecyclerViewSizing)?.let { it.recyclerViewWidth = holder.recyclerViewWidth }
            (view as? RecyclerViewSizing)?.let { it.recyclerViewContentWidth = (holder as? IntegerValueAccessor)?.position }
            // Spacing follows only for SpacingItem data, after the view holds the item.
            applyItemData(view, item as DATA)
            (item as? SpacingItem)?.let { applySnippetSpacing(holder, it) }
        }
    }

    /**
     * Override to return a SnippetItemHolder subclass; being inner, it is tied to this renderer's
     * DATA and V.
     */
    open fun createItemHolder(view: V): SnippetItemHolder = SnippetItemHolder(view)

    /**
     * Hook between createView and holder creation; the default returns the view unchanged.
     */
    open fun prepareView(view: V): V = view

    open fun bindPayload(view: V, data: DATA, payload: Any) {
        bindView(view, data, payload)
    }

    /**
     * The payload step under the name some renderers override: a payload that is itself snippet
     * data is bound to the view like a fresh item. bindPayload routes here unless overridden.
     */
    open fun bindView(view: V, item: DATA, payload: Any) {
        (payload as? UniversalRvData)?.let { applyItemData(view, it as DATA) }
    }

    /**
     * Only DataBindable views are bound; others get no data, description or click animation.
     * Order: pre-bind hook, description, click animator, setData, then onViewBound.
     */
    fun applyItemData(view: V, item: DATA) {
        (view as? DataBindable<DATA>)?.let { bindable ->
            onContextBound(view.context, item)
            // Assigned on every bind, so an item without a description clears the previous one to
            // null.
            view.contentDescription = (item as? ContentDescribable)?.contentDescription?.accessibilityTextToRead
            // Each interface argument is null when the item does not implement it.
            ClickAnimationHelper.applyClickStateAnimator(
                view,
                item as? AccessibleItem,
                item as? IdentificationAware,
                true
            )
            bindable.setData(item)
            onViewBound(view, item)
        }
    }

    open fun onContextBound(context: Context, item: DATA) {
        bindData(context, item)
    }

    /**
     * The pre-bind step under the name some renderers override: runs with the view's context
     * before the data reaches the view (image sizes and the like). onContextBound routes here
     * unless overridden.
     */
    open fun bindData(context: Context, item: DATA) {
    }

    /** The number of grid spans this renderer's items take, as given at construction. */
    val spanCount: Int
        get() = columnSpan

    /**
     * Called once per createViewHolder to build a bare view.
     */
    abstract fun createView(parent: ViewGroup): V

    /**
     * Runs after setData, and only for DataBindable views.
     */
    open fun onViewBound(view: V, item: DATA) {
    }

    open fun applySnippetSpacing(holder: DataViewHolder<DATA>, item: SpacingItem) {
        // Without a SnippetHeightProvider the height is WRAP_CONTENT; a spacing item with span 2
        // is spaced with WRAP_CONTENT, span size 2 and the page-side spacing dimension.
        val height = (item as? SnippetHeightProvider)?.snippetHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
        item.applySpacing(
            holder = holder,
            spanSize = columnSpan,
            additionalSideSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            overriddenHeight = height
        )
    }

    /**
     * Forwards recycling and pause, resume and destroy to its itemView when the view implements
     * the matching interface; other lifecycle events keep the DefaultLifecycleObserver defaults.
     */
    open inner class SnippetItemHolder(view: V) : DataViewHolder<DATA>(view), DefaultLifecycleObserver,
        ViewHolderCallback, IntegerValueAccessor {
        private var spanSize: Int? = null
        /**
         * Reads and writes go to spanSize, which starts null until something sets position.
         */
        final override var position: Int?
            get() = spanSize
            set(value) {
                spanSize = value
            }

        /**
         * The holder argument passes through unchanged to the view's own callback.
         */
        final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            (itemView as? ViewHolderCallback)?.onViewRecycled(holder)
        }

        final override fun onDestroy(owner: LifecycleOwner) {
            (itemView as? DefaultLifecycleObserver)?.onDestroy(owner)
        }

        final override fun onPause(owner: LifecycleOwner) {
            (itemView as? DefaultLifecycleObserver)?.onPause(owner)
        }

        final override fun onResume(owner: LifecycleOwner) {
            (itemView as? DefaultLifecycleObserver)?.onResume(owner)
        }
    }
}
