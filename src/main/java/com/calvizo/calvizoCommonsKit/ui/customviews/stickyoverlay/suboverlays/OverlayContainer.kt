/*
 * Shows a list of sticky overlay items as a header or footer strip inside a RecyclerView that does
 * not scroll, and passes taps on it up as a batch of action items. setupWithRenderers must run
 * before updateOverlayData because it creates rvAdapter, and updateOverlayData reads it. Each
 * update sets a margin based on the type, stores the config and actions, and refills
 * overlayStickyList. It then diffs the curated items against the adapter's current items and
 * dispatches the changes. Touches are all consumed here, and on release the stored actions go to
 * the callback.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.rv.decoration.cornerBackgroundColorDecoration.CornerBackgroundDecoration
import com.calvizo.calvizoCommonsKit.base.rv.decoration.cornerBackgroundColorDecoration.CornerBackgroundProviderImpl
import com.calvizo.calvizoCommonsKit.models.OverlayLayoutConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils.UniversalRvDiffCallback
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class OverlayContainer : RecyclerView {

    constructor(ctx: Context) : this(ctx, null)

    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    /**
     * The view starts GONE, with overscroll, nested scrolling and item animations turned off, so
     * the overlay stays static.
     */
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle) {
        id = R.id.overlay_container
        visibility = View.GONE
        clipChildren = true
        clipToPadding = true
        clipToOutline = true
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        itemAnimator = null
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * This is lazy because building it reads rvAdapter, which is assigned only in
     * setupWithRenderers; touching it earlier would throw. The 8.5 dp radius is converted to
     * pixels.
     */
    private val cornerRadiusDecoration by lazy {
        CornerBackgroundDecoration(CornerBackgroundProviderImpl(context, rvAdapter)).apply {
            cornerRadius = ViewUtils2.convertDpToPx(8.5f, context)
        }
    }

    /**
     * Holds the raw items from the latest update; it is cleared and refilled on every call.
     */
    private val overlayStickyList: MutableList<UniversalRvData> by lazy {
        mutableListOf<UniversalRvData>()
    }


    /**
     * Reading this before setupWithRenderers throws UninitializedPropertyAccessException.
     */
    lateinit var rvAdapter: CalvizoUniversalAdapter

    fun setupWithRenderers(
        rvRenderers: ArrayList<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
        actionCallback: ((List<ActionItemData>) -> Unit)?
    ) {
        // The adapter is assigned before the decoration is added, because the lazy decoration
        // captures rvAdapter when it is first built.
        rvAdapter = CalvizoUniversalAdapter(rvRenderers, false)
        setAdapter(rvAdapter)
        addItemDecoration(cornerRadiusDecoration)
        onActionCallback = actionCallback
    }

    /**
     * Children default to full width and wrap-content height.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    var layoutConfig: OverlayLayoutConfig? = null
    private var actionItems: List<ActionItemData>? = null
    private var onActionCallback: ((List<ActionItemData>) -> Unit)? = null

    fun updateOverlayData(
        items: ArrayList<UniversalRvData>,
        layoutConfig: OverlayLayoutConfig?,
        type: StickyType?,
        actionItems: List<ActionItemData>?,
        zIndex : Int
    ) {
        // Only HEADER gets a top margin. Any other type, including null, is treated as a footer:
        // the list is reversed so items stack from the bottom, and zIndex becomes the bottom
        // margin. For example, HEADER with zIndex 24 gives a top margin of 24.
        when (type) {
            StickyType.HEADER -> ViewUtils2.setMargins(this, null, zIndex, null, null)
            else -> {
                (layoutManager as LinearLayoutManager).reverseLayout = true
                ViewUtils2.setMargins(this, null, null, null, zIndex)
            }
        }
        this.actionItems = actionItems
        this.layoutConfig = layoutConfig
        val list = overlayStickyList
        list.clear()
        list.addAll(items)
        // When there is no config, parseColorOrDefault receives null.
        setBackgroundColor(
            ColorUtils.parseColorOrDefault(this.layoutConfig?.bgColorHex)
        )

        // An empty update clears the adapter directly instead of diffing.
        if (overlayStickyList.isEmpty()) {
            rvAdapter.clear()
        } else if (!isComputingLayout) {
            // Items that implement CuratedDataTransformer are replaced by their transformed form,
            // and the others pass through as they are.
            val curatedList = overlayStickyList.map {
                (it as? CuratedDataTransformer)?.transformToCuratedData(it) ?: it
            }
            // The diff runs before rvAdapter.items is replaced, since the callback compares
            // against that same list. Dispatching after the swap lets the adapter bind the new
            // data at the reported positions.
            val diffResult = DiffUtil.calculateDiff(
                UniversalRvDiffCallback(rvAdapter.items, curatedList)
            )
            rvAdapter.items.clear()
            rvAdapter.items.addAll(curatedList)
            diffResult.dispatchUpdatesTo(rvAdapter)
        }
    }

    /**
     * Super is never called, so RecyclerView's own touch scrolling does not run. Returning true on
     * DOWN keeps the rest of the gesture, including UP, coming here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return when {
            // The touch is consumed every time; the action fires once, on UP, and only
            // if actionItems is set.
            e?.action == MotionEvent.ACTION_UP -> {
                actionItems?.let { onActionCallback?.invoke(it) }
                true
            }

            else -> {
                true
            }
        }
    }
}
