/*
 * Renders a card whose content is stacked vertically: a top animation, image or icon, a title, two
 * subtitles, and either a bottom button or bottom text, over optional background media, header
 * media, a gradient divider, a badge and a top-right icon. setData stores its argument in
 * snippetData and then calls updateTopMedia, updateTitleText and updateBottomButton. All three
 * read that field instead of taking a parameter, so it must be assigned before they run. Click
 * listeners for the root and four child views are installed once in the constructor, independent
 * of the bound data. Lottie playback goes through a view stub and a process-wide one-time
 * identifier store that records which non-repeating animations were already shown.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.databinding.ExpandedCardBinding
import com.calvizo.calvizoCommonsKit.store.volatileData.state.utils.OneTimeIdentifierUtils
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.BLottieAnimationView
import com.calvizo.calvizoCommonsKit.ui.customviews.LottieAnimationHandler
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.SwitchRunnable
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.OrderRefundActionLambda
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils as KitCommonUtils
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.animateAlpha
import com.calvizo.calvizoCommonsKit.utils.extensions.applyAccessibility
import com.calvizo.calvizoCommonsKit.utils.extensions.setConstraintBias
import com.calvizo.calvizoCommonsKit.utils.extensions.applyCornerRadius
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.utils.extensions.bindImage
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.calvizoCommonsKit.utils.extensions.setTextGravity
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.floatToPx
import com.zomato.ui.atomiclib.utils.getCornerRadii
import com.zomato.ui.atomiclib.utils.hideView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBackgroundWithRadii
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setLayoutConfigMargin
import com.zomato.ui.atomiclib.utils.setLayoutConfigPadding
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.atomiclib.utils.setPaddingDimens

class VerticalTextImageSnippet @JvmOverloads constructor(
    ctx: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: SnippetInteraction? = null,
) : ConstraintLayout(ctx, attr, defStyleAttr), DataBindable<VerticalTextImageSnippetData> {

    /**
     * Callback contract for the card's tappable parts. Each method receives the data bound at that
     * moment, which is null if setData has not yet succeeded.
     */
    interface SnippetInteraction {
        fun onSnippetClick(data: VerticalTextImageSnippetData?)
        fun onTopImageClick(data: VerticalTextImageSnippetData?)
        fun onBgImageClick(data: VerticalTextImageSnippetData?)
        fun onSubtitleClicked(data: VerticalTextImageSnippetData?)
        fun onBottomButtonClick(data: VerticalTextImageSnippetData?)
        fun onTopRightIconClicked(data: VerticalTextImageSnippetData?)
    }

    /**
     * Holds the last non-null data passed to setData. getCornerRadiusArray and the update methods
     * read it, so calling them before setData lays the card out as if every field were absent.
     */
    var snippetData: VerticalTextImageSnippetData? = null

    /**
     * The layout is inflated and attached to this view immediately. Every child reference below is
     * therefore valid from construction on, before any data is bound.
     */
    val binding: ExpandedCardBinding = ExpandedCardBinding.inflate(LayoutInflater.from(ctx), this, true)

    /**
     * Disabling clipping on this view, its padding and its outline lets children draw outside this
     * view's bounds and padding area.
     */
    init {
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        val onAnimationInflated = OrderRefundActionLambda(8)
        binding.animationStub.doOnInflate { onAnimationInflated(it) }
        // Each of the five listeners is a separate instance tied to this view and distinguished by
        // its index from 0 to 4, covering the root, the action button, the background media, the
        // top image and the subtitle.
        this.setOnClickListener(VerticalTextImageSnippetClickListener(this, 0))
        binding.actionButton.setOnClickListener(VerticalTextImageSnippetClickListener(this, 1))
        binding.mediaView.setOnClickListener(VerticalTextImageSnippetClickListener(this, 2))
        binding.imageView.setOnClickListener(VerticalTextImageSnippetClickListener(this, 3))
        binding.priceText.setOnClickListener(VerticalTextImageSnippetClickListener(this, 4))
        if (snippetData?.bottomTextData?.isClickable == true) {
            interaction?.onSnippetClick(snippetData)
        }
    }

    /**
     * Builds the per-corner radius array that setData and updateTopMedia use for backgrounds. When
     * cornerRadiusData is present, its cornerRadius is treated as dp and converted to pixels; for
     * example, 12 dp becomes 24 px at density 2. Without a cornerRadius value the
     * sushi_spacing_macro dimension is used. Without any cornerRadiusData, all corners are rounded
     * with that same default.
     */
    private fun getCornerRadiusArray(): FloatArray {
        val radius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
        snippetData?.cornerRadiusData?.let { cornerRadiusData ->
            return getCornerRadii(
                cornerRadiusData,
                cornerRadiusData.cornerRadius?.let { dpToPx(it).toFloat() } ?: radius
            )
        }
        return getCornerRadii(
            CornerRadiusData(
                isRounded = true
            ),
            radius
        )
    }

    // A non-repeating animation plays fully only the first time its identifier is seen
    private fun setLottieUI(data: AnimationData?) {
        // The key joins the animation URL, the identification id and a fixed suffix; for example,
        // "a.json" and "42" give "a.json42lottie_shown". A missing part is rendered by the string
        // template as the text "null", so two snippets without an id share a key for the same URL.
        val id = "${data?.url}${snippetData?.identificationData?.id}lottie_shown"
        // Null data also takes this branch, because null differs from false and repeatCount is
        // null. setLottieAnimationView then hides the stub. Only data with repeat set to false, or
        // with an explicit repeatCount, reaches the one-time check.
        if (data?.repeat != false && data?.repeatCount == null) {
            setLottieAnimationView(data)
        } else {
            if (OneTimeIdentifierUtils.containsOneTimeIdentifier(id)) {
                val inflatedView = binding.animationStub.getInflatedView<BLottieAnimationView>()
                if (inflatedView != null) {
                    inflatedView.post(
                        SwitchRunnable(
                            15,
                            this,
                            data
                        )
                    )
                } else {
                    // The animation was seen before but the stub has not been inflated in this
                    // view, so it is started with repeat forced off.
                    setLottieAnimationView(data?.copy(repeat = false))
                }
            } else {
                // The identifier is recorded before playback starts, so any later bind with the
                // same key takes the already-seen branch.
                OneTimeIdentifierUtils.addOneTimeIdentifier(id)
                setLottieAnimationView(data)
            }
        }
    }

    /**
     * A null argument hides the animation stub. A non-null argument makes the stub visible and
     * hands a new LottieAnimationHandler, built from this view and the data, to the stub's setData
     * callback.
     */
    private fun setLottieAnimationView(data: AnimationData?) {
        if (data != null) {
            binding.animationStub.visibility = VISIBLE
            val animationHandler = LottieAnimationHandler(
                this@VerticalTextImageSnippet,
                data
            )
            binding.animationStub.setData { animationHandler(this) }
        } else {
            binding.animationStub.visibility = GONE
        }
    }

    /**
     * Reads only snippetData, so it must run after setData has assigned the field.
     */
    fun updateBottomButton() {
        val button = binding.actionButton
        button.updateVisibility(snippetData?.bottomButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        // Only the "outline" type sets a stroke width. Other types keep whatever stroke the button
        // already had, including one left from a previous bind.
        if (snippetData?.bottomButton?.type == "outline") {
            button.strokeWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_seven)
        }
        // A button with neither a primary nor any secondary click action gets a transparent
        // ripple, so tapping it shows no press feedback.
        if (snippetData?.bottomButton?.clickAction == null && CommonUtils.isNullOrEmpty(
                snippetData?.bottomButton?.secondaryClickActions
            )
        ) {
            button.rippleColor = ResourceUtils.appContext.resources.getColorStateList(R.color.color_transparent)
        }
        // The cast requires the action button's parent to use FrameLayout.LayoutParams; with any
        // other parent this throws ClassCastException.
        button.layoutParams = (button.layoutParams as FrameLayout.LayoutParams).apply {
            width = if (snippetData?.fullWidth == true) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Only the value 1 disables clicks. Null or any other value leaves the button clickable.
        button.isClickable = !(snippetData?.bottomButton?.isActionDisabled == 1)
        // This assignment comes after updateVisibility, so bottomViewState decides the final
        // visibility. The button shows only for SHOW_BUTTON, whether or not bottomButton data
        // exists.
        button.visibility = if (snippetData?.bottomViewState == BottomViewState.SHOW_BUTTON) VISIBLE else GONE
        // Without a buttonAnimationType the state list animator is set to null, which removes any
        // press animation left from a previous bind.
        button.stateListAnimator = snippetData?.buttonAnimationType?.let {
            loadStateListAnimator(
                it, context
            )
        }
    }

    /**
     * Binds the title into the discountText view. The padding it sets here can be overridden later
     * by the size-specific block in setData, because that block runs afterwards.
     */
    fun updateTitleText() {
        val title = binding.discountText
        title.bindTextDataWithDefaults(
            ZTextData.create(
                24,
                snippetData?.title
            )
        )
        setLayoutConfigPadding(title, snippetData?.titleLayoutConfig)
        if (snippetData?.enableTitleMaxFont == true) {
            title.textSize = 48 * Resources.getSystem().displayMetrics.scaledDensity
        }

        // A title background colour makes the title wrap its text and draw a solid background with
        // the micro-spacing corner radius. Without one, the background is cleared and the title
        // spans the full width, which undoes a previous bind.
        val bgColor = snippetData?.title?.bgColor
        if (bgColor != null) {
            title.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            ViewBackgroundUtils.setSolidCornerBackground(
                CalvizoUiHelpers.resolveColorResource(
                    R.color.color_transparent, ColorUtils, context, bgColor
                ),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                title
            )
        } else {
            title.background = null
            title.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // Larger top padding is used only when both a title and a top image exist; every other
        // combination gets femto padding.
        if (snippetData?.title != null) {
            if (snippetData?.topImage != null) title.setPaddingDimens(top = R.dimen.sushi_spacing_base)
            else title.setPaddingDimens(top = R.dimen.sushi_spacing_femto)
        } else {
            title.setPaddingDimens(top = R.dimen.sushi_spacing_femto)
        }
        title.setTextGravity(snippetData?.title?.alignment ?: "center")
    }

    /**
     * Chooses exactly one top visual in priority order: an animation, then an image, then an icon.
     * It hides the other two, or hides all three when none is set. It then sizes the container's
     * border padding and top corner radius.
     */
    fun updateTopMedia() {
        val scaleType = ImageView.ScaleType.FIT_CENTER
        val image = snippetData?.topImage
        if (image?.animationData != null) {
            setLottieUI(image.animationData)
            binding.iconView.visibility = GONE
            binding.imageView.visibility = GONE
        } else if (snippetData?.topImage != null) {
            val imageView = binding.imageView
            val topImage = snippetData?.topImage
            // The border width is subtracted from both image dimensions so the image sits inside
            // the border view, which keeps the full size.
            val b = intOrZero(topImage?.border?.width?.let { CalvizoUiHelpers.convertFloatToInteger(it) })
            val topImageHeight = topImage?.height?.let { CalvizoUiHelpers.convertIntegerValue(it) }
            // Without an explicit width, the width is derived from the converted height times the
            // aspect ratio. For example, a height of 100 and a ratio of 1.5 give 150; a border
            // width of 2 then sizes the image to 148 by 98. No size is applied unless both
            // dimensions resolve.
            val topImageWidth = topImage?.width.let { width ->
                if (width != null) {
                    CalvizoUiHelpers.convertIntegerValue(width)
                } else {
                    topImage?.aspectRatio?.let { ratio ->
                        topImageHeight?.let { (it * ratio.toFloat()).toInt() }
                    }
                }
            }
            if (topImageHeight != null && topImageWidth != null) {
                setViewSize(imageView, topImageWidth - b, topImageHeight - b)
            }
            imageView.bindImage(topImage, scaleType)
            val borderView = binding.overlayView
            val border = topImage?.border
            if (topImage != null && border != null) {
                // The border view uses the same width rule as the image but falls back to 0 for a
                // missing height, so a border without a height collapses vertically.
                val borderHeight = intOrZero(topImage.height?.let { CalvizoUiHelpers.convertIntegerValue(it) })
                val borderWidth = topImage.width.let { width ->
                    if (width != null) {
                        CalvizoUiHelpers.convertIntegerValue(width)
                    } else {
                        topImage.aspectRatio?.let { (borderHeight * it.toFloat()).toInt() }
                    }
                }
                setViewSize(borderView, intOrZero(borderWidth), borderHeight)
                // Only the first border colour is used. A missing or unparseable colour falls back
                // to sushi_grey_300.
                val color = border.colors?.let { CommonUtils.getOrNull(0, it) }
                borderView.setBackgroundColor(
                    ColorUtils.resolveColorOrFallback(
                        borderView.context,
                        color,
                        ResourceUtils.getColor(R.color.sushi_grey_300)
                    )
                )
                val cornerRadiusData = CornerRadiusData(
                    isRounded = true,
                    cornerRadius = intOrZero(border.radius?.toInt())
                )
                borderView.applyCornerRadius(cornerRadiusData)
                imageView.setCornerRadius(
                    border.radius ?: 0f,
                )
                setBackgroundWithRadii(
                    imageView,
                    ResourceUtils.getColor(R.color.white),
                    getCornerRadiusArray()
                )
                borderView.visibility = VISIBLE
            } else {
                // Without a border, the overlay is hidden and the image background comes from the
                // hex colour, using parseColorOrDefault's default when that is absent.
                borderView.hideView()
                imageView.setBackgroundColor(
                    ColorUtils.parseColorOrDefault(
                        snippetData?.topImage?.backgroundColorHex
                    )
                )
            }
            binding.iconView.visibility = GONE
            binding.animationStub.visibility = GONE
        } else if (snippetData?.topIcon != null) {
            val iconView = binding.iconView
            snippetData?.topIcon?.let {
                iconView.bindIconView(it)
            }
            snippetData?.topIcon?.size?.let {
                val size = dpToPx(it.toInt())
                setViewSize(iconView, size, size)
            }

            val topIcon = snippetData?.topIcon
            // The icon stroke always uses white fill, grey 300 and half-point width. The icon's
            // own border data only switches the stroke on; it does not style it.
            if (topIcon != null && topIcon.border != null)
                setBackgroundWithStroke(
                    iconView,
                    ResourceUtils.getColor(R.color.white),
                    getCornerRadiusArray(),
                    ResourceUtils.getColor(R.color.sushi_grey_300),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )

            binding.imageView.visibility = GONE
            binding.animationStub.visibility = GONE
        } else {
            binding.iconView.visibility = GONE
            binding.animationStub.visibility = GONE
            binding.imageView.visibility = GONE
        }
        val container = binding.containerLayout
        // The snippet border width, converted to pixels, becomes equal padding on all four sides
        // of the container, or 0 without a border. The size-specific block in setData can later
        // change the bottom padding.
        val size = snippetData?.border?.width?.let { floatToPx(it) } ?: 0
        container.setPadding(size, size, size, size)
        applyCornerRadius(
            0,
            snippetData?.snippetLayoutConfig?.topRadius?.let { floatToPx(it).toFloat() } ?: 0f,
            container
        )
    }

    /**
     * Null data returns early and leaves the previous binding on screen. Otherwise the field is
     * assigned first, because the helper methods called below read snippetData rather than their
     * argument.
     */
    override fun setData(data: VerticalTextImageSnippetData?) {
        if (data == null) return
        snippetData = data
        applyAccessibility(binding.mediaView, data.bgMedia?.mediaData as? AccessibleItem)
        applyAccessibility(binding.imageView, data.topImage)
        // The vertical alignment becomes the container's vertical bias (top 0, centre 0.5, bottom 1).
        binding.containerLayout.setConstraintBias(
            with(KitCommonUtils) { data.alignment.parseAlignmentFraction(0f) }
        )
        val bgMedia = data.bgMedia
        if (bgMedia != null) {
            binding.mediaView.bindMedia(bgMedia)
        } else {
            binding.mediaView.visibility = GONE
        }
        val cornerRadiusArray = getCornerRadiusArray()
        val border = data.snippetBorder

        // showBorder draws a stroke even without snippetBorder; in that case the colour falls back
        // to sushi_grey_500 and the width to dimen_point_five. The else branch keeps the same fill
        // and radii with a transparent zero-width stroke, so the background shape stays the same
        // either way.
        if (border != null || data.showBorder == true) {
            setBackgroundWithStroke(
                binding.contentLayout,
                ColorUtils.resolveAnyColor(
                    context,
                    data.containerBgColorHex,
                    data.containerBgColorData
                ),
                cornerRadiusArray,
                ColorUtils.resolveColorOrDefault(
                    context,
                    data.snippetBorder?.colors?.let { CommonUtils.getOrNull(0, it) },
                    null
                ) ?: ResourceUtils.getColor(R.color.sushi_grey_500),
                data.snippetBorder?.width?.let { floatToPx(it) } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        } else {
            setBackgroundWithStroke(
                binding.contentLayout,
                ColorUtils.resolveAnyColor(
                    context,
                    data.containerBgColorHex,
                    data.containerBgColorData
                ),
                cornerRadiusArray,
                ResourceUtils.getColor(R.color.color_transparent),
                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
            )
        }

        binding.contentLayout.applyCornerRadius(data.cornerRadiusData)

        // The horizontal padding is applied to both side guidelines
        data.snippetLayoutConfig?.padding?.let { KitCommonUtils.parseScaledSpacing(it) }.let { paddingData ->
            binding.endGuideline.setGuidelineBegin(
                paddingData?.offset ?: 0
            )
            binding.bottomGuideline.setGuidelineBegin(paddingData?.top ?: 0)
            binding.topGuideline.setGuidelineEnd(paddingData?.offset ?: 0)
            binding.startGuideline.setGuidelineEnd(
                paddingData?.bottom ?: 0
            )
        }

        // Only a snippet with a click action gets a press animation, BOUNCE when none is
        // specified. Passing null otherwise clears any animation from an earlier bind.
        ViewStyleUtils.applyStateAnimation(this,
            if (data.clickAction != null)
                data.animationType ?: AnimationType.BOUNCE
            else null)

        binding.thumbnailView.bindMedia(data.headerMedia)

        updateTopMedia()

        binding.textStub.setData(SnippetViewConfigurer(this, 1))

        updateTitleText()

        val subTitle = binding.priceText
        // Either a prefix or a suffix icon on the subtitle sets the icon flag passed to the text
        // binder.
        val hasSubtitleIcon = data.subTitle?.suffixIcon != null || data.subTitle?.prefixIcon != null
        subTitle.bindTextDataWithDefaults(
            ZTextData.create(
                24,
                data.subTitle
            ),
            hasSubtitleIcon
        )
        // Margin and padding come from subtitleLayoutConfig, but the size block below sets the
        // subtitle's vertical padding again afterwards.
        setLayoutConfigMargin(
            subTitle,
            data.subtitleLayoutConfig
        )
        setLayoutConfigPadding(
            subTitle,
            data.subtitleLayoutConfig
        )
        subTitle.setTextGravity(
            data.subTitle?.alignment ?: "center"
        )
        val originalPriceSubTitle = binding.originalPriceText
        originalPriceSubTitle.bindTextDataWithDefaults(
            ZTextData.create(
                24,
                data.subTitle2
            )
        )
        originalPriceSubTitle.setTextGravity(
            data.subTitle2?.alignment ?: "center"
        )

        updateBottomButton()

        val bottomTextView = binding.titleText
        bottomTextView.bindTextDataWithDefaults(
            ZTextData.create(
                23,
                data.bottomTextData
            )
        )
        // The text is hidden unless bottomViewState is SHOW_TEXT. Because the button needs
        // SHOW_BUTTON, the bottom text and the bottom button are never visible together.
        bottomTextView.compoundDrawablePadding =
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        bottomTextView.visibility =
            if (data.bottomViewState == BottomViewState.SHOW_TEXT) VISIBLE else GONE

        val divider = binding.divider
        data.bgGradient?.let {
            divider.setGradientBackground(it)
            // The cast requires the divider's parent to use ConstraintLayout.LayoutParams.
            // heightPercentage becomes the dimension ratio string, and a null percentage clears
            // the ratio.
            divider.layoutParams = (divider.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    dimensionRatio = it.heightPercentage?.toString()
                }
        }

        divider.visibility = if (data.bgGradient != null) VISIBLE else GONE

        binding.badgeView.setData(data.overlayBadgeData)

        // Size presets override vertical padding set earlier in this method and in
        // updateTitleText. Only "extra_small" and "tiny" change the title's padding, and only
        // "extra_small" changes the container's bottom padding. Unknown or null sizes use the else
        // defaults.
        val size = data.size
        when (size) {
            "extra_small" -> {
                binding.discountText.setPaddingDimens(top = R.dimen.sushi_spacing_macro, bottom = R.dimen.sushi_spacing_mini)
                binding.containerLayout.setPaddingDimens(bottom = R.dimen.sushi_spacing_macro)
                subTitle.setPaddingDimens(top = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_nano)
                originalPriceSubTitle.setPaddingDimens(top = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_macro)
                binding.actionButton.setPaddingDimens(top = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_femto)
                bottomTextView.setPaddingDimens(top = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_femto)
            }

            "tiny" -> {
                binding.discountText.setPaddingDimens(top = R.dimen.sushi_spacing_macro, bottom = R.dimen.sushi_spacing_femto)
                subTitle.setPaddingDimens(top = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_macro)
                originalPriceSubTitle.setPaddingDimens(top = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_macro)
                binding.actionButton.setPaddingDimens(top = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_femto)
                bottomTextView.setPaddingDimens(top = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_femto)
            }

            "medium" -> {
                subTitle.setPaddingDimens(top = R.dimen.sushi_spacing_macro)
                originalPriceSubTitle.setPaddingDimens(top = R.dimen.sushi_spacing_macro)
                binding.actionButton.setPaddingDimens(top = R.dimen.qd_margin_20, bottom = R.dimen.qd_margin_20)
                bottomTextView.setPaddingDimens(top = R.dimen.qd_margin_20, bottom = R.dimen.qd_margin_20)
            }

            else -> {
                subTitle.setPaddingDimens(top = R.dimen.sushi_spacing_micro)
                originalPriceSubTitle.setPaddingDimens(top = R.dimen.sushi_spacing_micro)
                binding.actionButton.setPaddingDimens(top = R.dimen.sushi_spacing_macro, bottom = R.dimen.sushi_spacing_macro)
                bottomTextView.setPaddingDimens(top = R.dimen.sushi_spacing_macro, bottom = R.dimen.sushi_spacing_macro)
            }
        }

        val stub = binding.iconStub
        // With top-right icon data, an inflation callback and a data callback are registered on
        // the stub. Without it, the stub is hidden and an icon inflated by an earlier bind is
        // faded to alpha 0.
        if (data.topRightIconData != null) {
            stub.doOnInflate(SnippetViewConfigurer(this, 0))
            stub.setData(SnippetViewConfigurer(this, 2))
        } else {
            stub.visibility = GONE
            stub.getInflatedView<CalvizoIconView>()?.let { animateAlpha(it, 0f, null) }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Static entry point that plays the given animation on a snippet with repeat forced off;
         * null data hides the animation stub.
         */
        @JvmStatic
        fun applyLottieAnimation(view: VerticalTextImageSnippet, data: AnimationData?) {
            view.setLottieAnimationView(data?.copy(repeat = false))
        }

    }
}
