/*
 * A collapsible filter card: it inflates a layout with a title, a right icon, a right button and a
 * content container. Clicks on the top area, icon and button each go to a FilterType1ClickListener
 * that gets this view and its own index. Expansion state lives in currentData.isExpanded, so
 * currentData must be set before toggling. toggleExpanded flips that state, then
 * setIsContentExpanded either expands or collapses the card. Expanding renders content through
 * setupContent and the open setRadioContentData hook and dispatches item tracking. Collapsing
 * fades out and removes the rows, then posts a delayed DeferredUiAction.
 */
package com.zomato.ui.lib.organisms.snippets.filters

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.bottomsheets.DeferredUiAction
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1VH

open class FilterType1View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    interactionListener: FilterType1VH.FilterType1Listener? = null
) : ConstraintLayout(ctx, set, i) {

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun trackData(data: FilterType1RadioItemData?) {
            val tracker = UiLibBridge.delegate
            if (tracker != null) {
                AnalyticsTrackingProvider().trackWithDataProvider(data)
            }
        }

        @JvmStatic
        fun toggleApplied(radioItemData: FilterType1RadioItemData) {
            // A null flag counts as not applied, so the toggle applies it.
            radioItemData.isApplied = radioItemData.isApplied != true
        }
    }

    /**
     * Corner radius fallback that setupBackground uses when the data has no cornerRadius.
     */
    private val defaultCornerRadius: Float =
        ViewUtils.dimenToFloat(R.dimen.sushi_spacing_base, context).toFloat()

    /**
     * The dimension is truncated to whole pixels for the background stroke.
     */
    private val strokeWidth: Int =
        ViewUtils.dimenToFloat(R.dimen.dimen_point_five, context).toInt()

    private val defaultBackgroundColor = ContextCompat.getColor(context, R.color.sushi_white)

    private val titleView: StaticTextView?

    val rightButton: ZButton?

    private val rightIcon: StaticIconView?

    open val interaction: FilterType1VH.FilterType1Listener? =
        interactionListener

    /**
     * Holds the content rows. setupContent shows and fills it, and the collapse path empties it.
     */
    var container: LinearLayout? = null

    private val topContainer: View?

    var currentData: FilterDataType1? = null

    /**
     * Inflates the layout into this view, forces match-parent width and wrap-content height, and
     * wires the three clickable parts with indices 0, 1 and 2.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_filter_type_1, this, true)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleView = findViewById(R.id.title)
        rightButton = findViewById(R.id.right_button)
        rightIcon = findViewById(R.id.right_icon)
        container = findViewById(R.id.container)
        topContainer = findViewById(R.id.top_container)
        topContainer?.setOnClickListener(FilterType1ClickListener(this, 0))
        rightIcon?.setOnClickListener(FilterType1ClickListener(this, 1))
        rightButton?.setOnClickListener(FilterType1ClickListener(this, 2))
    }

    /**
     * Clears any running animation, then rotates to an absolute target over 200 ms: -180 degrees
     * when expanded, 0 when collapsed. Because the target is absolute, repeated calls with the
     * same flag end at the same angle.
     */
    fun rotateIndicator(expanded: Boolean) {
        rightIcon?.apply {
            clearAnimation()
            animate()?.rotation(if (expanded) -180f else 0f)?.setDuration(200)?.start()
        }
    }

    /**
     * true becomes false and collapses; false becomes true and expands. A null flag stays null
     * after not(), so the card collapses. With no currentData, the card also collapses.
     */
    fun toggleExpanded() {
        currentData?.let {
            it.isExpanded = it.isExpanded?.not()
        }
        setIsContentExpanded(currentData?.isExpanded == true)
    }

    private fun setIsContentExpanded(expanded: Boolean) {
        if (expanded) {
            rotateIndicator(true)
            setupContent(currentData)
            rightButton?.visibility = View.GONE

            // Each item that has tracking data is dispatched once. isTracked is set even when no
            // delegate exists, so re-expanding skips already-marked items.
            currentData?.content?.items?.let {
                for (item in it) {
                    if (item.isTracked || item.trackingDataList == null) {
                        continue
                    }
                    val tracker = UiLibBridge.delegate
                    if (tracker != null) {
                        AnalyticsTrackingProvider().dispatchTrackingData(item)
                    }
                    item.isTracked = true
                }
            }
        } else {
            rotateIndicator(false)
            // Without a container, collapsing only rotates the indicator.
            val container = this.container ?: return
            val numItems = container.childCount
            // Pins the container to its current measured height so that removing its rows does not
            // shrink it at once.
            val ref = container.measuredHeight
            container.apply {
                layoutParams.height = ref
            }

            // Each pass takes the current last child, so with 3 rows the indices are 2, 1 and 0 in
            // turn. Each row starts a 150 ms alpha fade and is then removed.
            for (i in 1..numItems) {
                (container.getChildAt(container.childCount - 1)).apply child@{
                    ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).apply {
                        duration = 150
                        start()
                        container.removeView(this@child)
                    }
                }
            }

            val containerRef = container
            // The delay of 150 ms equals the row fade duration. The action receives this view and
            // the emptied container.
            Handler().postDelayed(DeferredUiAction(21, this, containerRef), 150L)
        }
    }

    /**
     * The isRendered guard makes this run once per data object. The expanded path reads
     * currentData, not the argument.
     */
    fun setupRadioItemData(data: FilterDataType1) {
        if (data.isRendered == true)
            return

        if (data.isExpanded == true) {
            setIsContentExpanded(true)
        } else {
            container?.removeAllViews()
            container?.visibility = View.GONE
        }
        data.isRendered = true
    }

    /**
     * The container is shown and filled only when content is non-null. The container and each of
     * its children fade in over 300 ms; with no content, the container is hidden.
     */
    open fun setupContent(data: FilterDataType1?) {
        if (data?.content != null) {
            container?.visibility = View.VISIBLE
            setRadioContentData(data.content?.items)
            container?.apply {
                AnimatorUtil.fadeIn(this, 300).start()
                for (index in 0 until childCount) {
                    AnimatorUtil.fadeIn(getChildAt(index), 300).start()
                }
            }
            return
        }
        container?.visibility = View.GONE
    }

    /**
     * The container gets the resolved bgColor or white. The card itself uses the same resolved
     * colour for both fill and stroke, falling back to defaultBackgroundColor. Its radius comes
     * from the data or defaultCornerRadius.
     */
    fun setupBackground(data: FilterDataType1?) {
        container?.setBackgroundColor(
            ViewUtils.resolveBackgroundColor(
                context,
                data?.bgColor
            ) ?: ContextCompat.getColor(context, R.color.sushi_white)
        )
        ViewUtils.setBackgroundWithStroke(
            this,
            ViewUtils.resolveBackgroundColor(
                context,
                data?.bgColor
            )?.toInt() ?: defaultBackgroundColor,
            data?.cornerRadius?.let { ViewUtils.cornerRadiusToFloat(it) }
                ?: defaultCornerRadius,
            ViewUtils.resolveBackgroundColor(context, data?.bgColor)?.toInt()
                ?: defaultBackgroundColor,
            strokeWidth
        )
    }

    /**
     * maxLines falls back to 1 when titleData or its maxLines is null.
     */
    fun setupTitle(data: FilterDataType1) {
        StaticViewBinder.bindTextData(
            titleView,
            ZTextData.Companion.create(
                textType = 23,
                textData = data.titleData,
                colorRes = R.color.color_black,
                maxLines = data.titleData?.maxLines ?: 1
            )
        )
    }

    /**
     * Empty here. It is open so a subclass can fill the container when setupContent runs.
     */
    open fun setRadioContentData(items: List<FilterType1RadioItemData>?) {}

    fun setupRightButton(data: FilterDataType1?) {
        rightButton?.updateVisibility(data?.rightButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
    }

    fun setupRightIcon(data: FilterDataType1?) {
        // Nothing is bound when the layout has no right icon. A null data passes null icon data to
        // the binder.
        rightIcon?.let { StaticViewBinder.bindIconData(it, data?.rightIcon) }
    }

}
