/*
 * Renders a card snippet: a main image with overlays and corner tags, title and subtitles, an
 * optional stepper, rating, toggle button, top title strip, two info banners and a bottom strip,
 * all driven by one ZV2ImageTextSnippetDataType16. The constructor inflates the layout, caches
 * each child view in a field and applies fixed styling once. setData then runs a fixed sequence of
 * private setters, and each one shows, hides, sizes or fills its own region. Several setters read
 * state left by earlier ones (cornerRadius, this.data and child visibilities), so the call order
 * in setData matters. Analytics are dispatched at most once per data object, guarded by its
 * isTracked flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.alignmentToGravity
import com.zomato.ui.atomiclib.utils.applyImageFilter
import com.zomato.ui.atomiclib.utils.applyRoundedBackground
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.bindImage
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.getGradientOrientation
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setRoundedOutline
import com.zomato.ui.atomiclib.utils.setStrokeBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setTextGravity
import com.zomato.ui.atomiclib.utils.setTextWithIcon
import com.zomato.ui.atomiclib.utils.setZImageDimensions
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.getTextType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.TopContainer
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZMultiTagView
import com.zomato.ui.lib.utils.ImageDimensionHelper
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.bindVerticalSubtitles
import com.zomato.ui.lib.utils.setGradientBackground
import com.zomato.ui.lib.utils.setImageDimensions

/**
 * Each setter both shows and hides its region, so one instance can be rebound to different items.
 * interaction defaults to null and is handed to the toggle-button binding.
 */
class ZV2ImageTextSnippetType16 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), DataBindable<ZV2ImageTextSnippetDataType16> {

    /**
     * Scale factor passed to setImageDimensions for every top-left badge image, together with the
     * dimen_16 fallback size.
     */
    private val imageScale: Float = 2.5F
    /**
     * Leading offset in dp used for the top-left images when the first one sets no
     * imageLeadingOffset. Because it is negative, by default the badge column gets a negative
     * start margin (see setRootContainerMargin).
     */
    private val defaultLeadingOffset = -4
    /**
     * Fallback text size for the bottom container icon when its data gives no size.
     */
    private val iconSize = 12f
    /**
     * Gap handed to bindVerticalSubtitles between stacked vertical subtitles.
     */
    private val verticalSubtitleGap = 1
    /**
     * Cleared at the start of every setData so no text carries over from the previous item.
     */
    private val spannableText = SpannableStringBuilder()

    /**
     * Wraps the stepper and subtitle2/subtitle3. setStepperContainer hides it when none of those
     * three is visible.
     */
    val priceStepperContainer: LinearLayout?

    val restaurantName: ZTextView?

    val subtitle2View: ZTextView?

    val subtitle3View: ZTextView?

    val subtitle4View: ZTextView?

    val subtitle5View: ZTextView?

    val subtitle5Image: ZRoundedImageView

    /**
     * Declared nullable, and every use goes through ?., so binding skips it when the lookup finds
     * no such view.
     */
    val stepper: ZStepper?

    val separator: ZSeparator?

    val multiTagView: ZMultiTagView

    val bottomContainer: LinearLayout

    val bottomContainerIcon: ZIconFontTextView

    val bottomContainerTitle: ZTextView

    val bottomContainerSeparator: GenericSeparatorView

    val bottomRightTag: ZTag

    val image: ZRoundedImageView

    val imageTagContainer: LinearLayout

    val infoContainerImage: ZRoundedImageView

    val imageTag: ZImageTagView

    val infoContainerTitle: ZTextView

    val infoContainer: LinearLayout

    val topInfoContainerTitle: ZTextView

    val topInfoContainer: FrameLayout

    val lottieAnimationView: ZLottieAnimationView

    val ratingSnippet: RatingSnippetItem

    val rightAction: ZButton

    val rightActionContainer: FrameLayout

    val rightActionLottieContainer: FrameLayout

    val rootContainer: LinearLayout

    val imageFrameLayout: FrameLayout

    val topImage1: ZRoundedImageView

    val topImage2: ZRoundedImageView

    val titleView: ZTextView

    val subtitleView: ZTextView

    val subtitleImage: ZRoundedImageView

    val textContainer: LinearLayout

    val topLeftImageContainer: LinearLayout

    val verticalSubtitleView: VerticalSubtitleView

    val verticalSubtitlesContainer: LinearLayout

    val bottomSubtitlesContainer: LinearLayout

    val topTitleContainer: LinearLayout

    val topTextTitle: StaticTextView

    val topTextTitlePrefixImage: ZRoundedImageView

    val prefixImage: ZRoundedImageView

    val bottomLeftTag: ZTag

    val overlayImage: ZRoundedImageView

