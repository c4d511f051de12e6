/*
 * A horizontal pill that shows an optional prefix image, a title and a cross icon bound from
 * PillData, and reports taps to FilterType6VH.Interaction. setData stores the item in the data
 * field and fills the three children. It then calls applyState, which chooses background, border,
 * corner radius, alpha and clickability from isDisabled and isApplied. When the item gives no
 * value, applyState falls back to theme values resolved once when the view is built. updateShimmer
 * works on its own: it draws a shimmer into the pill's overlay while showShimmer is true and
 * clears the overlay otherwise. The renderer calls applyState and updateShimmer directly for
 * payload updates without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.filters.pill

import com.zomato.ui.lib.utils.applyBackground
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.applyAlpha
import com.zomato.ui.atomiclib.utils.applyBackground
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setClickListenerWithTracking
import com.zomato.ui.atomiclib.utils.setCornerRadius
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.toPxFromFloat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterType6VH
import com.zomato.ui.lib.organisms.snippets.filters.type6.PillData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.setViewAlpha
import com.zomato.ui.lib.utils.ImageUtils

class FilterPillVH @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: FilterType6VH.Interaction? = null,
) : LinearLayout(ctx, attributeSet, defStyleAttr), DataBindable<PillData> {

    /**
     * Zero width with weight 1 lets the title take whatever width the row has beyond the prefix
     * image and the cross icon.
     */
    private val titleView = StaticTextView(context).apply {
        layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
    }

    /**
     * This is public because the renderer passes it back into applyState. It starts GONE, and only
     * updateCrossIconVisibility shows it, for an applied pill whose icon has a code. The left
     * padding keeps it apart from the title.
     */
    val crossIconView = StaticIconView(context).apply {
        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        visibility = GONE
        setPaddingRes(R.dimen.sushi_spacing_mini, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
    }
    /**
     * It starts as a square of sushi_spacing_extra, and setData may resize it through
     * ImageUtils.setImageDimensions. The right padding is the gap before the title.
     */
    private val prefixImageView: ZRoundedImageView = ZRoundedImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            getDimenPx(R.dimen.sushi_spacing_extra, context),
            getDimenPx(R.dimen.sushi_spacing_extra, context)
        )
        setPaddingRes(
            R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.sushi_spacing_mini, R.dimen.dimen_0
        )
    }
    /**
     * These defaults are resolved once per view. applyState uses them whenever cornerRadius or
     * colorConfig leaves a value null, and the shimmer border reuses borderColor and borderWidth.
     */
    private val cornerRadius: Float = getDimenPx(R.dimen.sushi_spacing_base, context).toFloat()
    private val borderWidth: Int = getDimenPx(R.dimen.sushi_spacing_pico, context)
    private val borderColor: Int =
        getColorFromToken(context, ColorToken.COLOR_BORDER_INTENSE)
    private val selectedBorderColor: Int =
        getColorFromToken(context, ColorToken.COLOR_BORDER_SELECTION)
    private val surfaceColor: Int =
        getColorFromToken(context, ColorToken.COLOR_SURFACE_SECONDARY)
    private val selectedSurfaceColor: Int =
        getColorFromToken(context, ColorToken.COLOR_SURFACE_SELECTION)

    init {
        layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        ViewUtils2.setPaddingDimens(
            this,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
        )
        // This call comes after setPaddingDimens and decides the final padding.
        setPaddingRes(
            R.dimen.sushi_spacing_pico, R.dimen.sushi_spacing_pico, R.dimen.size_8, R.dimen.size_8
        )

        // The order of addView fixes the left-to-right order: image, then title, then cross icon.
        addView(prefixImageView)
        addView(titleView)
        addView(crossIconView)

        // Both lambdas read the data field when the tap happens, not at construction, so they act
        // on the last bound item. Before any bind, data is null and onClick and onCrossIconClick
        // return without calling interaction.
        setOnClickListener { onClick(data) }
        crossIconView.setOnClickListener { onCrossIconClick(data) }
    }

    @JvmField
    var data: PillData? = null

    override fun setData(data: PillData?) {
        // A null item is ignored, so the pill keeps its previous data and look.
        data ?: return
        this.data = data
        // The text is size 12 in the default text color and shows one line unless titleData sets
        // maxLines.
        titleView.setTextData(
            ZTextData.create(
                12,
                textData = data.titleData,
                colorAttr = R.attr.color_text_default,
                maxLines = data.titleData?.maxLines ?: 1
            )
        )

        // applyState runs after this and sets the icon's visibility from the applied state. For a
        // disabled pill, the visibility this call leaves stays as it is.
        StaticViewBinder.setIconData(crossIconView, data.crossIcon)

        // The image is sized first and then loaded, so it is drawn at the final dimensions.
        ImageUtils.setImageDimensions(prefixImageView, data.prefixImage, 1f, R.dimen.sushi_spacing_extra)
        prefixImageView.loadImage(data.prefixImage, null)

        // Both lambdas read the field at call time, so a later DataLoaded swap in the renderer is
        // what a tap sends.
        ViewUtils2.setTrackedClickListener(this, { this.data }) {
            onClick(this.data)
        }

        applyState(this, crossIconView, this.data)
    }

    private fun onCrossIconClick(data: PillData?) {
        data ?: return
        interaction?.onCrossIconClick(data)
    }

    private fun onClick(data: PillData?) {
        data ?: return
        interaction?.onClick(data)
    }

    /**
     * Each of the three branches uses the same precedence. For radius it is data.cornerRadius,
     * then the border radius in colorConfig (both converted by dpToPxFloat), then the default. For
     * example, with cornerRadius null and a border radius of 8, the radius comes from 8; with both
     * null it is sushi_spacing_base in pixels. The border color comes from the first entry of the
     * border's colors, or the default when resolveColor yields null.
     */
    fun applyState(
        layout: LinearLayout,
        crossIconView: StaticIconView,
        data: PillData?
    ) {
        if (data == null) return
        // A null isDisabled counts as enabled. A disabled pill uses the default (unselected)
        // colors, drawn at 0.2 alpha and not clickable, and this branch does not touch the cross
        // icon.
        if (data.isDisabled == true) {
            val bgColor = context.resolveColor(data.colorConfig?.defaultBgColor) ?: surfaceColor
            val borderColor =
                context.resolveColor(data.colorConfig?.defaultBorder?.colors?.let { getListItemOrNull(0, it) })
                    ?: borderColor

            val radius =
                data.cornerRadius?.let { dpToPxFloat(it) }
                    ?: data.colorConfig?.defaultBorder?.radius?.let { dpToPxFloat(it) }
                    ?: cornerRadius

            val borderWidth =
                data.colorConfig?.defaultBorder?.width?.toPxFromFloat() ?: borderWidth

            ViewUtils2.setRoundedBackground(
                view = layout,
                bgColor = bgColor,
                radius = radius,
                strokeColor = borderColor,
                strokeWidth = borderWidth
            )
            setViewAlpha(layout, 0.2f, null)
            layout.isClickable = false
        } else {
            // Alpha and clickability are restored here because a reused view may have been
            // disabled on an earlier bind.
            setViewAlpha(layout, 1f, null)
            layout.isClickable = true

            // An applied pill takes the selected colors and border and shows the cross icon; any
            // other enabled pill takes the default ones and hides it.
            if (data.isApplied == true) {
                val bgColor = context.resolveColor(data.colorConfig?.selectedBgColor)
                    ?: selectedSurfaceColor

                val radius =
                    data.cornerRadius?.let { dpToPxFloat(it) }
                        ?: data.colorConfig?.selectedBorder?.radius?.let { dpToPxFloat(it) }
                        ?: cornerRadius

                val borderColor = context.resolveColor(
                    data.colorConfig?.selectedBorder?.colors?.let {
                        getListItemOrNull(0, it)
                    }
                )
                    ?: selectedBorderColor

                val borderWidth = data.colorConfig?.selectedBorder?.width?.toPxFromFloat()
                    ?: borderWidth

                ViewUtils2.setRoundedBackground(
                    view = layout,
                    bgColor = bgColor,
                    radius = radius,
                    strokeColor = borderColor,
                    strokeWidth = borderWidth
                )
                // Passing true still needs a non-empty icon code before the icon is shown.
                updateCrossIconVisibility(crossIconView, true, data)
            } else {
                val bgColor = context.resolveColor(data.colorConfig?.defaultBgColor) ?: surfaceColor

                val radius =
                    data.cornerRadius?.let { dpToPxFloat(it) }
                        ?: data.colorConfig?.defaultBorder?.radius?.let { dpToPxFloat(it) }
                        ?: cornerRadius

                val borderColor =
                    context.resolveColor(data.colorConfig?.defaultBorder?.colors?.let { getListItemOrNull(0, it) })
                        ?: borderColor

                val borderWidth = data.colorConfig?.defaultBorder?.width?.toPxFromFloat()
                    ?: borderWidth

                ViewUtils2.setRoundedBackground(
                    view = layout,
                    bgColor = bgColor,
                    radius = radius,
                    strokeColor = borderColor,
                    strokeWidth = borderWidth
                )
                // An enabled pill that is not applied always hides the cross icon, whatever icon
                // data it carries.
                updateCrossIconVisibility(crossIconView, false, data)
            }
        }
    }

    private fun updateCrossIconVisibility(
        crossIconView: StaticIconView,
        isApplied: Boolean,
        data: PillData
    ) {
        // For example, an applied pill whose crossIcon code is "" or null gets GONE; an applied
        // pill with a code gets VISIBLE.
        crossIconView.visibility =
            if (isApplied && !data.crossIcon?._code.isNullOrEmpty()) VISIBLE else GONE
    }

    // While loading, a shimmer is drawn over the pill through its overlay.
    fun updateShimmer(layout: LinearLayout?, data: PillData?) {
        // There are three cases. With showShimmer true, the shimmer is drawn and the pill stops
        // taking clicks. Otherwise, an enabled pill clears the overlay and becomes clickable
        // again. A disabled pill only clears the overlay and stays not clickable, as applyState
        // left it.
        when {
            data?.showShimmer == true -> {
                layout?.isClickable = false

                layout?.apply {
                    // The shimmer content is a FrameLayout holding one ShimmerChildView that fills
                    // it, with a rounded background in the shimmer surface color.
                    FrameLayout(context).apply {
                        val space = ShimmerChildView(context).apply {
                            ViewUtils2.setRoundedBackground(
                                view = this,
                                bgColor = getColorFromToken(
                                    context = layout.context,
                                    colorToken = ColorToken.COLOR_SURFACE_SHIMMER,
                                ),
                                radius = layout.context.resources.getDimension(R.dimen.sushi_spacing_base),
                                strokeColor = borderColor,
                                strokeWidth = borderWidth
                            )
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }
                        addView(
                            space
                        )
                    }.also {
                        // The ShimmerView wraps that FrameLayout as its only child, after
                        // removeAllViews drops anything it held.
                        ShimmerView(context).apply {
                            setCornerRadius(
                                0,
                                context.resources.getDimension(R.dimen.sushi_spacing_base),
                                this
                            )
                            removeAllViews()
                            layoutView = it
                            addView(it)

                            // Views added to a ViewOverlay are not measured or laid out by the
                            // parent, so the shimmer is sized here by hand to the pill's drawing
                            // rect. For example, an unscrolled 200 by 40 pill gives exact specs of
                            // 200 and 40 and layout(0, 0, 200, 40).
                            val rect = Rect()
                            layout.getDrawingRect(rect)
                            val widthMeasure =
                                View.MeasureSpec.makeMeasureSpec(
                                    rect.width(),
                                    View.MeasureSpec.EXACTLY
                                )
                            val heightMeasure =
                                View.MeasureSpec.makeMeasureSpec(
                                    rect.height(),
                                    View.MeasureSpec.EXACTLY
                                )

                            measure(widthMeasure, heightMeasure)
                            this.layout(0, 0, rect.right, rect.bottom)

                            // The overlay is cleared before adding, so repeated calls leave a
                            // single shimmer rather than stacking them.
                            layout.overlay.clear()
                            layout.overlay.add(this)
                            this.startShimmerAnimation()
                        }
                    }
                }
            }

            data?.isDisabled != true -> {
                layout?.isClickable = true
                layout?.overlay?.clear()
            }

            else -> {
                layout?.overlay?.clear()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
