/*
 * A ConstraintLayout card that inflates its bound layout into itself and, in setData, maps a
 * ZV3ImageTextSnippetType30Data onto its child views: image size and rounding, markdown and text
 * rows, tag, left icon, button, background, right image items, overlay tag, padding and bottom
 * strip. The init block registers click listeners and inflate callbacks once, for children that
 * are inflated on demand. The stored data property is shared between setData and
 * updateOverlayImageTag, so setData assigns it before calling updateOverlayImageTag. On detach,
 * the countdown timer is reset if it was inflated.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.databinding.ZV3ImageTextSnippetType30Binding
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ViewInflateListener
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ImageViewBinder
import com.calvizo.calvizoCommonsKit.ui.customviews.timerView.CircularCountdownTimerView
import com.calvizo.calvizoCommonsKit.ui.customviews.timerView.TimerViewData
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewTextBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal.StripDataBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.MultiActionLambda
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ImageUtils

class ZV3ImageTextSnippetType30 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    val interaction: ZV3ImageTextSnippetType30Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<ZV3ImageTextSnippetType30Data> {

    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * ConstraintLayout. It is declared above init because init reads binding, and initializers run
     * in declaration order.
     */
    private val binding: ZV3ImageTextSnippetType30Binding =
        ZV3ImageTextSnippetType30Binding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Only setData writes this. It stays null until the first non-null setData, and
     * updateOverlayImageTag reads it.
     */
    var data: ZV3ImageTextSnippetType30Data? = null
        private set
    /**
     * Fallback pixel size for both image dimensions when the image data does not carry both a
     * width and a height.
     */
    private val defaultImageSize: Int = ViewUtils2.getDimensionPx(R.dimen.size_54,  context)
    /**
     * Nothing in this class assigns this. While it is null, updateOverlayImageTag inflates
     * tvImageTag instead of styling a view.
     */
    var overlayImageTagView: ZTextView? = null

    companion object {
        /**
         * Used as the default defStyle, meaning no default style attribute.
         */
        const val DEFAULT_VALUE = 0
    }

    init {
        // The whole card and the button use the same listener class, distinguished by their int
        // argument.
        setOnClickListener(ZV3ImageTextSnippetType30ClickListener(this, 2))
        binding.button.setOnClickListener(ZV3ImageTextSnippetType30ClickListener(this, 3))

        // Each deferred child gets its initializer here, so it is configured whenever it is
        // inflated, even if that happens after setData.
        binding.timer.doOnInflate(ZV3ImageTextSnippetType30ViewInitializer(this, 1))
        binding.tvMarkdown.doOnInflate(ZV3ImageTextSnippetType30ViewInitializer(this, 2))
        binding.rightBottomSubtitle.doOnInflate(ZV3ImageTextSnippetType30ViewInitializer(this, 3))
        binding.tvImageTag.setOnInflateListener(ViewInflateListener(this, 6))
        binding.bottomStrip.doOnInflate(ZV3ImageTextSnippetType30ViewInitializer(this, 0))
    }

    /**
     * There are three outcomes: tag data with a view styles and shows it; tag data without a view
     * only inflates tvImageTag and does no styling in this call; no tag data hides any existing
     * view.
     */
    fun updateOverlayImageTag() {
        val overlayImageTag = data?.overlayImageTag
        if (overlayImageTag != null) {
            val view = overlayImageTagView
            if (view != null) {
                ViewUtils2.setTextData(
                    view,
                    ZTextData.Companion.create(
                        typeData = 30,
                        text = overlayImageTag.tagText
                    )
                )
                // Resolves the tag background from tagColorData, with color_transparent supplied
                // alongside as the resource argument.
                val tagColor = CalvizoUiHelpers.resolveColorResource(
                    R.color.color_transparent,
                    ColorUtils,
                    view.context,
                    overlayImageTag.tagColorData
                )
                // Corners default to CornerRadiusData(true, true) when none is given. The radius
                // comes from cornerRadiusData.cornerRadius; if that is absent, even with
                // cornerRadiusData present, it is derived from the image type.
                val cornerRadiusData = overlayImageTag.cornerRadiusData ?: CornerRadiusData(true, true)
                val radius = overlayImageTag.cornerRadiusData?.cornerRadius?.toFloat()
                    ?: ImageUtils.resolveCornerRadius(
                        view,
                        data?.image?.type,
                        null
                    )

                ViewUtils2.setBackground(
                    view = view,
                    colorInt = tagColor,
                    bgRadii = ViewUtils2.cornerRadiiFor(cornerRadiusData, radius)
                )
                view.visibility = VISIBLE
            } else {
                binding.tvImageTag.inflate()
            }
        } else {
            // If the tag view was never inflated this does nothing.
            overlayImageTagView?.visibility = GONE
        }
    }

    /**
     * The as? cast yields null when the timer is not inflated or is another view type, so nothing
     * is reset in that case.
     */
    override fun onDetachedFromWindow() {
        (binding.timer.attachedView as? CircularCountdownTimerView)?.reset()
        super.onDetachedFromWindow()
    }

    /**
     * A null argument is ignored entirely: the previous data and every view keep their current
     * state.
     */
    override fun setData(data: ZV3ImageTextSnippetType30Data?) {
        data?.let {
            this.data = it
            // A null clickAnimation sets stateListAnimator to null, clearing any animator from an
            // earlier bind.
            stateListAnimator = it.clickAnimation?.loadStateListAnimator(context)
            // The prefix image is hidden when either markdownSubtitle or its prefixImage is
            // missing.
            it.markdownSubtitle?.prefixImage?.let { imageData ->
                binding.ivMarkdownPrefix.setData(ImageViewBinder(imageData, 0))
            } ?: run { binding.ivMarkdownPrefix.visibility = GONE }

            it.markdownSubtitle?.let { data ->
                binding.tvMarkdown.setData(MediaPreviewTextBinder(data, 5))
            } ?: run { binding.tvMarkdown.visibility = GONE }

            it.rightBottomSubtitle?.let { data ->
                binding.rightBottomSubtitle.setData(MediaPreviewTextBinder(data, 5))
            } ?: run { binding.rightBottomSubtitle.visibility = GONE }

            // There is no else branch, so when timer is null the timer view is left as it was.
            it.timer?.let {
                val timerData:TimerViewData = it
                binding.timer.setData { MultiActionLambda(timerData, 8).invoke(this) }
            }

            it.image?.let { image ->
                val sizedImage = image.takeIf { img -> img.width != null && img.height != null }
                val defaultPx = defaultImageSize
                if (sizedImage != null) {
                    binding.image.layoutParams.width = sizedImage.width?.let { width -> ViewUtils2.toPixels(width) } ?: defaultPx
                    binding.image.layoutParams.height = sizedImage.height?.let { height -> ViewUtils2.toPixels(height) } ?: defaultPx
                } else {
                    binding.image.layoutParams.width = defaultPx
                    binding.image.layoutParams.height = defaultPx
                }

                // A null isImageRounded counts as false. The left corners get half the height, so
                // a 54-pixel-tall image gets 27-pixel left radii and a semicircular left edge,
                // while the right corners use the standard corner dimension.
                if (it.isImageRounded == true) {
                    binding.image.apply {
                        ImageUtils.setRoundedImage(
                            image = image,
                            view = binding.image,
                            topLeftRadius = binding.image.layoutParams.height / 2f,
                            topRightRadius = ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
                            bottomLeftRadius = binding.image.layoutParams.height / 2f,
                            bottomRightRadius = ResourceUtils.getDimension(R.dimen.sushi_corner_radius)
                        )
                    }
                }
            }

            // tag view
            val primaryTagData = data?.tagData
            // The tag is shown only when tagData exists; otherwise it is set to GONE.
            primaryTagData?.let {
                binding.tag.visibility = VISIBLE
                binding.tag.setTagData(it)
            } ?: run { binding.tag.visibility = GONE }

            // left icon
            val leftIcon = data?.leftIcon
            // With a left icon, the container is forced visible. Without one, the image goes
            // through setImageWithFallback, and an image with a null url is passed as null.
            leftIcon?.let {
                ViewUtils2.setIconData(
                    binding.leftIcon,
                    it
                )
                binding.imageContainer.visibility = VISIBLE
            } ?: kotlin.run {
                ImageUtils.setImageWithFallback(
                    binding.image,
                    binding.imageContainer,
                    it.image?.takeIf { image -> image.url != null },
                    com.zomato.ui.lib.R.dimen.size_32
                )
            }

            // Title and the three subtitles share text type 21 and grey 900 colour.
            ViewUtils2.setTextData(
                binding.title,
                ZTextData.Companion.create(
                    typeData = 21,
                    text = data?.title,
                    textColorRes = R.color.sushi_grey_900
                ),
            )

            ViewUtils2.getDimensionPx(R.dimen.sushi_spacing_macro, context).let { padding ->
                binding.title.compoundDrawablePadding = padding
            }

            ViewUtils2.setTextData(
                binding.subtitle1,
                ZTextData.Companion.create(
                    typeData = 21,
                    text = data?.subtitle,
                    textColorRes = R.color.sushi_grey_900
                ),
            )

            ViewUtils2.setTextData(
                binding.subtitle2,
                ZTextData.Companion.create(
                    typeData = 21,
                    text = data?.subtitle2,
                    textColorRes = R.color.sushi_grey_900
                ),
            )

            ViewUtils2.setTextData(
                binding.subtitle3,
                ZTextData.Companion.create(
                    typeData = 21,
                    text = data?.subtitle3,
                    textColorRes = R.color.sushi_grey_900
                ),
            )

            binding.button.apply {
                // The button's visibility follows it.button.
                updateVisibility(it.button, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                ViewUtils2.setMargins(
                    this,
                    start =  R.dimen.sushi_spacing_macro,
                    end =  R.dimen.sushi_spacing_macro
                )
            }

            // Only the plain-colour background below uses this resolved colour; the
            // gradientColorData branch builds its stroke from it.borderColor directly.
            val borderColor = ViewUtils2.resolveColorOrNull(context, it.borderColor)
                ?: ContextCompat.getColor(context, R.color.color_transparent)


            // Priority is cardUIData.radius (converted from dp), then it.cornerRadius (used as
            // given, with no conversion), then the type10 dimension. For example,
            // cardUIData.radius 12 gives floatToPx(12) even when cornerRadius is set.
            val cornerRadius = it.cardUIData?.radius?.let { radius ->
                ViewUtils2.floatToPx(radius).toFloat()
            } ?: it.cornerRadius ?: ViewUtils2.getDimensionPx(
                R.dimen.v1_type10_corner_radius,
                 context
            ).toFloat()

            // topRadius and bottomRadius override the shared radius per edge. The top value fills
            // the first four radii entries and the bottom value fills the last four.
            val topCornerRadius = it.topRadius?.let { radius ->
                ViewUtils2.floatToPx(radius).toFloat()
            } ?: cornerRadius

            val bottomCornerRadius = it.bottomRadius?.let { radius ->
                ViewUtils2.floatToPx(radius).toFloat()
            } ?: cornerRadius

            // The background has three branches, tried in order: gradientColorData, then
            // bgConfig.gradient, then a solid bgColor. The apply block writes strokeColor onto the
            // data object itself before use.
            it.gradientColorData?.apply {
                strokeColor = ZColorData.create(
                    it.borderColor,
                    R.color.color_transparent
                )
                ViewStyleUtils.applyGradientColors(
                        view = this@ZV3ImageTextSnippetType30,
                        gradientColorData = this,
                        cornerRadius = floatArrayOf(
                            topCornerRadius,
                            topCornerRadius,
                            topCornerRadius,
                            topCornerRadius,
                            bottomCornerRadius,
                            bottomCornerRadius,
                            bottomCornerRadius,
                            bottomCornerRadius
                        )
                    )
            } ?: it.bgConfig?.gradient?.let { gradient ->
                context?.let { ctx ->

                    val radii = floatArrayOf(
                        topCornerRadius,
                        topCornerRadius,
                        topCornerRadius,
                        topCornerRadius,
                        bottomCornerRadius,
                        bottomCornerRadius,
                        bottomCornerRadius,
                        bottomCornerRadius
                    )

                    // If there are no colors, no drawable is built. The branch still returns
                    // gradient, which is non-null, so the solid-colour fallback is skipped.
                    gradient.colors?.takeIf { colorList -> colorList.isNotEmpty() }?.let { colors ->
                        background = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            gradientType = GradientDrawable.LINEAR_GRADIENT
                            // An orientation that cannot be parsed falls back to LEFT_RIGHT.
                            orientation = ViewStyleUtils.parseOrientation(gradient)
                                ?: GradientDrawable.Orientation.LEFT_RIGHT

                            // One colour gives a solid fill. With several, entries that fail to
                            // resolve are dropped, so three colours with one unresolvable become a
                            // two-stop gradient.
                            if (colors.size == 1) {
                                ViewUtils2.resolveColorValue(
                                    context = ctx,
                                    data = colors.first()
                                )?.let { color ->
                                    setColor(color.toInt())
                                }
                            } else {
                                setColors(colors.map { colorData ->
                                    ViewUtils2.resolveColorValue(
                                        context = ctx,
                                        data = colorData
                                    )?.toInt()
                                }.filterNotNull().toIntArray())
                            }

                            // GradientDrawable reads radii as x/y pairs for top-left, top-right,
                            // bottom-right and bottom-left, so the four top values cover the two
                            // top corners.
                            cornerRadii = radii
                        }
                    }

                }
                // A gradient config without colors leaves the background untouched
                gradient
            } ?: kotlin.run {

                // An unresolvable or absent bgColor falls back to transparent, leaving only the
                // rounded shape and border.
                val bgColor = ViewUtils2.resolveColorOrNull(context, it.bgColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent)

                ViewUtils2.setBackgroundWithRadii(
                    this,
                    bgColor,
                    floatArrayOf(
                        topCornerRadius,
                        topCornerRadius,
                        topCornerRadius,
                        topCornerRadius,
                        bottomCornerRadius,
                        bottomCornerRadius,
                        bottomCornerRadius,
                        bottomCornerRadius
                    ),
                    borderColor,
                    0,
                    null,
                    null
                )

            }

            val rightItemsSetData = data?.rightImageItems
            // setData runs for any non-null list, including an empty one; visibility is decided
            // separately further down.
            rightItemsSetData?.let {
                binding.rightImageItems.setData(it)
            }
            binding.ivImageTag.apply {
                ViewUtils2.setImageData(this, data?.tagImage, null)
                layoutParams.apply {
                    // A tagImage dimension given in dp is converted to pixels; a missing one
                    // becomes WRAP_CONTENT.
                    layoutParams.width = data?.tagImage?.width?.let { width -> ViewUtils2.toPixels(width) }
                        ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = data?.tagImage?.height?.let { height -> ViewUtils2.toPixels(height) }
                        ?: ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            // Runs after this.data was assigned at the top of this block, so it reads the tag of
            // the new data.
            updateOverlayImageTag()
            val radius = ResourceUtils.getDimension(R.dimen.size_6)
            binding.ivImageTag.setCornerRadius(radius)

            // A null or empty list hides the right image items.
            binding.rightImageItems.setVisible(!rightItemsSetData.isNullOrEmpty())

            // Missing card elevation means 0, so the card renders flat.
            val elevation = it.cardUIData?.elevation ?: 0f
            setElevation(ViewUtils2.floatToPx(elevation).toFloat())

            // Without layoutConfigData, padding is reset to zero so a re-bound view does not keep
            // padding from an earlier bind.
            val padding = it.layoutConfigData
            if (padding != null) {
                binding.leftLayout.setPadding(
                    ViewUtils2.getDimensionPixelOffset(padding.paddingStart, context),
                    ViewUtils2.getDimensionPixelOffset(padding.paddingTop, context),
                    ViewUtils2.getDimensionPixelOffset(padding.paddingEnd, context),
                    ViewUtils2.getDimensionPixelOffset(padding.paddingBottom, context)
                )
            } else {
                binding.leftLayout.setPadding(0,0,0,0)
            }


            val bottomStrip = binding.bottomStrip
            // The strip is shown and bound only when bottomStripData exists, and hidden otherwise.
            it.bottomStripData?.let { stripData ->
                bottomStrip.visibility = VISIBLE
                bottomStrip.setData(StripDataBinder(stripData, 5))
            } ?: run {
                bottomStrip.visibility = GONE
            }
        }
    }

}
