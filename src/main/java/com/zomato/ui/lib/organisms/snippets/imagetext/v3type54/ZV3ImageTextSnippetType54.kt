/*
 * A card view that shows an image with a bottom container overlapping it; the container holds a
 * title, two subtitles, tags, a rating, an add button and a stepper. setData is the single entry
 * point. It stores currentData, then binds texts, image, button, backgrounds, tags, the spacer
 * height and the stepper, in that order. Some steps read currentData instead of their argument, so
 * currentData must be assigned first. A click on the whole card and a click on the add button both
 * reach Interaction.onV3ImageTextSnippetType54ButtonClicked, each with a different action.
 * setDataWithAnimation runs setData inside a flip animation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BaseInteraction
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.applyCardStyle
import com.zomato.ui.atomiclib.utils.setCornerRadius
import com.zomato.ui.atomiclib.utils.setSideRoundedCorner
import com.zomato.ui.atomiclib.utils.applyGradientBackground
import com.zomato.ui.atomiclib.utils.applyScaleType
import com.zomato.ui.atomiclib.utils.dimenPixels
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getThemeColor
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveColorOrNull
import com.zomato.ui.atomiclib.utils.resolveTextSize
import com.zomato.ui.atomiclib.utils.setClickListeners
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setImageOrHide
import com.zomato.ui.atomiclib.utils.setImageWithSize
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setZImageData
import com.zomato.ui.atomiclib.utils.setZImageDimensions
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.organisms.snippets.stepper.StepperPresenter

/**
 * Kotlin runs property initializers and init blocks in declaration order, so the layout inflation
 * in the first init block must stay above the findViewById properties that depend on it.
 */
