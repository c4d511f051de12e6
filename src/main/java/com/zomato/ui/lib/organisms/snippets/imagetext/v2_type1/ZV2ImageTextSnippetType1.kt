/*
 * Defines a card view that inflates one fixed layout and looks up all of its child views once, at
 * construction. setData then binds a V2ImageTextSnippetDataType1 onto those views: the image, its
 * bottom gradient, the texts, tags, bottom containers, ratings, image overlays and two lottie
 * toggles. The bound item is kept in snippetData. The click and animator listeners registered in
 * init read it when they fire, and so do applyDecoration, setupRightLottie and updateToggleState,
 * so all of them act on the item bound last. setData assigns snippetData before any helper that
 * reads it, and it calls applyDecoration near the end. Because of that order, the background and
 * image corner radius that applyDecoration sets are the ones that stay on screen.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.SnippetClickListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.BorderDrawable
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZMultiTagView
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.VerticalSubtitleView

/**
 * The interaction listener is handed to ToggleButtonHelper for both the top-right toggle click and
 * the rightAction toggle button. It may be null, and it can be replaced after construction because
 * it is a var.
 */
class ZV2ImageTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType1ClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType1> {

    /**
     * Kotlin runs init blocks and property initializers in source order. This inflate must
     * therefore come before the findViewById properties below, or their lookups would run against
     * an empty layout.
     */
    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_1, this)
    }

    /**
     * Null until the first non-null setData. After that it always holds the last bound item,
     * because setData ignores null input.
     */
    var snippetData: V2ImageTextSnippetDataType1? = null

    /**
     * Each of these lookups happens once, at construction. They are assigned to non-null types, so
     * a layout without one of these ids fails as soon as the view is created.
     */
    val bottomGradientView: View = findViewById(R.id.bottom_gradient_view)
    val bottomLeftImage: ZRoundedImageView = findViewById(R.id.bottom_left_image)
    val bottomLeftTag: ZTag = findViewById(R.id.bottomLeftTag)
    val bottomRatingSnippet: RatingSnippetItem = findViewById(R.id.bottomRatingSnippet)
    val bottomRightTag: ZTag = findViewById(R.id.bottomRightTag)
    val imageContainer: ZRoundedImageView = findViewById(R.id.imageContainer)
    val imageDummyContainer: FrameLayout = findViewById(R.id.imageDummyContainer)
    val imageTagText: ZTextView = findViewById(R.id.image_tag_text)
    val multiTagView: ZMultiTagView = findViewById(R.id.multitag_view)
    val ratingSnippet: RatingSnippetItem = findViewById(R.id.ratingSnippet)
    val rightAction: ZButton = findViewById(R.id.rightAction)
    val subtitle1: ZTextView = findViewById(R.id.subtitle1)
    val tagLayout: LinearLayout = findViewById(R.id.tag_layout)
    val tagTriangleView: View = findViewById(R.id.tag_triangle_view)
    val title: ZTextView = findViewById(R.id.title)
    val topLeftImage: ZRoundedImageView = findViewById(R.id.topLeftImage)
    val topLeftTag: ZTag = findViewById(R.id.topLeftTag)
    val verticalSubtitiles: ZTextView = findViewById(R.id.verticalSubtitiles)
    val verticalSubtitleView: VerticalSubtitleView = findViewById(R.id.verticalSubtitleView)
    val verticalSubtitlesLayout: LinearLayout = findViewById(R.id.verticalSubtitlesLL)
    val bottomContainer1: ImageBottomContainerView = findViewById(R.id.bottomContainer1)
    val bottomContainer2: ImageBottomContainerView = findViewById(R.id.bottomContainer2)
    val tag1View: ZImageTagView = findViewById(R.id.tag1View)
    val tag1Container: FrameLayout = findViewById(R.id.tag1container)
    val truncatedSubtitle: ZTruncatedTextView = findViewById(R.id.truncatedSubtitle)
    val rightLottie: ZLottieAnimationView = findViewById(R.id.right_lottie)
    val rightLottieText: ZTextView = findViewById(R.id.right_lottie_text)
    val rightLottieContainer: LinearLayout = findViewById(R.id.right_lottie_container)
    val imageBottomText: StaticTextView =
        findViewById(R.id.image_bottom_text)
    val imageBottomSubtext: StaticTextView =
        findViewById(R.id.image_bottom_subtext)
    val imageBottomTextSuffixImage: ZRoundedImageView =
        findViewById(R.id.image_bottom_text_suffix_image)
    val imageBottomSubtextSuffixImage: ZRoundedImageView =
        findViewById(R.id.image_bottom_subtext_suffix_image)
    val imageBottomTextContainer: View =
        findViewById(R.id.image_bottom_text_container)
    /**
     * The only lookup typed as nullable. Every use goes through a safe call, so a layout without
     * this view skips the top-right toggle click, animator listener and animation setup.
     */
    val topRightLottie: ZLottieAnimationView? = findViewById(R.id.top_right_lottie)
    val imageSubtitle1: ZRoundedImageView = findViewById(R.id.image_subtitle1)
    val tagText: StaticTextView = findViewById(R.id.tag_text)

    /**
     * A single builder reused across binds. setData clears it first, so subtitle spans from a
     * previously bound item do not pile up.
     */
    val verticalSubtitleText: SpannableStringBuilder = SpannableStringBuilder()

    /**
     * Runs after every view property above has been assigned, so all lookups are available here.
     */
    init {
        val rightLottieLocal = rightLottie

        val topLeftTagLocal = topLeftTag

        // The debounced click reads snippetData at tap time, not at registration, so it always
        // acts on the current item. It does nothing when no item is bound or the item has no
        // topRightToggleButton. Otherwise it plays haptic feedback and passes the toggle, the
        // interaction listener and the toggle's uniqueId to ToggleButtonHelper.
        topRightLottie?.setOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    val snippetDataLocal = snippetData ?: return
                    val rightToggleButton = snippetDataLocal.topRightToggleButton ?: return
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    val uniqueId = rightToggleButton.uniqueId
                    ToggleButtonHelper.onToggleClicked(rightToggleButton, interaction, uniqueId)
                }
            }
        )

        // Writes the animation phase back into the bound data: 3 on start, 2 on end, 0 on cancel,
        // with repeats ignored. The listener on rightLottie writes the same values, so both
        // animations drive the single currentAnimationState field of the current item.
        topRightLottie?.setAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                snippetData?.currentAnimationState = 3
            }

            override fun onAnimationEnd(animation: Animator) {
                snippetData?.currentAnimationState = 2
            }

            override fun onAnimationCancel(animation: Animator) {
                snippetData?.currentAnimationState = 0
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })

        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Uses the same 1.5 ratio that setData passes to setImageDataWithAspectRatio, so the image
        // keeps its height relation before and after binding.
        imageContainer.aspectRatio = 1.5f
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Lets children draw outside this view's bounds. tagLayout depends on this, because it is
        // shifted left past the start edge just below.
        clipChildren = false

        val radius = ViewUtils.getDimenPx(R.dimen.v2_type1_corner_radius, context).toFloat()

        val backgroundColor = ContextCompat.getColor(context, R.color.tag_background_transparency)

        // The radius fills only the middle four entries of the eight-value corner array. In
        // Android's corner-radii order (top-left, top-right, bottom-right, bottom-left pairs),
        // that keeps the left corners square and rounds the right ones, so the tag reads as a
        // strip attached to the card's start edge.
        ViewUtils.setCornerRadiiBackgroundWithStroke(
            imageTagText,
            backgroundColor,
            floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f),
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_femto, context),
            null,
            null
        )

        // A negative translation by sushi_spacing_mini moves the whole top tag row left of the
        // view's start edge. It stays visible only because clipChildren is false.
        tagLayout.translationX = -(tagLayout.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)).toFloat()
        subtitle1.compoundDrawablePadding = ViewUtils.getDimenPx(R.dimen.size_3, context)

        // Padding is set once here, for every bind. setData later changes only the tag's text and
        // background.
        topLeftTagLocal.setPadding(
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_mini, topLeftTagLocal.context),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_nano, topLeftTagLocal.context),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_mini, topLeftTagLocal.context),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_nano, topLeftTagLocal.context),
        )
        bottomRightTag?.setPadding(
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_nano, context),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_nano, context)
        )
        bottomLeftTag?.setPadding(
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_nano, context),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_nano, context)
        )

        // Mirrors the top-right lottie's listener. Whichever lottie animates updates
        // currentAnimationState on snippetData, and when nothing is bound the safe call makes each
        // callback a no-op.
        rightLottieLocal.setAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                snippetData?.currentAnimationState = 3
            }

            override fun onAnimationEnd(animation: Animator) {
                snippetData?.currentAnimationState = 2
            }

            override fun onAnimationCancel(animation: Animator) {
                snippetData?.currentAnimationState = 0
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })

        // Together with clipChildren, lets children and their translation or elevation draw into
        // the padding area.
        clipToPadding = false
        AccessibilityUtils.setImportantForAccessibilityMode(
            934890,
            this
        )

        // Set content description
        AccessibilityUtils.setAccessibilityDescription(
            this,
            snippetData?.contentDescription?.accessibilityTextToRead
        )
    }

    /**
     * Calls let without a safe call, so the lambda also runs when bottomLeftImage or its offset is
     * null. In that case the start margin becomes dpToPx(0). A set offset is treated as dp and
     * converted before it is applied as the start margin.
     */
    private fun setImageLeadingOffset(snippetData: V2ImageTextSnippetDataType1) {
        ViewUtils.setMargins(
            bottomLeftImage,
            start = snippetData.bottomLeftImage?.imageLeadingOffset.let {
                ViewUtils.dpToPx(it ?: 0)
            }
        )
    }

    /**
     * Sizes the prefix image to dimen_14 on both sides before binding it. setImageDataOrHide then
     * shows it, or hides it when subtitleData has no prefixImage.
     */
    private fun setSubtitle1Image(snippetData: V2ImageTextSnippetDataType1) {
        ImageUtils.setImageDimensions(
            imageView = imageSubtitle1,
            imageData = snippetData.subtitleData?.prefixImage,
            imageWidthDimen = R.dimen.dimen_14,
            imageHeightDimen = R.dimen.dimen_14,
        )
        ViewUtils.setImageDataOrHide(imageSubtitle1, snippetData.subtitleData?.prefixImage, null)
    }

    /**
     * The top rating row is shown only for a non-null, non-empty ratingData. The bottom row needs
     * only a non-null bottomRatingData, with no emptiness check. A null item hides both rows.
     */
    private fun setUpRatingView(snippetData: V2ImageTextSnippetDataType1?) {
        ratingSnippet.run {
            snippetData?.ratingData?.takeIf { it.isNotEmpty() }?.let {
                visibility = VISIBLE
                updateRatingData(null, it)
            } ?: run {
                visibility = GONE
            }
        }

        bottomRatingSnippet.run {
            snippetData?.bottomRatingData?.let {
                visibility = VISIBLE
                setRatingSnippetItem(it)
            } ?: run {
                visibility = GONE
            }
        }
    }

    /**
     * Sets the outer margin, the card background, the image corner radius and elevation, and the
     * dummy image frame. setData calls it after the two-column block and after the bgColor step,
     * so everything it sets replaces those earlier values.
     */
    fun applyDecoration() {
        // All four margins get sushi_spacing_base only when shouldAddMargin is exactly true. A
        // null or false value gives dimen_0.
        val margin = if (snippetData?.shouldAddMargin == true) {
            R.dimen.sushi_spacing_base
        } else {
            R.dimen.dimen_0
        }

        ViewUtils.setMarginsFromDimens(this, margin, margin, margin, margin)

        // The rounded background is drawn only when shouldUseDecoration is exactly false. A null
        // value takes the else branch and clears the background, as true does.
        if (snippetData?.shouldUseDecoration == false) {
            // cornerRadius is in dp. For example, a cornerRadius of 8 becomes dpToPx(8), and a
            // missing value gives square corners.
            val cornerRadiusPx = snippetData?.cornerRadius?.let { ViewUtils.dpToPx(it) } ?: 0
            ViewUtils.setRoundedBackground(
                ViewUtils.getColorFromData(context, snippetData?.bgColor)
                    ?: context.resources.getColor(R.color.color_transparent),
                cornerRadiusPx,
                this
            )
        } else {
            background = null
        }

        // imageCornerRadiusData is taken as dp and wins over the v2_type1_corner_radius dimension.
        // The same value is reused below for the dummy container's outline, so the image and its
        // frame match.
        val cornerRadius = snippetData?.imageCornerRadiusData?.let {
            ViewUtils.dpToPx(it).toFloat()
        } ?: context.resources.getDimension(R.dimen.v2_type1_corner_radius)

        imageContainer.run {
            // This is the last corner-radius call on imageContainer during a bind, so it overrides
            // the 12 or 10 radius set earlier in setData's two-column block.
            this.setCornerRadius(cornerRadius)

            // Elevation is removed only when shouldRemoveElevation is exactly true. Otherwise the
            // image is lifted by sushi_spacing_pico.
            if (snippetData?.shouldRemoveElevation == true) {
                translationZ = 0f
            } else {
                translationZ = context.resources.getDimension(R.dimen.sushi_spacing_pico)
            }
        }

        imageDummyContainer.apply {
            val iconColor = ContextCompat.getColor(context, R.color.sushi_white)
            // The stroke color comes from the item's strokeColor when it resolves, and falls back
            // to sushi_grey_200.
            val strokeColor = ViewUtils.getColorFromData(context, snippetData?.strokeColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_200)

            // toInt truncates the fractional pixel. For example, a dimension of 1.5 px becomes a 1
            // px stroke.
            val strokeWidth = context.resources.getDimension(R.dimen.dimen_point_five).toInt()

            ViewUtils.setBackgroundWithStroke(
                this,
                iconColor,
                cornerRadius,
                strokeColor,
                strokeWidth,
                null
            )
        }
    }

    /**
     * Everything here is driven by rightToggleButton. Only the "notify_me" toggle type shows the
     * lottie, its label and the container. Any other type, or a missing toggle, hides all three.
     */
    fun setupRightLottie() {
        val lottieText = rightLottieText
        val lottieContainer = rightLottieContainer
        val lottie = rightLottie

        if (snippetData?.rightToggleButton?.toggleType == "notify_me") {
            lottieContainer.visibility = VISIBLE
            lottie.visibility = VISIBLE
            lottieText.visibility = VISIBLE

            lottie.setAnimationFromUrl(snippetData?.rightToggleButton?.animationData?.url)
            // The animation URL is set before ToggleButtonHelper prepares the lottie from
            // snippetData, so the helper works on the loaded animation.
            ToggleButtonHelper.setupLottieAnimation(lottie, snippetData)

            // The label shows the selected state's title in sushi_green_500 when the toggle is
            // selected. Otherwise it shows the unselected state's title with the themeColor500
            // attribute and a sushi_red_500 token.
            if (snippetData?.rightToggleButton?.isSelected == true) {
                ViewUtils.setTextData(
                    lottieText,
                    ZTextData.create(
                        textSize = 42,
                        textData = snippetData?.rightToggleButton?.selectedState?.title,
                        colorToken = R.color.sushi_green_500
                    )
                )
            } else {
                ViewUtils.setTextData(
                    lottieText,
                    ZTextData.create(
                        textSize = 42,
                        textData = snippetData?.rightToggleButton?.unselectedState?.title,
                        colorAttr = R.attr.themeColor500,
                        colorToken = R.color.sushi_red_500
                    )
                )
            }
        } else {
            lottieContainer.visibility = GONE
            lottie.visibility = GONE
            lottieText.visibility = GONE
        }

        // A selected toggle leaves the container without a click listener, so it cannot be tapped
        // again. A non-null return here skips the listener set below.
        snippetData?.run {
            if (rightToggleButton?.isSelected == true) {
                lottieContainer.setOnClickListener(null)
                return
            }
        }

        // Reached when nothing is bound or the toggle is not selected. If the container was hidden
        // above, the listener is set but a GONE view receives no taps.
        lottieContainer.setOnClickListener(SnippetClickListener(this, 2))
    }

    /**
     * Writes the prefix icon size back into the passed TagData before applying it. The tag data
     * object itself keeps the dimen_12 pixel size after this call.
     */
    fun setupTagView(tagData: TagData, imageTagView: ZImageTagView) {
        tagData.tagText?.prefixIcon?.size = ViewUtils.getDimenPx(R.dimen.dimen_12, context)
        imageTagView.applyTagWithDefaults(tagData)

        // A font on the tag text is mapped through ViewUtils.getTextViewType. Without a font, the
        // type falls back to 31.
        imageTagView.setTextViewType(
            tagData.tagText?.font?.let {
                ViewUtils.getTextViewType(it)
            } ?: 31
        )

        imageTagView.setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        )

        // Spaces the tag's compound drawable from its text by sushi_spacing_nano, the same value
        // as the vertical padding.
        imageTagView.text.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    }

    /**
     * "notify_me" animates rightLottie and always removes the container's click listener, even
     * when no item is bound. This matches setupRightLottie, which also leaves a selected notify
     * toggle untappable. Every other type animates topRightLottie, which is skipped when that view
     * is absent from the layout.
     */
    fun updateToggleState(type: String, selected: Boolean) {
        if (type == "notify_me") {
            snippetData?.let {
                ToggleButtonHelper.toggleAnimationState(it, rightLottie, selected)
            }
            rightLottieContainer.setOnClickListener(null)
        } else {
            snippetData?.let {
                ToggleButtonHelper.toggleAnimationState(it, topRightLottie, selected)
            }
        }
    }

    /**
     * Binds every section of the card from the given item. A null item returns before anything
     * changes, so the previous binding stays on screen.
     */
    override fun setData(t: V2ImageTextSnippetDataType1?) {
        if (t == null) {
            return
        }

        verticalSubtitleText.clear()
        // Assigned before any helper below runs, because applyDecoration, setupRightLottie and the
        // ResCardData adapter all read snippetData rather than the parameter.
        snippetData = t

        AccessibilityUtils.setAccessibilityDescription(
            this,
            t.contentDescription?.accessibilityTextToRead
        )

        //Image Data
        ViewUtils.setImageDataWithAspectRatio(imageContainer, t.imageData, 1.5f)

        //Gradient Data
        bottomGradientView.visibility = View.GONE
        // The gradient height is 30% of the image height, truncated. For example, a 300 px tall
        // image gives a 90 px gradient. If the image already has a valid layout, the gradient is
        // applied now. Otherwise it waits for the next layout pass.
        t.bgGradient?.let { gradient ->
            if (imageContainer.isLaidOut && !imageContainer.isLayoutRequested) {
                ImageUtils.setViewHeight((imageContainer.height * 0.3f).toInt(), bottomGradientView)
                bottomGradientView.visibility = View.VISIBLE
                bottomGradientView.background = gradient.getLinearGradientColorDrawable(
                    context,
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP
                )
            } else {
                imageContainer.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first, so it applies the gradient once
                            // per registration rather than on every later layout change.
                            v.removeOnLayoutChangeListener(this)
                            ImageUtils.setViewHeight((imageContainer.height * 0.3f).toInt(), bottomGradientView)
                            bottomGradientView.visibility = View.VISIBLE
                            bottomGradientView.background = gradient.getLinearGradientColorDrawable(
                                context,
                                orientation = GradientDrawable.Orientation.BOTTOM_TOP
                            )
                        }
                    }
                )
            }
        } ?: run {
            // Without bgGradient, the drawable is cleared as well as hidden, so a recycled card
            // drops the previous item's gradient.
            bottomGradientView.background = null
            bottomGradientView.visibility = View.GONE
        }

        //Title
        ViewUtils.setTextData(
            title, ZTextData.create(
                textSize = 24,
                textData = t.titleData
            )
        )

        // With an alignment, the title gets that gravity and femto padding on all sides. Without
        // one, it falls back to START with dimen_12 end padding only. Both paddings apply only
        // under ConstraintLayout params.
        t.titleData?.alignment?.let {
            title.gravity = ViewUtils.getTextGravity(it)
            (title.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                title.setPadding(
                    ViewUtils.getDimenPx(R.dimen.sushi_spacing_femto, context),
                    ViewUtils.getDimenPx(R.dimen.sushi_spacing_femto, context),
                    ViewUtils.getDimenPx(R.dimen.sushi_spacing_femto, context),
                    ViewUtils.getDimenPx(R.dimen.sushi_spacing_femto, context)
                )
            }
        } ?: run {
            title.gravity = Gravity.START
            if (title.layoutParams is ConstraintLayout.LayoutParams) {
                title.setPadding(0, 0, ViewUtils.getDimenPx(R.dimen.dimen_12, context), 0)
            }
        }

        //Subtitle
        val subtitleData = ZTextData.create(
            textSize = 21,
            textData = t.subtitleData
        )
        ViewUtils.setTextData(subtitle1, subtitleData)

        // The prefix icon is drawn only when its size is given. The size is treated as dp, and the
        // icon is tinted with the color that ZTextData derives for the subtitle.
        t.subtitleData?.prefixIcon?.size?.let {
            subtitle1.setCompoundDrawable(
                subtitle1,
                t.subtitleData?.prefixIcon?.code,
                ViewUtils.dpToPx(it.toInt())
            )
            subtitle1.setCompoundDrawableColor(subtitleData.getIconColor(subtitle1.context))
        }

        subtitle1.gravity = ViewUtils.getTextGravity(t.subtitleData?.alignment)

        val truncatedSubtitleLocal = truncatedSubtitle
        // The truncated subtitle shows only when the data, its text and maxTruncationLineLimit are
        // all present. Each missing piece hides it.
        snippetData?.truncatedSubtitle?.let {
            it.text?.let { text ->
                truncatedSubtitleLocal.visibility = VISIBLE
                it.maxTruncationLineLimit?.let {
                    // The justify width is four sushi_spacing_base paddings plus 20% of the screen
                    // width. For example, with a 48 px spacing on a 1080 px screen, that is 192 +
                    // 216 = 408 px.
                    val totalPadding =
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base) * 4
                    val twentyPercentOfPageWidth = (ViewUtils.getScreenWidth(context) * 0.20)
                    val widthToJustifyAt =
                        (totalPadding + twentyPercentOfPageWidth).toFloat()
                    truncatedSubtitleLocal.setTruncatedText(
                        text,
                        it.toInt(),
                        widthToJustifyAt
                    )
                } ?: run {
                    truncatedSubtitleLocal.visibility = GONE
                }
            } ?: run {
                truncatedSubtitleLocal.visibility = GONE
            }
        } ?: run {
            truncatedSubtitleLocal.visibility = GONE
        }

        val tag1ContainerLocal = tag1Container
        val tag1ViewLocal = tag1View
        // Real tag1Data makes the container visible and binds the tag. Otherwise dummyTag1Data is
        // bound but kept INVISIBLE, so it takes up the same space without showing. Without either,
        // both views are GONE.
        snippetData?.tag1Data?.let {
            tag1ContainerLocal.visibility = VISIBLE
            setupTagView(it, tag1ViewLocal)
        } ?: run {
            snippetData?.dummyTag1Data?.let {
                setupTagView(it, tag1ViewLocal)
                tag1ViewLocal.visibility = INVISIBLE
                tag1ContainerLocal.visibility = VISIBLE
            } ?: run {
                tag1ViewLocal.visibility = GONE
                tag1ContainerLocal.visibility = GONE
            }
        }

        topLeftTag.apply {
            // The text binding is left to ZTag.bindIfTextPresent. The lines below always rebuild
            // the background, using tag_background_transparency for both fill and border when the
            // item gives no colors.
            ZTag.bindIfTextPresent(this, t.topLeftTag)

            val tagBgColor = ViewUtils.getColorFromData(this.context, t.topLeftTag?.tagColorData)
                ?: ContextCompat.getColor(this.context, R.color.tag_background_transparency)
            val radius = ViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, this.context).toFloat()
            val borderColor = ViewUtils.getColorFromData(this.context, t.topLeftTag?.borderColor)
                ?: ContextCompat.getColor(this.context, R.color.tag_background_transparency)
            val borderWidth =
                ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, this.context)

            ViewUtils.setBackgroundWithStroke(
                this,
                tagBgColor,
                radius,
                borderColor,
                borderWidth,
                null
            )
        }

        //VerticalSubtitles
        val verticalSubtitles = t.verticalSubtitles
        // Holds the first horizontal subtitle, across all vertical subtitles, whose prefixImage is
        // non-null, or null if there is none. It decides which of the two rendering paths below is
        // used.
        val suffixIconPresent = verticalSubtitles?.find {
            it.horizontalSubtitles?.find {
                it.prefixImage != null
            } != null
        }?.horizontalSubtitles?.find { it.prefixImage != null }


        // With no prefix images and a non-empty list, the subtitles are rendered as one spannable
        // text in verticalSubtitiles. Otherwise, including for an empty list, they are built as
        // child views in verticalSubtitlesLayout.
        if (suffixIconPresent == null && ImageUtils.isNotNullOrEmpty(t.verticalSubtitles)) {
            verticalSubtitleView.visibility = GONE
            verticalSubtitlesLayout.visibility = GONE

            t.verticalSubtitles?.takeIf { it.isNotEmpty() }?.let { verticalSubtitlesData ->
                verticalSubtitiles?.context?.let { ctx ->
                    verticalSubtitiles.visibility = VISIBLE

                    // True only when no horizontal subtitle in any vertical subtitle has a
                    // suffixIcon. That result is what turns on the vertical separator.
                    val isLastSubtitleSuffixPresent = verticalSubtitlesData.find {
                        it.horizontalSubtitles?.find {
                            it.suffixIcon != null
                        } != null
                    } == null

                    ImageUtils.buildVerticalSubtitleText(
                        verticalSubtitleText,
                        ctx,
                        verticalSubtitlesData,
                        verticalSubtitiles.textSize,
                        textPadding = " ",
                        isVerticalSeparatorRequired = isLastSubtitleSuffixPresent
                    )
                    // The builder is cleared at the start of setData, so this text holds only the
                    // current item's subtitles.
                    verticalSubtitiles.text = verticalSubtitleText
                }
            } ?: run {
                verticalSubtitiles?.let {
                    it.visibility = GONE
                }
            }
        } else {
            verticalSubtitiles.visibility = GONE

            // A null list adds nothing here. A non-null list, even an empty one, is passed to
            // addVerticalSubtitleViews.
            t.verticalSubtitles?.let {
                this.context.let { ctx ->
                    ImageUtils.addVerticalSubtitleViews(
                        ctx,
                        it,
                        verticalSubtitlesLayout,
                        21,
                        R.attr.color_text_tertiary,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.size_4
                            .takeIf {
                                (t.noOfItemsHorizontal ?: Double.MAX_VALUE) <= 2
                            },
                        verticalSubtitleView = verticalSubtitleView
                    )
                }
            }
        }

        // The multi-tag row is shown only when its tag list is non-null and non-empty.
        t.multiTagData?.run {
            if (this.tagDataList.isNullOrEmpty()) {
                multiTagView.visibility = GONE
            } else {
                multiTagView.setMultiTagData(this)
                multiTagView.visibility = VISIBLE
            }
        } ?: run {
            multiTagView.visibility = GONE
        }

        // The bottom containers are used only when there are no multi tags and the container has
        // at least one item, so the two never show together.
        t.imageTagBottomContainer?.run {
            if (t.multiTagData?.tagDataList.isNullOrEmpty() &&
                this.items?.isNotEmpty() == true) {
                this
            } else {
                null
            }
        }?.let {
            // Only the first two items are bound, and any further items are ignored.
            // shouldFoldAtStart is set to true on the item objects themselves.
            val data1 = getListItemOrNull(0, it.items)
            if (data1 != null) {
                bottomContainer1.visibility = VISIBLE
                data1.shouldFoldAtStart = true
                bottomContainer1.setData(data1)
            } else {
                bottomContainer1.visibility = GONE
            }

            val data2 = getListItemOrNull(1, it.items)
            if (data2 != null) {
                bottomContainer2.visibility = VISIBLE
                data2.shouldFoldAtStart = true
                bottomContainer2.setData(data2)
            } else {
                bottomContainer2.visibility = GONE
            }

            // The dimen_14 bottom margin goes to whichever container is lowest and visible. For
            // example, with one item, container 1 gets 14 and the hidden container 2 gets 0. With
            // two items, the margins swap.
            if (bottomContainer2.visibility == VISIBLE) {
                ViewUtils.updateMarginsFromDimen(bottomContainer1, marginBottom = R.dimen.dimen_0)
                ViewUtils.updateMarginsFromDimen(bottomContainer2, marginBottom = R.dimen.dimen_14)
            } else if (bottomContainer1.visibility == VISIBLE) {
                ViewUtils.updateMarginsFromDimen(bottomContainer1, marginBottom = R.dimen.dimen_14)
                ViewUtils.updateMarginsFromDimen(bottomContainer2, marginBottom = R.dimen.dimen_0)
            }
        } ?: run {
            bottomContainer1.visibility = GONE
            bottomContainer2.visibility = GONE
        }

        //Right Toggle Button
        ToggleButtonHelper.bindToggleButton(
            rightAction,
            t.rightToggleButton,
            interaction
        )

        // Adapts the bound item to ResCardData, so that the helper's animation-state writes land
        // in snippetData.currentAnimationState. snippetData was just assigned from the non-null
        // parameter, so the non-null assertion holds. The toggle is captured when the adapter is
        // created.
        val data = object : ResCardData {

            private val snippet = snippetData!!

            private val toggleButton = snippetData?.topRightToggleButton

            override var currentAnimationState: Int
                get() = snippet.currentAnimationState
                set(state) {
                    snippet.currentAnimationState = state
                }

            override val rightToggleButton: ToggleButtonData?
                get() = toggleButton
        }

        ToggleButtonHelper.setupLottieAnimation(topRightLottie, data)

        //bgColor
        if (t.bgColor != null) {
            val color1 = ViewUtils.getColorFromData(imageContainer.context, t.bgColor)
            this.setBackgroundColor(
                color1 ?: ContextCompat.getColor(imageContainer.context, R.color.color_transparent)
            )
        } else {
            this.setBackgroundColor(ContextCompat.getColor(imageContainer.context, R.color.color_transparent))
        }

        // setOnClickListener also makes the view clickable. Without a clickAction, only the
        // clickable flag is cleared here.
        t.clickAction?.let {
            setOnClickListener(ImageTextSnippetClickListener(this, 19))
        } ?: run {
            isClickable = false
        }

        // RatingSnippetData
        setUpRatingView(t)


        // to show tag on top
        if (snippetData?.topTag == null) {
            tagLayout.visibility = GONE
        } else {
            tagLayout.visibility = VISIBLE
            val tagTitleData = ZTextData.create(
                textSize = 23,
                textData = this.snippetData?.topTag?.tagText,
                colorToken = R.color.sushi_white
            )
            ViewUtils.setTextData(imageTagText, tagTitleData)
        }

        // A gradient tag gets a gradient background with the same corner layout as in init. The
        // small triangle is tinted with the gradient's first color so the two read as one shape.
        snippetData?.topTag?.gradientColorData?.let { gradientColorData ->
            imageTagText.visibility = View.VISIBLE
            val dimension = context.resources.getDimension(R.dimen.dimen_0)
            val dimension1 = context.resources.getDimension(R.dimen.sushi_spacing_micro)
            ImageUtils.setGradientBackground(
                imageTagText,
                gradientColorData,
                floatArrayOf(
                    dimension,
                    dimension,
                    dimension1,
                    dimension1,
                    dimension1,
                    dimension1,
                    dimension,
                    dimension
                )
            )

            ViewUtils.getColorFromData(
                context,
                gradientColorData.colors?.let {
                    it.firstOrNull()
                }
            )?.let { color ->
                tagTriangleView.background?.setTint(color)
            }
        } ?: run {
            // Without a gradient, the tag text is hidden when empty, including when topTag is
            // null. Otherwise it gets a solid tagColorData background, falling back to
            // sushi_white.
            if (snippetData?.topTag?.tagText?.text.isNullOrEmpty()) {
                imageTagText.visibility = GONE
            } else {
                imageTagText.visibility = View.VISIBLE
                val dimension = context.resources.getDimension(R.dimen.dimen_0)
                val dimension1 = context.resources.getDimension(R.dimen.sushi_spacing_micro)
                ViewUtils.setCornerRadiiBackground(
                    imageTagText,
                    ViewUtils.getColorFromData(context, snippetData?.topTag?.tagColorData)
                        ?: this.resources.getColor(R.color.sushi_white),
                    floatArrayOf(
                        dimension,
                        dimension,
                        dimension1,
                        dimension1,
                        dimension1,
                        dimension1,
                        dimension,
                        dimension
                    )
                )
            }
        }

        // Finding and setting bottom left and top left image

        snippetData?.bottomLeftImage.let {
            val bottomLeftImageUrl = it?.url
            if (bottomLeftImageUrl.isNullOrEmpty()) {
                bottomLeftImage.visibility = GONE
            } else {
                snippetData?.multiTagData?.let {
                    bottomLeftImage.visibility = GONE
                } ?: run {
                    ImageUtils.setImageSizeWithRatio(
                        bottomLeftImage,
                        snippetData?.bottomLeftImage,
                        2.5f,
                        R.dimen.dimen_13
                    )
                    ViewUtils.setZImageData(
                        bottomLeftImage,
                        ZImageData.fromImageData(snippetData?.bottomLeftImage),
                        2.5f
                    )
                }
            }
        }

        // Same URL rule and sizing as the bottom-left image, with no dependency on multi tags.
        snippetData?.topLeftImage.let {
            val topLeftImageUrl = it?.url
            if (topLeftImageUrl.isNullOrEmpty()) {
                topLeftImage.visibility = GONE
            } else {
                ImageUtils.setImageSizeWithRatio(
                    topLeftImage,
                    snippetData?.topLeftImage,
                    2.5f,
                    R.dimen.dimen_13
                )
                ViewUtils.setZImageData(
                    topLeftImage,
                    ZImageData.fromImageData(snippetData?.topLeftImage),
                    2.5f
                )
            }
        }

        bottomRightTag?.let { ZTag.bindIfTextPresent(it, 
            snippetData?.bottomRightTag,
            R.color.sushi_white,
            R.color.sushi_black
        ) }
        // Transparency is subtracted from full opacity. For example, a transparency of 0.3 gives
        // alpha 0.7, and a missing value keeps alpha 1.
        bottomRightTag?.alpha = 1f - (snippetData?.bottomRightTag?.transparency?.toFloat() ?: 0f)

        bottomLeftTag?.let { ZTag.bindIfTextPresent(it, 
            snippetData?.bottomLeftTag,
            R.color.sushi_white,
            R.color.sushi_black
        ) }
        bottomLeftTag?.alpha = 1f - (snippetData?.bottomLeftTag?.transparency?.toFloat() ?: 0f)

        // A null noOfItemsHorizontal counts as Double.MAX_VALUE, so it never selects two-column
        // mode. For example, 2.0 gives true and 3.0 gives false.
        val isTwoColumn = (t.noOfItemsHorizontal ?: Double.MAX_VALUE) <= 2

        if (isTwoColumn) {
            // applyDecoration runs later in setData and sets imageContainer's corner radius again.
            // The radius that stays from this block is the gradient view's outline.
            imageContainer.setCornerRadius(context.resources.getDimension(R.dimen.dimen_12))
            (title.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = ViewUtils.getDimenPx(R.dimen.sushi_spacing_macro, context)
            }
            (subtitle1.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = ViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context)
            }
            (verticalSubtitiles.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = ViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context)
            }
            (verticalSubtitlesLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = 0
            }
            (verticalSubtitleView.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = 0
            }

            // Two-column mode gives the subtitle views zero top margins and a micro top padding.
            // The other mode uses nano-negative margins with a nano padding.
            verticalSubtitlesLayout.setPadding(
                0,
                ViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context),
                0,
                0
            )

            ViewUtils.setRoundedOutline(
                0,
                context.resources.getDimension(R.dimen.dimen_12),
                bottomGradientView
            )

        } else {
            imageContainer.setCornerRadius(context.resources.getDimension(R.dimen.dimen_10))

            ViewUtils.setRoundedOutline(
                0,
                context.resources.getDimension(R.dimen.dimen_10),
                bottomGradientView
            )

            (title.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = ViewUtils.getDimenPx(R.dimen.sushi_spacing_macro, context)
            }
            (subtitle1.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = ViewUtils.getDimenPx(R.dimen.sushi_spacing_femto, context)
            }
            (verticalSubtitiles.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = ViewUtils.getDimenPx(R.dimen.sushi_spacing_nano, context)
            }
            (verticalSubtitlesLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = ViewUtils.getDimenPx(R.dimen.sushi_spacing_nano_negative, context)
            }
            (verticalSubtitleView.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = ViewUtils.getDimenPx(R.dimen.sushi_spacing_nano_negative, context)
            }

            verticalSubtitlesLayout.setPadding(
                0,
                ViewUtils.getDimenPx(R.dimen.sushi_spacing_nano, context),
                0,
                0
            )
        }

        //Image Bottom Subtitle
        setBottomImageSubtitle(t)

        //Image Subtitle
        setImageBottomSubtitle(t)

        //tag
        setTagData(t)

        //Image Gradient
        setImageBottomGradient(t)

        // Applied after setBottomImageSubtitle has bound the text. A missing alignment is passed
        // to getTextGravity as null.
        imageBottomText.gravity = ViewUtils.getTextGravity(t.imageBottomSubtitle?.alignment)

        setImageLeadingOffset(t)

        // Must run after snippetData is set and after the bgColor and two-column steps, so that
        // its background and image radius are the final ones.
        applyDecoration()

        setupRightLottie()

        setSubtitle1Image(t)

    }

    /**
     * Binds imageBottomSubtitle in white, with its own maxLines or 1 by default. The suffix image
     * is sized square at dimen_10 and bound, or hidden when absent.
     */
    private fun setBottomImageSubtitle(snippetData: V2ImageTextSnippetDataType1) {
        StaticViewBinder.bindTextData(
            imageBottomText,
            ZTextData.create(
                textSize = 12,
                textData = snippetData.imageBottomSubtitle,
                colorToken = R.color.sushi_white,
                maxLines = snippetData.imageBottomSubtitle?.maxLines ?: 1
            )
        )

         snippetData.imageBottomSubtitle?.suffixImage?.let {
             ImageUtils.setImageSizeWithRatio(
                 view = imageBottomTextSuffixImage,
                 data = it,
                 ratio = 1.0f,
                 dimenWidthId = R.dimen.dimen_10)

             ViewUtils.setImageDataOrHide(
                 imageBottomTextSuffixImage,
                 snippetData.imageBottomSubtitle?.suffixImage,
                 null
             )

         } ?: run {
             imageBottomTextSuffixImage.visibility = GONE
         }
    }

    /**
     * Same layout as setBottomImageSubtitle, but for subtitle4 in imageBottomSubtext, with text
     * size 21.
     */
    private fun setImageBottomSubtitle(snippetData: V2ImageTextSnippetDataType1) {

        StaticViewBinder.bindTextData(
            imageBottomSubtext,
            ZTextData.create(
                textSize = 21,
                textData = snippetData.subtitle4,
                colorToken = R.color.sushi_white,
                maxLines = snippetData.subtitle4?.maxLines ?: 1
            )
        )

        snippetData.subtitle4?.suffixImage?.let {
            ImageUtils.setImageSizeWithRatio(
                view = imageBottomSubtextSuffixImage,
                data = it,
                ratio = 1.0f,
                dimenWidthId = R.dimen.dimen_10)

            ViewUtils.setImageDataOrHide(
                imageBottomSubtextSuffixImage,
                snippetData.subtitle4?.suffixImage,
                null
            )

        } ?: run {
            imageBottomSubtextSuffixImage.visibility = GONE
        }
    }

    /**
     * The tag container is used only when it has a non-null title. Otherwise tagText is hidden.
     */
    private fun setTagData(snippetData: V2ImageTextSnippetDataType1) {

        snippetData.bottomTagContainer?.run {
            this.title?.let { this } ?: run { null }
        }?.let { container ->
            val tagTitle = container.title
            StaticViewBinder.bindTextData(
                tagText,
                ZTextData.create(
                    textSize = 30,
                    textData = tagTitle,
                    colorAttr = R.attr.color_base_white
                )
            )

            // A given cornerRadius is taken as dp. Otherwise it falls back to sushi_spacing_micro
            // in px, and either value is converted to float.
            val cornerRadius = container.cornerRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: run {
                ViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context)
            }.toFloat()

            // The fallback fill is slate 800 at alpha (0.82 × 255).toInt(), which is 209.1
            // truncated to 209 out of 255.
            val backgroundColor = ViewUtils.getColorFromData(context, container.bgColor)
                ?: ColorUtils.setAlphaComponent(
                    ViewUtils.getColorFromToken(context, ColorToken.COLOR_BASE_SLATE_800),
                    (0.82 * 255f).toInt()
                )

            // Only the middle four entries carry the radius, with the first and last pairs at
            // zero, matching the top tag's corner layout.
            val cornerRadii = floatArrayOf(
                0f,
                0f,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                0f,
                0f
            )

            // The fallback stroke is white at alpha (0.4 × 255).toInt(), which is 102.
            val strokeColor = ViewUtils.getColorFromData(context, container.borderColor)
                ?: ColorUtils.setAlphaComponent(
                    ViewUtils.getColorFromToken(context, ColorToken.COLOR_BASE_WHITE),
                    (0.4 * 255f).toInt()
                )

            // A given borderWidth is converted as float dp. Otherwise the dimen_point_five pixel
            // size is used.
            val strokeWidth = container.borderWidth?.let {
                ViewUtils.floatDpToPx(it)
            } ?: run {
                ViewUtils.getDimenPx(R.dimen.dimen_point_five, context)
            }.toFloat()

            val borderDrawable = BorderDrawable(
                backgroundColor,
                strokeColor,
                strokeWidth,
                cornerRadii,
                Border.Config(false)
            )
            tagText?.background = borderDrawable
            tagText.visibility = VISIBLE
        } ?: run {
            tagText.visibility = GONE
        }
    }

    /**
     * Applies only when imageBottomGradient is set. When it is null, the container's background
     * and margins are not touched here.
     */
    private fun setImageBottomGradient(snippetData: V2ImageTextSnippetDataType1) {

        snippetData.imageBottomGradient?.let { gradientColorData ->
            val radius = snippetData.imageCornerRadiusData?.let {
                ViewUtils.dpToPx(it).toFloat()
            } ?: context.resources.getDimension(R.dimen.dimen_10)

            ImageUtils.setGradientBackgroundWithOrientation(
                imageBottomTextContainer,
                gradientColorData,
                floatArrayOf(
                    0f, 0f,
                    0f, 0f,
                    radius, radius,
                    radius, radius
                ),
                GradientDrawable.Orientation.TOP_BOTTOM
            )

            // Micro top and bottom margins are applied only together with the gradient.
            imageBottomTextContainer.let {
                ViewUtils.setMarginsFromDimens(
                    it,
                    top = R.dimen.sushi_spacing_micro,
                    bottom = R.dimen.sushi_spacing_micro
                )
            }
        }
    }

    companion object
}
