/*
 * Renders one filter pill in a list. setData binds a PillData whose payload is either a FilterItem
 * or a FilterButtonState, and throws for any other payload. From that payload it styles a ZButton,
 * an optional prefix image or Lottie animation, and the surrounding container. For FilterItem
 * binds, most colour, icon and padding choices go through setupButtonStyle, which
 * updateSelectionState reruns after the applied flag changes. After either branch, setData applies
 * the shared elevation, background, enabled state, corner radii and accessibility text, and may
 * start an animated gradient border that onDrawForeground paints. User actions and lifecycle
 * events go out through PillListener.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.media3.ui.MergedClickListener
import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorReportTask
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.calvizo.consumerappsdk.ui.screens.login.view.LoginTaskRunnable
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.data.FilterObject.FilterButtonState
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem
import com.zomato.android.zcommons.filters.data.SearchData.FilterDialogObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer.PillData
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.utils.ButtonViewBinder
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.atoms.drawables.IconFontDrawable
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.TextBadgeDrawable
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ArgbEvaluator
import com.zomato.ui.atomiclib.utils.BorderAnimatorListener
import com.zomato.ui.atomiclib.utils.GradientBorderAnimatorListener
import com.zomato.ui.atomiclib.utils.applyImageData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.drawGradientBorder
import com.zomato.ui.atomiclib.utils.getColorFromColorData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setSaturation
import com.zomato.ui.lib.utils.ImageUtils
import java.lang.ref.WeakReference

/**
 * A FrameLayout around the inflated pill layout. As a ViewRenderer, its attach hook handles
 * impression tracking and guided tours, and its detach hook cleans up animation and handler work.
 */
class PillView : FrameLayout, ViewRenderer, DataBindable<PillData> {

    /**
     * The last non-null PillData passed to setData; a null bind leaves it unchanged. The border
     * colour, corner radius and padding logic all read it, so it must be assigned before any
     * styling runs.
     */
    var currentData: PillData? = null
        private set
    /**
     * The button found in the inflated layout. zPillButton below is a lazy alias that returns this
     * same instance, and the code uses the two names interchangeably.
     */
    val pillButton: ZButton

    val zPillButton: ZButton by lazy { pillButton }
    val pillButtonContainer: LinearLayout
    val pillImage: ZRoundedImageView
    private val pillLottie: ZLottieAnimationView
    /**
     * Set only when the bound payload is a FilterItem. Binding a FilterButtonState leaves the
     * previous value in place, and updateSelectionState, updateAccessibilityText and the attach
     * hook still read it.
     */
    var filterItem: FilterItem? = null
    /**
     * Spacing dimensions are read once at construction and added to any server-supplied padding in
     * the setPadding calls below.
     */
    private val spacingMini = AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    private val spacingMacro = AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val spacingPico = AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    private val spacingTen = AtomicLibInit.getDimensionPixelSize(R.dimen.dimen_10)

    /**
     * Base colour for the border animation and for the solid border drawn once the animation
     * completes. It is the FilterButtonState's borderColor, else the FilterItem's default border
     * colour, else grey 200.
     */
    private val defaultBorderColor: ColorData
        get() = ((currentData?.data as? FilterButtonState)?.borderColor
            ?: (currentData?.data as? FilterItem)?.colorConfig?.defaultBorderColor
            ?: ColorData("grey", "200"))

    /**
     * Recomputed on every read, so it always follows the current bind; setupButtonStyle, the outer
     * background and the corners array all use it.
     */
    val defaultCornerRadius: Int
        get() {
            // A server corner radius is converted with dpToPx. Without one, the radius
            // is the size_8 dimen.
            return (currentData?.data as? ActionDataHolder)?.cornerRadius?.let {
                dpToPx(it)
            } ?: ViewUtils2.getDimensionPixelOffset(R.dimen.size_8, context)
        }

    /**
     * Context wrapped in the app theme; in this class it is used only to load the regular font
     * that styles the count badge.
     */
    val contextThemeWrapper: ContextThemeWrapper = createThemedContext(R.style.AppTheme, context)
    val paintTypeface: Typeface? = ResourcesCompat.getFont(contextThemeWrapper, R.font.okra_regular)
    /**
     * A fixed factor of 1, passed to every image sizing and image-data call below.
     */
    private val scaleFactor = 1f
    var listener: PillListener? = null
    /**
     * Path, bounds, paint and corners are handed to drawGradientBorder on every foreground draw,
     * so the same instances are reused instead of being created per frame.
     */
    val path: Path = Path()
    val bounds: Rect = Rect()
    /**
     * Stroke style, so the border outline is drawn without filling the pill.
     */
    val paint: Paint = Paint().apply {
        style = Paint.Style.STROKE
    }
    /**
     * Eight corner radii, filled from defaultCornerRadius at the end of setData; they stay zero
     * until the first bind.
     */
    val corners: FloatArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    /**
     * Gradient cached between draws. It is cleared at the start of each bind, then replaced by the
     * value drawGradientBorder returns and by the shader callback of the colour animator.
     */
    var borderGradient: LinearGradient? = null
    /**
     * Holds the angle sweep followed by the colour transition. setData checks it so a running
     * animation is not restarted, and onDetachFromWindow cancels it.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Delegates through the attrs constructor and ends with no listener.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Callbacks the pill raises for selection, long press, removal, dialogs, item updates,
     * impression tracking, guided tours and tooltips. Views are passed only as weak references.
     */
    interface PillListener {
        fun onItemSelected(item: FilterItem)
        fun onItemLongPressed(item: FilterItem)
        fun onItemRemoved(item: FilterItem)
        fun showFilterDialog(filterDialogObject: FilterDialogObject)
        fun onItemUpdated(item: FilterItem?)
        fun onItemTracked(item: FilterItem)
        fun onFilterIdChanged(filterId: String?)
        fun startGuidedTour(pillButtonRef: WeakReference<View?>)
        fun showTooltip(pillButtonRef: WeakReference<View?>, tooltipData: ZTooltipDataContainer?, id: String?)
    }