class ZV3ImageTextSnippetType54 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyle, defStyleRes),
    DataBindable<V3ImageTextSnippetDataType54> {

    /**
     * Holds the last value passed to setData; click listeners, setImageData, the spacer logic and
     * the stepper callback read it at the time they run rather than capturing it.
     */
    var currentData: V3ImageTextSnippetDataType54? = null
    /**
     * Used in setUpTexts as the minimum text size, in pixels, for subtitle2's uniform auto-size
     * range.
     */
    val subtitle2StartPadding = dimenPixels(R.dimen.sushi_textsize_050, context)
    private val defaultCornerRadius = dimenPixels(R.dimen.dimen_12, context)
    /**
     * Top margin for the add button and stepper when the bottom container has a tag; largeGap is
     * used when it has none, and also as the bottom tag's top padding.
     */
    private val smallGap = dimenPixels(R.dimen.size_6, context)
    private val largeGap = dimenPixels(R.dimen.size_8, context)
    /**
     * The top tag container gets these paddings only when its text is visible; the tag2 pair is
     * applied to topTag2 unconditionally.
     */
    private val tagHorizontalPadding = dimenPixels(R.dimen.sushi_spacing_micro, context)
    private val tag2HorizontalPadding = dimenPixels(R.dimen.size_3, context)
    private val tagVerticalPadding = dimenPixels(R.dimen.sushi_spacing_nano, context)
    private val tag2VerticalPadding = dimenPixels(R.dimen.sushi_spacing_pico, context)
    private val borderWidth = dimenPixels(R.dimen.dimen_point_five, context)
    private val defaultBorderColor = ContextCompat.getColor(context, R.color.sushi_grey_100)
    private val defaultTagColor = ContextCompat.getColor(context, R.color.sushi_white)
    /**
     * Message for the exception that wraps any auto-size configuration failure before it is
     * logged.
     */
    private val autoSizeFailureMessage = "AutoSize is failing"
    /**
     * Passed to stepperHelper.bind on every setData call; the first three entries are white and
     * the last three come from the theme's themeColor attributes.
     */
    private val stepperColors = ZStepperV2.ColorConfig2(
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),
        ThemeUtils.getThemeAttrColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeAttrColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeAttrColor(R.attr.themeColor400, context)
    )

    /**
     * Inflating into this ConstraintLayout must happen before the view lookups declared below it.
     */
    init {
        inflate(context, R.layout.v3_layout_image_text_snippet_type_54, this)
    }

    /**
     * Root clicks pass the snippet's clickAction, while add-button clicks pass the bottom
     * container button's clickAction; both also pass the current data.
     */
    interface Interaction : SnippetInteraction2, BaseInteraction {
        fun onV3ImageTextSnippetType54ButtonClicked(
            actionItemData: ActionItemData?,
            data: V3ImageTextSnippetDataType54?
        )
    }

    /**
     * Kept so that a new setDataWithAnimation call can cancel a flip that is still running before
     * starting another.
     */
    private var animatorSet: AnimatorSet? = null

    companion object {
        const val defaultValue = 0

        /**
         * Sets [snippet]'s image height from its laid-out width and [data]'s aspect ratio (1 when
         * missing), so a 300 px wide image with ratio 1.5 becomes 200 px tall.
         */
        fun applyImageAspectHeight(snippet: ZV3ImageTextSnippetType54, data: V3ImageTextSnippetDataType54?) {
            snippet.setImageHeight((snippet.image.width / (data?.imageData?.aspectRatio ?: 1f)).toInt())
        }
    }

    /**
     * Receives the stepper data, interaction and colors on every setData call.
     */
    val stepperHelper = StepperPresenter(this)

    private val titleText = findViewById<ZTextView>(R.id.title)
    private val subtitle1Text = findViewById<ZTextView>(R.id.subtitle1)
    private val subtitle2Text = findViewById<ZTextView>(R.id.subtitle2)
    private val image = findViewById<ZRoundedImageView>(R.id.image)
    private val topTagContainer = findViewById<LinearLayout>(R.id.top_tag)
    private val topTag2 = findViewById<ZTag>(R.id.top_tag_2)
    val addButton = findViewById<ZButton>(R.id.add_button)
    private val bottomContainer = findViewById<ConstraintLayout>(R.id.bottom_container)
    private val dummyView = findViewById<View>(R.id.dummy_view)
    private val backgroundView = findViewById<View>(R.id.bg_view)
    private val gradientView = findViewById<View>(R.id.gradient_view)
    private val bottomImage = findViewById<ZRoundedImageView>(R.id.bottom_image)
    private val tagText = findViewById<ZTextView>(R.id.tag_text)
    private val tagPrefixImage = findViewById<ZRoundedImageView>(R.id.tag_prefix_image)
    private val ratingSnippet = findViewById<RatingSnippetItem>(R.id.rating_snippet)
    private val topLeftImage = findViewById<ZRoundedImageView>(R.id.top_left_image)
    private val bottomContainerTagContainer = findViewById<LinearLayout>(R.id.bottom_container_tag)
    private val bottomContainerTagText = findViewById<ZTextView>(R.id.bottom_container_tag_text)
    private val bottomContainerTagPrefixImage =
        findViewById<ZRoundedImageView>(R.id.bottom_container_tag_prefix_image)
    private val dishStepper = findViewById<ZStepper>(R.id.dish_stepper)

    init {
        // Gives the bottom container a 10dp-resource elevation, so it draws above the image that
        // it overlaps by a negative top margin.
        bottomContainer.elevation =
            dimenPixels(R.dimen.dimen_10, context).toFloat()
        // The interaction is supplied through a lambda, and currentData is read when the click
        // happens, so a click before any bind sends null data.
        addButton.setClickListeners({ interaction }) {
            interaction?.onV3ImageTextSnippetType54ButtonClicked(
                currentData?.bottomContainer?.buttonData?.clickAction,
                currentData
            )
        }

        setOnClickListener {
            // Clicks on the card do nothing until data has been bound.
            val data = currentData ?: return@setOnClickListener
            interaction?.onV3ImageTextSnippetType54ButtonClicked(
                currentData?.clickAction,
                data
            )
        }
    }

    /**
     * Besides setting the image height, this sets the bottom container's top margin to minus one
     * tenth of it: for a height of 200, topMargin becomes -20. Reassigning the bottom container's
     * params makes the margin change take effect.
     */
    private fun setImageHeight(height: Int) {
        image.layoutParams.height = height
        // The bottom container overlaps the lower tenth of the image
        val params = bottomContainer.layoutParams as? ConstraintLayout.LayoutParams
        params?.topMargin = (height.toDouble() * -0.1).toInt()
        bottomContainer.layoutParams = params
    }

    /**
     * The image height is chosen in one of two ways. An explicit imageHeight is applied at once.
     * Otherwise, the height is derived after layout from the width and aspect ratio. The bottom
     * and top-left images then read currentData, not the type argument.
     */
    private fun setImageData(type: V3ImageTextSnippetDataType54?) = with(image) {
        val aspectRatio = type?.imageData?.aspectRatio ?: 1f
        this.aspectRatio = aspectRatio

        val scaleType = type?.imageData?.scaleType
        applyScaleType(
            scaleType,
            ImageView.ScaleType.CENTER_CROP
        )

        when {
            // Int.MIN_VALUE marks imageHeight as not provided; a provided height is used only when
            // imageData is also present.
            type?.imageData != null && type.imageHeight != Int.MIN_VALUE -> {
                setImageHeight(type.imageHeight)
                setImage(type.imageData)
            }

            else -> {
                setImage(type?.imageData)
                // Height can only be derived once the image has been laid out
                post {
                    // The width is known only after layout, hence the post. For a width of 360 and
                    // a ratio of 1.2, the height becomes 300. A missing ratio falls back to 1,
                    // making the image square.
                    setImageHeight((image.width / (type?.imageData?.aspectRatio ?: 1f)).toInt())
                }
            }
        }

        // Reads currentData rather than type, so it relies on setData having already stored the
        // new data.
        bottomImage.setZImageData(currentData?.imageData, 1f, R.dimen.dimen_14)
        bottomImage.setImageOrHide(currentData?.bottomImage, 1f)
        topLeftImage.setImageWithSize(
            currentData?.topLeftImageData,
            R.dimen.dimen_16,
            R.dimen.dimen_16
        )
        topLeftImage.setImageOrHide(currentData?.topLeftImageData, 1f)
        // Falls back to the pico spacing dimension when the data gives no elevation.
        topLeftImage.elevation =
            type?.topLeftImageElevation ?: resources.getDimension(R.dimen.sushi_spacing_pico)
        // Inside with(image), both branches act on the image. A resolvable bgColor fills its
        // background; otherwise the background is cleared, so a previous color does not remain.
        resolveColor(context, type?.imageData?.bgColor)
            ?.let {
                setBackgroundColor(it)
            } ?: let {
            background = null
        }
    }

    /**
     * Styles the outer card, the background view, the bottom container, the gradient overlay and
     * the container shadow. Every color falls back to a resource or theme value when the data has
     * none. All strokes use the same half-dp width.
     */
    private fun setUpBackgroundsAndClippings(type: V3ImageTextSnippetDataType54?) {
        val stroke = context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)

        // A provided radius is in dp and is converted, so 8 becomes dpToPx(8). A null radius uses
        // the 12dp dimension.
        val borderRadius = when (val radius = type?.cornerRadius) {
            null -> dimenPixels(R.dimen.dimen_12, context)
            else -> dpToPx(radius)
        }

        val cornerRadius = borderRadius.toFloat()

        // Clips children to this view's outline, so content such as the image cannot draw past the
        // card's edges.
        clipToOutline = true

        setCornerRadius(stroke, cornerRadius, image)

        backgroundView.setSideRoundedCorner(
            cornerRadius,
            SideConfig.BOTH,
            stroke,
        )
        // The background view falls back to grey 200, while the card itself, below, falls back to
        // the primary surface color token.
        backgroundView.setBackgroundColor(
            resolveColor(context, type?.bgColor)
                ?: resources.getColor(R.color.sushi_grey_200)
        )

        val bgColor = resolveColor(context, type?.bgColor)
            ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

        applyCardStyle(
            bgColor,
            cornerRadius,
            resolveColor(context, type?.borderColorData) ?: ContextCompat.getColor(
                context,
                R.color.sushi_grey_200
            ),
            stroke
        )

        val bottomContainerData = type?.bottomContainer
        // The bottom container falls back to the theme's primary surface color when its bgData
        // does not resolve.
        val bcBackground = resolveColorOrNull(context, bottomContainerData?.bgData)
            ?: getThemeColor(R.attr.color_surface_primary, context)

        val bcCornerRadius = when (val radius = bottomContainerData?.cornerRadius) {
            null -> dimenPixels(R.dimen.dimen_12, context)
            else -> dpToPx(radius)
        }

        val bcCornerRadiusDimension = bcCornerRadius.toFloat()

        val bcBorder = resolveColor(context, bottomContainerData?.borderColor)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
        bottomContainer.applyCardStyle(
            bcBackground,
            bcCornerRadiusDimension,
            bcBorder,
            stroke
        )

        // The gradient runs from bottom to top across the gradient view.
        gradientView.applyGradientBackground(
            type?.gradient,
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
        )

        // The same color is used for both shadow arguments; it defaults to black at 80 percent
        // opacity.
        val shadowColor = resolveColor(context, type?.shadowColorData) ?:
            ContextCompat.getColor(context, R.color.black_opacity_80)
        bottomContainer.setShadowColors(
            shadowColor,
            shadowColor
        )
    }

    /**
     * Shows and styles the add button only when the bottom container has buttonData; in every
     * other case, including null data, the button is set to GONE.
     */
    private fun setUpButtons(type: V3ImageTextSnippetDataType54?) {
        with(addButton) {
            val bottomContainerData = type?.bottomContainer
            val buttonData = bottomContainerData?.buttonData

            if (buttonData != null) {
                visibility = View.VISIBLE
                setButtonData(buttonData)
                setBackgroundColor(
                    resolveColor(context, bottomContainerData.buttonData?.bgColor)
                        ?: getThemeColor(R.attr.color_surface_primary, context)
                )
                setCornerRadius(
                    dimenPixels(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_mini, context)
                )

                // Without a size, the button only gets a 56 by 26 minimum. With a size, its
                // dimension comes from ViewUtils2.getButtonDimension.
                if (buttonData.size == null) {
                    setMinWidth(dimenPixels(R.dimen.size_56, context))
                    setMinHeight(dimenPixels(R.dimen.size_26, context))
                } else {
                    buttonDimension = ViewUtils2.getButtonDimension(buttonData.size)
                }

                // A font in the button data replaces the text size with the matching ZTextView
                // dimension, applied in pixels.
                buttonData.font?.let {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimensionPixelOffset(
                            ZTextView.getTextSizeDimen(it.resolveTextSize())
                        ).toFloat()
                    )
                }

                // `with` is inline, so this return exits setUpButtons itself and skips the GONE
                // assignment below.
                return
            }

            visibility = View.GONE
        }
    }

    /**
     * Binds the top tag, the bottom container tag, tag2 and the rating. The presence of the bottom
     * tag also decides the top margins of the add button and stepper.
     */
    private fun setUpTags(data: V3ImageTextSnippetDataType54?) {
        // Top tag
        when (val tag = data?.tag) {
            null -> topTagContainer.visibility = View.GONE
            else -> {
                topTagContainer.visibility = View.VISIBLE
                ViewUtils2.setTextData(
                    tagText,
                    ZTextData.create(
                        type = 10,
                        textData = tag.tagText,
                        defaultTextColor = R.color.sushi_grey_700
                    ),
                    8
                )

                tagPrefixImage.setZImageDimensions(
                    ZImageData.fromImageData(tag.image),
                    1f,
                    R.dimen.dimen_12
                )
                // The prefix image is hidden when the tag has no image.
                tagPrefixImage.setImageOrHide(tag.image, null)

                topTagContainer.applyCardStyle(
                    resolveColor(context, tag.tagColorData) ?: defaultTagColor,
                    tag.cornerRadius?.toFloat() ?: defaultCornerRadius.toFloat(),
                    resolveColor(context, tag.borderColor) ?: defaultBorderColor,
                    borderWidth
                )

                // Padding depends on the text's visibility after binding, so a tag that shows only
                // an image gets zero padding.
                val horizontalPadding =
                    if (tagText.visibility == View.VISIBLE) tagHorizontalPadding else 0
                val verticalPadding =
                    if (tagText.visibility == View.VISIBLE) tagVerticalPadding else 0

                topTagContainer.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }
        }

        // With a bottom tag, the button and stepper sit 6dp-resource below it; without one, they
        // use the 8dp resource.
        if(data?.bottomContainer?.tag != null){
            ViewUtils2.setMargins(addButton, top = smallGap)

            ViewUtils2.setMargins(dishStepper, top = smallGap)
        }else{
            ViewUtils2.setMargins(addButton, top = largeGap)

            ViewUtils2.setMargins(dishStepper, top = largeGap)

        }


        // Bottom Tag
        when (val bcTag = data?.bottomContainer?.tag) {
            null -> {
                bottomContainerTagContainer.visibility = View.GONE
            }

            else -> {
                bottomContainerTagContainer.visibility = View.VISIBLE
                ViewUtils2.setTextData(
                    bottomContainerTagText,
                    ZTextData.create(
                        type = 10,
                        textData = bcTag.tagText,
                        defaultTextColor = R.color.sushi_grey_700
                    ),
                    8
                )

                bottomContainerTagPrefixImage.setZImageDimensions(
                    ZImageData.fromImageData(bcTag.image),
                    1f,
                    R.dimen.dimen_12
                )
                bottomContainerTagPrefixImage.setImageOrHide(bcTag.image, null)

                // Only top padding is set, and only when the bottom tag text is visible.
                val padding =
                    if (bottomContainerTagText.visibility == View.VISIBLE) largeGap else 0
                    bottomContainerTagContainer.setPadding(
                        0,
                        padding,
                        0,
                        0
                    )
            }
        }

        // Tag 2
        ZTag.bindIfTextPresent(topTag2, data?.tag2)
        // This padding is applied whether or not bindIfTextPresent showed the tag.
        topTag2.setPadding(
            tag2HorizontalPadding,
            tag2VerticalPadding,
            tag2HorizontalPadding,
            tag2VerticalPadding
        )

        ratingSnippet.setRatingSnippetItemWithVisibility(data?.ratingSnippetData)
    }

    /**
     * Fills the bottom container's title and subtitles. It configures subtitle2 auto-sizing before
     * binding that text.
     */
    @SuppressLint("RestrictedApi")
    private fun setUpTexts(type: V3ImageTextSnippetDataType54?) {
        val bottomContainerData = type?.bottomContainer
        // Without bottom container data, the container is hidden, and the title and subtitles keep
        // whatever was bound to them before.
        if (bottomContainerData == null) {
            bottomContainer.visibility = View.GONE
            return
        }
        bottomContainer.visibility = View.VISIBLE
        with(bottomContainerData) {
            titleText.setData(
                ZTextData.create(
                    type = 22,
                    textData = titleData,
                    defaultTextColorAttr = R.attr.color_text_default,
                    maxLines = 1
                )
            )

            subtitle1Text.setData(
                ZTextData.create(
                    type = 11,
                    textData = subtitle1Data,
                    defaultTextColor = R.color.sushi_grey_700,
                    maxLines = 1
                )
            )

            // Any throwable from auto-size setup is wrapped with autoSizeFailureMessage and
            // logged, and subtitle2 is still bound below. For example, TextView rejects a uniform
            // range whose maximum is not above its minimum.
            try {
                subtitle2Text.apply {
                    val textSizeData = subtitle2Data?.font?.resolveTextSize()
                    if (textSizeData != null) {
                        // With a font present, auto-size is switched off, then back on as uniform,
                        // then given a range. The range runs from subtitle2StartPadding to the
                        // font's size dimension, with a 1 px step.
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(
                            this,
                            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                        )
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(
                            this,
                            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                        )
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                            this,
                            subtitle2StartPadding,
                            resources.getDimensionPixelOffset(
                                ZTextView.getTextSizeDimen(textSizeData)
                            ),
                            1,
                            TypedValue.COMPLEX_UNIT_PX
                        )
                    } else {
                        // With no font, auto-sizing is turned off, so the text keeps a fixed size.
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(
                            this,
                            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                        )
                    }
                }
            } catch (t: Throwable) {
                val ex = ZV3ImageTextSnippetType54AutoSizeException(autoSizeFailureMessage, t)
                AtomicLibInit.logException(ex)
            }

            // The text is bound after the auto-size mode is set, so the sizing applies to the new
            // text.
            subtitle2Text.setData(
                ZTextData.create(
                    type = 12,
                    textData = subtitle2Data,
                    defaultTextColor = R.color.sushi_grey_800,
                    maxLines = 1
                )
            )
        }
    }

    fun setDataWithAnimation(data: V3ImageTextSnippetDataType54) {
        // A flip still running is cancelled first, so two animations never drive the view or bind
        // data at the same time.
        animatorSet?.cancel()
        // Flips the view around its Y axis and binds the new data halfway through
        animatorSet = AnimatorUtil.flipHorizontally(
            this,
            400L,
            null
        ) {
            setData(data)
        }
        animatorSet?.start()
    }

    /**
     * currentData is assigned before the helpers run, because setImageData and the spacer and
     * stepper logic read it instead of the argument.
     */
    override fun setData(data: V3ImageTextSnippetDataType54?) {
        currentData = data
        setUpTexts(data)
        setImageData(data)
        setUpButtons(data)
        setUpBackgroundsAndClippings(data)
        setUpTags(data)
        with(dummyView) {
            // dummyView acts as a height spacer. A maxContainerHeight of Int.MIN_VALUE removes it
            // with GONE. Any other value keeps it INVISIBLE, so it takes up space without drawing.
            if (currentData?.maxContainerHeight == Int.MIN_VALUE) {
                visibility = View.GONE
            } else {
                visibility = View.INVISIBLE
                val maxContainerHeight = currentData?.maxContainerHeight
                val viewHeight = layoutParams.height
                // Height changes only when maxContainerHeight is given and differs: a 100 px view
                // with a max of 120 becomes 120. A null max leaves the height as is, but still
                // re-applies params and requests layout.
                if (maxContainerHeight == null || viewHeight != maxContainerHeight) {
                    if (maxContainerHeight !=null){
                        layoutParams.height = maxContainerHeight
                    }
                    layoutParams = layoutParams
                    requestLayout()
                    visibility = View.INVISIBLE
                }
            }
        }

        val stepperData = currentData
            ?.bottomContainer?.stepperData?.apply {
                // apply changes the stepper data object itself, so the "small" default stays in
                // currentData.
                size = size ?: "small"
            }

        // The final lambda lets the presenter read whatever currentData holds when it calls back,
        // not the value from bind time.
        stepperHelper.bind(
            currentData,
            ZStepperData.createWithoutDisabledType(stepperData),
            interaction,
            stepperColors
        ) {
            currentData
        }
    }
}