    /**
     * Radius used for the top title strip outline and gradient. It starts from sushi_corner_radius
     * and is recomputed on each bind by setMultiTagSubtitleImageRadius, which must run before
     * setTopTitle reads it.
     */
    internal var cornerRadius: Float

    /**
     * Gap passed to setTextWithIcon for the bottom container title.
     */
    private val subtitleSpacing: Float
    /**
     * Corner padding from dimen_16, passed twice when binding the bottom-left image tag.
     */
    private val imageCornerPadding: Int
    /**
     * Last item passed to setData. setOverlay reads its image filter, so it is assigned before any
     * setter runs.
     */
    var data: ZV2ImageTextSnippetDataType16? = null
        private set

    init {
        // The layout is inflated into this view first; every findViewById below depends on it.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_16, this)

        priceStepperContainer = findViewById(R.id.price_stepper_container)
        restaurantName = findViewById(R.id.restaurant_name)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        subtitle5View = findViewById(R.id.subtitle5)
        subtitle5Image = findViewById(R.id.subtitle5_image)
        stepper = findViewById(R.id.stepper)
        separator = findViewById(R.id.seperator)
        multiTagView = findViewById(R.id.multitag_view)
        bottomContainer = findViewById(R.id.bottomContainer)
        bottomContainerIcon = findViewById(R.id.bottomContainerIcon)
        bottomContainerTitle = findViewById(R.id.bottomContainerTitle)
        bottomContainerSeparator = findViewById(R.id.bottomContainerTopSeparator)
        bottomRightTag = findViewById(R.id.bottom_right_tag)
        image = findViewById(R.id.image)
        imageTagContainer = findViewById(R.id.imageTagContainer)
        infoContainerImage = findViewById(R.id.info_container_image)
        imageTag = findViewById(R.id.image_tag)
        infoContainerTitle = findViewById(R.id.info_container_title)
        infoContainer = findViewById(R.id.info_container)
        topInfoContainerTitle = findViewById(R.id.top_info_container_title)
        topInfoContainer = findViewById(R.id.top_info_container)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        rightAction = findViewById(R.id.rightAction)
        rightActionContainer = findViewById(R.id.rightActionContainer)
        rightActionLottieContainer = findViewById(R.id.rightActionLottieContainer)
        rootContainer = findViewById(R.id.root_container)
        imageFrameLayout = findViewById(R.id.image_frame_layout)
        topImage1 = findViewById(R.id.topImage1)
        topImage2 = findViewById(R.id.topImage2)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitleImage = findViewById(R.id.subtitle_image)
        textContainer = findViewById(R.id.textContainer)
        topLeftImageContainer = findViewById(R.id.topLeftImageContainer)
        verticalSubtitleView = findViewById(R.id.verticalSubtitleView)
        verticalSubtitlesContainer = findViewById(R.id.verticalSubtitlesLL)
        bottomSubtitlesContainer = findViewById(R.id.llImageBottomSubtitles)
        topTitleContainer = findViewById(R.id.top_title_container)
        topTextTitle = findViewById(R.id.top_text_title)
        topTextTitlePrefixImage = findViewById(R.id.top_text_title_prefix_image)
        prefixImage = findViewById(R.id.image1)
        bottomLeftTag = findViewById(R.id.bottom_left_tag)
        overlayImage = findViewById(R.id.overlay_image)

        // Default radius until the first bind overrides it.
        cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        resources.getDimensionPixelOffset(R.dimen.corner_radius_nano)
        subtitleSpacing = resources.getDimensionPixelOffset(R.dimen.dimen_11).toFloat()
        imageCornerPadding = resources.getDimensionPixelOffset(R.dimen.dimen_16)


        // Ripple on the root container with micro corner radius and the transparent and grey_600
        // colours. setPrefixImage reapplies the ripple with a radius chosen per item.
        ViewUtils2.applyRippleBackground(
            rootContainer,
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        // Lets children draw into the padding area instead of being clipped at it.
        clipToPadding = false
        setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
        // Raised elevation keeps the top-left badge column and the multi-tag view drawn above the
        // siblings they overlap.
        topLeftImageContainer.elevation =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).toFloat()
        multiTagView.elevation =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).toFloat()

        // Fixed aspect ratio for the main image view, set once for all items.
        image.aspectRatio = 1.45f

        // Taps on the whole snippet go through ImageTextSnippetClickListener, built with this view
        // and the type code 26.
        setOnClickListener(ImageTextSnippetClickListener(this, 26))

        // Press-state scale animation on the root container.
        rootContainer.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(getContext(), R.animator.scale_animator)

