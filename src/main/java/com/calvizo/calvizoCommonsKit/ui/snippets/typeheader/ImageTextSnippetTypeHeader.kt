/*
 * Renders a header card from an ImageTextDataTypeHeader inside a ConstraintLayout. setData stores
 * the model and then configures the views of the inflated CompositeTextBinding in turn: loading
 * overlay, background image, tags, leading image, title, suffix, right-side control, subtitles,
 * guideline padding and a rounded or gradient background. Click listeners set up in init and
 * during binding read the stored data when tapped and pass it to the optional
 * ImageTextHeaderConfig. An entry animation runs through ViewAnimations, and AnimationListener
 * clears the model's animationData once it starts, so binding the same object again does not
 * replay it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setDebouncedClickListener
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.CompositeTextBinding
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.applyConstraints
import com.calvizo.calvizoCommonsKit.utils.extensions.bindMarkdownText
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.calvizoCommonsKit.utils.extensions.setButtonStyle
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Snippet view whose appearance is rebuilt on each setData call; interaction is optional and every
 * callback is skipped while it is null.
 */
class ImageTextSnippetTypeHeader @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextHeaderConfig? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    SnippetLifecycleHolder<ImageTextDataTypeHeader> {
    /**
     * Last model passed to setData; listeners read it when tapped, so they always report the most
     * recently bound header.
     */
    private var data: ImageTextDataTypeHeader? = null

    /** The data bound last, for renderers that react to payloads. */
    val currentData: ImageTextDataTypeHeader?
        get() = data

    /**
     * Must stay above the binding property: Kotlin runs initializers in declaration order, and
     * CompositeTextBinding.bind needs the inflated children to already be attached to this view.
     */
    init {
        LayoutInflater.from(ctx).inflate(R.layout.qd_layout_image_text_snippet_type_header, this)
    }

    val binding: CompositeTextBinding = CompositeTextBinding.bind(this)
    /**
     * Pixel size from the size_48 dimension, used as both width and height of the leading image.
     */
    private val size: Int = ResourceUtils.getDimensionPixelOffset2(R.dimen.size_48)

    /**
     * Created on first use and reused, so every animation started on this view shares one listener
     * tied to this view.
     */
    private val animationListener by lazy {
        AnimationListener(this)
    }

    /**
     * Turning off child, padding and outline clipping lets children and animated transforms draw
     * past this view's bounds.
     */
    init {
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        // The suffix listener can only be attached once that view is inflated, so it is registered
        // through onInflated rather than set directly.
        binding.suffixText.onInflated = { view ->
            view.setOnClickListener {
                data?.let { data1 ->
                    interaction?.onHeaderTittleSuffixClicked(data1)
                }
            }
        }
        binding.rightButton.setOnClickListener {
            data?.let { data1 ->
                interaction?.onRightButtonClicked(data1)
            }
        }
    }

