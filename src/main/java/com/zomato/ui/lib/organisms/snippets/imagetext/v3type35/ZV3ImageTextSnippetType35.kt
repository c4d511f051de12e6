/*
 * Renders a card with an image, tags and overlay texts, a coloured bottom strip holding titles, an
 * optional button and a right icon, and an optional bordered overflow strip under the card. The
 * constructor inflates the layout, caches every child view and wires the top-right Lottie toggle.
 * setData stores the data in currentData and rebinds every child from it, rebuilding the bottom
 * strip's constraints depending on whether a button is present. It then calls
 * setBackgroundContainer for corners, borders and the overflow strip. The listeners read
 * currentData only when an event fires, so they act on whatever data was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import com.zomato.ui.lib.utils.setImageSize
import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.getTextSizeInPx
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.applyScaleType
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPxRounded
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.getTextGravity
import com.zomato.ui.atomiclib.utils.getTextSizeType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.applyGradientBackground
import com.zomato.ui.atomiclib.utils.setSaturation
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageSize
import com.zomato.ui.atomiclib.utils.setMarginsPx
import com.zomato.ui.atomiclib.utils.setViewPadding
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setCornerRadius
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setSideRoundedCorner
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.setClickListeners
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2

/**
 * The view is its own root ConstraintLayout and is filled through DataBindable.setData. Because
 * interaction is optional and every call on it uses ?., clicks are silently dropped when it is
 * null.
 */
class ZV3ImageTextSnippetType35 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: ImageTextSnippetInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V3ImageTextSnippetDataType35> {


