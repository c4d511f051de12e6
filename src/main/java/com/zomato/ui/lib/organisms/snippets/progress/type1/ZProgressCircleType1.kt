/*
 * Binds a ZProgressCircleDataType1 to a vertical layout made of a ribbon, a title and subtitle, a
 * circular progress bar with its own title, icon and subtitle, and a footer. setData is the entry
 * point: it ignores null, styles the container, then runs the ribbon, title, circle size, progress
 * and footer steps in that order. Each private helper shows or hides its own section depending on
 * whether its part of the data is null. Child views are found lazily in the layout that init
 * inflates into this view.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1
import com.zomato.ui.lib.utils.ViewVisibilityUtils

import androidx.core.content.ContextCompat

class ZProgressCircleType1
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZProgressCircleDataType1> {

    companion object {
        /**
         * Used as the progress fraction when progressValue is null, so the bar shows 0.
         */
        const val INITIAL_VALUE = 0
    }

    // Lazy lookup delays findViewById until first use, which comes after init has inflated the
    // layout; an eager lookup here would run before inflation and find nothing.
    private val flRibbonContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.fl_ribbon_container) }
    private val tvRibbon: ZTextView by lazy { findViewById<ZTextView>(R.id.tv_ribbon) }
    private val tvTitleOne: ZTextView by lazy { findViewById<ZTextView>(R.id.tv_title_one) }
    private val tvSubTitleOne: ZTextView by lazy { findViewById<ZTextView>(R.id.tv_subtitle_one) }
    private val pbCircle: ZProgressBar by lazy { findViewById<ZProgressBar>(R.id.pb_circle) }
    private val tvProgressTitle: ZTextView by lazy { findViewById<ZTextView>(R.id.tv_progress_title) }
    private val iftvProgress: ZIconFontTextView by lazy { findViewById<ZIconFontTextView>(R.id.iftv_progress) }
    private val tvProgressSubtitle: ZTextView by lazy { findViewById<ZTextView>(R.id.tv_progress_subtitle) }
    private val flFooter: FrameLayout by lazy { findViewById<FrameLayout>(R.id.fl_footer) }
    private val tvFooter: ZTextView by lazy { findViewById<ZTextView>(R.id.tv_footer) }

    // Pixel size used for both sides of the circle when the data gives no progressCircleSize.
    private val defaultCircleSize = context.resources.getDimensionPixelSize(R.dimen.size_100)

    init {
        orientation = VERTICAL
        // Inflates the layout with this view as the parent, so the children defined in the layout
        // become children of this LinearLayout.
        inflate(context, R.layout.layout_progress_circle_type_1, this)
    }

    private fun setFooterData(data: ZProgressCircleDataType1) {
        val footerData = data.footerData

        // A missing or unparsable footer colour falls back to 0, which as an Android colour int is
        // fully transparent.
        val bgColor = ViewUtils.getColorFromData(context, footerData?.bgColor) ?: 0
        val cornerRadiusModel = footerData?.cornerRadiusModel
        val cardDetails = data.cardDetailData
        val cornerRadius = cardDetails?.cornerRadius ?: R.dimen.corner_radius_base

        ViewUtils.setRoundedCornerBackground(flFooter, bgColor, cornerRadiusModel, cornerRadius)

        ViewUtils.setTextData(
            tvFooter,
            ZTextData.Companion.create(13, footerData?.titleData)
        )

        // Footer visibility depends only on footerData being non-null, so a footer with no title
        // still shows its background.
        if (footerData != null) {
            flFooter.visibility = View.VISIBLE
        } else {
            flFooter.visibility = View.GONE
        }
    }

    private fun setProgressData(data: ZProgressCircleDataType1) {
        val progressData = data.progressData
        if (progressData != null) {
            pbCircle.visibility = View.VISIBLE
            tvProgressTitle.visibility = View.VISIBLE
            tvProgressSubtitle.visibility = View.VISIBLE

            val inactiveColor =
                ViewUtils.getColorFromData(context, progressData.inactiveColor) ?: ContextCompat.getColor(
                    context, R.color.sushi_grey_200
                )
            // The inactive colour only takes effect if the bar's background is a GradientDrawable;
            // otherwise the cast yields null and the call is skipped.
            val contBackgroundDrawable = pbCircle.background as? GradientDrawable
            contBackgroundDrawable?.setColor(inactiveColor)

            val activeColor =
                ViewUtils.getColorFromData(context, progressData.activeColor) ?: ContextCompat.getColor(
                    context, R.color.sushi_blue_500
                )
            // Expects the progress drawable to be a RotateDrawable wrapping a GradientDrawable;
            // any other shape leaves the active colour unapplied.
            val progressDrawable =
                (pbCircle.progressDrawable as? RotateDrawable)?.drawable as? GradientDrawable
            progressDrawable?.setColor(activeColor)
            // The fraction is scaled to a whole percentage and truncated, e.g. 0.456 gives 45.6,
            // which becomes 45, and null gives 0.
            pbCircle.setProgress(
                ((progressData.progressValue ?: INITIAL_VALUE.toFloat()) * 100).toInt(),
                true
            )

            ViewUtils.setTextData(tvProgressTitle, progressData.titleData)
            ViewUtils.setIconData(iftvProgress, progressData.iconData)
            ViewUtils.setTextData(tvProgressSubtitle, progressData.subTitleData)
        } else {
            // Without progress data the bar and its title become INVISIBLE and keep their space,
            // while the subtitle is GONE and collapses.
            pbCircle.visibility = View.INVISIBLE
            tvProgressTitle.visibility = View.INVISIBLE
            tvProgressSubtitle.visibility = View.GONE
        }
    }


    private fun setRibbonData(data: ZProgressCircleDataType1) {
        val cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        val ribbonData = data.ribbonData


        // Alignment is resolved to a gravity, defaulting to START, and is set even when there is
        // no ribbon.
        val gravity = ribbonData?.alignment?.let { alignment ->
            ViewUtils.getGravityFromAlignment(alignment)
        } ?: Gravity.START

        val layoutParams = flRibbonContainer.layoutParams
        // Gravity is only written when the container's params are LinearLayout params; other
        // params types keep their gravity.
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.gravity = gravity
        }

        if (data.ribbonData != null) {
            flRibbonContainer.visibility = View.VISIBLE
            val ribbonColor = ViewUtils.getColorFromData(context, data.ribbonData?.ribbonColor)
            // The background falls back to grey 700 when the ribbon colour is missing, and the
            // mini spacing is passed to getCornerRadii alongside the ribbon's corner model.
            ViewUtils.setRoundedBackground(
                flRibbonContainer,
                ribbonColor ?: ContextCompat.getColor(context, R.color.sushi_grey_700),
                ViewUtils.getCornerRadii(data.ribbonData?.cornerRadiusModel, cornerRadius)
            )

            ViewUtils.setTextData(
                tvRibbon,
                ZTextData.Companion.create(13, data.ribbonData?.ribbonText)
            )
        } else {
            flRibbonContainer.visibility = View.GONE
        }
    }

    override fun setData(data: ZProgressCircleDataType1?) {
        // A null model returns early and leaves the previously bound content on screen.
        data ?: return
        ViewVisibilityUtils.setContainerData(
            this,
            data.cardDetailData
        )

        setRibbonData(data)

        ViewUtils.setTextData(
            tvTitleOne,
            data.titleData
        )

        ViewUtils.setTextData(
            tvSubTitleOne,
            data.subTitleData
        )
        val circleSize = data.progressCircleSize ?: defaultCircleSize

        // Assigns new params that replace the bar's existing ones, so any margins or gravity from
        // the inflated layout are dropped.
        val progressLayoutParams = FrameLayout.LayoutParams(circleSize, circleSize)
        pbCircle.layoutParams = progressLayoutParams

        // Runs after the resize so the colours and progress are applied to the bar at its final
        // size.
        setProgressData(data)

        setFooterData(data)
    }

}