    /**
     * The two- and three-argument constructors forward with a null listener; the attrs-only
     * constructor passes a defStyleAttr of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        null
    )

    /**
     * Every other constructor ends here. The layout is inflated into this view first, so the
     * findViewById lookups that follow can resolve the four child views.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, listener: PillListener?) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.listener = listener
        View.inflate(context, R.layout.layout_filter_pill, this)
        pillButton = findViewById(R.id.pillButton)
        pillButtonContainer = findViewById(R.id.pillButtonContainer)
        pillImage = findViewById(R.id.pillImage)
        pillLottie = findViewById(R.id.pillLottie)
    }

    /**
     * Replaces the listener for later events. Click listeners built by an earlier setData already
     * received the listener in effect at that time, so the pill must be rebound for clicks to
     * reach the new one.
     */
    fun setPillListener(listener: PillListener?) {
        this.listener = listener
    }

    /**
     * Main-thread handler. onDetachFromWindow removes pendingRunnable and every other callback or
     * message queued on it.
     */
    val tooltipHandler = Handler(Looper.getMainLooper())
    val pendingRunnable = LoginTaskRunnable(this, 23)

    /**
     * Stays -1 until the first bind. Each bind ends with the payload's own hashCode, which
     * overwrites the value computed by ButtonViewBinder.
     */
    var currentDataHashCode: Int = -1
        private set


