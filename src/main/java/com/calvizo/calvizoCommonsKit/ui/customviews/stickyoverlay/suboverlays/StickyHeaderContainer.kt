/*
 * A sticky container shown at the top of its parent. It supplies the decoration used by
 * BaseStickyContainer, and it moves itself down by stickyHeaderOffset when the activity's custom
 * status bar is transparent. It also sets the parent container's top padding from the offset it is
 * given. It finds item-level sticky rows by matching itemLevelSticky entries to mergedStickyList
 * positions. Visibility and offset changes are passed on to stickyPositionChangeCallback.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.ui.activity.BaseActivity
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.OverlayScrollCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations.CustomStickyDecoration
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyData
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.BaseStickyContainer
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.utils.extensions.setLayoutGravity
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import kotlin.reflect.MergedHelpers

class StickyHeaderContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseStickyContainer(context, attrs, defStyleAttr) {
    @get:JvmName("getDecorationValue")
    private val decoration: CustomStickyDecoration by lazy {
        StickyDecorationFactory(this, 0).invoke() as CustomStickyDecoration
    }

    override fun getDecoration(): CustomStickyDecoration = decoration

    companion object {
        const val DEFAULT_POSITION = 0
    }

    init {
        id = R.id.sticky_header
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @JvmField
    var stickyHeaderOffset: Int = 0

    /**
     * StickyBackgroundUpdater writes this on each update; it is read-only outside the module.
     */
    var rvStickyItemVisiblePercentage: Float = 0f
        internal set
    var visibleNonStickyPortionPercentage = 0f
        internal set
    /**
     * When false, prepareStickyState leaves translationY as it is.
     */
    var shouldTranslateOnLayoutChanges: Boolean = true
    /**
     * Recomputed on every read; item-level entries without a bound holder are left out.
     */
    private val itemLevelStickyView: List<View>
        get() = mergedStickyList
            .mapIndexed { index, baseRenderer: StickyData ->
                if (itemLevelSticky?.contains(baseRenderer) == true) {
                    findViewHolderForAdapterPosition(index)?.itemView
                } else {
                    null
                }
            }.filterNotNull()

    /**
     * Returns stickyHeaderOffset only when the context resolves to a BaseActivity whose
     * customStatusBar() is TRANSPARENT; otherwise 0. Example: offset 48 gives 48 under a
     * transparent status bar and 0 under any other type.
     */
    private val stickyHeaderContainerSpacing: Int
        get() = ViewUtils.getActivity(context).let {
            val baseActivity = it as? BaseActivity
            baseActivity?.customStatusBar()
        }?.let {
            if (it.statusBarColorType == QdStatusBarConfig.StatusBarColorType.TRANSPARENT) {
                it
            } else null
        }?.let {
            stickyHeaderOffset
        } ?: 0

    fun setStickyHeaderOffset(offset: Int) {
        stickyHeaderOffset = offset
    }

    override fun collectStickyViews(
        rvData: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
        layoutManager: View?,
        scrollCallback: OverlayScrollCallback?
    ) {
        setLayoutGravity(Gravity.TOP) // top
        super.collectStickyViews(rvData, layoutManager, scrollCallback)
    }

    /**
     * Example: a measured height of 300 with bound item rows of 80 and 60 gives 160. Item rows
     * that are not bound are not subtracted.
     */
    override val pageLevelStickyHeight: Int
        get() = measuredHeight - itemLevelStickyView.sumOf { it.measuredHeight }

    override val parentRvPadding: Int
        get() = parentContainer?.paddingTop ?: 0

    override fun prepareStickyState() {
        if (shouldTranslateOnLayoutChanges) {
            translationY = stickyHeaderContainerSpacing.toFloat()
        }
    }

    /**
     * Sets parentContainer's top padding to offset and keeps the other paddings. If the last
     * merged item holds ScrollToTopSnippetData, the height of the row at adapter position 2 is
     * subtracted, so offset 200 with a row 56 tall gives 144. If that row is not bound, the
     * padding is left unchanged.
     */
    override fun applyStickyOffset(position: Int, positionOffset: Int, offset: Int) {
        stickyPositionChangeCallback?.onReset()
        val lastSticky = getListItemOrNull(mergedStickyList.size - 1, mergedStickyList)
        if(lastSticky?.data is ScrollToTopSnippetData) {
            val stickyValueHolder = findViewHolderForAdapterPosition(2)?.itemView?.height
            if (stickyValueHolder != null) {
                parentContainer?.setPadding(
                    parentContainer?.paddingLeft ?: 0,
                    offset - stickyValueHolder,
                    parentContainer?.paddingRight ?: 0,
                    parentContainer?.paddingBottom ?: 0
                )
            }
        } else {
            parentContainer?.setPadding(
                parentContainer?.paddingLeft ?: 0,
                offset,
                parentContainer?.paddingRight ?: 0,
                parentContainer?.paddingBottom ?: 0
            )
        }
    }

    /**
     * Passes isVisible on unchanged, together with whether MergedHelpers.areAllTransparent reports
     * the whole merged list as transparent.
     */
    override fun onStickyPositionChanged(isVisible: Int) {
        stickyPositionChangeCallback?.onVisibilityChanged(
            isVisible, MergedHelpers.areAllTransparent(mergedStickyList)
        )
    }
}
