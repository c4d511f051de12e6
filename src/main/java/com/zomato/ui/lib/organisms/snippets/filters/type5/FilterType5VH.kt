/*
 * A selectable filter card. setData stores the item and binds its title, subtitle, image,
 * elevation, cross icon, visibility and shimmer, then styles the card from the item's disabled and
 * applied flags. A tap on the card or on the top-right icon goes to toggleApplied. It flips
 * isApplied on the stored item itself, restyles the card and passes the item to the interaction.
 * Card style and icon visibility are always recomputed from filterData, so refreshUi,
 * updateShimmer and updateTopRightIcon only reflect an item after setData has stored it.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type5

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindIconData
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.filters.ShimmerStateApplier
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterInteraction
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.applyCardStyle
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.getThemeColor
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setViewAlpha
import com.zomato.ui.atomiclib.utils.toFloatPx
import com.zomato.ui.atomiclib.utils.toFloatValue
import com.zomato.ui.atomiclib.utils.toIntPx
import com.zomato.ui.lib.R
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The view is built in code rather than inflated by a parent. JvmOverloads generates the shorter
 * constructors, and the renderer supplies only the context and the interaction.
 */
class FilterType5VH @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    val interaction: Interaction? = null,
) : FrameLayout(ctx, set, i), DataBindable<FilterDataType5> {

    /**
     * This is the object passed to setData, not a copy. toggleApplied writes isApplied straight
     * into it, so the caller's item changes too.
     */
    private var filterData: FilterDataType5? = null
    /**
     * These fallback styles are resolved once in init. Each branch of setUiBasedOnState starts
     * from them and replaces them with colorConfig values when the item provides them.
     */
    private val defaultCornerRadius: Float
    private val defaultBorderWidth: Int
    private val defaultBorderColor: Int
    private val selectedBorderColor: Int
    private val defaultBgColor: Int
    private val selectedBgColor: Int

    // Views (nullable for safety)
    private val imageView: ZRoundedImageView?
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val topRightIconView: StaticIconView?
    private val shimmerView: ShimmerView?
    private val shimmerChildView: ShimmerChildView?
    private val dataContainer: LinearLayout?

    init {


        // Get constants
        defaultCornerRadius = getDimenPx(R.dimen.sushi_spacing_base, context).toFloat()
        // The pico spacing dimension, in pixels, is the default border width for both the card and
        // the image inset.
        defaultBorderWidth = getDimenPx(R.dimen.sushi_spacing_pico, context)

        defaultBorderColor = context.getThemeColor(
            colorToken = ColorToken.COLOR_BORDER_INTENSE,
        )

        selectedBorderColor = context.getThemeColor(
            colorToken = ColorToken.COLOR_BORDER_SELECTION,
        )

        defaultBgColor = context.getThemeColor(
            colorToken = ColorToken.COLOR_SURFACE_SECONDARY,
        )

        selectedBgColor = context.getThemeColor(
            colorToken = ColorToken.COLOR_SURFACE_SELECTION,
        )
        // Inflate layout
        LayoutInflater.from(context).inflate(R.layout.layout_filter_type_5, this, true)

        // Set layout params to match parent width
        this.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Clipping to the outline keeps the image and shimmer children from drawing past the
        // card's rounded corners.
        this.clipChildren = true
        this.clipToPadding = true
        this.clipToOutline = true

        // Initialize views (safe)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        topRightIconView = findViewById(R.id.top_right_icon)
        shimmerView = findViewById(R.id.shimmer)
        shimmerChildView = findViewById(R.id.shimmer_child_View)

        // findViewById returns null when the inflated layout lacks an id. That is why every view
        // is reached with a safe call, and dataContainer is checked in setData.
        dataContainer = findViewById(R.id.data_container)


        // Setup click
        this.setOnClickListener {
            // Card taps are ignored while disabled, because setUiBasedOnState sets isClickable to
            // false.
            toggleApplied()
        }

        // Setting a listener makes the icon clickable, so its taps are consumed there and do not
        // reach the card's listener. Both paths run the same toggle.
        topRightIconView?.setOnClickListener {
            toggleApplied()
        }

    }

    // ---------- Private helpers ----------
    private fun setElevation(data: FilterDataType5?) {
        val elevation = data?.elevation
        // The item's elevation wins. Without it, the nano spacing dimension is used.
        val elevationPx = if (elevation != null) {
            elevation.toFloatValue()
        } else {
            resources.getDimension(R.dimen.sushi_spacing_nano)
        }
        this.elevation = elevationPx
        // setData calls this before setUiBasedOnState, so the card style is applied after this
        // ripple background is set.
        ViewUtils2.setRippleBackground(this, ContextCompat.getColor(context, R.color.color_transparent), ContextCompat.getColor(context, R.color.sushi_grey_400))
    }

    private fun setTopRightIcon(data: FilterDataType5?) {
        bindIconData(topRightIconView, data?.crossIcon)
        // The icon always starts hidden here. setUiBasedOnState shows it later only for an
        // applied, enabled item.
        updateTopRightIcon(false)
    }

    /**
     * Picks one of three styles. Disabled uses the default colorConfig values, hides the image and
     * dims children to 0.4 alpha. Applied uses the selected values. Otherwise the default values
     * are used. The radius falls back from the item's cornerRadius to the border's radius to
     * defaultCornerRadius.
     */
    private fun setUiBasedOnState(type: FilterDataType5?) {
        val isDisabled = type?.isDisabled == true
        val shimmerView1 = shimmerView
        val imageView1 = imageView
        var radius = defaultCornerRadius
        var bgInt = defaultBgColor
        var strokeInt = defaultBorderColor
        var strokeWidthInt = defaultBorderWidth
        if (isDisabled) {
            // Disabled wins over applied. An item with isDisabled true and isApplied true still
            // gets the default background and border, and its cross icon stays hidden.
            bgInt = context.resolveColor(type?.colorConfig?.defaultBgColor) ?: bgInt
            radius = type?.cornerRadius?.toFloatPx() ?: type?.colorConfig?.defaultBorder?.radius?.toFloatValue() ?: radius
            strokeInt = context.resolveColor(
                type?.colorConfig?.defaultBorder?.colors?.let {
                    // Only the first border colour is used. An empty list gives null, so the theme
                    // border colour is kept.
                    getListItemOrNull(0, it)
                },
            ) ?: strokeInt
            strokeWidthInt = type?.colorConfig?.defaultBorder?.width?.toIntPx()
                ?: strokeWidthInt

            applyCardStyle(this, bgColor = bgInt, cornerRadius = radius, borderColor = strokeInt, strokeWidth = strokeWidthInt)
            imageView1?.setViewAlpha(0f)
            ViewUtils2.setChildrenAlpha(this, 0.4f, shimmerView1, shimmerView1)
            isClickable = false
            // The top-right icon has its own click listener, so it is hidden as well.
            updateTopRightIcon(false)
        } else {
            imageView1?.setViewAlpha(1f)
            ViewUtils2.setChildrenAlpha(this, 1f, shimmerView1, shimmerView1)
            isClickable = true
            if (type?.isApplied == true) {
                // Missing selected colours fall back to the theme selection colours, not the
                // defaults. A missing selected width falls back to defaultBorderWidth.
                bgInt = context.resolveColor(type.colorConfig?.selectedBgColor) ?: selectedBgColor
                // For example, with cornerRadius 12 on the item and a selectedBorder radius of 8,
                // the card uses 12 converted to pixels.
                radius = type.cornerRadius?.toFloatPx() ?: type.colorConfig?.selectedBorder?.radius?.toFloatValue() ?: radius
                strokeInt = context.resolveColor(
                    type.colorConfig?.selectedBorder?.colors?.let {
                        getListItemOrNull(0, it)
                    },
                ) ?: selectedBorderColor
                strokeWidthInt = type.colorConfig?.selectedBorder?.width?.toIntPx()
                    ?: strokeWidthInt

                applyCardStyle(this, bgColor = bgInt, cornerRadius = radius, borderColor = strokeInt, strokeWidth = strokeWidthInt)
                updateTopRightIcon(true)
            } else {
                bgInt = context.resolveColor(type?.colorConfig?.defaultBgColor) ?: bgInt
                radius = type?.cornerRadius?.toFloatPx() ?: type?.colorConfig?.defaultBorder?.radius?.toFloatValue() ?: radius
                strokeInt = context.resolveColor(
                    type?.colorConfig?.defaultBorder?.colors?.let {
                        getListItemOrNull(0, it)
                    },
                ) ?: strokeInt
                strokeWidthInt = type?.colorConfig?.defaultBorder?.width?.toIntPx()
                    ?: strokeWidthInt
                applyCardStyle(this, bgColor = bgInt, cornerRadius = radius, borderColor = strokeInt, strokeWidth = strokeWidthInt)
                updateTopRightIcon(false)
            }
        }
    }

    private fun setViewInvisible(data: FilterDataType5?) {
        val isInvisible = data?.shouldInvisible == true
        // INVISIBLE keeps the card's space in the layout, so neighbouring items do not shift the
        // way they would with GONE.
        visibility = if (isInvisible) {
            INVISIBLE
        } else {
            VISIBLE
        }
    }

    /**
     * Sizing runs only when imageData has themedImageData. loadImage is called with the item's
     * imageData in every case.
     */
    private fun setupImages(data: FilterDataType5?) {
        val imageView1 = imageView
        data?.let { val imageData = data.imageData
            imageData?.let {
                val imageConfig = it.themedImageData
                if (imageConfig != null) {
                    // The themed size wins, and the plain imageData size fills in any dimension it
                    // lacks.
                    val height = imageConfig.height ?: imageData.height
                    val width = imageConfig.width ?: imageData.width
                    // With no size at all, the image spans the card's width. Its corners follow
                    // the card radius, inset by the border width.
                    if (height == null && width == null) {
                        imageView1?.layoutParams = imageView1?.layoutParams?.apply {
                            this.width = ViewGroup.LayoutParams.MATCH_PARENT
                            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        val cornerRadius =
                            data.cornerRadius?.toFloatPx() ?: data.colorConfig?.defaultBorder?.radius?.toFloatValue() ?: defaultCornerRadius
                        val imageStrokeWidth =
                            data.colorConfig?.defaultBorder?.width?.toIntPx() ?: defaultBorderWidth
                        ViewUtils2.setCornerRadius(
                            inset = imageStrokeWidth,
                            radius = cornerRadius,
                            view = imageView1,

                            )
                    } else {
                        // With an explicit size, the themed config sets the image and its corner
                        // rounding is reset to zero.
                        ViewUtils2.setImageData(imageView1, imageConfig, 1.0f, R.dimen.size_20)
                        ViewUtils2.setCornerRadius(
                            0,
                            0F,
                            view = imageView1,

                            )
                    }
                }
            }
        }

        imageView1.loadImage(data?.imageData, null)
    }

    private fun setupTitleAndSubtitle(data: FilterDataType5) {
        val titleData = data.titleData
        // maxLines falls back from the text's own value to defaultTextMaxLines, then to 1.
        // Alignment falls back to center.
        val titleZTextData = ZTextData.create(
            13,
            titleData,
            textColorRes = R.color.color_black,
            maxLines = titleData?.maxLines ?: data.defaultTextMaxLines ?: 1,
            alignment = titleData?.alignment ?: "center",
        )
        bindTextData(titleView, titleZTextData)

        val subtitleData = data.subtitleData
        val subtitleZTextData = ZTextData.create(
            10,
            subtitleData,
            textColorRes = R.color.sushi_grey_500,
            maxLines = subtitleData?.maxLines ?: data.defaultTextMaxLines ?: 1,
            alignment = subtitleData?.alignment ?: "center",
        )
        bindTextData(subtitleView, subtitleZTextData)
    }

    /**
     * Shows the icon only when showIcon is true and the stored crossIcon has a non-empty code;
     * otherwise it sets the icon to GONE. Before setData, filterData is null, so the icon is
     * always hidden.
     */
    fun updateTopRightIcon(showIcon: Boolean) {
        val filterType5Data = filterData
        val topRightIcon = topRightIconView
        val isCrossIconAvailable = filterType5Data?.crossIcon?._code.isNullOrEmpty().not()
        if (isCrossIconAvailable) {
            topRightIcon?.visibility = if (showIcon) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            topRightIcon?.visibility = View.GONE
        }
    }

    fun toggleApplied() {
        // A null isApplied is treated as not applied, so the tap selects the filter.
        filterData?.isApplied = filterData?.isApplied != true

        // The card is restyled before notifying, so the listener gets the item with isApplied
        // already flipped. Before setData, nothing changes and the listener receives null.
        setUiBasedOnState(filterData)
        interaction?.onFilterSnippetItemClicked(filterData)
    }

    /**
     * This restyles from the stored item without rebinding text, image or shimmer. The renderer
     * calls it for state payloads.
     */
    fun refreshUi(){
        setUiBasedOnState(filterData)
    }


    fun updateShimmer(showShimmer: Boolean?) {
        // Corners follow the item's cornerRadius, or defaultCornerRadius when it has none. The
        // border always uses the default colour and width, whatever the state.
        with(ShimmerStateApplier) { this@FilterType5VH.applyShimmerState(
            shimmerView = shimmerView,
            itemContainer = shimmerChildView,
            showShimmer = showShimmer,
            cardBackgroundColor = R.color.default_shimmer_child_view_color,
            cornerRadius = filterData?.cornerRadius?.toFloatPx() ?: defaultCornerRadius,
            strokeColor = defaultBorderColor,
            strokeWidth = defaultBorderWidth,
            previousShowShimmer = filterData?.isDisabled
        ) }
    }

    // ---------- Public API ----------
    override fun setData(item: FilterDataType5?) {
        // A null item leaves the previous binding and stored item untouched.
        item ?: return
        // The item must be stored first, because updateTopRightIcon, called by the later setters,
        // reads filterData rather than its argument.
        filterData = item
        setupTitleAndSubtitle(item)
        setupImages(item)
        setElevation(item)
        setTopRightIcon(item)
        setViewInvisible(item)
        updateShimmer(item.showShimmer)
        // The style comes after setTopRightIcon has hidden the icon, so an applied, enabled item
        // ends with its icon visible.
        setUiBasedOnState(item)
        if(dataContainer!=null){
            // The layout config is applied last, to the inner container only.
            applyLayoutConfig(dataContainer, item.layoutConfigData)
        }
    }

    /* ---------- Interaction ---------- */
    interface Interaction : BaseFilterInteraction

    companion object {
        const val INITIAL_INDEX = 0

    }
}
