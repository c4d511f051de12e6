/*
 * Renders one tappable filter chip from a FilterDataType3, with title, subtitle, image and an
 * optional top-right cross icon, and draws its rounded background and border for one of three
 * states: disabled, applied or default. setData stores the item in filterData and then runs the
 * binders, while toggleApplied, refreshState and applyShimmer later reuse that stored item, so
 * setData must come first. Each style value is taken from the item when present and otherwise from
 * theme defaults read once at construction. The cross icon ends up visible only when the chip is
 * applied and the icon data has a non-empty code.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.filters.ShimmerStateApplier
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterInteraction
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * viewWidth is only ever compared with 1. A value of 1 gives MATCH_PARENT width to the root and to
 * both text views, and any other value, including the default 2, gives WRAP_CONTENT.
 */
class FilterType3VH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null,
    val viewWidth: Int = 2


) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<FilterDataType3> {

    companion object {
        /**
         * Used as a list index, so a border's colors list contributes only its first entry as the
         * border color.
         */
        const val UNSET=0
    }

    /**
     * Holds the last non-null item passed to setData. toggleApplied changes isApplied on this same
     * object rather than on a copy of it.
     */
    private var filterData: FilterDataType3? = null

    /**
     * These theme values are the fallbacks used by setUiBasedOnState and applyShimmer when the
     * item has no override of its own.
     */
    private val cornerRadius: Float = ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context).toFloat()

    private val borderWidth: Int = ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context)

    private val defaultBorderColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_INTENSE)

    private val selectedBorderColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_SELECTION)

    private val defaultBgColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_SECONDARY)

    private val selectedBgColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_SELECTION)

    /**
     * These views are nullable because findViewById may find no match, so every later use goes
     * through a null check or a null-accepting call.
     */
    private val imageView: ZRoundedImageView?

    private val titleView: StaticTextView?

    private val subtitleView: StaticTextView?

    private val topRightIconView: StaticIconView?

    private val shimmerView: ShimmerView?

    private val shimmerChildView: ShimmerChildView?

    init {
        // attachToRoot is true, so the layout's children become children of this view. This has to
        // happen before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.layout_filter_type_3, this, true)

        // A view width of 1 stretches the filter across the row
        layoutParams = LayoutParams(if (viewWidth == 1) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        // Reads viewWidth, which is a constructor property and is therefore already set while init
        // runs.
        setupLayoutParams(titleView)
        subtitleView = findViewById(R.id.subtitle)
        setupLayoutParams(subtitleView)
        topRightIconView = findViewById(R.id.top_right_icon)
        shimmerView = findViewById(R.id.shimmer)
        shimmerChildView = findViewById(R.id.shimmer_child_View)
        // The index tells the shared listener which view was clicked
        setOnClickListener(FilterType3ClickListener(this, 0))
        topRightIconView?.setOnClickListener(FilterType3ClickListener(this, 1))
    }

    /**
     * Binds the icon and then hides it. The final visibility is decided later, in setData, by
     * setUiBasedOnState.
     */
    private fun setTopRightIcon(data: FilterDataType3?) {
        val iconData = data?.crossIcon
        StaticViewBinder.bindIconData(
             topRightIconView,
            iconData
        )
        updateTopRightIconVisibility(false)
    }

    /**
     * Disabled is checked first, so a disabled item gets default styling even when isApplied is
     * true. Corner radius follows a fixed precedence: data.cornerRadius in int dp, then the border
     * radius in float dp, then the theme value. For example, cornerRadius = 8 together with
     * defaultBorder.radius = 12 uses 8 dp.
     */
    private fun setUiBasedOnState(data: FilterDataType3?) {
        val shimmerView = shimmerView
        val imageView = imageView
        if (data?.isDisabled == true) {
            val disabledBackgroundColor =
                ViewUtils.getColorFromData(context, data.colorConfig?.defaultBgColor)
            val mergerDefaultBackgroundColor = disabledBackgroundColor ?: defaultBgColor
            val mergedDefaultBorderRadius = data.cornerRadius?.let { ViewUtils.intDpToPx(it) }
                ?: data.colorConfig?.defaultBorder?.radius?.let {
                    ViewUtils.floatDpToPx(it)
                } ?: cornerRadius
            val disabledBorderColor = ViewUtils.getColorFromData(
                context,
                data.colorConfig?.defaultBorder?.colors?.let { getListItemOrNull(UNSET, it) }
            )
            val mergedBorderColor = disabledBorderColor ?: defaultBorderColor
            val mergedDefaultBorderWidth =
                data.colorConfig?.defaultBorder?.width?.let { ViewUtils.floatDpToIntPx(it) }
                    ?: borderWidth
            ViewUtils.setRoundedRectBackground(
                this,
                mergerDefaultBackgroundColor,
                mergedDefaultBorderRadius,
                mergedBorderColor,
                mergedDefaultBorderWidth
            )
            // The image becomes fully transparent, while the other children are dimmed to 0.42.
            if (imageView != null) {
                ViewUtils.setViewAlpha(imageView, 0f)
            }
            ViewUtils.setChildrenAlpha(this, 0.42F, shimmerView, shimmerView)
            // Turning off clicks stops toggleApplied from running through the root listener. The
            // icon has its own listener, so this branch hides it as well.
            isClickable = false
            updateTopRightIconVisibility(false)
        } else {
            if (imageView != null) {
                ViewUtils.setViewAlpha(imageView, 1f)
            }
            ViewUtils.setChildrenAlpha(this, 1F, shimmerView, shimmerView)
            isClickable = true
            if (data?.isApplied == true) {
                val selectedBackgroundColor = ViewUtils.getColorFromData(
                    context,
                    data.colorConfig?.selectedBgColor
                )
                val mergedBackgroundColor = selectedBackgroundColor ?: selectedBgColor
                val mergedSelectedBorderRadius = data.cornerRadius
                    ?.let() {
                        ViewUtils.intDpToPx(it)
                    } ?: data.colorConfig?.selectedBorder?.radius?.let {
                    ViewUtils.floatDpToPx(it)
                } ?: cornerRadius
                val mergedSelectedBorderColor =
                    ViewUtils.getColorFromData(
                        context,
                        data.colorConfig?.selectedBorder?.colors?.let {
                            getListItemOrNull(UNSET, it)
                        }
                    ) ?: selectedBorderColor
                val mergedSelectedBorderWidth =
                    data.colorConfig?.selectedBorder?.width?.let { ViewUtils.floatDpToIntPx(it) }
                        ?: borderWidth
                ViewUtils.setRoundedRectBackground(
                    this,
                    mergedBackgroundColor,
                    mergedSelectedBorderRadius,
                    mergedSelectedBorderColor,
                    mergedSelectedBorderWidth,
                )
                updateTopRightIconVisibility(true)
            } else {
                // A null item also lands in this branch, because both of its checks are false for
                // null, so only the theme defaults get drawn.
                val mergedDefaultBackgroundColor =
                    ViewUtils.getColorFromData(context, data?.colorConfig?.defaultBgColor) ?: defaultBgColor
                val mergedDefaultBorderRadius = data?.cornerRadius
                    ?.let { ViewUtils.intDpToPx(it) }
                    ?: data?.colorConfig?.defaultBorder?.radius?.let {
                        ViewUtils.floatDpToPx(it)
                    } ?: cornerRadius
                val mergedDefaultBorderColor =
                    ViewUtils.getColorFromData(
                        context,
                        data?.colorConfig?.defaultBorder?.colors?.let {
                            getListItemOrNull(UNSET, it)
                        }
                    ) ?: defaultBorderColor
                val mergedDefaultBorderWidth =
                    data?.colorConfig?.defaultBorder?.width?.let { ViewUtils.floatDpToIntPx(it) }
                        ?: borderWidth
                ViewUtils.setRoundedRectBackground(
                    this,
                    mergedDefaultBackgroundColor,
                    mergedDefaultBorderRadius,
                    mergedDefaultBorderColor,
                    mergedDefaultBorderWidth,
                )
                updateTopRightIconVisibility(false)
            }

        }
    }

    private fun setViewInvisible(data: FilterDataType3?) {
        // INVISIBLE keeps the chip's layout space, whereas GONE would let the neighbouring chips
        // shift.
        visibility = if (data?.shouldInvisible == true) INVISIBLE else VISIBLE
    }

    private fun setupElevation(data: FilterDataType3?) {
        // A missing elevation resets to 0, so a recycled view does not keep the elevation of an
        // earlier item.
        val mergedElevation = data?.elevation?.let { ViewUtils.floatDpToPx(it) } ?: 0f
        elevation = mergedElevation
    }


    private fun setupImages(data: FilterDataType3?) {
        // The same dimension is passed for both width and height, which gives the image a square
        // slot.
        val imageDimension = R.dimen.dimen_18
        ViewUtils.setImageDimensions(
            imageView,
            data?.imageData,
            imageDimension,
            imageDimension
        )
        ViewUtils.loadImage(imageView, data?.imageData, null)
    }

    private fun setupLayoutParams(textView: StaticTextView?) {
        if (textView != null) {
            val layoutParams = textView.layoutParams
            // Applies the same width rule that init uses for the root view.
            layoutParams.width = if (viewWidth == 1) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            textView.layoutParams = layoutParams
        }
    }

    private fun setupTitle(data: FilterDataType3?) {
        // Title and subtitle share the same arguments and colour. Each one defaults to a single
        // line unless its text data sets maxLines.
        StaticViewBinder.bindTextData(titleView, ZTextData.create(
            22,
            data?.titleData,
            colorRes = R.color.sushi_grey_700,
            maxLines = data?.titleData?.maxLines ?: 1
        ))
        StaticViewBinder.bindTextData(subtitleView,ZTextData.create(
            22,
            data?.subtitleData,
            colorRes = R.color.sushi_grey_700,
            maxLines = data?.subtitleData?.maxLines ?: 1
        ))
    }

    interface Interaction : BaseFilterInteraction

    /**
     * The icon is hidden whenever crossIcon is missing or has a null or empty code, whatever the
     * nonZeroCount argument says. Only when a code exists does nonZeroCount choose between VISIBLE
     * and GONE.
     */
    fun updateTopRightIconVisibility(nonZeroCount: Boolean) {
        val filterData = filterData
        val view: View? = topRightIconView
        if (filterData?.crossIcon?._code.isNullOrEmpty()){
            view?.visibility=GONE
            return
        }
        view?.visibility = if (nonZeroCount) VISIBLE else GONE
    }

    /**
     * A null isApplied is treated as not applied, so the tap selects the filter.
     */
    fun toggleApplied() {
        // The new value is true for null or false and false for true. If filterData is null
        // nothing is stored, but the default UI is still drawn and the interaction still receives
        // null.
        filterData?.isApplied = filterData?.isApplied != true

        // The chip is redrawn before the interaction is notified, and the interaction gets the
        // same mutated object.
        setUiBasedOnState(filterData)
        interaction?.onFilterSnippetItemClicked(filterData)
    }

    /**
     * Redraws only the state styling from the stored item, leaving text, images and elevation as
     * they were.
     */
    fun refreshState() {
        setUiBasedOnState(filterData)
    }

    /**
     * Unlike the state backgrounds, the shimmer radius looks only at data.cornerRadius and ignores
     * the border radius entirely.
     */
    fun applyShimmer(shimmerState: Boolean?) {
        val filterInstance = filterData
        val cornerRadius = filterInstance?.cornerRadius
        val cornerRadiusToBeUsed = if (filterInstance != null && cornerRadius != null) {
            ViewUtils.intDpToPx(cornerRadius)
        } else {
            this.cornerRadius
        }
        // with() puts applyShimmerState in scope as an extension, and that extension is called on
        // this chip.
        with(ShimmerStateApplier) { this@FilterType3VH.applyShimmerState(
            shimmerView = shimmerView,
            itemContainer = shimmerChildView,
            showShimmer = shimmerState,
            cardBackgroundColor = R.color.default_shimmer_child_view_color,
            cornerRadius = cornerRadiusToBeUsed.toFloat(),
            strokeColor = defaultBorderColor,
            strokeWidth = borderWidth,
            previousShowShimmer = filterInstance?.isDisabled
        ) }
    }

    override fun setData(data: FilterDataType3?) {
        when (data) {
            // A null item is ignored, so the view keeps whatever the previous binding left on it.
            null -> return
            else -> {
                // This has to be assigned before setTopRightIcon, because
                // updateTopRightIconVisibility reads the field and not its argument.
                filterData = data
                setupTitle(data)
                setupImages(data)
                setupElevation(data)
                setTopRightIcon(data)
                setViewInvisible(data)
                applyShimmer(data.showShimmer)
                // Runs last, so its icon visibility decision overrides the hide done in
                // setTopRightIcon.
                setUiBasedOnState(data)
            }
        }
    }
}