        // White circular border around the toggle button container, drawn with the small stroke
        // width.
        ViewUtils2.applyCircularBorder(
            ContextCompat.getColor(getContext(), R.color.sushi_white),
            rightActionContainer,
            ContextCompat.getColor(getContext(), R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )

        // Stepper events are routed through a listener holding this view. This does nothing when
        // the layout has no stepper.
        stepper?.setStepperInterface(V2ImageTextSnippetType16StepperListener(this))
    }

    /**
     * Always wraps the item's bottomLeftImage, even if it is null, in a TagData with only the
     * image set.
     */
    private fun setBottomLeftImage(type: ZV2ImageTextSnippetDataType16?) {
        val tagData = TagData(image = type?.bottomLeftImage)
        imageTag.bindTagData(tagData, imageCornerPadding, imageCornerPadding)
    }

    /**
     * With no tag data the tag is hidden. Otherwise it is bound with a transparent colour
     * argument, and its text size comes from the text type of the tag text's font.
     */
    private fun setBottomLeftTag(type: ZV2ImageTextSnippetDataType16) {
        val tagData = type.bottomLeftTagData
        if (tagData == null) {
            bottomLeftTag.visibility = GONE
        } else {
            bottomLeftTag.setTagData(type.bottomLeftTagData, R.color.color_transparent)
            val textSizeData = type.bottomLeftTagData?.tagText?.font
            bottomLeftTag.setTextSize(textSizeData?.getTextType())
        }
    }

    /**
     * Alpha is 1 minus transparency: a transparency of 0.3 gives alpha 0.7, and a missing
     * transparency gives fully opaque 1. Black is the colour argument passed with the tag data.
     */
    private fun setBottomRightTag(type: ZV2ImageTextSnippetDataType16) {
        bottomRightTag.setTagData(type.bottomRightTag, R.color.sushi_black)
        val transparency = 1 - (type.bottomRightTag?.transparency?.toFloat() ?: 0f)
        bottomRightTag.alpha = transparency
    }

    /**
     * The tag row is hidden only when the right tag, the left image and the left tag data are all
     * null. If any one is present, all three setters run and each handles its own null.
     */
    private fun setBottomTagsContainer(type: ZV2ImageTextSnippetDataType16?) {
        val shouldHide =
            type?.bottomRightTag == null && type?.bottomLeftImage == null && type?.bottomLeftTagData == null
        val container = imageTagContainer
        if (shouldHide) container.visibility = GONE
        else {
            container.visibility = VISIBLE
            // type is non-null here, because a null item makes every ?.-chain null and so makes
            // shouldHide true.
            setBottomLeftTag(type!!)
            setBottomRightTag(type)
            setBottomLeftImage(type)
        }
    }

