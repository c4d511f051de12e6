/*
 * Renders a filter item as a rounded pill holding a two-layer custom switch, bound from
 * TogglePillData. setData sets elevation and shadow colours; for a FilterItem payload it then
 * builds the rounded background, sizes and pads both switch layers, and sets the checked state and
 * track colour from isApplied. It also preloads the prefix image for the thumb and wires clicks.
 * onDrawForeground draws a gradient border on every draw, reusing path, rect, paint, the cached
 * gradient and the radii filled at the end of setData.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch
import androidx.core.content.ContextCompat
import androidx.media3.ui.MergedClickListener
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.TogglePillData
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.roundToInt

class TogglePillView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    pillInteraction: PillView.PillListener? = null,
) : FrameLayout(context, set), ViewRenderer, DataBindable<TogglePillData> {

    /**
     * Comes only from the constructor and is handed to the click listener built in setupClickData.
     */
    private var interaction: PillView.PillListener? = pillInteraction
    var pillData: TogglePillData? = null
    private var path: Path = Path()
    private var rect: Rect = Rect()
    private var paint: Paint = Paint().apply { style = Paint.Style.STROKE }
    /**
     * Eight values, an x/y radius pair per corner, all filled with cornerRadius in setData.
     */
    private val radii: FloatArray = FloatArray(8)
    private var cornerRadius = resources.getDimension(R.dimen.dimen_10)
    private val startPadding =
        AtomicLibInit.getDimensionSize(R.dimen.dimen_10)
    private val endPadding =
        AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_macro)

    /**
     * The switch is built with the same AttributeSet as this view.
     */
    private var switchView: ZCustomSwitch = ZCustomSwitch(context, set)

    init {
        // ZCustomSwitch assigns its own layoutParams in init, so they are non-null here; both
        // sides are forced to wrap content.
        val params = switchView.layoutParams
        params.width = LayoutParams.WRAP_CONTENT
        params.height = LayoutParams.WRAP_CONTENT
        addView(switchView)
        ViewUtils2.setLayoutGravity(Gravity.CENTER, switchView)
    }

    /**
     * Cached between draws: passed into drawGradientBorder and replaced by its return value.
     */
    var gradient: LinearGradient? = null

    private fun setupClickData(item: FilterObject.FilterItem) {
        // One listener instance goes on both the pill and the switch layers, so a tap on either
        // dispatches the same item to interaction.
        val listener = MergedClickListener(null, item, interaction, null, 6)
        setOnClickListener(listener)
        switchView.apply {
            setOnClickListener(listener)
            // Disabled data makes both switch layers unclickable, while the pill keeps its
            // listener.
            setSwitchClickable(pillData?.isDisabled != true)
        }
    }

    private fun setupSwitchUI(item: FilterObject.FilterItem?) {
        // Missing colour config falls back to a transparent background and a grey border.
        val bgColor = ViewUtils2.getColorFromData(
            context,
            item?.colorConfig?.defaultBgColor
        ) ?: ThemeUtils.getColor(context, R.color.color_transparent)

        val borderColor = ViewUtils2.getColorFromData(
            context,
            item?.colorConfig?.defaultBorderColor
        ) ?: ThemeUtils.getColor(context, R.color.sushi_grey_200)

        val borderStroke = AtomicLibInit.getDimensionOffset(R.dimen.dimen_point_seven)
        ViewUtils2.setRoundedBackground(
            this,
            bgColor,
            cornerRadius,
            borderColor,
            borderStroke
        )

        with(switchView) {
            visibility = View.VISIBLE

            // Both switch layers get the same fixed height.
            val height = resources.getDimensionPixelOffset(R.dimen.size_33)

            val secondarySwitch: Switch? = secondarySwitch
            val primarySwitch: Switch? = primarySwitch

            primarySwitch?.layoutParams?.let {
                it.height = height
            }
            secondarySwitch?.layoutParams?.let {
                it.height = height
            }

            setSwitchWidth(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone))

            // Extra padding from the data is added on top of the fixed paddings, e.g. paddingStart
            // 4 adds 4 to startPadding.
            val extraStartPadding = pillData?.textExtraLayoutConfig?.paddingStart ?: 0
            val extraEndPadding = pillData?.textExtraLayoutConfig?.paddingEnd ?: 0

            val leftPadding = extraStartPadding + startPadding
            val rightPadding = extraEndPadding + endPadding

            secondarySwitch?.setPadding(
                leftPadding,
                0,
                rightPadding,
                0
            )

            primarySwitch?.setPadding(
                leftPadding,
                0,
                rightPadding,
                0
            )

            // The shown caller returns early on null, so this branch always has an item; null
            // would hide the switch.
            if (item != null) {
                setState(item.isApplied)
                // An applied item uses its active colour, or red if that is missing; an unapplied
                // item is grey.
                val color = if (item.isApplied) {
                    ViewUtils2.resolveColor(
                        context,
                        item.activeColorData
                    ) ?: resources.getColor(
                        R.color.sushi_red_500
                    )
                } else {
                    resources.getColor(R.color.sushi_grey_200)
                }
                val colorStateList =
                    ColorStateList.valueOf(color)
                val thumbDimension =
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                var thumbSize = thumbDimension

                // The primary track is transparent, so only the secondary layer's track shows
                // colour.
                primarySwitch?.trackTintList = ColorStateList.valueOf(
                    resources.getColor(
                        R.color.color_transparent
                    )
                )

                val imageData = item.prefixImage

                // A prefix image height, in dp, replaces the default thumb size.
                item.prefixImage?.height?.let {
                    thumbSize = ViewUtils2.dpToPx(it)
                }

                // Twice the border width is removed for both sides, e.g. border width 2 takes 4
                // off thumbSize.
                thumbSize -= ((item.prefixImage?.border?.width ?: 0f) * 2).toInt()

                // The image is requested at thumbDimension square; the callback receives the
                // switch, the adjusted thumb size and the image data.
                ZImageLoader.preload(
                    context,
                    item.prefixImage?.url,
                    0,
                    (1.0f * thumbDimension).roundToInt(),
                    thumbDimension,
                    PillSwitchImageCallback(this@with, thumbSize, imageData),
                    null
                )

                val width = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                val radius = resources.getDimension(R.dimen.sushi_spacing_nano)
                // The secondary track is a rounded rectangle in the state colour.
                val switchDrawable = GradientDrawable().apply {
                    setColor(colorStateList)
                    cornerRadius = radius
                }

                secondarySwitch?.setTrackDrawable(switchDrawable)
                // A null thumb gives an empty bitmap; together with the transparent tint, the
                // secondary layer shows only its track.
                setThumbFromDrawable(secondarySwitch, null, width, 1.0f)
                secondarySwitch?.thumbTintList = ColorStateList.valueOf(
                    resources.getColor(
                        R.color.color_transparent
                    )
                )
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun setupToggleSwitch(item: FilterObject.FilterItem?) {

        // A null item leaves the previous switch UI and listeners unchanged.
        item ?: return

        setupSwitchUI(item)

        setupClickData(item)

    }

    override fun onAttachToWindow() {}

    override fun onDetachFromWindow() {}

    override fun onDrawForeground(canvas: Canvas) {

        val item = pillData?.data as? FilterObject.FilterItem
        item?.colorConfig?.apply {
            // Applied state picks the selected border; a null border skips drawing.
            val gradientSingleBorderColor =
                if (item.isApplied) selectedBorder else defaultBorder
            gradientSingleBorderColor?.let { border ->
                gradient = ViewUtils2.drawGradientBorder(
                    this@TogglePillView,
                    canvas,
                    border,
                    paint,
                    path,
                    rect,
                    gradient,
                    borderWidth = AtomicLibInit.getDimensionSize(R.dimen.dimen_point_seven),
                    radiiArray = radii
                )
            }
        }
        // The border is drawn before super, so any foreground drawable paints over it.
        super.onDrawForeground(canvas)
    }


    override fun setData(b: TogglePillData?) {

        pillData = b
        val filterData = b?.data as? FilterObject.FilterItem
        // Elevation priority: the hide-shadow flag gives 0, then an explicit resource, else
        // size_3.
        elevation = if (filterData?.colorConfig?.shouldHideShadow == true) {
            0f
        } else if (pillData?.pillElevationResId != null) {
            resources.getDimensionPixelOffset(pillData?.pillElevationResId!!).toFloat()
        } else {
            resources.getDimensionPixelOffset(R.dimen.size_3).toFloat()
        }

        ViewUtils2.setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_700),
            ContextCompat.getColor(context, R.color.sushi_grey_700)
        )

        val item = pillData?.data as? FilterObject.FilterItem
        setupToggleSwitch(item)

        // Null data counts as enabled.
        val enable = pillData?.isDisabled != true
        isEnabled = enable
        switchView.isEnabled = enable

        (0..3).forEach { i ->
            radii[i + 4] = cornerRadius
            // All eight radii get cornerRadius, giving uniform corners to the border path on the
            // next draw.
            radii[i] = cornerRadius
        }
    }
}