    /**
     * Styles the button and its container for a FilterItem, in two mirrored halves for applied and
     * unapplied items. The prefix image decides which view draws the outline. Without an image,
     * the button's own stroke carries the border colour. With an image, or with a selected
     * gradient, the button stroke is transparent and the container background draws the border.
     * Every colour falls back to a theme or grey value when the item's colour config lacks it.
     */
    private fun setupButtonStyle(item: FilterItem) {
        val prefixIcon = item.textData?.prefixIcon?.run { createIconDrawable(this) }
        val suffixIcon = item.textData?.suffixIcon?.run { createIconDrawable(this) }
        // A server font sets both the weight and the size. Without one, only the weight is forced
        // to 500 and the button keeps its current text size.
        item.textData?.font?.run {
            val textType = ViewUtils2.getTextType(this)
            val fontSize = ViewUtils2.getDimensionPixelOffset(ZTextView.getTextSizeDimen(textType), context)
            // Integer division maps the text type to a weight. For example, a type of 24 gives (2
            // + 3) * 100 = 500, and a type of 47 gives (4 + 3) * 100 = 700.
            val weight = (textType / 10 + 3) * 100
            zPillButton.setTextFontWeight(weight)
            zPillButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
        } ?: run {
            zPillButton.setTextFontWeight(500)
        }
        // The height is fixed at size_33 whatever the font.
        zPillButton.setHeight(AtomicLibInit.getDimensionPixelSize(R.dimen.size_33))
        // The top, end and bottom margins are femto without a prefix image and point_five with
        // one. Passing null leaves the start margin as setData set it.
        val marginRes = if (item.prefixImage == null) R.dimen.sushi_spacing_femto else R.dimen.dimen_point_five
        zPillButton.setMarginsRes(null, marginRes, marginRes, marginRes)
        zPillButton.setStrokeWidthResource(R.dimen.dimen_point_four)
        // Applied branch: selected colours, a suffix that defaults to a down arrow or a cross, and
        // padding that makes room for that suffix.
        if (item.isApplied) {
            if (item.prefixImage == null) {
                val selectedBgGradient = item.colorConfig?.selectedBgGradient
                // A selected gradient replaces the flat colours. The button and its stroke go
                // transparent so that the container's gradient drawable, given the pill's radius
                // and stroke width, shows through.
                if (selectedBgGradient != null) {
                    zPillButton.setButtonColor(ThemeUtils.getColor(context, R.color.color_transparent))
                    zPillButton.strokeColor = ColorStateList.valueOf(
                        ThemeUtils.getColor(
                            context,
                            R.color.color_transparent
                        )
                    )
                    // These assignments mutate the item's own gradient object, so the radius and
                    // stroke width stay on the item after this call.
                    selectedBgGradient.cornerRadius = defaultCornerRadius.toFloat()
                    selectedBgGradient.strokeWidth = AtomicLibInit.getDimensionPixelOffset(R.dimen.dimen_point_seven)
                    pillButtonContainer.background = selectedBgGradient.getLinearGradientColorDrawable(context)
                } else {
                    // Flat selected look: the themed 050 fill and 500 stroke, unless the colour
                    // config supplies its own colours.
                    zPillButton.setButtonColor(
                        getColorFromColorData(context, item.colorConfig?.selectedBgColor)
                            ?: ResourceUtils.getThemeColor(R.attr.themeColor050)
                    )
                    zPillButton.strokeColor =
                        ColorStateList.valueOf(getColorFromColorData(context, item.colorConfig?.selectedBorderColor)
                            ?: ResourceUtils.getThemeColor(R.attr.themeColor500)
                        )
                    // The container gets the same fill with a transparent stroke, so only the
                    // button's stroke outlines the pill.
                    ViewUtils2.setRoundedStrokeBackground(
                        pillButtonContainer,
                        bgColor = getColorFromColorData(context, item.colorConfig?.selectedBgColor)
                            ?: ResourceUtils.getThemeColor(R.attr.themeColor050),
                        radius = defaultCornerRadius.toFloat(),
                        strokeColor = ThemeUtils.getColor(context, R.color.color_transparent),
                        strokeWidth = AtomicLibInit.getDimensionPixelOffset(R.dimen.dimen_point_seven)
                    )
                }
            } else {
                // With a prefix image, the button fill and stroke are both transparent, and the
                // outline is drawn once by the container instead of by the button.
                zPillButton.setButtonColor(ThemeUtils.getColor(context, R.color.color_transparent))
                zPillButton.strokeColor =
                    ColorStateList.valueOf(ThemeUtils.getColor(context, R.color.color_transparent))

                val selectedBgGradient = item.colorConfig?.selectedBgGradient
                if (selectedBgGradient != null) {
                    selectedBgGradient.strokeWidth = AtomicLibInit.getDimensionPixelOffset(R.dimen.dimen_point_seven)
                    selectedBgGradient.cornerRadius = defaultCornerRadius.toFloat()
                    pillButtonContainer.background = selectedBgGradient.getLinearGradientColorDrawable(context)
                } else {
                    ViewUtils2.setRoundedStrokeBackground(
                        pillButtonContainer,
                        bgColor = getColorFromColorData(context, item.colorConfig?.selectedBgColor)
                            ?: ResourceUtils.getThemeColor(R.attr.themeColor050),
                        radius = defaultCornerRadius.toFloat(),
                        strokeColor = getColorFromColorData(context, item.colorConfig?.selectedBorderColor)
                            ?: ResourceUtils.getThemeColor(R.attr.themeColor500),
                        strokeWidth = AtomicLibInit.getDimensionPixelOffset(R.dimen.dimen_point_seven)
                    )
                }
            }
            // The text colour also becomes the default tint for the server prefix and suffix icons
            // below.
            val textColorInt = getColorFromColorData(context, item.colorConfig?.selectedTextColor)
                ?: ThemeUtils.getColor(context, R.color.sushi_grey_900)
            zPillButton.setTextColor(textColorInt)
            // An icon-only pill gets no gap between its empty text and its drawables.
            if (item.textData?.text.isNullOrBlank()) {
                zPillButton.setCompoundDrawablePadding(0)
            } else {
                zPillButton.setCompoundDrawablePadding(AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_spacing_micro))
            }
            // Suffix precedence: the server icon first. Otherwise a down arrow when the item has a
            // bottom sheet or modal content. Otherwise nothing when the cross is hidden. Otherwise
            // a textsize_400 cross in grey 900.
            val finalSuffixIcon = suffixIcon ?: if (item.bottomSheet != null || item.hasModalContent == true) {
                createDownArrowIcon(R.color.sushi_grey_050)
            } else if (item.shouldHideCross == true) {
                null
            } else {
                val crossColor = ThemeUtils.getColor(context, R.color.sushi_grey_900)
                val builder = IconFontDrawable.Builder(context)
                builder.setIcon(AtomicLibInit.getString(R.string.icon_font_cross))
                builder.drawable.setColor(crossColor)
                builder.setSize(AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_textsize_400))
                builder.drawable
            }
            // Padding depends on whether a suffix is shown and whether a prefix image exists.
            // Example with a suffix, no image and no extra layout config: start spacingTen, top 0,
            // end spacingMacro, bottom spacingPico.
            if (finalSuffixIcon != null) {
                if (item.prefixImage == null) {
                    zPillButton.setPadding(
                        (currentData?.textExtraLayoutConfig?.paddingStart ?: 0) + spacingTen,
                        currentData?.textExtraLayoutConfig?.paddingTop ?: 0,
                        (currentData?.textExtraLayoutConfig?.paddingEnd ?: 0) + spacingMacro,
                        (currentData?.textExtraLayoutConfig?.paddingBottom ?: 0) + spacingPico
                    )
                } else {
                    // With an image, the start padding is the image's trailing offset converted to
                    // px, else spacingMini. The top is 0, and the extra start and end padding are
                    // not added.
                    zPillButton.setPadding(
                        item.prefixImage?.imageTrailingOffset?.let { dpToPx(it) } ?: spacingMini,
                        0,
                        spacingMacro,
                        spacingPico
                    )
                }
            } else {
                // No suffix: a trailing offset wins at the start, else spacingTen plus the extra
                // start padding. The end gets spacingTen instead of spacingMacro.
                zPillButton.setPadding(
                    item.prefixImage?.imageTrailingOffset?.let { dpToPx(it) }
                        ?: ((currentData?.textExtraLayoutConfig?.paddingStart ?: 0) + spacingTen),
                    currentData?.textExtraLayoutConfig?.paddingTop ?: 0,
                    (currentData?.textExtraLayoutConfig?.paddingEnd ?: 0) + spacingTen,
                    (currentData?.textExtraLayoutConfig?.paddingBottom ?: 0) + spacingPico
                )
            }

