/*
 * Shows a ZHorizontalListActionData in a centred vertical LinearLayout holding an icon and a
 * title, and reports clicks and first views to an optional listener. setData styles the views and
 * then stores the data in boundData. The click listener and the attach and detach hooks all read
 * boundData, so nothing is reported before a non-null bind. Attaching also sets the data's
 * visibleLD to true, and detaching sets it to false.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZHorizontalListActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleResources: Int = 0,
    val listener: HorizontalListActionListener? = null,
    val drawablePadding: Int = 10
) : LinearLayout(context, attrs, defStyle, defStyleResources), DataBindable<ZHorizontalListActionData> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Stays null until setData gets non-null data. A null bind keeps the previous data and leaves
     * the views unchanged.
     */
    var boundData: ZHorizontalListActionData? = null

    /**
     * The root, icon and title share this listener, so a tap on any of them sends the same
     * callback. It does nothing while boundData or the listener is null.
     */
    private val clickListener =
        OnClickListener {
            boundData?.let {
                listener?.onHorizontalListActionClicked(boundData)
            }
        }

    private val iconView: ZCircleIconView
    private val titleView: ZTextView

    init {
        inflate(context, R.layout.layout_snippet_list_action, this)

        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)

        orientation = VERTICAL
        gravity = Gravity.CENTER

        setOnClickListener(clickListener)
        iconView?.setOnClickListener(clickListener)
        titleView?.setOnClickListener(clickListener)

        val sideSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
        setPadding(sideSpacing, DEFAULT_VALUE, sideSpacing, DEFAULT_VALUE)
    }

    override fun onAttachedToWindow() {
        boundData?.visibleLD?.let { it.value = true }
        // isTracked makes the viewed callback fire once per data object, so re-attaching after a
        // scroll finds it true and skips the callback.
        boundData?.takeIf { it.isTracked.not() }?.let {
            listener?.onHorizontalListActionViewed(boundData)
            it.isTracked = true
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        boundData?.visibleLD?.let { it.value = false }
        super.onDetachedFromWindow()
    }

    override fun setData(data: ZHorizontalListActionData?) {
        if (data == null) return

        val titleData =
            ZTextData.create(
                23,
                data.titleData,
                null,
                null,
                null,
                data.titleData?.maxCharLimit,
                null,
                android.R.attr.colorAccent
            )
        ViewUtils2.hideTextData(titleView, titleData)

        iconView?.bindData(data.icon, 8)

        // The rounded, bordered background is applied only when a radius is given, converted from
        // dp. Without one, the background is left as it was.
        data.cornerRadius?.let {
            ViewUtils2.setRoundedBackground(
                this,
                ViewUtils2.toColor(context, ColorToken.COLOR_SURFACE_PRIMARY),
                ViewUtils2.dpToPx(it),
                ViewUtils2.toColor(context, ColorToken.COLOR_BORDER_MODERATE),
                resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        }

        data.elevation?.let { elevation = it }

        // Without a config, the title keeps the padding and margins set by any earlier bind.
        data.titleLayoutConfigData?.let {
            ViewUtils2.setLayoutPadding(titleView, it)
            ViewUtils2.setLayoutMargins(titleView, it)
            titleView?.compoundDrawablePadding = drawablePadding
        }

        // Set last, so clicks and view events see the new data only after the views show it.
        boundData = data
    }

    interface HorizontalListActionListener {
        fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
        fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)
    }
}