    /**
     * The host receives two callbacks: one for a click on the whole card and one for the bottom
     * button. When the button has no clickAction of its own, its click is routed to the card
     * callback instead.
     */
    interface ImageTextSnippetInteraction : SnippetInteraction2 {
        fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?)
        fun onV3ImageTextSnippetType35ButtonClicked(actionItemData: ActionItemData?)
    }

    /**
     * This is the corner radius, in pixels, used whenever the data gives neither cornerRadius nor
     * a border radius.
     */
    private val defaultCornerRadius: Float = getDimenPx(R.dimen.dimen_20, context).toFloat()
    /**
     * This spacing becomes the title's bottom margin when subtitle3Data is present; otherwise the
     * margin is size_8.
     */
    private val smallSpacing = getDimenPx(R.dimen.dimen_2, context)

    init {
        getDimenPx(R.dimen.dimen_4, context)
    }

    /**
     * This value is the bottom strip's top and bottom padding when there is no button. It is also
     * passed as the minimum autosize text size, in pixels, for subtitle2 when a button is shown.
     */
    val verticalPadding: Int = getDimenPx(R.dimen.dimen_10, context)
    /**
     * These two elevations are used only when shouldHideElevation is true; otherwise larger
     * spacing dimens are used.
     */
    private val overlayElevation: Float = getDimenPx(R.dimen.sushi_spacing_femto, context).toFloat()
    private val baseElevation: Float = getDimenPx(R.dimen.sushi_spacing_pico, context).toFloat()
    /**
     * This value is added to every inner corner radius in setBackgroundContainer, together with
     * subtracting the stroke width.
     */
    private val halfStrokeWidth = dpToPx(getDimenPx(R.dimen.dimen_point_five, context))


    /**
     * currentData is replaced only by a non-null setData argument. The click and animation
     * listeners dereference it at event time rather than capturing it.
     */
    var currentData: V3ImageTextSnippetDataType35? = null

    private val gradientView: View
    private val topOverlayView: View
    private val image: ZRoundedImageView
    private val topTag: ZTag
    private val leftTag: ZTag
    private val title: ZTextView
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZTextView
    private val subtitle6: ZTextView
    private val subtitle7: ZTextView
    private val addButton: ZButton
    private val rightIcon: ZIconFontTextView
    private val topLeftImage: ZRoundedImageView
    private val leftImage: ZRoundedImageView
    private val bottomContainer: ConstraintLayout
    private val overflowContainer: LinearLayoutCompat
    val topRightLottie: ZLottieAnimationView
    private val topTitle: ZTextView

    init {
        // The layout is attached to this view before the lookups below, because findViewById can
        // only find the children once they are inflated. The vals have no initialisers, so they
        // must all be assigned in this block.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_35, this, true)
        gradientView = findViewById(R.id.gradient_view)
        topOverlayView = findViewById(R.id.top_overlay_view)
        image = findViewById(R.id.image)
        topTag = findViewById(R.id.top_tag)
        leftTag = findViewById(R.id.left_tag)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle_1)
        subtitle2 = findViewById(R.id.subtitle_2)
        subtitle3 = findViewById(R.id.subtitle_3)
        subtitle4 = findViewById(R.id.subtitle_4)
        subtitle6 = findViewById(R.id.subtitle_6)
        subtitle7 = findViewById(R.id.subtitle_7)
        addButton = findViewById(R.id.add_button)
        rightIcon = findViewById(R.id.right_icon)
        topLeftImage = findViewById(R.id.top_left_image)
        leftImage = findViewById(R.id.left_image)
        bottomContainer = findViewById(R.id.bottom_container)
        overflowContainer = findViewById(R.id.overflow_container)
        topRightLottie = findViewById(R.id.top_right_lottie)
        topTitle = findViewById(R.id.top_title)
        setShadowColors(
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_900)
        )
        // The debounced click does something only when the bound data has a rightToggleButton. It
        // hands that button, the interaction and its uniqueId to ToggleButtonHelper.
        topRightLottie.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                currentData?.rightToggleButton?.let { rightToggleButton ->
                    ToggleButtonHelper.onToggleClicked(rightToggleButton, interaction, rightToggleButton.uniqueId)
                }
            }
        })
        // The animation progress is written into the bound data object rather than into the view:
        // 3 on start, 2 on end and 0 on cancel. Repeats leave the value unchanged.
        topRightLottie.setAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                currentData?.apply { currentAnimationState = 3 }
            }

            override fun onAnimationEnd(animation: Animator) {
                currentData?.apply { currentAnimationState = 2 }
            }

            override fun onAnimationCancel(animation: Animator) {
                currentData?.apply { currentAnimationState = 0 }
            }

            override fun onAnimationRepeat(animation: Animator) {
                //nothing to do here
            }
        })
    }

    /**
     * The icon's background colour falls back to the theme's brandColor. The corner radius is half
     * the layout height, so a 40 px tall icon gets a 20 px radius. A WRAP_CONTENT or MATCH_PARENT
     * height is negative, so the takeIf fails and the radius falls back to 0.
     */
    private fun updateRightIcon() {
        rightIcon.setIconData(currentData?.bottomContainer?.rightIcon)
        val bgColor = getColorFromData(
            context, currentData?.bottomContainer?.rightIcon?.bgColor
        ) ?: ThemeUtils.getThemeColor(R.attr.brandColor, context)
        ViewUtils2.setRoundedBackgroundColor(
            bgColor,
            (rightIcon.layoutParams.height / 2f).takeIf { it > 0 } ?: 0f,
            rightIcon
        )
    }

    /**
     * A null argument returns at once and keeps the previous binding. Every other branch sets both
     * states of each view (visible and gone, set and cleared), so a recycled view does not keep
     * values from older data. setBackgroundContainer runs last because it depends on the button
     * and overflow state bound above.
     */
    override fun setData(data: V3ImageTextSnippetDataType35?) {
        data ?: return
        currentData = data
        // The bottom strip colour falls back to sushi_grey_900 when the data has none or its
        // colour cannot be resolved.
        val bgColor = getColorFromData(context, currentData?.bottomContainer?.bgColorData)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
        bottomContainer.setBackgroundColor(bgColor)

        // With shouldHideElevation, the card is raised by overlayElevation if an overflow
        // container exists and by baseElevation otherwise. The top title and bottom strip always
        // get overlayElevation so they sit above the card.
        if (currentData?.shouldHideElevation == true) {
            elevation = if (currentData?.overflowContainer != null) {
                overlayElevation
            } else {
                baseElevation
            }
            topTitle.elevation = overlayElevation
            bottomContainer.elevation = overlayElevation
        } else {
            this.elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            topTitle.elevation = getDimenPx(R.dimen.sushi_spacing_loose, context).toFloat()
            bottomContainer.elevation = getDimenPx(R.dimen.sushi_spacing_loose, context).toFloat()
        }


        // Gravity is set only when an alignment is given, so without one subtitle2 keeps its
        // previous gravity. subtitle4 below instead resets to END.
        currentData?.bottomContainer?.titleData?.alignment?.let {
            subtitle2.gravity = getTextGravity(it)
        }
        // The maxLines of 1 here is followed later by setLines or setSingleLine, chosen from
        // bottomTitleLineCount.
        subtitle2.setZTextData(
            ZTextData.Companion.create(
                22,
                currentData?.bottomContainer?.titleData,
                defaultTextColor = R.color.sushi_white,
                maxLines = 1
            )
        )

        subtitle4.setZTextData(
            ZTextData.Companion.create(
                31,
                currentData?.bottomContainer?.subtitle2Data,
                defaultTextColor = R.color.sushi_grey_400
            )
        )
        // Without an alignment, subtitle4 is forced to Gravity.END so a reused view does not keep
        // an older alignment.
        currentData?.bottomContainer?.subtitle2Data?.alignment?.let {
            subtitle4.gravity = getTextGravity(it)
        } ?: run {
            subtitle4.gravity = (Gravity.END)
        }
        // With button data, subtitle2 is laid out beside the button. Without it, subtitle2 is laid
        // out beside the right icon. The two paths also differ in autosizing and in vertical
        // padding.
        currentData?.bottomContainer?.buttonData?.let {
            val padding = verticalPadding
            addButton.visibility = View.VISIBLE
            addButton.setButtonData(it)
            // The button's corner radius is fixed to sushi_spacing_mini, whatever the button data
            // says.
            addButton.cornerRadius = getDimenPx(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_mini, context)
            // The button text size is overridden only when the data names a font; that font is
            // mapped to a size type and then to pixels.
            it.font?.let { buttonFont ->
                addButton.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ZTextView.getTextSizeInPx(getTextSizeType(buttonFont), context.resources).toFloat()
                )
            }
            // With a title font, subtitle2 autosizes uniformly between verticalPadding px and the
            // title font's pixel size, in 1 px steps. Without one, autosizing is switched off.
            currentData?.bottomContainer?.titleData?.font?.let { titleFont ->
                subtitle2.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                subtitle2.setAutoSizeTextTypeUniformWithConfiguration(
                    padding,
                    ZTextView.getTextSizeInPx(getTextSizeType(titleFont), resources),
                    1,
                    TypedValue.COMPLEX_UNIT_PX
                )
            } ?: run {
                subtitle2.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            }
            // The set is cloned from the strip's current constraints, so only subtitle2's edges
            // change. subtitle2 is matched to the button's top and bottom, ends size_8 before the
            // button and starts at the strip's edge.
            val constraintSet = ConstraintSet()
            constraintSet.clone(bottomContainer)
            constraintSet.connect(
                subtitle2.id,
                ConstraintSet.TOP, addButton.id, ConstraintSet.TOP, 0
            )
            constraintSet.connect(
                subtitle2.id, ConstraintSet.BOTTOM,
                addButton.id, ConstraintSet.BOTTOM, 0
            )
            constraintSet.connect(
                subtitle2.id,
                ConstraintSet.END,
                addButton.id,
                ConstraintSet.START,
                resources.getDimensionPixelOffset(R.dimen.size_8)
            )
            constraintSet.connect(
                subtitle2.id,
                ConstraintSet.START,
                bottomContainer.id,
                ConstraintSet.START,
                0
            )
            constraintSet.applyTo(bottomContainer)
            // Vertical padding is 0 here, so the button's height decides the strip's height.
            bottomContainer.setPadding(
                getDimenPx(R.dimen.sushi_spacing_page_side, context),
                0,
                getDimenPx(R.dimen.sushi_spacing_page_side, context),
                0
            )
        } ?: run {
            // Without a button, autosizing is switched off and subtitle2 is pinned to the strip's
            // top. Its end sits size_8 before the right icon.
            addButton.visibility = View.GONE
            subtitle2.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            val constraintSet = ConstraintSet()
            constraintSet.clone(bottomContainer)
            constraintSet.connect(
                subtitle2.id,
                ConstraintSet.TOP,
                bottomContainer.id,
                ConstraintSet.TOP,
                0
            )
            constraintSet.connect(
                subtitle2.id,
                ConstraintSet.END,
                rightIcon.id,
                ConstraintSet.START,
                resources.getDimensionPixelOffset(R.dimen.size_8)
            )
            constraintSet.connect(
                subtitle2.id,
                ConstraintSet.START,
                bottomContainer.id,
                ConstraintSet.START,
                0
            )
            constraintSet.applyTo(bottomContainer)
            // The strip gets verticalPadding above and below because no button supplies height.
            bottomContainer.setPadding(
                getDimenPx(R.dimen.sushi_spacing_page_side, context),
                verticalPadding,
                getDimenPx(R.dimen.sushi_spacing_page_side, context),
                verticalPadding
            )
        }

        // updateRightIcon runs here only when there is an icon; it runs again unconditionally near
        // the end of setData.
        currentData?.bottomContainer?.rightIcon?.let {
            rightIcon.visibility = View.VISIBLE
            updateRightIcon()
        } ?: run {
            rightIcon.visibility = View.GONE
        }
        // subtitle7 is bound in both branches, with null text data when subtitle3Data is absent.
        // Only the title's bottom margin differs: smallSpacing with subtitle3Data, size_8 without
        // it.
        currentData?.subtitle3Data?.let { subtitle3Data ->
            subtitle7.setZTextData(
                ZTextData.Companion.create(
                    11,
                    subtitle3Data,
                    defaultTextColor = R.color.color_white_with_alpha_seventy
                )
            )
            title.setMarginsPx(bottom = smallSpacing)
        } ?: run {
            subtitle7.setZTextData(
                ZTextData.Companion.create(
                    11,
                    null,
                    defaultTextColor = R.color.color_white_with_alpha_seventy
                )
            )
            title.setMarginsPx(bottom = getDimenPx(R.dimen.size_8, context))
        }
        // The title defaults to START alignment and subtitle1 defaults to END.
        title.gravity =
            currentData?.titleData?.alignment?.let { getTextGravity(it) } ?: Gravity.START
        title.setZTextData(
            ZTextData.Companion.create(
                34,
                currentData?.titleData,
                defaultTextColor = R.color.sushi_white
            )
        )

        subtitle1.gravity = currentData?.subtitleData?.alignment?.let { getTextGravity(it) } ?: Gravity.END
        subtitle1.setZTextData(
            ZTextData.Companion.create(
                13,
                currentData?.subtitleData,
                defaultTextColor = R.color.sushi_white
            )
        )

        // A positive bottomTitleLineCount fixes subtitle2 at exactly that many lines; for example,
        // 2 gives two lines. A value of 0 or a negative value gives a single line.
        currentData?.let {
            val lineCount = it.bottomTitleLineCount.takeIf { count -> count > 0 }
            if (lineCount != null) subtitle2.setLines(lineCount) else subtitle2.setSingleLine()
        } ?: run {
            subtitle2.setSingleLine()
        }

        // subtitle3 is bound with the bottom container's subtitle1Data in both branches; only the
        // visibility argument passed to setTextData differs. It is View.GONE when there is a top
        // title. Otherwise it is View.INVISIBLE without a button and View.GONE with one.
        if (currentData?.topTitleData != null) {
            ViewUtils2.setTextData(
                subtitle3,
                ZTextData.Companion.create(
                    11,
                    currentData?.bottomContainer?.subtitle1Data,
                    defaultTextColor = R.color.sushi_grey_400,
                    maxLines = 1
                ), View.GONE
            )
            topTitle.apply {
                visibility = View.VISIBLE
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            }
            topTitle.setZTextData(
                ZTextData.Companion.create(
                    44,
                    currentData?.topTitleData,
                    defaultTextColor = R.color.sushi_green_500
                )
            )
        } else {
            topTitle.visibility = View.GONE
            ViewUtils2.setTextData(
                subtitle3,
                ZTextData.Companion.create(
                    11,
                    currentData?.bottomContainer?.subtitle1Data,
                    defaultTextColor = R.color.sushi_grey_400,
                    maxLines = 1
                ), if (currentData?.bottomContainer?.buttonData == null) {
                    View.INVISIBLE
                } else {
                    View.GONE
                }
            )
        }

        // The aspect ratio defaults to 1.1 and the scale type defaults to CENTER_CROP when the
        // image data leaves them unset.
        image.aspectRatio = currentData?.imageData?.aspectRatio ?: 1.1f
        image.applyScaleType(currentData?.imageData?.scaleType, ImageView.ScaleType.CENTER_CROP)
        image.loadImage(currentData?.imageData)

        // If bgColor is present but resolves to no colour, the image keeps whatever background it
        // had. With no bgColor the background is cleared.
        if (currentData?.imageData?.bgColor != null) {
            getColorFromData(context, currentData?.imageData?.bgColor)?.let { roundedImageColor ->
                image.setBackgroundColor(roundedImageColor)
            }
        } else {
            image.background = null
        }

        (topLeftImage.layoutParams).let { lp ->
            lp.width =
                currentData?.topLeftImageData?.width?.let { dpToPx(it) }
                    ?: resources.getDimensionPixelOffset(R.dimen.size_100)
            // The top-left image's width and height are converted from dp when given. Otherwise
            // they fall back to size_100 and size_68, so a reused view does not keep older
            // dimensions.
            lp.height =
                currentData?.topLeftImageData?.height?.let { dpToPx(it) }
                    ?: resources.getDimensionPixelOffset(R.dimen.size_68)
        }
        topLeftImage.loadImageOrHide(currentData?.topLeftImageData, null)

        // The left image defaults to dimen_16 in both directions when its data gives no size.
        leftImage.setImageSize(currentData?.leftImageData, R.dimen.dimen_16, R.dimen.dimen_16)
        leftImage.loadImageOrHide(currentData?.leftImageData, null)
        // Inactive data shows the image fully desaturated (grey). Other data resets saturation to
        // 1 so a recycled view regains its colour.
        if (currentData?.isInactive == true) {
            image.setSaturation(0f)
        } else {
            image.setSaturation(1f)
        }
        // A tag with a tagSize is forced visible and styled at that size. A tag without one is
        // bound only if it has text.
        currentData?.topTagData?.tagSize?.let {
            topTag.visibility = View.VISIBLE
            ZTag.bindWithStyle(topTag, currentData?.topTagData, defaultTagSize = ViewUtils2.getTagSize(it))
        } ?: run {
            ZTag.bindIfTextPresent(topTag, currentData?.topTagData)
        }
        topTag.setBackgroundColorOrGradient(currentData?.topTagData)
        ZTag.bindIfTextPresent(leftTag, currentData?.tag)
        // The card is clickable, with a press scale animation, only when clickAction is set.
        // Otherwise both the listener and the animator are cleared.
        if (currentData?.clickAction != null) {
            setOnClickListener {
                val getV3ImageTextSnippetDataType35 = currentData
                if (getV3ImageTextSnippetDataType35 != null)
                    interaction?.onV3ImageTextSnippetType35Clicked(getV3ImageTextSnippetDataType35)
            }
            stateListAnimator = AnimatorInflater
                .loadStateListAnimator(context, R.animator.scale_animator)
        } else {
            setOnClickListener(null)
            stateListAnimator = null
        }
        // The button's clickAction is captured at bind time, unlike the data lambda, which rereads
        // currentData on each click.
        val buttonClickAction = currentData?.bottomContainer?.buttonData?.clickAction
        if (buttonClickAction != null) {
            addButton.setClickListeners({
                currentData?.bottomContainer?.buttonData
            }, {
                interaction?.onV3ImageTextSnippetType35ButtonClicked(buttonClickAction)
            })
        } else {
            addButton.setClickListeners({
                currentData?.bottomContainer?.buttonData
            }, {
                currentData?.let { interaction?.onV3ImageTextSnippetType35Clicked(it) }
            })
        }
        // This call runs even when the right icon is GONE, so its background is still refreshed.
        updateRightIcon()
        // The gradient is drawn bottom to top over the gradient view. Without gradient data the
        // view is hidden.
        currentData?.gradient?.let {
            gradientView.visibility = View.VISIBLE
            gradientView.applyGradientBackground(currentData?.gradient, orientation = GradientDrawable.Orientation.BOTTOM_TOP)
        } ?: run {
            gradientView.visibility = View.GONE
        }
        // Only the overlay's visibility depends on topLeftGradient; its values are not read here.
        currentData?.topLeftGradient?.let {
            topOverlayView.visibility = View.VISIBLE
        } ?: run {
            topOverlayView.visibility = View.GONE
        }
        ToggleButtonHelper.setupLottieAnimation(topRightLottie, currentData)

        setBackgroundContainer()
    }

    /**
     * The card is styled in one of two modes. With an overflow container, the card gets a white
     * background with a border, and the inner views are rounded slightly less so they sit inside
     * the stroke. Otherwise, border or borderData decide the stroke, radius and colours. The
     * overflow strip itself is styled afterwards.
     */
    private fun setBackgroundContainer() {
        currentData?.overflowContainer?.let {
            val strokeWidth = context.resources.getDimensionPixelSize(R.dimen.corner_stroke_one)
            // The inner radius is the card radius plus halfStrokeWidth minus the stroke. For
            // example, a 24 px radius with halfStrokeWidth 1 and stroke 2 gives 23 px.
            val overflowContainerCornerRadius = ((currentData?.cornerRadius?.let { dpToPx(it).toFloat() }
                ?: defaultCornerRadius) + halfStrokeWidth - strokeWidth)

            setCornerRadius(strokeWidth, overflowContainerCornerRadius, image)
            bottomContainer.setSideRoundedCorner(
                overflowContainerCornerRadius,
                SideConfig.BOTH, strokeWidth
            )
            // The outer background uses the full card radius. The border colour falls back to
            // sushi_grey_300 and the fill is always white.
            ViewUtils2.setRoundedBackground(
                this,
                ContextCompat.getColor(context, R.color.sushi_white),
                (currentData?.cornerRadius?.let { dpToPx(it).toFloat() } ?: defaultCornerRadius),
                getColorFromData(
                    context, currentData?.overflowContainer?.borderColor
                ) ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                strokeWidth,
                null
            )

            // The bottom strip is rounded with the full card radius, in addition to the side
            // rounding applied above.
            ViewUtils2.applyRoundedCorners(
                (currentData?.cornerRadius?.let { dpToPx(it).toFloat() } ?: defaultCornerRadius),
                bottomContainer
            )
        } ?: run {
            // border takes precedence over borderData. Each field then falls back to borderData's
            // own value.
            val borderData = currentData?.border ?: currentData?.borderData
            val borderStrokeWidth = (borderData?.width ?: currentData?.borderData?.width)
            val borderRadius = (borderData?.radius ?: currentData?.borderData?.radius)
            val borderColor = (borderData?.colors ?: currentData?.borderData?.colors)
            // With a stroke width, the inner radius (radius + halfStrokeWidth − stroke) is
            // converted from dp as a whole. For example, radius 12, stroke 2 and halfStrokeWidth 1
            // convert 11. The image, top overlay and bottom strip share that radius, and the
            // gradient view is inset by the stroke on both sides.
            if (borderStrokeWidth != null) {
                val cornerRadius =
                    dpToPxFloat((borderRadius ?: defaultCornerRadius) + halfStrokeWidth - borderStrokeWidth)
                setCornerRadius(dpToPxRounded(borderStrokeWidth), cornerRadius, image)
                setCornerRadius(dpToPxRounded(borderStrokeWidth), cornerRadius, topOverlayView)
                bottomContainer.setSideRoundedCorner(
                    cornerRadius, SideConfig.BOTH,
                    dpToPxRounded(borderStrokeWidth)
                )
                gradientView.setViewPadding(
                    start = dpToPxRounded(borderStrokeWidth),
                    end = dpToPxRounded(borderStrokeWidth)
                )
            } else {
                // Without a stroke width, the card itself takes the default radius with no stroke,
                // and the gradient is inset by sushi_spacing_femto.
                setCornerRadius(0, defaultCornerRadius, this)
                gradientView.setPaddingRes(
                    start = R.dimen.sushi_spacing_femto,
                    end = R.dimen.sushi_spacing_femto
                )
            }

            // The fill defaults to white. The radius comes from the border radius in dp or from
            // the default. The stroke colour is the first border colour or sushi_grey_200, and the
            // stroke width is the border width in dp or corner_stroke_one.
            ViewUtils2.setRoundedBackground(
                this,
                (getColorFromData(context, currentData?.bgColor) ?: Color.WHITE),
                (borderRadius?.let { dpToPxRounded(it).toFloat() } ?: defaultCornerRadius),
                (getColorFromData(context, borderColor?.firstOrNull())
                    ?: ContextCompat.getColor(
                        context,
                        R.color.sushi_grey_200
                    )),
                borderStrokeWidth?.let { dpToPxRounded(it) } ?: getDimenPx(R.dimen.corner_stroke_one, context),
                null
            )
        }

        // The overflow strip falls back to sushi_grey_100 for its fill, sushi_grey_200 for its
        // border and the card's default radius. Its stroke is always corner_stroke_one.
        currentData?.overflowContainer?.let { overlaycontainer ->
            overflowContainer.visibility = View.VISIBLE
            ViewUtils2.setRoundedBackground(
                overflowContainer,
                (getColorFromData(context, overlaycontainer.bgData) ?: ContextCompat.getColor(
                    context, R.color.sushi_grey_100
                )),
                (overlaycontainer.cornerRadius?.let { dpToPx(it).toFloat() }
                    ?: defaultCornerRadius),
                (getColorFromData(context, overlaycontainer.borderColor) ?: ContextCompat
                    .getColor(
                        context,
                        R.color.sushi_grey_200
                    )),
                (context.resources.getDimensionPixelSize(R.dimen.corner_stroke_one)),
                null
            )
            subtitle6.bindTextData(
                ZTextData.Companion.create(
                    22,
                    overlaycontainer.titleData,
                    defaultTextColor = R.color.sushi_white,
                    maxLines = 1
                )
            )
            // When subtitle 6 is not visible the overflow container is hidden below
            subtitle6.takeIf { it.visibility == View.VISIBLE }?.post {
                // The call is posted so subtitle6 has been measured before its height is read.
                setOverflowContent()
            }
        } ?: run {
            // Without an overflow container, the bottom strip's bottom padding is verticalPadding
            // when there is no button and 0 when there is one.
            overflowContainer.visibility = View.GONE
            bottomContainer.setViewPadding(
                bottom = if (currentData?.bottomContainer?.buttonData == null) verticalPadding else 0
            )
        }
    }


    /**
     * This must run after subtitle6 is measured; before that, measuredHeight is 0. For example, a
     * container paddingBottom of 8, a height of 40 and dimen_2 of 4 give 8·2 + 40 − 4 = 52 px.
     */
    fun setOverflowContent() {
        val subTitleHeight = subtitle6.measuredHeight
        // Bottom padding of the container is sized from the measured height of subtitle 6
        val bottomPaddingForOverlayContainer = overflowContainer.paddingBottom * 2 + subTitleHeight -
                context.resources.getDimensionPixelSize(R.dimen.dimen_2)
        bottomContainer.setViewPadding(bottom = bottomPaddingForOverlayContainer)
    }

}