            // Only server icons are tinted here, each by its own colour or else the text colour.
            // The generated arrow and cross keep the colour they were built with.
            val prefixIconColor =
                getColorFromColorData(zPillButton.context, item.textData?.prefixIcon?.color) ?: textColorInt
            prefixIcon?.setColorFilter(PorterDuffColorFilter(prefixIconColor, PorterDuff.Mode.SRC_IN))
            val suffixIconColor = getColorFromColorData(zPillButton.context, item.textData?.suffixIcon?.color)
                ?: textColorInt
            suffixIcon?.setColorFilter(PorterDuffColorFilter(suffixIconColor, PorterDuff.Mode.SRC_IN))
            // Prefix at the start and suffix at the end, using intrinsic bounds so each drawable
            // keeps its own size.
            zPillButton.setCompoundDrawablesWithIntrinsicBounds(prefixIcon, null, finalSuffixIcon, null)
        } else {
            // Unapplied branch: default colours, with a transparent fill when none is configured.
            zPillButton.setButtonColor(
                getColorFromColorData(context, item.colorConfig?.defaultBgColor) ?: ThemeUtils.getColor(
                    context,
                    R.color.color_transparent
                )
            )
            // Without an image, the button stroke shows the default border with a grey 200
            // fallback. The container repeats that border only when it is configured, because the
            // container's fallback stroke is transparent.
            if (item.prefixImage == null) {
                zPillButton.strokeColor =
                    ColorStateList.valueOf(getColorFromColorData(context, item.colorConfig?.defaultBorderColor)
                        ?: ThemeUtils.getColor(context, R.color.sushi_grey_200)
                    )
                ViewUtils2.setRoundedStrokeBackground(
                    pillButtonContainer,
                    bgColor = getColorFromColorData(context, item.colorConfig?.defaultBgColor)
                        ?: ThemeUtils.getColor(context, R.color.color_transparent),
                    radius = defaultCornerRadius.toFloat(),
                    strokeColor = getColorFromColorData(context, item.colorConfig?.defaultBorderColor)
                        ?: ThemeUtils.getColor(context, R.color.color_transparent),
                    strokeWidth = AtomicLibInit.getDimensionPixelOffset(R.dimen.dimen_point_seven)
                )
            } else {
                // With an image, the button stroke is hidden, and the container draws the default
                // border with a grey 200 fallback.
                zPillButton.strokeColor =
                    ColorStateList.valueOf(ThemeUtils.getColor(context, R.color.color_transparent))
                ViewUtils2.setRoundedStrokeBackground(
                    pillButtonContainer,
                    bgColor = getColorFromColorData(context, item.colorConfig?.defaultBgColor)
                        ?: ThemeUtils.getColor(context, R.color.color_transparent),
                    radius = defaultCornerRadius.toFloat(),
                    strokeColor = getColorFromColorData(context, item.colorConfig?.defaultBorderColor)
                        ?: ThemeUtils.getColor(context, R.color.sushi_grey_200),
                    strokeWidth = AtomicLibInit.getDimensionPixelOffset(R.dimen.dimen_point_seven)
                )
            }

            val textColorInt = getColorFromColorData(context, item.colorConfig?.defaultTextColor)
                ?: ThemeUtils.getColor(context, R.color.sushi_grey_900)
            zPillButton.setTextColor(textColorInt)
            // An unapplied pill gets a generated down arrow only when it has a parentModelID or
            // v2ParentModalID. Otherwise it shows only a server suffix, if one exists.
            val finalSuffixIcon = suffixIcon
                ?: if (item.parentModelID.isNullOrEmpty() && item.v2ParentModalID.isNullOrEmpty()) null else createDownArrowIcon(
                    R.color.sushi_grey_050
                )
            if (item.textData?.text.isNullOrBlank()) {
                zPillButton.setCompoundDrawablePadding(0)
            } else {
                zPillButton.setCompoundDrawablePadding(AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_spacing_micro))
            }
            // A suffix with no image URL gives an end padding of spacingMacro; an image URL or no
            // suffix gives spacingTen. This test checks the URL, not whether prefixImage is null,
            // so an image without a URL counts as no image here.
            val endPadding = if (finalSuffixIcon != null && item.prefixImage?.url.isNullOrEmpty()) {
                spacingMacro
            } else {
                spacingTen
            }
            // The start is spacingTen without an image URL and spacingMini with one, plus any
            // extra start padding. A trailing offset on the image replaces that whole sum.
            val startPadding =
                if (item.prefixImage?.url.isNullOrEmpty()) spacingTen else spacingMini
            zPillButton.setPadding(
                item.prefixImage?.imageTrailingOffset?.let { dpToPx(it) }
                    ?: (startPadding + (currentData?.textExtraLayoutConfig?.paddingStart ?: 0)),
                currentData?.textExtraLayoutConfig?.paddingTop ?: 0,
                (currentData?.textExtraLayoutConfig?.paddingEnd ?: 0) + endPadding,
                (currentData?.textExtraLayoutConfig?.paddingBottom ?: 0) + spacingPico
            )

            val prefixIconColor =
                getColorFromColorData(zPillButton.context, item.textData?.prefixIcon?.color) ?: textColorInt
            prefixIcon?.setColorFilter(PorterDuffColorFilter(prefixIconColor, PorterDuff.Mode.SRC_IN))
            val suffixIconColor = getColorFromColorData(zPillButton.context, item.textData?.suffixIcon?.color)
                ?: textColorInt
            suffixIcon?.setColorFilter(PorterDuffColorFilter(suffixIconColor, PorterDuff.Mode.SRC_IN))
            zPillButton.setCompoundDrawablesWithIntrinsicBounds(prefixIcon, null, finalSuffixIcon, null)
        }
    }

    /**
     * Builds the small down-triangle icon font drawable at textsize_200, in the given colour
     * resource resolved through the theme.
     */
    fun createDownArrowIcon(@ColorRes color: Int): IconFontDrawable {
        val builder = IconFontDrawable.Builder(context)
        builder.setIcon(AtomicLibInit.getString(R.string.icon_font_down_triangle_small))
        builder.drawable.setColor(ThemeUtils.getColor(context, color))
        builder.setSize(AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_textsize_200))
        return builder.drawable
    }

    /**
     * Returns null when the icon has no code. The drawable starts in themeColor500, and
     * setupButtonStyle may later put a colour filter over it.
     */
    fun createIconDrawable(data: IconData): IconFontDrawable? =
        data.code?.let { iconCode ->
            val builder = IconFontDrawable.Builder(context)
            builder.setIcon(iconCode)
            builder.drawable.setColor(ResourceUtils.getThemeColor(R.attr.themeColor500))
            builder.setSize(AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_textsize_300))
            builder.drawable
        }

    /**
     * Reports a click only when click tracking is enabled on the data and the data has no
     * positional info; setData turns the flag on at every bind.
     */
    fun trackEvent(trackingSource: TrackingSource?, data: PillData?) {
        if (data?.shouldEnableClickTracking == true && data.pillDataPositionalInfo == null) {
            AtomicLibInit.getTrackingProvider()?.trackWithDataProvider(trackingSource)
        }
    }

    /**
     * Binds a PillData; a null argument leaves the view as it was. currentData is stored before
     * any styling because defaultCornerRadius, defaultBorderColor and the padding code read it.
     * The payload branch must run before the shared background and border steps that follow it.
     */
    override fun setData(data: PillData?) {
        if (data == null) return
        currentData = data
        // Every bind re-enables click tracking, which trackEvent checks.
        data.shouldEnableClickTracking = true
        currentDataHashCode = ButtonViewBinder.getDataHashCode(data)
        // Cleared so that no gradient built for the previous data is handed to the next draw.
        borderGradient = null

        if (data.data is FilterItem) {
            (data.data as? FilterItem)?.let { item ->
                filterItem = item
                currentDataHashCode = item.hashCode()
                val pillIcon = data.prefixImageResId
                val iconSize = data.prefixImageSize
                val pillData = currentData

                zPillButton.text = item.textData?.text?.nullToEmpty()
                // A resource icon with a size gives the image and Lottie views a square of that
                // size. The button then gets a start margin of the trailing offset or a negative
                // micro spacing. Otherwise both views wrap their content, and the button's start
                // margin is the trailing offset or femto spacing.
                if (pillIcon != null && iconSize != null) {
                    val defaultOffset = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_micro_negative, context)
                    val startOffset = item.prefixImage?.imageTrailingOffset?.let { dpToPx(it) }
                        ?: defaultOffset
                    pillImage.layoutParams = LinearLayout.LayoutParams(
                        iconSize,
                        iconSize
                    )
                    pillLottie.layoutParams = LinearLayout.LayoutParams(
                        iconSize,
                        iconSize
                    )
                    ViewUtils2.setMarginsPx(pillButton, start = startOffset)
                } else {
                    val defaultOffset = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context)
                    ViewUtils2.setMarginsPx(
                        pillButton,
                        start = item.prefixImage?.imageTrailingOffset?.let { dpToPx(it) }
                            ?: defaultOffset
                    )
                    pillImage.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    pillLottie.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }

                CommonsEventSender.getCommunicator()
                // A tooltip is requested on every bind that has one. The button is passed as a
                // weak reference, so the listener does not keep it alive.
                filterItem?.tooltip?.let { tooltip ->
                    listener?.showTooltip(WeakReference<View?>(zPillButton), tooltip, filterItem?.id)
                }

                // Leading offset for whichever prefix view is shown: the image's own offset
                // converted to px, else macro spacing.
                val defaultOffset = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)
                val imageLeadingOffset = item.prefixImage?.imageLeadingOffset?.let { dpToPx(it) }
                    ?: defaultOffset

                val animationData = item.prefixImage?.animationData
                // Animation data takes priority over a static image and over a resource icon.
                if (animationData != null) {
                    // Writes the animation URL, or an empty string, into the item's own prefix
                    // image before that image is used for sizing.
                    val prefixImage = item.prefixImage?.apply {
                        url = this.animationData?.url ?: ""
                    }
                    ImageUtils.setImageDimensions(pillLottie, prefixImage, scaleFactor, R.dimen.dimen_18)

                    pillLottie.visibility = View.VISIBLE
                    pillImage.visibility = View.GONE
                    pillLottie.setAnimationFromUrl(animationData.url)
                    // A repeat of false plays the animation once. Otherwise it uses the given
                    // repeat count, or repeats endlessly when no count is given.
                    pillLottie.repeatCount =
                        if (animationData.repeat != false) animationData.repeatCount
                            ?: ValueAnimator.INFINITE else 0
                    pillLottie.playAnimation()
                    ViewUtils2.setMarginsPx(pillLottie, start = imageLeadingOffset)
                } else {
                    pillLottie.visibility = View.GONE
                    if (item.prefixImage != null) {
                        ImageUtils.setImageDimensions(pillImage, item.prefixImage, scaleFactor, R.dimen.dimen_18)
                        // Image data is reapplied unless the data explicitly opts out; a null flag
                        // counts as reapply.
                        if (pillData?.shouldReApplyImageData != false) {
                            pillImage.applyImageData(item.prefixImage, scaleFactor)
                        }
                        ViewUtils2.setMarginsPx(pillImage, start = imageLeadingOffset)
                    } else if (pillIcon != null) {
                        pillImage.visibility = View.VISIBLE
                        pillImage.setImageResource(pillIcon)
                        ViewUtils2.setMarginsPx(pillImage, start = imageLeadingOffset)
                    } else {
                        pillImage.visibility = View.GONE
                    }
                }

                zPillButton.setButtonDimension(2)
                // Colours, icons and padding are all delegated to setupButtonStyle, the same
                // method that updateSelectionState reruns.
                setupButtonStyle(item)
                val action = ErrorReportTask(
                    this,
                    9,
                    item,
                    pillData
                )
                // One listener instance is shared by the container and the button, so a tap on
                // either reaches the same handler.
                val clickListener = MergedClickListener(action, item, listener, null, 6)
                item.disabled
                pillButtonContainer.setOnClickListener(clickListener)
                zPillButton.setOnClickListener(clickListener)
            }
        } else if (data.data is FilterButtonState) {
            (data.data as? FilterButtonState)?.let { item ->
                currentDataHashCode = item.hashCode()
                val pillData = currentData
                // FilterButtonState pills style themselves inline here instead of going through
                // setupButtonStyle.
                val prefixIcon: Drawable? = item.textData?.prefixIcon?.run { createIconDrawable(this) }
                val suffixIcon = item.textData?.suffixIcon?.run { createIconDrawable(this) }

                zPillButton.setButtonType(0)
                zPillButton.text = item.textData?.text ?: ""
                zPillButton.setButtonDimension(2)
                zPillButton.setButtonColor(
                    getColorFromColorData(context, item.bgColor) ?: ThemeUtils.getColor(context, R.color.color_transparent)
                )
                zPillButton.setCompoundDrawablePadding(AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_spacing_mini))

                item.textData?.font?.run {
                    val textType = ViewUtils2.getTextType(this)
                    val fontSize = ViewUtils2.getDimensionPixelOffset(ZTextView.getTextSizeDimen(textType), context)
                    val weight = (textType / 10 + 3) * 100
                    zPillButton.setTextFontWeight(weight)
                    zPillButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
                } ?: run {
                    zPillButton.setTextFontWeight(500)
                }
                zPillButton.setHeight(AtomicLibInit.getDimensionPixelSize(R.dimen.size_33))
                zPillButton.setStrokeWidthResource(R.dimen.dimen_point_four)

                // The end padding depends on the kind of pill: spacingTen for a toggle or a zero
                // count, spacingMacro for any other count.
                val count = item.count
                // A toggle pill's look follows isApplied alone and ignores the count and the
                // server colours.
                val horizontalPadding = if (item.isToggleButton == true) {
                    val radius = defaultCornerRadius.toFloat()
                    // Only the start-side corners are rounded for a toggle pill
                    val toggleCorners = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
                    if (item.isApplied != true) {
                        zPillButton.setButtonColor(ThemeUtils.getColor(context, R.color.color_transparent))
                        zPillButton.strokeColor = ColorStateList.valueOf(ThemeUtils.getColor(context, R.color.sushi_grey_200))
                        ViewUtils2.applyBackground(
                            pillButtonContainer,
                            ThemeUtils.getColor(context, R.color.color_transparent),
                            toggleCorners,
                            ThemeUtils.getColor(context, R.color.color_transparent),
                            AtomicLibInit.getDimensionPixelOffset(R.dimen.dimen_point_seven),
                            null,
                            null
                        )
                    } else {
                        zPillButton.setButtonColor(ResourceUtils.getThemeColor(R.attr.themeColor050))
                        zPillButton.strokeColor = ColorStateList.valueOf(ResourceUtils.getThemeColor(R.attr.themeColor500))
                        ViewUtils2.applyBackground(
                            pillButtonContainer,
                            ResourceUtils.getThemeColor(R.attr.themeColor050),
                            toggleCorners,
                            ResourceUtils.getThemeColor(R.attr.themeColor500),
                            AtomicLibInit.getDimensionPixelOffset(R.dimen.dimen_point_seven),
                            null,
                            null
                        )
                    }
                    zPillButton.setTextColor(ThemeUtils.getColor(context, R.color.sushi_grey_900))
                    spacingTen
                } else if (count != 0) {
                    zPillButton.setButtonColor(ResourceUtils.getThemeColor(R.attr.themeColor050))
                    zPillButton.setTextColor(ThemeUtils.getColor(context, R.color.sushi_grey_900))
                    zPillButton.strokeColor = ColorStateList.valueOf(ResourceUtils.getThemeColor(R.attr.themeColor500))
                    spacingMacro
                } else {
                    // A zero count looks unselected: a transparent fill and the server border
                    // colour, or grey 200.
                    zPillButton.setButtonColor(ThemeUtils.getColor(context, R.color.color_transparent))
                    zPillButton.setTextColor(ThemeUtils.getColor(context, R.color.sushi_grey_900))
                    zPillButton.strokeColor = ColorStateList.valueOf(
                        getColorFromColorData(context, item.borderColor) ?: ThemeUtils.getColor(context, R.color.sushi_grey_200)
                    )
                    spacingTen
                }
                // The start padding is always spacingTen plus any extra padding. For example, a
                // count of 2 with no extra config gives (spacingTen, 0, spacingMacro,
                // spacingPico).
                zPillButton.setPadding(
                    spacingTen + (pillData?.textExtraLayoutConfig?.paddingStart ?: 0),
                    (pillData?.textExtraLayoutConfig?.paddingTop ?: 0),
                    horizontalPadding + (pillData?.textExtraLayoutConfig?.paddingEnd ?: 0),
                    spacingPico + (pillData?.textExtraLayoutConfig?.paddingBottom ?: 0)
                )

                // Without a server prefix icon, a zero count shows a tinted filter icon and a
                // positive count shows a badge with the number. A negative count leaves no prefix
                // drawable.
                val finalPrefixIcon: Drawable? = if (prefixIcon == null) {
                    if (0 == count) {
                        val prefixIconColorInt = getColorFromColorData(context, item.prefixIconColor)
                            ?: ThemeUtils.getColor(context, R.color.sushi_grey_900)
                        val builder = IconFontDrawable.Builder(context)
                        val filterIcon = builder.drawable
                        builder.setIcon(AtomicLibInit.getString(R.string.icon_font_filter))
                        filterIcon.setColor(prefixIconColorInt)
                        builder.setSize(AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_textsize_400))
                        filterIcon.setColorFilter(PorterDuffColorFilter(prefixIconColorInt, PorterDuff.Mode.SRC_IN))
                        filterIcon
                    } else {
                        val textColor = getColorFromColorData(context, item.countTag?.title?.color)
                            ?: ThemeUtils.getColor(context, R.color.sushi_white)
                        val badgeBackgroundColor = getColorFromColorData(context, item.countTag?.bgColorData)
                            ?: ResourceUtils.getThemeColor(R.attr.themeColor500)
                        // The badge uses the countTag colours, white text on themeColor500 by
                        // default, in the regular typeface loaded above.
                        count.takeIf { it > 0 }?.let { badgeCount ->
                            val builder = TextBadgeDrawable.Builder(context)
                            builder.setText(badgeCount.toString())
                            builder.setSize(R.dimen.sushi_textsize_100)
                            builder.setTextColor(textColor)
                            builder.setBackgroundColor(badgeBackgroundColor)
                            builder.setTypeface(paintTypeface)
                            builder.drawable
                        }
                    }
                } else {
                    prefixIcon
                }
                zPillButton.setCompoundDrawablesWithIntrinsicBounds(finalPrefixIcon, null, suffixIcon, null)
                // Unlike the FilterItem branch, this bind sets a click listener on the button
                // only, not on the container.
                zPillButton.setOnClickListener(ClickDispatcher(this, 13, item, pillData))
            }
        } else {
            // Any other payload type aborts the bind, after currentData has already been replaced.
            throw IllegalStateException("Invalid FilterInterface ${data.data}")
        }

        // Elevation is zero when the item hides its shadow; otherwise it is the data's elevation
        // resource or dimen_one_point_five. The shadow colours are grey 500 in both cases.
        val isShadowHidden = (data.data as? FilterItem)?.colorConfig?.shouldHideShadow == true
        val elevation = if (!isShadowHidden) data.pillElevationResId?.run {
            resources.getDimensionPixelOffset(this).toFloat()}
            ?: resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five)
                .toFloat() else 0f
        ViewUtils2.setElevationWithShadowColors(
            this,
            elevation,
            ContextCompat.getColor(context, R.color.sushi_grey_500),
            ContextCompat.getColor(context, R.color.sushi_grey_500)
        )
        val cornerRadius = defaultCornerRadius.toFloat()

        // An enabled pill gets a rounded background on this view with all eight radii equal, or no
        // backgrounds at all when disableBackground is set. A disabled pill gets a plain rounded
        // stroke and a desaturated prefix image.
        if (data.isDisabled != true) {
            // Clears the backgrounds of this view, the container and the button, including what
            // setupButtonStyle just set.
            if (data.disableBackground == true) {
                background = null
                pillButtonContainer.background = null
                zPillButton.background = null
            } else {
                // Fill precedence: the button state's background, then the item's default
                // background, then the surface colour token.
                val bgColor = getColorFromColorData(context, (data.data as? FilterButtonState)?.bgColor)
                    ?: getColorFromColorData(context, (data.data as? FilterItem)?.colorConfig?.defaultBgColor)
                    ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
                val cornerRadii = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                )
                val borderColor = getColorFromColorData(context, (data.data as? FilterButtonState)?.borderColor)
                    ?: getColorFromColorData(context, (data.data as? FilterItem)?.colorConfig?.defaultBorderColor)
                    ?: ThemeUtils.getColor(context, R.color.sushi_grey_200)
                ViewUtils2.applyBackground(
                    this,
                    bgColor,
                    cornerRadii,
                    borderColor,
                    AtomicLibInit.getDimensionPixelSize(R.dimen.dimen_point_seven),
                    null,
                    null
                )
            }
            // Clears any colour filter on the prefix image before the pill is shown enabled.
            pillImage.clearColorFilter()
        } else {
            // Unlike the enabled path, the fallback fill for a disabled pill is white, not the
            // surface token.
            val bgColor = getColorFromColorData(context, (data.data as? FilterButtonState)?.bgColor)
                ?: getColorFromColorData(context, (data.data as? FilterItem)?.colorConfig?.defaultBgColor)
                ?: ThemeUtils.getColor(context, R.color.sushi_white)
            val borderColor = getColorFromColorData(context, (data.data as? FilterButtonState)?.borderColor)
                ?: getColorFromColorData(context, (data.data as? FilterItem)?.colorConfig?.defaultBorderColor)
                ?: ThemeUtils.getColor(context, R.color.sushi_grey_200)
            ViewUtils2.setRoundedStrokeBackground(
                this,
                bgColor = bgColor,
                radius = cornerRadius,
                strokeColor = borderColor,
                strokeWidth = AtomicLibInit.getDimensionPixelSize(R.dimen.dimen_point_seven)
            )
            pillImage.setSaturation(0f)
        }

        // The container and the button both stop taking clicks while disabled; a null isDisabled
        // counts as enabled.
        pillButtonContainer.isEnabled = data.isDisabled != true
        pillButton.isEnabled = data.isDisabled != true

        // Fills indices 0 to 3 and 4 to 7 in pairs, so all eight entries equal the current radius.
        repeat(4) {
            corners[it] = defaultCornerRadius.toFloat()
            corners[it + 4] = defaultCornerRadius.toFloat()
        }

        updateAccessibilityText()
        // Tints the button background transparent, so the visible fill comes from the container
        // and from this view.
        zPillButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_transparent))
        (currentData?.data as? FilterItem)?.colorConfig?.let { colorConfig ->
            val defaultBorderColor = defaultBorderColor
            // The applied flag picks the selected border, otherwise the default border;
            // onDrawForeground makes the same choice.
            val border: Border? = if ((currentData?.data as? FilterItem)?.isApplied == true) {
                colorConfig.selectedBorder
            } else colorConfig.defaultBorder
            border?.config?.animationConfig?.let { animationConfig ->
                if (animatorSet?.isRunning != true && animationConfig.currentAnimationState != Border.AnimationState.COMPLETED) {
                    val onGradientUpdated: (Shader) -> Unit = { shader -> borderGradient = shader as? LinearGradient }
                    val rect = bounds
                    // The first step sweeps the gradient angle from 0 to 360. A ValueAnimator
                    // repeats after its first run, so the defaults give four 300 ms sweeps, 1200
                    // ms in all.
                    val animator1: ValueAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
                        duration = border.config?.animationConfig?.durationPerStep ?: 300L
                        repeatCount = border.config?.animationConfig?.repeatCount ?: 3
                        interpolator = LinearInterpolator()
                        addUpdateListener { animation ->
                            border.config?.animationConfig?.currentAngle = animation.animatedValue as? Float
                            this@PillView.invalidate()
                        }
                    }
                    val evaluator = ArgbEvaluator()
                    // The second step lasts 200 ms and hands each frame to
                    // GradientBorderAnimatorListener with the default border colour.
                    // onGradientUpdated stores the shader it produces in borderGradient.
                    val animator2: ValueAnimator =
                        ValueAnimator.ofFloat(0f, 1f).apply {
                            duration = 200
                            interpolator = LinearInterpolator()
                            addUpdateListener(
                                GradientBorderAnimatorListener(
                                    border,
                                    evaluator,
                                    this@PillView,
                                    defaultBorderColor,
                                    onGradientUpdated,
                                    rect
                                )
                            )
                        }
                    // The two steps run back to back, and BorderAnimatorListener receives the
                    // set's lifecycle events for this border and view.
                    animatorSet = AnimatorSet().apply {
                        addListener(BorderAnimatorListener(border, this@PillView))
                        playSequentially(animator1, animator2)
                    }
                    animatorSet?.cancel()
                    animatorSet?.start()
                }
                // Any border with animation config returns here and skips the cancel below, so a
                // running animation continues through the rebind.
                return
            }
        }
        // Reached only when the payload has no colour config or the chosen border has no animation
        // config; any running border animation is stopped.
        animatorSet?.cancel()
    }

    /**
     * The spoken text is filterItem's accessibility text or visible text, followed directly by the
     * selected or unselected string. It follows filterItem even while a FilterButtonState is
     * bound.
     */
    fun updateAccessibilityText() {
        AccessibilityUtils.setAccessibilityDescription(
            zPillButton,
            "${(filterItem?.contentDescription?.accessibilityTextToRead ?: filterItem?.textData?.text)}${resources.getString(if (filterItem?.isApplied == true) R.string.accessibility_selected else R.string.accessibility_unselected)}"
        )
    }

    /**
     * Redraws the pill from the bound filter item's current applied state and updates the spoken
     * selected or unselected text to match.
     */
    fun updateSelectionState() {
        // Only FilterItem pills are restyled; without a filterItem, only the accessibility text is
        // refreshed.
        filterItem?.let { setupButtonStyle(it) }
        updateAccessibilityText()
    }

    /**
     * Reports a tap on [item]: the click is tracked against [pillData] and the item is handed to
     * the listener as selected.
     */
    fun notifyPillClicked(item: FilterItem, pillData: PillData?) {
        // trackEvent applies its own checks, so not every click is reported.
        trackEvent(item, pillData)
        listener?.onItemSelected(item)
    }

    /**
     * Builds a new weak reference on every read, so holders of it do not keep the button alive.
     */
    val pillButtonReference: WeakReference<View?>
        get() {
            val zButtonWeakReference: WeakReference<View?> = WeakReference(
                zPillButton
            )
            return zButtonWeakReference
        }

    /**
     * Impression tracking fires once per item: isTracked is set after the listener call, and items
     * without tracking data are skipped. A guided tour is requested on every attach that has tour
     * data.
     */
    override fun onAttachToWindow() {
        if (filterItem != null && !filterItem!!.isTracked && filterItem!!.trackingDataList != null) {
            listener?.onItemTracked(filterItem!!)
            filterItem?.isTracked = true
        }
        if (filterItem?.guidedTourData != null) {
            listener?.startGuidedTour(WeakReference(zPillButton))
        }
    }


    /**
     * Stops the border animation and drops all queued handler work, including pendingRunnable.
     */
    override fun onDetachFromWindow() {
        animatorSet?.cancel()
        tooltipHandler.removeCallbacks(pendingRunnable)
        tooltipHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Paints the border over the children, before the framework draws the foreground. A completed
     * animation is redrawn as a solid outline: the border is copied with defaultBorderColor three
     * times and the cached gradient is cleared first. Otherwise the border is drawn as configured,
     * at the animator's current angle. Pills with no colour config or no chosen border draw
     * nothing extra here.
     */
    override fun onDrawForeground(canvas: Canvas) {
        val item = (currentData?.data as? FilterItem)
        item?.colorConfig?.let { colorConfig ->
            val border: Border? = if ((currentData?.data as? FilterItem)?.isApplied == true) {
                colorConfig.selectedBorder
            } else colorConfig.defaultBorder
            val animationState = border?.config?.animationConfig?.currentAnimationState
            if (animationState == Border.AnimationState.COMPLETED) {
                // Draw default-border (no gradient)
                val borderColor = defaultBorderColor
                if (border != null) {
                    borderGradient = null
                    val newBorder = Border(
                        colors = arrayListOf(borderColor, borderColor, borderColor),
                        radius = border.radius,
                        config = border.config,
                        type = border.type
                    )
                    borderGradient = drawGradientBorder(
                        view = this,
                        canvas = canvas,
                        border = newBorder,
                        strokePaint = paint,
                        path = path,
                        rect = bounds,
                        storedLinearGradient = borderGradient,
                        strokeWidth = AtomicLibInit.getDimensionPixelSize(R.dimen.dimen_point_seven),
                        corners = corners,
                        angle = border.config?.animationConfig?.currentAngle
                    )
                }
            } else if (border != null) {
                borderGradient = drawGradientBorder(
                    view = this,
                    canvas = canvas,
                    border = border,
                    strokePaint = paint,
                    path = path,
                    rect = bounds,
                    storedLinearGradient = borderGradient,
                    strokeWidth = AtomicLibInit.getDimensionPixelSize(R.dimen.dimen_point_seven),
                    corners = corners,
                    angle = border.config?.animationConfig?.currentAngle
                )
            }
        }
        super.onDrawForeground(canvas)
    }

    /**
     * Changes only the button's corner radius; defaultCornerRadius and the corners array keep
     * their values.
     */
    fun setCornerRadius(radius: Int) {
        zPillButton.cornerRadius = radius
    }
}