    /**
     * Int.MIN_VALUE marks an unset height and maps to WRAP_CONTENT; any other value is used as a
     * pixel height. Layout params are reassigned only when the height actually changes, which
     * avoids a layout request on identical rebinds.
     */
    private fun setContainerHeight(type: ZV2ImageTextSnippetDataType16) {
        val maxHeight = if (type.maxContainerHeight == Int.MIN_VALUE) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            type.maxContainerHeight
        }
        val container = textContainer
        val urlLayoutParams = container.layoutParams
        if (urlLayoutParams.height != maxHeight) {
            urlLayoutParams.height = maxHeight
            container.layoutParams = urlLayoutParams
        }
    }

    /**
     * Binds the optional bottom strip: separator, title with optional icon, leading icon,
     * background and spacing. The margin block at the end reads the separator visibility set at
     * the top, so that step must stay first.
     */
    private fun setDataToBottomContainer(type: ZV2ImageTextSnippetDataType16) {
        val bottomContainerData = type.bottomContainer
        val topSeparator = bottomContainerData?.topSeparator
        val separator = bottomContainerSeparator
        // The separator shows only when the bottom container and its topSeparator both exist. When
        // shown, its inner line gets mini margins on both sides.
        if (bottomContainerData == null || topSeparator == null) separator.visibility = GONE
        else {
            separator.visibility = VISIBLE
            separator.setData(topSeparator)
            separator.findViewById<View>(R.id.line_separator)
                ?.setMarginsRes(start = R.dimen.sushi_spacing_mini, end = R.dimen.sushi_spacing_mini)
        }

        // Strip visibility depends only on titleData, not on the icon or background.
        if (bottomContainerData?.titleData == null)
            bottomContainer.visibility = GONE else bottomContainer.visibility = VISIBLE

        val iconPadding = getDimenPixelSize(R.dimen.sushi_spacing_micro, context)
        bottomContainerTitle.compoundDrawablePadding = iconPadding

        bottomContainerData?.run {
            val iconStart: String? = titleData?.iconStartIcon
            val iconEnd: String? = titleData?.iconEndIcon

            // When either icon string is set, text and icon are composed by setTextWithIcon, and a
            // start icon takes priority over an end icon. Example: with iconStart and iconEnd both
            // set, the start icon is drawn as a prefix startIconCount times, or once if the count
            // is unset. With neither icon, plain bindTextData is used.
            if (!iconStart.isNullOrEmpty() || !iconEnd.isNullOrEmpty()) {
                val shouldPrefixIcon = !iconStart.isNullOrEmpty()
                val icon = if (shouldPrefixIcon) iconStart.orEmpty() else iconEnd.orEmpty()
                val textSize = getDimenPixelSize(R.dimen.sushi_textsize_100, context).toFloat()
                val text = titleData?.text?.toString() ?: ""
                val textColor = if (titleData != null) {
                    titleData!!.getTextColor(bottomContainerTitle.context)
                } else ContextCompat.getColor(context, R.color.sushi_black)
                val iconCount = if (shouldPrefixIcon) {
                    titleData?.startIconCount ?: 1
                } else {
                    titleData?.endIconCount ?: 1
                }
                val iconColor = if (shouldPrefixIcon) {
                    titleData?.getIconStartColor(context)
                } else titleData?.getIconEndColor(context)
                val textViewType = titleData?.textViewType

                bottomContainerTitle.setTextWithIcon(
                    shouldPrefixIcon,
                    icon,
                    text,
                    textSize,
                    textColor,
                    subtitleSpacing,
                    iconColor,
                    iconCount,
                    textViewType
                )
            } else bottomContainerTitle.bindTextData(titleData)
        }

        // The icon text size falls back to 12 when the icon has no size.
        ViewUtils2.bindIconData(bottomContainerIcon, type.bottomContainer?.icon)
        bottomContainerIcon.setTextSize(type.bottomContainer?.icon?.size?.toFloat() ?: iconSize)

        // The background is cleared when there is no colour, so a previous item's colour does not
        // remain.
        val bgColor = type.bottomContainer?.bgColor
        if (bgColor != null) {
            bottomContainer.setBackgroundColor(bgColor.getColor(context))
        } else {
            bottomContainer.background = null
        }

        // The spacing swaps with the separator. With a separator, the separator takes the micro
        // top gap and the strip femto. Without one, the strip itself takes micro.
        if (separator.visibility == VISIBLE) {
            bottomContainerSeparator.setMarginsRes(top = R.dimen.sushi_spacing_micro)
            bottomContainer.setMarginsRes(top = R.dimen.sushi_spacing_femto)
        } else {
            bottomContainerSeparator.setMarginsRes(top = R.dimen.sushi_spacing_femto)
            bottomContainer.setMarginsRes(top = R.dimen.sushi_spacing_micro)
        }
    }

    /**
     * Binds the multi-tag row and subtitle image, then recomputes cornerRadius. It uses the item's
     * cornerRadius in dp converted by dpToPx, or the sushi_corner_radius dimen when that is unset.
     */
    private fun setMultiTagSubtitleImageRadius(
        type: ZV2ImageTextSnippetDataType16
    ) {
        multiTagView.setMultiTagDataWithVisibility(type.multiTagData)
        subtitleImage.bindImage(type.subtitleImageData, null)

        // The subtitle is indented by micro spacing only when a subtitle image precedes it, and
        // set to 0 otherwise, so a rebound view loses the old indent.
        subtitleView.layoutParams = (subtitleView.layoutParams as? LinearLayout.LayoutParams)?.apply {
            marginStart = if (type.subtitleImageData != null)
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) else 0
        }
        cornerRadius = (type.cornerRadius?.let { dpToPx(it) }
            ?: resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius)).toFloat()
    }

    /**
     * With overlay data, the main image is tinted with the resolved colour (0 when it cannot be
     * resolved) and the overlay image is loaded on top. Without it, the item's own image filter
     * from this.data is applied or the filter is cleared, and the overlay is hidden.
     */
    private fun setOverlay(
        data: V2ImageTextSnippetType16OverlayContainerData?,
    ) {
        if (data != null) {
            val mColor = context.resolveColor(data.color)
            image.setColorFilter(mColor ?: 0)
            overlayImage.loadImageData(data.image, null)
        } else {
            val mImageFilter = this.data?.imageData?.imageFilter
            if (mImageFilter != null) {
                image.applyImageFilter(mImageFilter)
            } else {
                image.colorFilter = null
            }
            overlayImage.visibility = GONE
        }
    }

    /**
     * The root ripple radius depends on the prefix image: size_4 without one, sushi_spacing_pico
     * with one. The image is sized with a 0.75 scale and a size_72 fallback before loading.
     */
    private fun setPrefixImage(data: ImageData?) {
        val marginResource = if (data == null) R.dimen.size_4 else R.dimen.sushi_spacing_pico
        ViewUtils2.applyRippleBackground(rootContainer, resources.getDimension(marginResource), null, null)
        if (data == null) prefixImage.visibility = GONE else prefixImage.run {
            setImageDimensions(this, data, 0.75f, R.dimen.size_72)
            loadImageData(data)
        }
    }

    /**
     * The rating shows only for a non-null, non-empty rating list; null and empty both hide it.
     */
    private fun setRatingItem(type: ZV2ImageTextSnippetDataType16) {
        type.ratingData?.takeIf { it.isNotEmpty() }?.let { ratingData ->
            ratingSnippet.visibility = VISIBLE
            ratingSnippet.updateRatingData(type.ratingSize, ratingData)
        } ?: run {
            ratingSnippet.visibility = GONE
        }
    }

    /**
     * Shows the right toggle and its animation container when the item has a rightToggleButton.
     * Bookmark and collection toggles get a size_45 animation with a femto top margin; any other
     * type gets size_28 with macro. The container's top margin reads topInfoContainer visibility,
     * which bindInfoContainer sets earlier in setData.
     */
    private fun setRightToggleButton(type: ZV2ImageTextSnippetDataType16) {
        val button = type.rightToggleButton
        if (button != null) {

            rightActionContainer.visibility = VISIBLE
            rightActionLottieContainer.visibility = VISIBLE

            val size: Int
            if (button.toggleType == "bookmark" || button.toggleType == "collection") {
                size = getDimenPixelSize(R.dimen.size_45, context)
                rightActionLottieContainer.setMarginsRes(top = R.dimen.sushi_spacing_femto)
            } else {
                size = getDimenPixelSize(R.dimen.size_28, context)
                rightActionLottieContainer.setMarginsRes(top = R.dimen.sushi_spacing_macro)
            }
            val layoutParams = lottieAnimationView.layoutParams
            layoutParams.width = size
            layoutParams.height = size
            lottieAnimationView.layoutParams = layoutParams

            val uniqueId = type.rightToggleButton?.uniqueId.orEmpty()
            getDimenPixelSize(R.dimen.sushi_textsize_100, rightAction.context)

            // Binds the button, its animation view and its container to the toggle data and
            // interaction, keyed by uniqueId, which is an empty string when absent.
            ToggleButtonHelper.bindToggleButton(
                rightAction,
                type.rightToggleButton,
                interaction,
                uniqueId,
                lottieAnimationView,
                rightActionContainer
            )

            // A visible top info banner pushes the toggle down with the larger size_30 top margin
            // instead of macro spacing.
            val maxTopMargin =
                if (topInfoContainer.visibility == View.VISIBLE) R.dimen.size_30
                else R.dimen.sushi_spacing_macro

            rightActionContainer.setMarginsRes(top = maxTopMargin)

        } else {
            rightActionContainer.visibility = GONE
            rightActionLottieContainer.visibility = GONE
        }
    }

    /**
     * Computes start and top margins so the top-left badge column can overhang the card's start
     * edge. Example: with topLeftImages present and no leading offset, dpToPx(-4) is negative, say
     * -8 px, so negativeLeftMargin is 8 and the column's start margin is -8. Positive offsets, or
     * no images, give 0. The top margin is base spacing plus, when topTitleTextHeight is set,
     * macro spacing plus that height.
     */
    private fun setRootContainerMargin(type: ZV2ImageTextSnippetDataType16) {
        val snippetImageData =
            type.topLeftImages?.firstOrNull()
        val snippetImageSize = snippetImageData?.imageLeadingOffset
        val containerMarginForTopLeftImage =
            type.topLeftImages?.takeIf { it.isNotEmpty() }?.let {
                dpToPx(snippetImageSize ?: defaultLeadingOffset)
            }
        var negativeLeftMargin =
            if (containerMarginForTopLeftImage != null && containerMarginForTopLeftImage < 0) containerMarginForTopLeftImage * -1
            else 0
        val snippetBottomPadding = AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val bottomPadding = type.topTitleTextHeight?.let {
            AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_macro) + it
        } ?: 0
        topLeftImageContainer.updateMargins(
            start = -negativeLeftMargin,
            top = snippetBottomPadding + bottomPadding
        )
        // With a prefix image that has a trailing offset, the start margin is minus the sum of
        // that offset in px and the overhang, e.g. 12 + 8 gives -20. With no prefix image, the
        // root and multi-tag take the column's -8.
        if (type.prefixImageData != null) {
            // Without a trailing offset the prefix image resets the start margin to zero
            val imageTrailingOffset = type.prefixImageData?.imageTrailingOffset
            val snippetyImageTopMargin =
                if (imageTrailingOffset != null) dpToPx(imageTrailingOffset) + negativeLeftMargin else 0
            negativeLeftMargin = -1 * snippetyImageTopMargin
        } else {
            negativeLeftMargin *= -1
        }
        rootContainer.updateMargins(start = negativeLeftMargin)
        multiTagView.updateMargins(
            start = negativeLeftMargin,
            top = snippetBottomPadding + bottomPadding
        )
    }

    /**
     * The stepper shows when the item has stepper data, using sizeType 2 as the default. The
     * container visibility check must follow the subtitle binds, because it reads the visibility
     * of subtitle2 and subtitle3 after they are bound.
     */
    private fun setStepperContainer(type: ZV2ImageTextSnippetDataType16) {
        if (type.stepper != null) {
            stepper?.visibility = VISIBLE
            stepper?.setZStepperSizeType(type.stepper?.sizeType ?: 2)
        } else {
            stepper?.visibility = GONE
        }

        subtitle2View?.let { bindSubtitle(it, type) }
        subtitle3View?.let { bindSubtitle(it, type) }

        priceStepperContainer?.visibility =
            if (stepper?.visibility == VISIBLE || subtitle2View?.visibility == VISIBLE || subtitle3View?.visibility == VISIBLE) VISIBLE else GONE
    }

    /**
     * The row is hidden when both subtitle4 and subtitle5 texts are null or empty; text in either
     * one keeps it visible.
     */
    private fun setSubtitlesWithPrefixImages(type: ZV2ImageTextSnippetDataType16) {
        bottomSubtitlesContainer.visibility =
            if (type.subtitle4?.text.isNullOrEmpty() && type.subtitle5?.text.isNullOrEmpty()) GONE
            else VISIBLE

        subtitle4View.bindTextData(type.subtitle4)
        subtitle5View.bindTextData(type.subtitle5)
        with(subtitle5Image) {
            // The subtitle5 image is sized with a 3.77 scale and a size_9 fallback, and subtitle5
            // is indented by micro spacing only when that image exists.
            setZImageDimensions(type.subtitle5ImageData, 3.77f, R.dimen.size_9)
            bindImage(type.subtitle5ImageData, null)
        }

        subtitle5View?.layoutParams = (subtitle5View?.layoutParams as? LinearLayout.LayoutParams)?.apply {
            marginStart = if (type.subtitle5ImageData != null)
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) else 0
        }
    }

    /**
     * Binds the main image, title and subtitle. The image data may first get a dimension, so its
     * size is known before loading.
     */
    private fun setTitleSubtitleImage(type: ZV2ImageTextSnippetDataType16) {
        type.imageData?.let { imageData ->
            val numberOfItemsPerScreen = type.noOfItemsPerScreen
            // Derive the image size from the screen width when no dimension is set yet
            if (imageData.imageDimensionInterface == null && ImageDimensionHelper.isDimensionsEnabled() &&
                numberOfItemsPerScreen != null && numberOfItemsPerScreen > 0f
            ) {
                val aspectRatio = imageData.aspectRatio
                // A null or non-positive aspect ratio leaves the dimension unset. Example: a 1080
                // px screen and 2.5 items per screen give a width of 432 px, and an aspect ratio
                // of 1.5 gives a height of 288 px.
                if (aspectRatio != null && aspectRatio > 0f) {
                    val packageWidth = ViewUtils2.getScreenWidth(AtomicLibInit.requireContext()) / numberOfItemsPerScreen
                    val packageHeight = packageWidth / aspectRatio
                    // The dimension is stored on the image data object itself, so later binds of
                    // the same item find it set and skip this block.
                    imageData.imageDimensionInterface =
                        SimpleImageDimension(packageWidth.toInt(), packageHeight.toInt())
                }
            }
        }

        image.bindImage(type.imageData, null)
        titleView.bindTextData(type.titleData)
        subtitleView.setZTextData(type.subtitleData)
    }

    /**
     * The separator follows the top container title: it is visible with a title and hidden without
     * one.
     */
    private fun setTopContainer(type: ZV2ImageTextSnippetDataType16) {
        val titleData = type.topContainer?.titleData
        separator?.visibility = if (titleData == null) View.GONE else View.VISIBLE
        restaurantName.bindTextData(type.topContainer?.titleData)
    }

    /**
     * Up to two images reuse the fixed topImage1/topImage2 views. More than two replace them with
     * new image views, one per item, each with a size_3 bottom margin. If the larger path ran on
     * an earlier bind, topImage1 has no parent and both fixed views are re-added. With one image,
     * the second slot is bound with null.
     */
    private fun setTopLeftImages(type: ZV2ImageTextSnippetDataType16) {
        type.topLeftImages?.takeIf { it.isNotEmpty() }?.let { imagesData ->
            topLeftImageContainer.visibility = VISIBLE
            if (imagesData.size <= 2) {
                if (topImage1.parent == null) {
                    topLeftImageContainer.removeAllViews()
                    topLeftImageContainer.addView(topImage1)
                    topLeftImageContainer.addView(topImage2)
                }
                setImageDimensions(topImage1, getListItemOrNull(0, imagesData), imageScale, R.dimen.dimen_16)
                setImageDimensions(topImage2, getListItemOrNull(1, imagesData), imageScale, R.dimen.dimen_16)
                topImage1.loadImageData(getListItemOrNull(0, imagesData), null)
                topImage2.loadImageData(getListItemOrNull(1, imagesData), null)
            } else {
                topImage1.visibility = GONE
                topImage2.visibility = GONE
                // Views created below are dropped by this same removeAllViews on the next bind
                // that has more than two images.
                topLeftImageContainer.removeAllViews()

                type.topLeftImages?.let {
                    it.forEach { imageData ->
                        val imageView = ZRoundedImageView(context).apply {
                            layoutParams = ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            loadImageData(imageData, null)
                            setImageDimensions(this, imageData, imageScale, R.dimen.dimen_16)
                        }
                        topLeftImageContainer.addView(imageView)
                        imageView.setMarginsRes(bottom = R.dimen.size_3)
                    }
                }
            }
        } ?: run {
            topImage1.visibility = GONE
            topImage2.visibility = GONE
            topLeftImageContainer.visibility = GONE
        }
    }

    /**
     * A null container hides the strip, removes the image frame's outline and gives the frame a
     * femto top margin.
     */
    private fun setTopTitle(container: TopContainer?) {
        if (container == null) {
            imageFrameLayout.outlineProvider = null
            imageFrameLayout.setMarginsRes(top = R.dimen.sushi_spacing_femto)
            topTextTitle.visibility = GONE
            topTitleContainer.visibility = GONE
            return
        }

        topTitleContainer.visibility = VISIBLE

        topTitleContainer.setPaddingRes(
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_mini,
            R.dimen.sushi_spacing_base,
            R.dimen.size_32
        )

        // The image frame is rounded and pulled up by size_27, which overlaps the strip's size_32
        // bottom padding.
        setRoundedOutline(0, cornerRadius, imageFrameLayout)
        val imageVerticalMargin = -AtomicLibInit.getDimensionPixelOffset(R.dimen.size_27)
        imageFrameLayout.updateMargins(top = imageVerticalMargin)

        val titleData = container.titleData
        // A prefix image aligns the title to the start. Without one, the title is centred and the
        // prefix image is hidden.
        if (titleData != null && titleData.prefixImage != null) {
            topTextTitle.gravity = Gravity.START
            topTextTitlePrefixImage.loadImageData(container.titleData?.prefixImage, null)
        } else {
            topTextTitle.gravity = Gravity.CENTER
            topTextTitlePrefixImage.visibility = GONE
        }

        // The title is shown as single-line white text of type 20.
        StaticViewBinder.setTextData(
            topTextTitle,
            ZTextData.create(
                type = 20,
                textData = container.titleData,
                textColorResId = R.color.sushi_white,
                maxLines = 1
            )
        )
        // The gradient is drawn with the shared cornerRadius. It runs top to bottom when no
        // orientation is given, the border falls back to white, and the border width is 0 when
        // unset.
        val bgGradient = container.bgGradient
        if (bgGradient != null) {
            val orientation = getGradientOrientation(container.bgGradient)
            val direction = orientation ?: GradientDrawable.Orientation.TOP_BOTTOM
            val borderColor = context.resolveColor(container.borderColor)
            val border = borderColor
                ?: ThemeUtils.getColor(
                    context,
                    R.color.sushi_white
                )
            val borderWidth = container.borderWidth?.let { floatDpToPx(it) } ?: 0
            ImageUtils.setGradientBackground(
                topTitleContainer,
                bgGradient,
                cornerRadius,
                direction,
                border,
                borderWidth
            )
        } else {
            topTitleContainer.background = null
        }
    }

    /**
     * When the item has vertical subtitles, both the container and verticalSubtitleView are handed
     * to bindVerticalSubtitles with type 23, the secondary text colour and micro spacing.
     * Otherwise both are hidden.
     */
    private fun setVerticalSubtitles(type: ZV2ImageTextSnippetDataType16?) {
        val verticalSubtitles = type?.verticalSubtitles
        if (verticalSubtitles != null) {
            bindVerticalSubtitles(
                verticalSubtitlesContainer.context,
                verticalSubtitles,
                verticalSubtitlesContainer,
                23,
                R.attr.color_text_secondary,
                R.dimen.sushi_spacing_micro,
                verticalSubtitleGap = verticalSubtitleGap,
                verticalSubtitleView = verticalSubtitleView
            )
        } else {
            verticalSubtitlesContainer.visibility = GONE
            verticalSubtitleView.visibility = GONE
        }
    }

    /**
     * Callbacks a host implements for this snippet; here the instance is passed to the
     * toggle-button binding.
     */
    interface Interaction : SnippetInteraction2 {
        fun handleV2ImageTextSnippetType16Tap(item: ZV2ImageTextSnippetDataType16?)
        fun onV2ImageTextSnippetType16StepperIncrement(item: ZV2ImageTextSnippetDataType16?)
    }

    /**
     * Serves both banner slots. A banner shows only when its container and title both exist. The
     * background uses the gradient first, then bgColor, and is cleared otherwise. Alpha is 1 minus
     * the bgColor transparency even when a gradient is drawn, e.g. 0.2 gives 0.8. The image is
     * loaded only when the view is this.infoContainer.
     */
    fun bindInfoContainer(container: TopContainer?, infoContainer: View, title: ZTextView) {
        val titleData = container?.titleData
        if (container != null && titleData != null) {
            infoContainer.visibility = VISIBLE

            val bgGradient = container.bgGradient
            if (bgGradient != null) {
                infoContainer.background = bgGradient.getLinearGradientColorDrawable(context)
            } else {
                val infoBgColor = context.resolveColor(container.bgColor)
                if (infoBgColor != null) {
                    infoContainer.setBackgroundColor(infoBgColor)
                } else {
                    infoContainer.background = null
                }
            }

            val transparency = 1 - (container.bgColor?.transparency?.toFloat() ?: 0f)
            infoContainer.alpha = transparency

            if (infoContainer == this.infoContainer) infoContainerImage.loadImageData(container.image, null)
            title.bindTextData(
                ZTextData.create(
                    type = 32,
                    textData = titleData,
                    textColorResId = R.color.sushi_white
                )
            )
            val iconPadding = getDimenPixelSize(R.dimen.sushi_spacing_mini, context)
            title.compoundDrawablePadding = iconPadding

            // Title gravity follows the data's alignment.
            val gravity = alignmentToGravity(titleData.alignment)
            setTextGravity(gravity, title)

        } else {
            infoContainer.visibility = GONE
        }
    }

    /**
     * Routes each view to its matching subtitle field by comparing it with the cached subtitle
     * fields. Any other view is left untouched.
     */
    fun bindSubtitle(view: ZTextView, type: ZV2ImageTextSnippetDataType16) {
        if (view == subtitle2View) view.bindTextData(type.subtitle2)
        if (view == subtitle3View) view.bindTextData(type.subtitle3)
    }

    /**
     * Null input is ignored and leaves the previous item bound. The order below carries
     * dependencies: this.data is set before setOverlay, bindInfoContainer runs before
     * setRightToggleButton, and setMultiTagSubtitleImageRadius runs before setTopTitle.
     */
    override fun setData(data: ZV2ImageTextSnippetDataType16?) {
        data ?: return

        this.data = data
        spannableText.clear()

        setTitleSubtitleImage(data)
        setDataToBottomContainer(data)
        setSubtitlesWithPrefixImages(data)
        setVerticalSubtitles(data)
        setTopLeftImages(data)
        setBottomTagsContainer(data)
        setTopContainer(data)
        setStepperContainer(data)
        setRatingItem(data)
        setRootContainerMargin(data)

        bindInfoContainer(
            data.infoContainer,
            infoContainer,
            infoContainerTitle
        )

        bindInfoContainer(
            data.topInfoContainer,
            topInfoContainer,
            topInfoContainerTitle
        )

        setRightToggleButton(data)
        setMultiTagSubtitleImageRadius(data)

        // The outline provider is rebuilt on every bind from this view and 0.
        rootContainer.outlineProvider = V2ImageTextOutlineProvider(this, 0)

        setContainerHeight(data)
        setTopTitle(data.topTextContainer)
        setPrefixImage(data.prefixImageData)
        setOverlay(data.overlayContainer)

        // Tracking fires at most once per data object, and only when a bridge delegate exists. The
        // flag is set either way, so an item bound while there is no delegate is not tracked on
        // later binds.
        if (!data.isTracked) {
            if (UiLibBridge.delegate != null) {
                AnalyticsTrackingProvider().dispatchTrackingData(data)
            }
        }
        data.isTracked = true
    }
}