    /**
     * A null model returns at once and leaves every view as the previous bind left it.
     */
    override fun setData(data: ImageTextDataTypeHeader?) {
        data ?: return
        this.data = data

        val animationData = data.animationData
        // With no animation, transforms are reset so a recycled view does not keep a scale or
        // offset from an earlier animation.
        if (animationData != null) {
            ViewAnimations.applyAnimation(this, animationData, animationListener)
        } else {
            with(ViewAnimations) { this@ImageTextSnippetTypeHeader.resetTransform() }
        }

        // The overlay is shown only for the LOADING state; any other state, or no overlay data,
        // hides it.
        val loadingData =
            data.loadingOverlayData?.takeIf {
                it.state == LoadingErrorState.LOADING
            }
        binding.apply {
            if (loadingData != null) {
                loadingOverlay.visibility = View.VISIBLE
                loadingOverlay.setData { val view = this
                    view?.setData(loadingData)
                }
            } else {
                loadingOverlay.visibility = View.GONE
            }
        }

        // A header with no primary or secondary click action gets no press animation; otherwise
        // the press effect defaults to SCALE_EFFECT.
        if (data.clickAction == null && data.secondaryClickActions == null) {
            stateListAnimator = null
        } else {
            val animationType = data.clickAnimation ?: AnimationType.SCALE_EFFECT
            stateListAnimator = loadStateListAnimator(animationType, context)
            // The listener looks up this.data when tapped rather than capturing the parameter, so
            // it sends whatever header is bound at that moment.
            setDebouncedClickListener(250L) {
                this.data?.let { interaction?.onHeaderClicked(it) }
            }
        }
        binding.apply {
            if (data.bgImageData != null) {
                // The block reads the stored data's bgImageData when it runs instead of the local
                // parameter.
                backgroundImage.setData { val view = this
                    ViewUtils2.setImageData(view, this@ImageTextSnippetTypeHeader.data?.bgImageData)
                }
            } else {
                backgroundImage.visibility = View.GONE
            }
        }
        binding.apply {
            val tagData = data.rightTagData
            if (tagData != null) {
                statusTag.setData { val view = this
                    ZTag.bind(view, tagData)
                }
                // The order animation appears only when the right tag's image carries an animation
                // URL; a tag without one still shows statusTag, with orderAnimation hidden.
                val url = tagData.image?.animationData?.url
                if (url != null) {
                    orderAnimation.setData { val view = this
                        ViewUtils2.setImageData(view, tagData.image)
                    }
                } else {
                    orderAnimation.visibility = View.GONE
                }
            } else {
                orderAnimation.visibility = View.GONE
                statusTag.visibility = View.GONE
            }
        }
        binding.apply {
            val animationActionData = data.rightAnimationData
            if (animationActionData != null) {
                statusAnimation.setData { val view = this
                    view.loadThemedAnimation(animationActionData)
                }
            } else {
                statusAnimation.visibility = View.GONE
            }

            val iconTagData = data.imageData
            if (iconTagData != null) {
                // The leading image is forced to a square of size pixels whatever its layout
                // declares.
                imageStub.setData { val view = this
                    view.layoutParams =
                        view.layoutParams.apply {
                            width = size
                            height = size
                        }
                    ViewUtils2.setImageData(view, iconTagData)
                }
            } else {
                // Hiding the image would leave the title and underlined subtitle constrained to a
                // gone view, so both are re-anchored to the parent start.
                imageStub.visibility = View.GONE
                // Without an image, the title starts at the parent's edge
                titleText.applyConstraints { val params = this
                    params.startToStartOf = ConstraintLayout.LayoutParams.PARENT_ID
                }

                // The underlined subtitle is only adjusted once its view has been inflated
                underlineText.attachedView?.let { attachedView ->
                    attachedView.applyConstraints { val params = this
                        params.startToStartOf = ConstraintLayout.LayoutParams.PARENT_ID
                        params.topToBottomOf = titleText.id
                    }
                    ViewUtils2.setViewMarginRes(
                        attachedView,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_nano,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                    )
                }
            }

            // The 1-line limit passed here is later overridden by the explicit maxLines set just
            // below.
            titleText.bindTextDataWithDefaults(
                ZTextData.create(
                    55,
                    data.titleData,
                    defaultTextColorRes = R.color.sushi_black,
                    maxLines = 1,
                ),
            )

            // Set after binding, so titleData.maxLines decides the final line count; for example,
            // maxLines 2 allows two lines and null keeps one.
            val maxLines = data.titleData?.maxLines ?: 1
            titleText.maxLines = maxLines

            val prefixIcon = data.titleData?.prefixIcon
            // The padding is applied only when a prefix or suffix icon exists; otherwise
            // compoundDrawablePadding keeps its earlier value.
            if (prefixIcon != null || data.titleData?.suffixIcon != null) {
                titleText.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro)
            }

            // A clickable suffix without textData counts as absent and hides the suffix view.
            val suffixData = data.clickableTitleSuffix?.takeIf { it.textData != null }
            if (suffixData != null) {
                suffixText.setData { val view = this
                    view?.bindMarkdownText(
                        ZTextData.create(55, suffixData.textData),
                        suffixData,
                    )
                }
            } else {
                suffixText.visibility = View.GONE
            }

            val tagText = data.tagData?.tagText
            if (tagText != null) {
                binding.tagText.setData { val view = this
                    view?.bindTextDataWithDefaults(
                        ZTextData.create(12, tagText),
                    )
                }
            } else {
                binding.tagText.visibility = View.GONE
            }

            // The right button and icon are hidden and the button background is cleared first, so
            // a rebind never keeps the previous right-side control.
            rightButton.apply {
                visibility = View.GONE
                background = null
            }
            rightIcon.visibility = View.GONE

            // Only one right-side control is shown, in priority order: clickable text, then
            // button, then icon; if all are null, none is shown.
            when {
                data.rightClickableText != null -> setRightClickableText(data.rightClickableText!!)
                data.rightButtonData != null -> setRightButtonData(data.rightButtonData!!)
                data.rightIconData != null -> setRightIconData(data.rightIconData!!)
            }

            updateSubtitles()

            // Each layoutConfigData padding field holds a dimension resource id, resolved to
            // pixels before it moves the matching guideline; a null field uses the base or extra
            // spacing resource.
            val paddingStart = data.layoutConfigData?.paddingStart ?: R.dimen.sushi_spacing_base
            startGuideline.setGuidelineBegin(
                ResourceUtils.getDimensionPixelOffset2(paddingStart),
            )
            val paddingEnd = data.layoutConfigData?.paddingEnd ?: R.dimen.sushi_spacing_base
            endGuideline.setGuidelineEnd(
                ResourceUtils.getDimensionPixelOffset2(paddingEnd),
            )

            val paddingTop = data.layoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_extra
            topGuideline.setGuidelineBegin(
                ResourceUtils.getDimensionPixelOffset2(paddingTop),
            )
            val paddingBottom = data.layoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_extra
            bottomGuideline.setGuidelineEnd(
                ResourceUtils.getDimensionPixelOffset2(paddingBottom),
            )

            // radius is read as dp: a value of 12 becomes dpToPxInt(12f) pixels, the same radius
            // on all four corners.
            val radiusRes = data.radius
            if (radiusRes != null) {
                // A null or unresolvable card colour falls back to transparent, and the same
                // applies to the border colour.
                val bgColor =
                    context?.let { ViewUtils2.resolveColorData(it, data.cardBgColorData) }
                        ?: ResourceUtils.getColor2(R.color.color_transparent)
                val cornerRadius = ViewUtils2.dpToPxInt(radiusRes.toFloat()).toFloat()
                val borderColor =
                    context?.let { ViewUtils2.resolveColorData(it, data.cardBorderColorData) }
                        ?: ResourceUtils.getColor2(R.color.color_transparent)
                // A null border width becomes 0 pixels.
                val borderWidth = data.cardBorderWidth?.let { ViewUtils2.dpToPxInt(it) } ?: 0
                ViewUtils2.applyRoundedBackgroundDefault(
                    this@ImageTextSnippetTypeHeader,
                    bgColor,
                    cornerRadius,
                    borderColor,
                    borderWidth,
                )
            } else {
                // Without a uniform radius, the top and bottom radii from the model (0 when null)
                // shape a stroked background through CommonUtils.buildCornerRadii.
                val bgColor =
                    data.cardBgColorData?.let { colorData ->
                        context?.let { ViewUtils2.resolveColorData(it, colorData) }
                    } ?: ResourceUtils.getColor2(R.color.color_transparent)
                val topRadiusDp = data.topRadius ?: 0f
                val bottomRadiusDp = data.bottomRadius ?: 0f
                val radii = CommonUtils.buildCornerRadii(topRadiusDp, bottomRadiusDp)
                val borderColor =
                    context?.let { ViewUtils2.resolveColorData(it, data.cardBorderColorData) }
                        ?: ResourceUtils.getColor2(R.color.color_transparent)
                val borderWidth = data.cardBorderWidth?.let { ViewUtils2.dpToPxInt(it) } ?: 0
                ViewUtils2.applyStrokedCornerBackground(
                    this@ImageTextSnippetTypeHeader,
                    bgColor,
                    radii,
                    borderColor,
                    borderWidth,
                    null,
                    null,
                )
            }

            val icon2Data = data.rightIcon2Data
            if (icon2Data != null) {
                rightIconVerticalCenter.setData { val view = this
                    // The second right icon reports its own clickAction and does nothing when that
                    // action is null.
                    view.setOnClickListener {
                        this@ImageTextSnippetTypeHeader.data?.let { header ->
                            icon2Data.clickAction?.let { action ->
                                interaction?.onHeaderRightIcon2Clicked(header, action)
                            }
                        }
                    }
                }
            } else {
                rightIconVerticalCenter.visibility = View.GONE
            }
            // Radii are converted from dp to pixels as floats; a null radius gives 0.
            val topRadius = data.topRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
            val bottomRadius = data.bottomRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
            // The first four entries carry the top radius and the last four the bottom radius; for
            // example, topRadius 8 dp with no bottomRadius gives four values of 8 dp in pixels
            // followed by four zeros.
            val radiusArray =
                floatArrayOf(
                    topRadius,
                    topRadius,
                    topRadius,
                    topRadius,
                    bottomRadius,
                    bottomRadius,
                    bottomRadius,
                    bottomRadius,
                )

            // apply changes the gradient object held by the bound model, so the radii stay on that
            // model after this call.
            val bgGradientDrawable =
                data.bgGradient?.apply {
                    // Apply the defined 8-float corner radii array
                    this.cornerRadiusArray = radiusArray.toList()
                }

            // LEFT_RIGHT is used when parseOrientation returns null.
            val gradientOrientation =
                ViewStyleUtils.parseOrientation(data.bgGradient)
                    ?: GradientDrawable.Orientation.LEFT_RIGHT
            // This runs on every bind after the rounded or stroked background step, and also runs
            // when bgGradient is null, in which case data is passed as null.
            ViewStyleUtils.applyGradientBackground(
                view = this@ImageTextSnippetTypeHeader,
                data = bgGradientDrawable,
                orientation = gradientOrientation,
            )
        }
    }

    /**
     * The text comes from the stored data's rightClickableText, while clickableData is passed
     * alongside it as the markdown source.
     */
    private fun setRightClickableText(clickableData: MarkdownTextData) {
        binding.rightButton.bindMarkdownText(
            ZTextData.create(
                55,
                data?.rightClickableText?.textData,
                defaultTextColorRes = R.color.sushi_black,
                maxLines = 1,
            ),
            clickableData,
        )
    }

    /**
     * Styles the right button from ButtonData, makes it visible and sends taps to
     * onRightButtonClicked.
     */
    private fun setRightButtonData(found: ButtonData) =
        with(binding.rightButton) {
            visibility = View.VISIBLE
            setButtonStyle(found)
            val font: TextSizeData? = found.font
            // The weight is resolved from the font size category when a font is given; otherwise
            // 700, the standard bold weight, is used.
            if (font != null) {
                val fontCategory = ViewUtils2.resolveTextSize(font)
                setTextFontWeight(ZTextView.fontWeightFor(fontCategory))
            } else {
                setTextFontWeight(700)
            }
            setOnClickListener {
                this@ImageTextSnippetTypeHeader.data?.let { interaction?.onRightButtonClicked(it) }
            }

            val lp = this.layoutParams as ConstraintLayout.LayoutParams
            // For type "text", a height of 0 with constrainedHeight makes the button fill its
            // vertical constraints; any other type wraps its content.
            if (found.type == "text") {
                lp.height = 0
                lp.constrainedHeight = true
            } else {
                lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                lp.constrainedHeight = false
            }
            layoutParams = lp
            // Only start padding is set, from the mini spacing resource; the other sides become 0.
            // The drawable padding of 10 is in pixels.
            setPadding(ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_mini), 0, 0, 0)
            compoundDrawablePadding = 10
        }

    /**
     * The icon reports its own clickAction together with the current header; nothing is sent when
     * the action is null.
     */
    private fun setRightIconData(found: IconData) {
        binding.rightIcon.setData { val view = this
            view.setOnClickListener {
                data?.let { header ->
                    found.clickAction?.let { action ->
                        interaction?.onHeaderRightIconClicked(header, action)
                    }
                }
            }
        }
    }

    /**
     * Reads only the stored data, so it can be called on its own after the subtitle fields change.
     */
    fun updateSubtitles() {
        binding.apply {
            val subtitleData = data?.subtitleData
            // The row is shown when either the underlined text or the subtitle text is non-empty;
            // the underlined view is bound even if only the subtitle has text.
            if (!data?.leftUnderlinedSubtitleData?.text.isNullOrEmpty() ||
                !subtitleData?.text.isNullOrEmpty()
            ) {
                underlineText.setData { val view = this
                    view?.bindTextDataWithDefaults(
                        ZTextData.create(
                            12,
                            data?.leftUnderlinedSubtitleData,
                            defaultTextColorRes = R.color.sushi_black,
                        ),
                    )
                }
                // subtitleText is hidden only when subtitleData is null; a non-null subtitle with
                // empty text is still bound.
                if (subtitleData != null) {
                    subtitleText.bindTextDataWithDefaults(
                        ZTextData.create(
                            12,
                            subtitleData,
                            defaultTextColorRes = R.color.sushi_black,
                        ),
                    )
                } else {
                    subtitleText.visibility = View.GONE
                }
                // The separator needs both texts; for example, underlined text "A" with a null
                // subtitle shows the underline and hides both the subtitle and the separator.
                if (!data?.leftUnderlinedSubtitleData?.text.isNullOrEmpty() &&
                    !data?.subtitleData?.text.isNullOrEmpty()
                ) {
                    leftSeparator.setData { val view = this
                        view.visibility = View.VISIBLE
                    }
                } else {
                    leftSeparator.visibility = View.GONE
                }
            } else {
                underlineText.visibility = View.GONE
                leftSeparator.visibility = View.GONE
                subtitleText.visibility = View.GONE
            }
        }
    }

    override fun releaseResources() {
    }

    /**
     * Clearing animationData on detach means a later bind of the same model skips the entry
     * animation.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        data?.animationData = null
    }

    override fun resetState() {
    }

    /**
     * Callbacks for taps on this header; each receives the header bound at the time of the tap,
     * and the icon callbacks also receive the tapped icon's action.
     */
    interface ImageTextHeaderConfig {
        fun onHeaderClicked(header: ImageTextDataTypeHeader?)

        fun onRightButtonClicked(header: ImageTextDataTypeHeader?)

        fun onHeaderTittleSuffixClicked(header: ImageTextDataTypeHeader?)

        fun onHeaderRightIconClicked(
            header: ImageTextDataTypeHeader?,
            icon: ActionItemData?,
        )

        fun onHeaderRightIcon2Clicked(
            header: ImageTextDataTypeHeader?,
            icon2: ActionItemData?,
        )
    }

    /**
     * Listener for entry animations on one header: starting an animation marks the model as
     * animated, and cancelling one resets the view's transform.
     */
    class AnimationListener(
        private val header: ImageTextSnippetTypeHeader,
    ) : Animator.AnimatorListener {
        /**
         * Clearing animationData as soon as the animation starts stops a rebind of the same model
         * from running it again.
         */
        override fun onAnimationStart(animation: Animator) {
            header.data?.animationData = null
        }

        override fun onAnimationEnd(animation: Animator) {}

        /**
         * A cancelled animation could leave a partial transform, so the view is reset.
         */
        override fun onAnimationCancel(animation: Animator) {
            with(ViewAnimations) { header.resetTransform() }
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
