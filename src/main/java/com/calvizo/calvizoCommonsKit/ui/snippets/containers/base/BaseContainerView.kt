/*
 * Base LinearLayout for container snippets that show their child rows in a RecyclerView. The view
 * shares one lazily built CalvizoUniversalAdapter over the given renderers. Subclasses provide the
 * RecyclerView and setData; the base handles visibility, the item list and margins from a
 * ContainerLayoutConfig. It builds grid layout managers that look up span data through the
 * adapter. Attach, detach, pause and resume are forwarded to child views that implement the
 * matching interfaces. Recycling goes to the shared lifecycle defaults, and resource release and
 * state reset are final no-ops.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2

abstract class BaseContainerView<DATA : UniversalRvData> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE,
    rendererList: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : LinearLayout(
    context, attrs, defStyleAttr, defStyleRes
), SnippetLifecycleHolder<DATA>, ViewRenderer {
    /**
     * Built on first access, so rendererList must be ready when a subclass first touches adapter.
     */
    val adapter: CalvizoUniversalAdapter by lazy {
        CalvizoUniversalAdapter(rendererList, false)
    }
    abstract val recyclerView: RecyclerView
    var currentData: DATA? = null

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    open fun onSetup() {}
    abstract override fun setData(data: DATA?)

    fun setMarginOnRvFromContainerLayoutConfig(config: ContainerLayoutConfig?) {
        val paddings=config?.padding?.run { CommonUtils.parseFourWaySpacing(this) }
        val parentWidth=DeviceDetails.getScreenWidth(context).toFloat()
        // An overlapping factor replaces the vertical padding with a screen-width based offset
        val overlappingTop=config?.bgOverlappingFactor?.top?.toFloat()?.run { if (this == 0f) 0 else (parentWidth / this).toInt() }
        val overlappingBottom=config?.bgOverlappingFactor?.bottom?.toFloat()?.run { if (this == 0f) 0 else (parentWidth / this).toInt() }

        ViewUtils2.setMargins(
            recyclerView,
            left = paddings?.start?:0,
            top = overlappingTop?:paddings?.top?:0,
            right = paddings?.end?:0,
            bottom = overlappingBottom?:paddings?.bottom?:0
        )


    }

    open fun setItems(items: List<UniversalRvData?>?) {
        // A list holding only nulls counts as non-empty, so the list is shown while an empty list
        // is submitted.
        if (items.isNullOrEmpty().not()) {
            recyclerView.visibility = View.VISIBLE
            adapter.submitItems(items.orEmpty().filterNotNull(), false)
        } else {
            recyclerView.visibility = View.GONE
            adapter.setItems(null)
        }
    }

    open fun getLayoutManager(
        spanCount: Int=4,
        minItemWidth: Int=1,
        supportsPredictiveItemAnimations: Boolean=false,
        recycleChildrenOnDetach: Boolean =false,
    ): SpanLayoutConfigGridLayoutManager {
        // An anonymous subclass is used so the predictive-animation flag can be overridden per
        // call.
        return object : SpanLayoutConfigGridLayoutManager(
            context,
            spanCount,
            minItemWidth, LayoutItemProvider(this@BaseContainerView)
        ) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return supportsPredictiveItemAnimations
            }
        }.also {
            it.setRecycleChildrenOnDetach(recycleChildrenOnDetach)
        }
    }

    /**
     * The grid layout manager with [maxNumberColumns] spans and the other defaults of
     * getLayoutManager.
     */
    open fun createDefaultLayoutManager(maxNumberColumns: Int = 4): SpanLayoutConfigGridLayoutManager =
        getLayoutManager(spanCount = maxNumberColumns)

    open fun insertItem(index: Int?, item: Any?) {
        if (item is UniversalRvData) {
            // A null index appends at the end. Items that are not UniversalRvData are dropped
            // silently.
            adapter.addItem(index ?: adapter.itemCount, item)
        }
    }

    open fun removeItem(index: Int) {
        adapter.removeItem(index)
    }

    open fun updateItem(index: Int, item: Any?) {
        // The item list is replaced only for UniversalRvData, but the change notification always
        // fires, with the item as payload.
        if (item is UniversalRvData) adapter.items[index] = item
        adapter.notifyItemChanged(index, item)
    }

    override fun onAttachToWindow() {
        // Only children currently laid out in the RecyclerView are reached, not every adapter
        // item.
        recyclerView.children.forEach { view ->
            if (view is ViewRenderer) {
                view.onAttachToWindow()
            }
        }
    }

    override fun onDetachFromWindow() {
        recyclerView.children.forEach { view ->
            if (view is ViewRenderer) {
                view.onDetachFromWindow()
            }
        }
    }

    final override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        SnippetLifecycleHolder.LifecycleDefaults.onHolderRecycled(viewHolder)
    }

    final override fun releaseResources() {}

    final override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        (0..<adapter.itemCount).forEach {
            (recyclerView.layoutManager?.getChildAt(it) as? DefaultLifecycleObserver)?.onPause(
                owner
            )
        }
    }

    final override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        (0..<adapter.itemCount).forEach {
            (recyclerView.layoutManager?.getChildAt(it) as? DefaultLifecycleObserver)?.onResume(
                owner
            )
        }
    }

    final override fun resetState() {}

    /**
     * Resolves span-lookup positions to items through the container's adapter, so the grid sees
     * the same items the adapter renders.
     */
    class LayoutItemProvider(
        private val container: BaseContainerView<*>
    ) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
        override fun getItemAt(position: Int): Any? {
            return container.adapter.getItem(position)
        }
    }

    companion object {
        /**
         * Default for both defStyleAttr and defStyleRes.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
