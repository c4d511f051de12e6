package com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.dp

/**
 * Each value is built on first read and then kept for the life of the process, so resource lookups
 * run at most once.
 */
object StepperDimens {

    val cachedValueB: Lazy<String> = lazy {
        "ADD"
    }

    val cachedValueC: Lazy<String> = lazy {
        "ADDED"
    }

    /**
     * Most entries hold resource ids, not pixel sizes; callers must resolve them against a context
     * or ResourceUtils before use.
     */
    val cachedValueD: Lazy<Int> = lazy {
        R.dimen.size_65
    }

    val cachedValueE: Lazy<Int> = lazy {
        R.dimen.sushi_corner_radius_tiny
    }

    val cachedValueF: Lazy<Int> = lazy {
        R.dimen.sushi_spacing_macro
    }

    val cachedValueG: Lazy<Int> = lazy {
        R.dimen.sushi_spacing_ultra
    }

    val cachedValueH: Lazy<Int> = lazy {
        R.dimen.sushi_button_height_tiny
    }

    val cachedValueI: Lazy<Int> = lazy {
        R.dimen.size_84
    }

    val cachedValueJ: Lazy<Int> = lazy {
        R.dimen.sushi_largest_padding
    }

    val cachedValueK: Lazy<Int> = lazy {
        R.dimen.size_14
    }

    val cachedValueL: Lazy<Int> = lazy {
        R.dimen.sushi_corner_radius_tiny
    }

    val cachedValueM: Lazy<Int> = lazy {
        R.dimen.sushi_spacing_mini
    }

    val cachedValueN: Lazy<Int> = lazy {
        R.dimen.sushi_stroke_width_thin
    }

    val cachedValueO: Lazy<Int> = lazy {
        R.dimen.sushi_size_5
    }

    val cachedValueP: Lazy<Float> = lazy {
        1f
    }

    val cachedValueQ: Lazy<Int> = lazy {
        R.dimen.sushi_corner_radius_extreme
    }

    val cachedValueR: Lazy<Int> = lazy {
        R.dimen.sushi_corner_radius_extreme
    }

    /**
     * Unlike the id entries, this and the next entry resolve to pixel offsets at first read and
     * keep that pixel value.
     */
    val cachedValueS: Lazy<Int> = lazy {
        ResourceUtils.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
    }

    val cachedValueT: Lazy<Int> = lazy {
        ResourceUtils.getDimensionPixelOffset(R.dimen.stepper_height)
    }

    /**
     * Holds a pixel count already converted from density-independent units, not a resource id.
     */
    val cachedValueU: Lazy<Int> = lazy {
        4.dp
    }

    val cachedValueV: Lazy<Float> = lazy {
        0.4f
    }

    val cachedValueW: Lazy<Float> = lazy {
        0.4f
    }

    val cachedValueX: Lazy<Int> = lazy {
        R.color.sushi_red_100
    }

    val cachedValueY: Lazy<Int> = lazy {
        R.color.sushi_red_300
    }

    val cachedValueZ: Lazy<Int> = lazy {
        R.color.sushi_white
    }

    val cachedValueAA: Lazy<Int> = lazy {
        R.color.sushi_red_700
    }

    val cachedValueAB: Lazy<Float> = lazy {
        1f
    }

    val cachedValueAC: Lazy<Int> = lazy {
        R.color.fridge_grey_600
    }

    val cachedValueAD: Lazy<Int> = lazy {
        R.color.fridge_grey_700
    }

    val cachedValueAE: Lazy<Float> = lazy {
        0.38f
    }

    val cachedValueAF: Lazy<Int> = lazy {
        R.color.sushi_white
    }

    /**
     * Picks between two tints by theme, the darker shade being the lighter red used in dark mode.
     */
    val cachedValueAG: Lazy<ContextTintStyle> = lazy {
        BColorStyle(
            lightColor = R.color.sushi_red_500,
            darkColor = R.color.sushi_red_300,
        )
    }

