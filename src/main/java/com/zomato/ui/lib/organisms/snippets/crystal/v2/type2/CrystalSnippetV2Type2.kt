/*
 * Renders one card from a CrystalSnippetDataType2 by inflating a fixed layout and looking up its
 * child views once at construction. setData stores the data and then sets the content and
 * visibility of the left image with its overlay, the title and tag, the subtitles and rating, the
 * right icon and images, and one of three button arrangements. The buttons use either a row inside
 * the text container, a single-button layout or a multi-button layout, and setUpButtonLayouts
 * chooses between the last two. Clicks go to SnippetClickListener, ClickDispatcher, tracked
 * sub-button listeners and the optional interaction; the listeners set in init read the current
 * data only when clicked. setData must assign the data field before it calls setUpButtonLayouts
 * and applyButtonPadding, because both read that field rather than their argument.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.SnippetClickListener
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.chatsdk.repositories.DynamicNodeApiCallback
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ClickDispatcher
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.CommonUtilsKt
import com.zomato.ui.atomiclib.utils.ThrottledClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.ViewVisibilityUtils

class CrystalSnippetV2Type2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val interaction: CrystalSnippetV2Type2Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<CrystalSnippetDataType2> {

    /**
     * This field is reassigned on each bind that has a right icon: spacingMacro when the icon has
     * a border, spacingFemto when it does not. That value becomes the icon's padding on all four
     * sides.
     */
    var iconPadding: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    /**
     * These dimensions are resolved to pixels once, at construction, and reused on every bind.
     */
    val spacingFemto: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    val spacingNano: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    val spacingMicro: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    val iconTextSize: Float = resources.getDimension(R.dimen.size_5)
    val spacingMini: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    val spacingMacro: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    val iconSize: Int = resources.getDimensionPixelSize(R.dimen.size_38)

    /**
     * Kotlin runs property initializers and init blocks in the order they are declared. The layout
     * must be inflated here, before the findViewById properties below, or those lookups would find
     * no children.
     */
    init {
        View.inflate(context, R.layout.layout_crystal_snippet_v2_type_2, this)
    }

    /**
     * This is the fallback size for the left image and for the spacers that match its width, used
     * when the data gives no width or height.
     */
    private val imageSize: Int = resources.getDimensionPixelSize(R.dimen.size_48)
    /**
     * The only button is shown only in the single-button layout (buttonLayout1).
     */
    private val onlyButton: ZButton = rootView.findViewById<ZButton>(R.id.only_button)
    private val spaceView: Space = rootView.findViewById<Space>(R.id.space_view)
    private val secondSpaceView: Space = rootView.findViewById<Space>(R.id.space_view_2)
    /**
     * The first and middle buttons belong to the multi-button layout (buttonLayout2). Their width,
     * weight, corner radius and selected state are adjusted at the end of setUpButtonLayouts.
     */
    val firstButton: ZButton = rootView.findViewById<ZButton>(R.id.first_button)
    val middleButton: ZButton = rootView.findViewById<ZButton>(R.id.middle_button)
    private val secondButton: ZButton = rootView.findViewById<ZButton>(R.id.second_button)
    private val verticalSeparator: View = rootView.findViewById<View>(R.id.vertical_separator)
    private val verticalSeparator2: View = rootView.findViewById<View>(R.id.vertical_separator_2)
    private val leftImageContainer: FrameLayout = rootView.findViewById<FrameLayout>(R.id.left_image_container)
    private val imageGradient: View = rootView.findViewById<View>(R.id.image_gradient)
    val image: ZRoundedImageView = rootView.findViewById<ZRoundedImageView>(R.id.image)
    private val titleView: ZTextView = rootView.findViewById<ZTextView>(R.id.title)
    private val titleTag: ZTag = rootView.findViewById<ZTag>(R.id.title_tag)
    private val subtitleView: ZTextView = rootView.findViewById<ZTextView>(R.id.subtitle)
    private val rightIcon: ZIconFontTextView = rootView.findViewById<ZIconFontTextView>(R.id.right_icon)
    private val bgImage: ZRoundedImageView = rootView.findViewById<ZRoundedImageView>(R.id.bg_image)
    private val rightImage: ZRoundedImageView = rootView.findViewById<ZRoundedImageView>(R.id.right_image)
    private val bottomRightImage: ZRoundedImageView = rootView.findViewById<ZRoundedImageView>(R.id.bottom_right_image)
    private val containerLayout: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.ll_container)
    private val subtitle2View: ZTextView = rootView.findViewById<ZTextView>(R.id.subtitle2)
    private val ratingView: RatingSnippetItem = rootView.findViewById<RatingSnippetItem>(R.id.rating_view)
    private val subtitleRatingContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.subtitle_rating_container)
    private val textLayout: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.text_layout)
    private val overlayIcon: ZIconFontTextView = rootView.findViewById<ZIconFontTextView>(R.id.overlay_icon)
    /**
     * The loader is passed with secondButton into the DynamicNodeApiCallback that goes to the
     * interaction when the second button is clicked.
     */
    private val secondButtonLoader: ZProgressView = rootView.findViewById<ZProgressView>(R.id.second_button_loader)
    /**
     * Only one of buttonLayout1 (single) and buttonLayout2 (multi) is visible after
     * setUpButtonLayouts. Both are hidden when the text-container button row is used.
     */
    private val buttonLayout1: View = rootView.findViewById<View>(R.id.button_layout_1)
    private val buttonLayout2: View = rootView.findViewById<View>(R.id.button_layout_2)
    /**
     * These two buttons sit in buttonLayout. That row is shown only when
     * shouldUseTextContainerButton is true.
     */
    private val leftActionButton: ZButton = rootView.findViewById<ZButton>(R.id.button1)
    private val rightActionButton: ZButton = rootView.findViewById<ZButton>(R.id.button2)
    private val buttonLayout: LinearLayout = rootView.findViewById<LinearLayout>(R.id.button_layout)
    private val bottomButton: ZButton = rootView.findViewById<ZButton>(R.id.bottom_button)
    /**
     * This holds the last non-null data passed to setData. The init listeners, setUpButtonLayouts
     * and applyButtonPadding all read it, so a click always sees the most recent bind.
     */
    var data: CrystalSnippetDataType2? = null
        private set

    /**
     * The listeners are attached once, not on every bind. Their data lambdas run at click time, so
     * they pick up whatever setData stored last.
     */
    init {
        setOnClickListener(SnippetClickListener(this))

        // The same sub-button listener type is built for each of the three buttons, with its own
        // index: 0 for left, 1 for right and 2 for bottom.
        ViewUtils2.setTrackedClickListener(
            view = leftActionButton,
            data = { data?.leftButton },
            listener = CrystalSnippetV2Type2SubButtonClickListener(
                this,
                0
            )
        )
        ViewUtils2.setTrackedClickListener(
            view = rightActionButton,
            data = { data?.rightButton },
            listener = CrystalSnippetV2Type2SubButtonClickListener(
                this,
                1
            )
        )
        ViewUtils2.setTrackedClickListener(
            view = bottomButton,
            data = { data?.bottomButton },
            listener = CrystalSnippetV2Type2SubButtonClickListener(
                this,
                2
            )
        )

        AccessibilityUtils.setImportantForAccessibilityMode(
            934890, rootView
        )
    }

    /**
     * A single-button layout is chosen only when both rightButton and middleButton are null. For
     * example, if only leftButton is set, onlyButton shows it; if middleButton is also set,
     * firstButton and middleButton are used instead.
     */
    private fun setUpButtonLayouts(snippetData: CrystalSnippetDataType2) {
        val shouldShowSingleButtonLayout = snippetData.rightButton == null && snippetData.middleButton == null

        if (shouldShowSingleButtonLayout) {
            buttonLayout1.visibility = View.VISIBLE
            buttonLayout2.visibility = View.GONE
            val leftButtonData = snippetData.leftButton
            // When there is no left button, the only button is hidden and its listener is cleared,
            // so an earlier bind's click action cannot fire.
            if (leftButtonData != null) {
                onlyButton.visibility = View.VISIBLE
                onlyButton.setButtonData(
                    data = leftButtonData,
                    marginRes = R.dimen.sushi_spacing_micro
                )
                applyButtonPadding(leftButtonData.type, onlyButton)

                val leftImage = snippetData.leftImage
                if (leftImage != null) {
                    // The spacer takes the left image's width converted from dp to px, or
                    // imageSize when the width is null. For example, a width of 40 becomes
                    // intDpToPxInt(40), and a null width gives the size_48 dimension.
                    spaceView.layoutParams.width =
                        leftImage.width?.let { ViewUtils2.intDpToPxInt(it) } ?: imageSize
                    spaceView.visibility = View.VISIBLE
                } else {
                    spaceView.visibility = View.GONE
                }
                // This constructor overload takes the button data first and no index, unlike the
                // indexed form used in the multi-button layout.
                onlyButton.setOnClickListener(
                    CrystalSnippetV2Type2ButtonClickListener(leftButtonData, this, snippetData)
                )
            } else {
                onlyButton.visibility = View.GONE
                onlyButton.setOnClickListener(null)
            }
        } else {
            buttonLayout1.visibility = View.GONE
            buttonLayout2.visibility = View.VISIBLE
            val leftButtonData = snippetData.leftButton
            if (leftButtonData != null) {
                firstButton.visibility = View.VISIBLE
                firstButton.setButtonData(
                    data = leftButtonData,
                    marginRes = R.dimen.sushi_spacing_micro
                )

                applyButtonPadding(leftButtonData.type, firstButton)

                // Index 0 marks the left button and index 1 (below) marks the middle button for
                // the shared listener type.
                firstButton.setOnClickListener(
                    CrystalSnippetV2Type2ButtonClickListener(
                        this,
                        snippetData,
                        leftButtonData,
                        0
                    )
                )
            } else {
                firstButton.visibility = View.GONE
                firstButton.setOnClickListener(null)
            }

            val middleButtonData = snippetData.middleButton
            if (middleButtonData != null) {
                middleButton.visibility = View.VISIBLE

                middleButton.setButtonData(data = middleButtonData)

                applyButtonPadding(middleButtonData.type, middleButton)

                middleButton.setOnClickListener(
                    CrystalSnippetV2Type2ButtonClickListener(
                        this,
                        snippetData,
                        middleButtonData,
                        1
                    )
                )
            } else {
                middleButton.visibility = View.GONE
                middleButton.setOnClickListener(null)
            }

            val rightButtonData = snippetData.rightButton
            if (rightButtonData != null) {
                secondButton.visibility = View.VISIBLE

                secondButton.setButtonData(data = rightButtonData)

                applyButtonPadding(rightButtonData.type, secondButton)

                // Repeated taps within the interval are throttled, and the interval is 0 when
                // there is no interaction. The listener captures snippetData from this bind; a
                // later bind replaces it, because it sets a new listener or clears it.
                secondButton.setOnClickListener(object : ThrottledClickListener(interaction?.getThrottledClickInterval() ?: 0L) {
                    override fun onThrottledClick(view: View) {
                        interaction?.onSecondButtonClicked(
                            snippetData,
                            DynamicNodeApiCallback(null, 1, secondButton, secondButtonLoader)
                        )
                        // Tracking runs only when disableClickTracking() returns exactly false and
                        // UiLibBridge.delegate is set; any other result skips it.
                        if(snippetData.rightButton!!.disableClickTracking()==false){
                            if (UiLibBridge.delegate != null) {
                                AnalyticsTrackingProvider().trackWithDataProvider(snippetData.rightButton)
                            }
                        }
                    }
                })
            } else {
                secondButton.visibility = View.GONE
                secondButton.setOnClickListener(null)
            }

            // Both separators appear only when showButtonSeparator is true, so null hides them
            // just like false.
            if (snippetData.showButtonSeparator == true) {
                verticalSeparator.visibility = View.VISIBLE
                verticalSeparator2.visibility = View.VISIBLE
            } else {
                verticalSeparator.visibility = View.GONE
                verticalSeparator2.visibility = View.GONE
            }

            // Same width rule as spaceView, applied to the spacer in the multi-button layout.
            val leftImage = snippetData.leftImage
            if (leftImage != null) {
                secondSpaceView.layoutParams.width =
                    leftImage.width?.let { ViewUtils2.intDpToPxInt(it) } ?: imageSize
                secondSpaceView.visibility = View.VISIBLE
            } else {
                secondSpaceView.visibility = View.GONE
            }
        }

        // These safe casts yield null when the buttons' params are not LinearLayout params, and
        // then the width and weight changes below are skipped.
        val firstButtonParams = firstButton.layoutParams as? LinearLayout.LayoutParams
        val middleButtonParams = middleButton.layoutParams as? LinearLayout.LayoutParams

        // This reads the data field, not snippetData; setData assigns it first, so the two are the
        // same. LEFT alignment keeps the buttons at their natural width with a size_64 minimum.
        // Any other value, including null, has them share the row by equal weight 1.
        if (data?.buttonAlignment == ButtonAlignment.LEFT) {
            firstButton.minWidth =
                resources.getDimensionPixelOffset(R.dimen.size_64)
            middleButton.minWidth =
                resources.getDimensionPixelOffset(R.dimen.size_64)
            firstButtonParams?.width = LinearLayout.LayoutParams.WRAP_CONTENT
            middleButtonParams?.width = LinearLayout.LayoutParams.WRAP_CONTENT
            firstButtonParams?.weight = 0F
            middleButtonParams?.weight = 0F
        } else {
            firstButtonParams?.width = LinearLayout.LayoutParams.MATCH_PARENT
            firstButtonParams?.weight = 1F
            middleButtonParams?.width = LinearLayout.LayoutParams.MATCH_PARENT
            middleButtonParams?.weight = 1F

            // The minimum width drops to the femto spacing here, so the weighted buttons can
            // shrink to their share of the row.
            firstButton.minWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            middleButton.minWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }

        // Assigning the params back makes the new width and weight take effect.
        firstButton.layoutParams = firstButtonParams
        middleButton.layoutParams = middleButtonParams

        // Rounded buttons get the extra spacing as their corner radius. false or null gives the
        // smaller macro radius.
        if (data?.shouldRoundButtons == true) {
            firstButton.cornerRadius = ViewUtils2.resolveDimenPixelOffset(
                R.dimen.sushi_spacing_extra,
                context
            )
            middleButton.cornerRadius = ViewUtils2.resolveDimenPixelOffset(
                R.dimen.sushi_spacing_extra,
                context
            )
        } else {
            firstButton.cornerRadius = ViewUtils2.resolveDimenPixelOffset(
                R.dimen.sushi_spacing_macro,
                context
            )
            middleButton.cornerRadius = ViewUtils2.resolveDimenPixelOffset(
                R.dimen.sushi_spacing_macro,
                context
            )
        }

        // When selectedButtonId matches the left button's id, the first button takes its selected
        // type and the middle button its unselected type; a match on the middle button reverses
        // this. With no match, the types set by setButtonData stay. These assignments run after
        // setButtonData, so they override its type. The second button is never changed here.
        if (data?.selectedButtonId != null) {
            val leftButtonId = data?.leftButton?.id
            if (leftButtonId == data?.selectedButtonId) {
                firstButton.buttonType = ViewUtils2.getButtonTypeIndex(data?.leftButton?.selectedState?.type)
                middleButton.buttonType = ViewUtils2.getButtonTypeIndex(data?.middleButton?.unselectedState?.type)
            } else {
                val middleButtonId = data?.middleButton?.id
                if (middleButtonId == data?.selectedButtonId) {
                    firstButton.buttonType = ViewUtils2.getButtonTypeIndex(data?.leftButton?.unselectedState?.type)
                    middleButton.buttonType = ViewUtils2.getButtonTypeIndex(data?.middleButton?.selectedState?.type)
                }
            }
        }
    }
    /**
     * A null type returns at once and leaves whatever padding the button already had. "text"
     * zeroes all four sides. Any other type gets horizontal padding: macro with no vertical
     * padding when addButtonPadding is non-null (whatever its value), otherwise micro horizontally
     * and macro vertically.
     */
    fun applyButtonPadding(buttonType: String?, button: ZButton) {
        when (buttonType) {
            null -> return
            "text" -> button.setPadding(DEFAULT_FLAG, DEFAULT_FLAG, DEFAULT_FLAG, DEFAULT_FLAG)
            else -> {
                val smallPadding =
                    ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_macro, context)
                if (data?.addButtonPadding != null) {
                    val padding =
                        ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_macro, context)
                    button.setPadding(padding, DEFAULT_FLAG, padding, DEFAULT_FLAG)
                } else {
                    val smallButtonPadding =
                        ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_micro, context)
                    button.setPadding(
                        smallButtonPadding,
                        smallPadding,
                        smallButtonPadding,
                        smallPadding
                    )
                }
            }
        }
    }

    @Suppress("NestedBlockDepth")
    override fun setData(data: CrystalSnippetDataType2?) {
        if (data == null) return
        this.data = data
        AccessibilityUtils.setAccessibilityDescription(
            this,
            this.data?.contentDescription?.accessibilityTextToRead
        )
        val context = this.context
        TimelineHelper.bindAnimationOrImage(
            context,
            data.leftImage,
            null,
            image,
            leftImageContainer,
            imageSize,
            R.dimen.size_48
        )

        // In text-container mode, both button layouts are hidden and only the left and right
        // action buttons are bound. Otherwise setUpButtonLayouts handles the left, middle and
        // right buttons, and the text-container row is hidden.
        if (data.shouldUseTextContainerButton == true) {
            buttonLayout1.visibility = View.GONE
            buttonLayout2.visibility = View.GONE
            buttonLayout.visibility = View.VISIBLE
            leftActionButton.updateVisibility(
                data.leftButton,
                marginRes = R.dimen.sushi_spacing_macro
            )
            ZButton.applyButtonDataDefault(rightActionButton, data.rightButton)
        } else {
            setUpButtonLayouts(data)
            buttonLayout.visibility = View.GONE
        }

        val leftImage = data.leftImage
        if (leftImage != null) {
            // The image height is given in dp; null falls back to imageSize, which is already in
            // pixels.
            val imageHeight =
                leftImage.height?.let { ViewUtils2.intDpToPxInt(it) } ?: this.imageSize
            // The border takes away both sides of the image. For example, at 3x density a 48dp
            // height gives 144px and a 2dp border gives 6 × 2 = 12, so the gradient overlay
            // becomes a 132px square.
            val borderInsets =
                (if (leftImage.border != null && leftImage.border.width != null) {
                    ViewUtils2.dpToPxInt(leftImage.border.width) * 2
                } else {
                    DEFAULT_FLAG
                }) ?: DEFAULT_FLAG
            val updatedImageHeight = imageHeight - borderInsets
            leftImageContainer.visibility = View.VISIBLE
            imageGradient.layoutParams.apply {
                if (this is FrameLayout.LayoutParams) {
                    this.height = updatedImageHeight
                    this.width = updatedImageHeight
                }
            }

            // When bgColor resolves to a color, it fills the image background; otherwise any
            // earlier background is removed.
            ViewUtils2.resolveColor(context, leftImage.bgColor)?.let {
                image.setBackgroundColor(it)
            } ?: run {
                image.background = null
            }
        } else {
            leftImageContainer.visibility = View.GONE
        }

        // Align the image with the text block; bottom-align only when a title is shown without a subtitle
        val leftImageContainerParams = leftImageContainer.layoutParams as? ConstraintLayout.LayoutParams
        leftImageContainerParams?.apply {
            topToTop = textLayout.id
            // isNotBlank treats a whitespace-only title or subtitle as not shown. A title with no
            // subtitle also constrains the bottom; every other case leaves only the top
            // constraint.
            val titleShown = data.title?.text?.isNotBlank() == true
            val subtitleShown = data.subtitle?.text?.isNotBlank() == true
            bottomToBottom = if (titleShown && !subtitleShown) { textLayout.id } else { ConstraintLayout.LayoutParams.UNSET }
        }
        // Assigning the params back applies the changed constraints.
        leftImageContainer.layoutParams = leftImageContainerParams

        // The gradient and overlay icon are shown only when there is a left image and it has an
        // overlayIcon. The gradient fades from 60%-alpha black at the bottom-right to transparent
        // at the top-left, and its corner radius matches the image type.
        val leftImage1 = data.leftImage
        val overlayIconView = overlayIcon
        if (leftImage1 != null) {
            val radius = ImageUtils.getCornerRadius(overlayIconView, leftImage1.type, null)
            val overlay = leftImage1.overlayIcon
            if (overlay != null) {
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.BR_TL,
                    intArrayOf(
                        overlayIconView.resources.getColor(R.color.color_black_alpha_sixty),
                        overlayIconView.resources.getColor(R.color.color_transparent),
                        )
                ).apply {
                    shape = GradientDrawable.RECTANGLE
                    this.cornerRadius = radius
                }
                overlayIconView.visibility = View.VISIBLE
                ViewUtils2.setIcon(overlayIconView, overlay)
                imageGradient.visibility = View.VISIBLE
                imageGradient.background = gradient
            } else {
                overlayIconView.visibility = View.GONE
                imageGradient.visibility = View.GONE
            }
        } else {
            overlayIconView.visibility = View.GONE
            imageGradient.visibility = View.GONE
        }

        // The left image gets a click dispatcher only when it has a clickAction; otherwise its
        // listener is cleared.
        data.leftImage?.let {
            spaceView.visibility = View.VISIBLE
            if (data.leftImage?.clickAction != null) {
                image.setOnClickListener(ClickDispatcher(17, this, data))
            } else {
                image.setOnClickListener(null)
            }
        } ?: run { spaceView.visibility = View.GONE }

        // The title is rendered as markdown with the default text color attribute. A null title
        // hides the view.
        data.title?.let {
            ViewUtils2.setMarkdownTextWithDefaults(
                titleView, ZTextData.Companion.create(
                    24, it,
                    colorAttr = R.attr.color_text_default
                )
            )
        } ?: run { titleView.visibility = View.GONE }

        // The tag background falls back to white for both fill and border when the colors do not
        // resolve. Its corner radius is spacingMicro. The border width is a pixel size, despite
        // the variable's name. Padding is mini horizontally and nano vertically.
        data.titleTag?.let {
            titleTag.visibility = View.VISIBLE
            titleTag.setZTagDataWithVisibility(ZTagData.create(tagData = it))
            val tagColor : Int?=
            ViewUtils2.resolveColor(context, it.tagColorData)
            val tagColors : Int=
                  tagColor?.toInt()?: resources.getColor(R.color.sushi_white)
            val baseRadius =  spacingMicro.toFloat()
            val borderColors: Int? =
            ViewUtils2.resolveColor(context, it.borderColor)
            val borderVal = borderColors?.toInt() ?: resources.getColor(R.color.sushi_white)

            val dimensionResId : Int =  resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
            ViewUtils2.applyRoundedBackgroundDefault(
                view = titleTag,
                bgColor = tagColors,
                cornerRadius = baseRadius,
                borderWidth=dimensionResId,
                borderColor=borderVal,
                )
            titleTag.setPadding(spacingMini, spacingNano, spacingMini, spacingNano)
        } ?: run { titleTag.visibility = View.GONE }

        data.subtitle?.let {
            ViewUtils2.setMarkdownTextWithDefaults(
                subtitleView, ZTextData.Companion.create(
                    21, it,
                    textColorRes = R.color.sushi_grey_700
                )
            )
        } ?: run {
            // In text-container mode a missing subtitle becomes INVISIBLE, which keeps its space
            // in the layout; otherwise it becomes GONE.
            if (data.shouldUseTextContainerButton == true) {
                subtitleView.visibility = View.INVISIBLE
            } else {
                subtitleView.visibility = View.GONE
            }
        }

        data.bottomButton?.let {
            ZButton.applyButtonDataDefault(bottomButton, it)
        } ?: run {
            bottomButton.visibility = View.GONE
        }
        data.rightIconData?.let {
            rightIcon.visibility=View.VISIBLE
            rightIcon.setText(it.code)
            // The icon's text color is 0 when the icon's context is null.
            rightIcon.setTextColor(rightIcon.context?.let { context ->
                ViewUtils2.resolveColorData(
                    context,
                    it.color
                )
            }
                ?: 0)
            rightIcon.setOnClickListener(
                ClickDispatcher(18, this, it)
            )
            val fillColor : Int= ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            val baseRadius : Float = spacingFemto.toFloat()
            // A border width in dp is truncated to Int before conversion, so 1.5 becomes 1dp. With
            // no border, the width is spacingFemto.
            val borderWidth = it.border?.width?.let { width -> ViewUtils2.intDpToPxInt(width.toInt()) } ?: spacingFemto
             // The stroke color comes from index 0 of the border colors, read through getSafely,
             // and falls back to white when it does not resolve.
             val strokeColr =  ViewUtils2.resolveColor(context, it.border?.colors?.let {
                list->CommonUtilsKt.getSafely(0, list)
             })
            val  strokeColor: Int  =  strokeColr?.toInt()  ?: resources.getColor(R.color.sushi_white)
            ViewUtils2.setShapedBackground(rightIcon, fillColor, baseRadius,  borderWidth, strokeColor)

            // A bordered icon is a fixed iconSize square with the size_5 text size. A borderless
            // icon wraps its content and uses spacingMacro as its text size.
            if(it.border != null){
                val layoutParams = rightIcon.layoutParams
                layoutParams.width = iconSize
                layoutParams.height = iconSize

                rightIcon.layoutParams = layoutParams
                rightIcon.setTextSize(iconTextSize )

                iconPadding= spacingMacro

            }
            else{
                val layoutParams = rightIcon.layoutParams
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT

                rightIcon.layoutParams = layoutParams
                rightIcon.setTextSize(spacingMacro.toFloat() )

                iconPadding= spacingFemto
            }
            rightIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)


        } ?: run {
            rightIcon.visibility=View.GONE
        }

        data.bgImage?.let {
            if( bgImage != null) {
                bgImage.visibility = View.VISIBLE
                ViewUtils2.loadImageWithDefaults(imageView = bgImage, imageType = it)
            }
        } ?: run { if( bgImage != null) { bgImage.visibility = View.GONE } }

        // The bottom-right image is sized from the data's width and height through
        // convertIntegerValue before it is loaded.
        if (bottomRightImage != null) {
            ViewUtils2.setViewSize(
                view = bottomRightImage,
                width =
                    this.data?.bottomRightImage?.width?.let {
                        CalvizoUiHelpers.convertIntegerValue(
                            it
                        )
                    },
                height =
                    this.data?.bottomRightImage?.height?.let {
                        CalvizoUiHelpers.convertIntegerValue(
                            it
                        )
                    }
            )
        }
        if (bottomRightImage != null) {
            ViewUtils2.loadImageOrHide(
                imageView = bottomRightImage,
                imageData = this.data?.bottomRightImage
            )
        }

        // The right image size comes from dp values, each falling back to the sushi_spacing_extra
        // dimension. requestLayout applies the new size before the corner radius is set and the
        // image is loaded.
        val extraSize : Int= resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        data.rightImage?.let {
            rightImage.visibility = View.VISIBLE
            val radius = ImageUtils.getCornerRadius(rightImage, it.type, null)
           val layoutParams = rightImage.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams?.apply {
                    height = it.height?.let { h -> ViewUtils2.intDpToPxInt(h) } ?: extraSize
                    width = it.width?.let { w -> ViewUtils2.intDpToPxInt(w) } ?: extraSize
                }
            }
            rightImage.requestLayout()
            rightImage.setCornerRadius(radius)
            ViewUtils2.loadImageWithDefaults(imageView = rightImage, imageType = it)

        } ?: run { rightImage.visibility = View.GONE }

        // The container visibility set in this block and the rating block below is overridden
        // later by the title and subtitle check. For example, with a rating but no title or
        // subtitle, the container still ends up GONE.
        data.subtitle2?.let {
            if(subtitle2View != null) {

                containerLayout.visibility = View.VISIBLE
                subtitle2View.visibility = View.VISIBLE
                ViewUtils2.setMarkdownTextWithDefaults(
                    subtitle2View, ZTextData.Companion.create(
                        13, data.subtitle2,
                        textColorRes = R.color.sushi_grey_800
                    )
                )
            }
        } ?: run {
            containerLayout.visibility = View.GONE
            subtitle2View.visibility = View.GONE
        }

        data.ratingSnippet?.let {
            containerLayout.visibility = View.VISIBLE

            ratingView.visibility = View.VISIBLE
            ratingView.updateRatingData(RATING_DIMEN_TYPES.WEIGHT_200, arrayListOf(it))
        } ?: run {
            containerLayout.visibility = View.GONE

            ratingView.visibility = View.GONE
        }

        // The row holding subtitle2 and the rating is shown when at least one of them is present.
        if (data.subtitle2 == null && data.ratingSnippet == null) {
            subtitleRatingContainer.visibility = View.GONE
        } else {
            subtitleRatingContainer.visibility = View.VISIBLE
        }

        // This is the last write to containerLayout's visibility, so the title and subtitle decide
        // it, whatever subtitle2 or the rating set above.
        if (data.subtitle == null && data.title == null) {
            containerLayout.visibility = View.GONE
            textLayout.visibility = View.GONE
        } else {
            containerLayout.visibility = View.VISIBLE
            textLayout.visibility = View.VISIBLE
        }

        // With no right or middle button, the bottom padding is 0. Otherwise it is the base
        // spacing, except in text-container mode, where the padding is left as it was.
        if (data.rightButton == null && data.middleButton == null) {
            ViewUtils2.setPaddingValues(containerLayout, bottom = 0)
        } else if (data.shouldUseTextContainerButton != true) {
            val bottomSpacing = resources.getDimension(R.dimen.sushi_spacing_base).toInt()

            ViewUtils2.setPaddingValues(
                containerLayout,
                bottom = bottomSpacing
            )
        }

        // A ripple foreground is shown only when the card has a clickAction; otherwise any earlier
        // foreground is cleared.
        if (this.data?.clickAction != null) {
            ViewVisibilityUtils.setRippleForegroundDefaults(view = this)
        } else {
            ViewVisibilityUtils.clearForeground(this)
        }
    }

    companion object {
        /**
         * This 0 is used both as zero padding and as a zero border inset.
         */
        const val DEFAULT_FLAG = 0
    }
}