    val cachedValueAH: Lazy<Int> = lazy {
        R.color.sushi_red_700
    }

    val cachedValueAI: Lazy<Float> = lazy {
        0.38f
    }

    val cachedValueAJ: Lazy<Int> = lazy {
        R.color.sushi_white
    }

    /**
     * Always the text of cachedValueB, so both change together.
     */
    val labelText: String
        get() = cachedValueB.value

    /** The icon-font glyph of the increment icon. */
    val incrementIconCode: String
        get() = ResourceUtils.getString(R.string.qd_icon_font_add)

    /** The icon-font glyph of the decrement icon, the same one that layout config type 11 gives. */
    val decrementIconCode: String
        get() = LayoutConfigFactory(DECREMENT_ICON_TYPE).invoke() as String

    /**
     * The counting-state look: the data's own config over the filled default (white text and
     * icons on green 700), each field of the data winning where it is set.
     */
    fun getNonZeroLayoutConfig(data: StepperData): StepperData.LayoutConfig =
        mergeLayoutConfig(data.nonZeroLayoutConfig, LayoutConfigFactory(NON_ZERO_DEFAULT_TYPE).invoke() as StepperData.LayoutConfig)

    /**
     * The empty-state look: the data's own config over the outlined default (the add label in
     * green 700 on white 050 with a green 700 border), each field of the data winning where it is
     * set.
     */
    fun getZeroLayoutConfig(data: StepperData): StepperData.LayoutConfig =
        mergeLayoutConfig(data.zeroLayoutConfig, LayoutConfigFactory(ZERO_DEFAULT_TYPE).invoke() as StepperData.LayoutConfig)

    /** Icons beside the label are as large as the label's text for the same stepper size. */
    fun getIconSize(size: StepperSize?): Int = getSizeDimension(size)

    /**
     * Copies are returned, so a caller that changes the config (for example the icon sizes)
     * leaves the data as it is.
     */
    private fun mergeLayoutConfig(
        own: StepperData.LayoutConfig?,
        default: StepperData.LayoutConfig,
    ): StepperData.LayoutConfig {
        if (own == null) return default
        return StepperData.LayoutConfig(
            text = own.text?.copy() ?: default.text,
            subtext = own.subtext ?: default.subtext,
            iconColor = own.iconColor ?: default.iconColor,
            shadowColor = own.shadowColor ?: default.shadowColor,
            bgColor = own.bgColor ?: default.bgColor,
            gradientColor = own.gradientColor ?: default.gradientColor,
            borderColor = own.borderColor ?: default.borderColor,
            borderWidth = own.borderWidth ?: default.borderWidth,
            isFullWidth = own.isFullWidth ?: default.isFullWidth,
            cornerRadius = own.cornerRadius ?: default.cornerRadius,
        )
    }

    /** LayoutConfigFactory type of the filled counting-state look. */
    private const val NON_ZERO_DEFAULT_TYPE = 2

    /** LayoutConfigFactory type of the outlined add-label look. */
    private const val ZERO_DEFAULT_TYPE = 26

    /** LayoutConfigFactory type that gives the decrement glyph instead of a config. */
    private const val DECREMENT_ICON_TYPE = 11

    /**
     * Maps a stepper size to a text size in pixels; for example TINY reads text size resource 31
     * and MEDIUM reads 35.
     */
    fun getSizeDimension(size: StepperSize?) = when (size) {
        StepperSize.MEDIUM -> ResourceUtils.getDimensionPixelSize(ZTextView.getTextSizeResource(35))
        StepperSize.TINY -> ResourceUtils.getDimensionPixelSize(ZTextView.getTextSizeResource(31))

        // Remaining sizes and null use the default text size
        else -> ResourceUtils.getDimensionPixelSize(ZTextView.getTextSizeResource(32))
    }
}
