/*
 * Renders a banner snippet from BV2ImageTextSnippetDataType53 in a ConstraintLayout: a title, two
 * subtitles, an image or looping Lottie animation, an optional text or icon button, a background
 * image or animation, and either a stroked or a rounded background. setData does all the binding
 * in one pass and stores the data first. The click listeners set up in init read that stored data,
 * so a click reports whatever was bound last. When a text block has no maxLines, it is autosized
 * uniformly between a fixed minimum size type and the size type of its font.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner

import android.widget.ImageView
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import android.util.TypedValue
import com.airbnb.lottie.LottieDrawable
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.BV2ImageTextSnippetType53Binding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimensionValue
import com.zomato.ui.atomiclib.utils.getFormattedText
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getTextSizeType
import com.zomato.ui.atomiclib.utils.ViewUtils2.parseColorData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setIconText
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.applyScaleType
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class BV2ImageTextSnippetType53 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextSnippetListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<BV2ImageTextSnippetDataType53> {

    companion object {
        const val TYPE = 0
    }

    /**
     * Set only by setData, and only with non-null data. It stays null until the first such call,
     * so click callbacks can receive null.
     */
    var data: BV2ImageTextSnippetDataType53? = null
        private set
    /**
     * Inflates the layout with this view as parent, so the layout's children become children of
     * this ConstraintLayout. It has to be declared before init, because Kotlin runs initializers
     * in declaration order and init reads binding.buttonText.
     */
    private val binding = BV2ImageTextSnippetType53Binding.inflate(LayoutInflater.from(context), this)

    init {
        // Taps anywhere on the view that no clickable child consumes reach this callback.
        setOnClickListener {
            interaction?.v2ImageTextSnippetType53SnippetClick(data)
        }
        // Giving buttonText its own listener makes it consume its taps, so they go to the button
        // callback rather than the snippet callback. No listener is attached to buttonIcon here.
        binding.buttonText.setOnClickListener {
            interaction?.v2ImageTextSnippetType53ButtonClick(data)
        }
    }

    interface ImageTextSnippetListener {
        fun v2ImageTextSnippetType53SnippetClick(data: BV2ImageTextSnippetDataType53?)
        fun v2ImageTextSnippetType53ButtonClick(data: BV2ImageTextSnippetDataType53?)
    }

    /**
     * A null argument returns at once and leaves every view as the previous call left it. Each
     * later block sets visibility in both branches so that a re-bind does not keep stale state.
     */
    override fun setData(data: BV2ImageTextSnippetDataType53?) {
        data ?: return
        this.data = data
        binding.apply {
            title.apply {
                // Autosize settings persist on the view across calls, so they are switched off
                // when explicit maxLines are given.
                if (data.titleData?.maxLines != null) TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                // Size type 31, white text and one line are the defaults handed to
                // ZTextData.create.
                setTextData(ZTextData.Companion.create(31, data.titleData, defaultTextColor = R.color.sushi_white, maxLines = 1))
                if (data.titleData?.maxLines == null) {
                    // The upper autosize bound comes from the font only when its weight is
                    // non-empty; otherwise it is 31. With no weight the title scales between size
                    // types 30 and 31 in 1 px steps.
                    val maxTextSizeType = if (!data.titleData?.font?.weight.isNullOrEmpty()) {
                        data.titleData?.font?.let { getTextSizeType(it) } ?: 31
                    } else 31
                    // Auto-size the text between the default size and the font's size
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        this,
                        ResourceUtils.getDimensionPixelSize(ZTextView.getTextSizeDimen(30)),
                        ResourceUtils.getDimensionPixelSize(ZTextView.getTextSizeDimen(maxTextSizeType)),
                        1,
                        TypedValue.COMPLEX_UNIT_PX
                    )
                }
            }
            // The subtitle is shown only when subtitleData is present and hidden otherwise.
            subtitle.apply {
                val subtitleData = data.subtitleData
                if (subtitleData != null) {
                    isVisible = true
                    // An icon on either side switches to icon-text rendering. A non-blank prefix
                    // code wins. For example, a blank prefix code with suffix code "a" gives
                    // hasPrefix = false and iconCode "a".
                    if (subtitleData.prefixIcon != null || subtitleData.suffixIcon != null) {
                        val hasPrefix = subtitleData.prefixIcon?.code.isNullOrBlank().not()
                        val iconCode = if (hasPrefix) subtitleData.prefixIcon?.code.orEmpty() else subtitleData.suffixIcon?.code.orEmpty()
                        setIconText(
                            this,
                            hasPrefix,
                            iconCode,
                            subtitleData.text.orEmpty(),
                            getDimensionValue(R.dimen.sushi_textsize_300, this@BV2ImageTextSnippetType53.context),
                            getColorFromData(this@BV2ImageTextSnippetType53.context, subtitleData.color)
                                ?: ContextCompat.getColor(this@BV2ImageTextSnippetType53.context, R.color.sushi_black),
                            textSizeType = subtitleData.font?.let { getTextSizeType(it) } ?: 12
                        )
                        // This branch defaults to two lines and sets no autosize, so any autosize
                        // left from an earlier plain-text bind stays active.
                        maxLines = subtitleData.maxLines ?: 2
                    } else {
                        // Plain subtitle: size type 48 and two lines are the defaults. When
                        // maxLines is absent, it autosizes between type 40 and the font's type, or
                        // 48 when there is no font weight.
                        setTextData(ZTextData.Companion.create(48, data.subtitleData, defaultTextColor = R.color.sushi_white, maxLines = 2))
                        if (subtitleData.maxLines == null) {
                            val maxTextSizeType = if (!data.subtitleData?.font?.weight.isNullOrEmpty()) {
                                data.subtitleData?.font?.let { getTextSizeType(it) } ?: 48
                            } else 48
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                this,
                                ResourceUtils.getDimensionPixelSize(ZTextView.getTextSizeDimen(40)),
                                ResourceUtils.getDimensionPixelSize(ZTextView.getTextSizeDimen(maxTextSizeType)),
                                1,
                                TypedValue.COMPLEX_UNIT_PX
                            )
                        }
                    }
                } else isVisible = false
            }
            // subtitle2 passes both icon codes to applyIconsToText. Only the suffix icon's colour
            // is used, as a one-element tint array, and the icon size is sushi_textsize_100.
            subtitle2.apply {
                if (data.subtitle2Data != null) {
                    isVisible = true
                    this.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.size_3)
                    this.text =
                        ViewUtils2.applyIconsToText(
                            context,
                            getFormattedText(this.context, data.subtitle2Data?.text, false),
                            getColorFromData(context, data.subtitle2Data?.color) ?: resources.getColor(R.color.sushi_white),
                            data.subtitle2Data?.suffixIcon?.code,
                            data.subtitle2Data?.prefixIcon?.code,
                            this.textSize,
                            iconColor = intArrayOf(
                                context?.let {
                                    parseColorData(
                                        it,
                                        data.subtitle2Data?.suffixIcon?.color
                                    )
                                } ?: ContextCompat.getColor(context, R.color.sushi_white)
                            ),
                            iconSize = floatArrayOf(resources.getDimension(R.dimen.sushi_textsize_100))
                        )
                    // The text colour is set on the view as well as passed to the formatting call,
                    // with the same white fallback.
                    this.setTextColor(getColorFromData(context, data.subtitle2Data?.color) ?: resources.getColor(R.color.sushi_white))
                    // Without maxLines, autosize runs from type 20 up to the font's type, or 22
                    // when there is no font weight.
                    if (data.subtitle2Data?.maxLines == null) {
                        val maxTextSizeType = if (!data.subtitle2Data?.font?.weight.isNullOrEmpty()) {
                            data.subtitle2Data?.font?.let { getTextSizeType(it) } ?: 22
                        } else 22
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                            this,
                            ResourceUtils.getDimensionPixelSize(ZTextView.getTextSizeDimen(20)),
                            ResourceUtils.getDimensionPixelSize(ZTextView.getTextSizeDimen(maxTextSizeType)),
                            1,
                            TypedValue.COMPLEX_UNIT_PX
                        )
                    }
                } else isVisible = false
            }
            // A non-empty animation URL takes precedence over the static image URL. When both are
            // empty, both views are hidden.
            val imageData = data.imageData
            if (imageData != null) {
                if (!imageData.animationData?.url.isNullOrEmpty()) {
                    image.isVisible = false
                    binding.animation.isVisible = true
                    binding.animation.setAnimationFromUrl(imageData.animationData?.url)
                    binding.animation.repeatCount = LottieDrawable.INFINITE
                    binding.animation.playAnimation()
                    // Size the animation to the image's aspect ratio once it is laid out
                    binding.animation.post {
                        // A missing aspect ratio is treated as 1, so the animation becomes square
                        // to its laid-out height.
                        val aspectRatio = imageData.aspectRatio ?: 1f
                        // The post runs after layout, when binding.animation.height is known; before
                        // layout the height is 0 and the width would come out as 0. Example: a
                        // height of 200 px with aspectRatio 0.5 gives a width of 100 px.
                        binding.animation.layoutParams = binding.animation.layoutParams.apply {
                            width = (binding.animation.height * aspectRatio).toInt()
                        }
                    }
                } else if (imageData.url.isNotEmpty()) {
                    binding.animation.isVisible = false
                    image.isVisible = true
                    // Uses the data's scale type, with CENTER_CROP as the fallback.
                    image.applyScaleType(data.imageData?.scaleType, ImageView.ScaleType.CENTER_CROP)
                    setImageData(image, data.imageData, null)
                } else {
                    binding.animation.isGone = true
                    image.isGone = true
                }
                // Sizing runs whatever branch was taken above, so the image layout params are
                // updated even when the image is hidden.
                val lp = image.layoutParams as? ConstraintLayout.LayoutParams
                if (lp != null) {
                    val aspectRatio = imageData.aspectRatio ?: 1f
                    // A fixed height in dp is converted to px and the width follows from the
                    // ratio. For example, 100 dp at 3 px per dp with aspectRatio 1.5 gives a
                    // height of 300 px and a width of 450 px.
                    if (imageData.height != null) {
                        val height = imageData.height?.let { dpToPx(it) } ?: resources.getDimensionPixelOffset(R.dimen.size_150)
                        lp.height = height
                        lp.width = (height * aspectRatio).toInt()
                    } else {
                        // With no height given, the ratio is handed to the image view itself and
                        // its layout params are left unchanged.
                        image.aspectRatio = aspectRatio
                    }
                } else {
                    // Params that are not ConstraintLayout params hide both views, overriding the
                    // visibility chosen above.
                    binding.animation.isGone = true
                    image.isGone = true
                }
            } else {
                binding.animation.isGone = true
                image.isGone = true
            }
            // Button text takes precedence over the suffix icon. view holds whichever one is
            // shown, or null when neither applies.
            val buttonData = data.buttonData
            if (buttonData != null) {
                val text = buttonData.text
                val view: AppCompatTextView? = if (text != null) {
                    buttonIcon.isGone = true
                    buttonText.isVisible = true
                    ViewUtils2.bindTextData(
                        buttonText,
                        ZTextData.Companion.create(
                            32,
                            TextData(text, buttonData.color, buttonData.font)
                        )
                    )
                    // A background is drawn only when bgColor resolves. It has radius size_8, a
                    // dimen_point_seven border and a transparent border colour when borderColor
                    // does not resolve.
                    getColorFromData(buttonText.context, data.buttonData?.bgColor)?.let {
                        ViewUtils2.setRoundedRectBackground(
                            buttonText,
                            it,
                            ResourceUtils.getDimension(R.dimen.size_8),
                            getColorFromData(buttonText.context, data.buttonData?.borderColor) ?: Color.TRANSPARENT,
                            ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_seven),
                            null,
                            null
                        )
                    }
                    buttonText
                } else {
                    buttonText.isGone = true
                    // With no suffix icon, the let yields null and view ends up null.
                    buttonData.suffixIcon?.let { suffixIcon ->
                        buttonIcon.setIconData(suffixIcon)
                        buttonIcon.isVisible = true
                        getColorFromData(buttonIcon.context, data.buttonData?.bgColor)?.let {
                            setRoundedBackground(it, ResourceUtils.getDimension(R.dimen.size_8), buttonIcon)
                        }
                        buttonIcon
                    }
                }
                // No text and no suffix icon: both button views are hidden.
                if (view == null) {
                    buttonText.isGone = true
                    buttonIcon.isGone = true
                }
            } else {
                buttonText.isGone = true
                buttonIcon.isGone = true
            }
            // The background image is bound on every call, independent of the Lottie handling
            // below.
            setImageData(bgImage, data.bgImageData, null)
            bgLottieView.apply {
                val animationData = data.bgImageData?.animationData
                if (animationData != null) {
                    isVisible = true
                    // A missing repeatCount means the background animation loops forever.
                    repeatCount = animationData.repeatCount ?: LottieDrawable.INFINITE
                    setAnimationFromUrl(animationData.url)
                    playAnimation()
                } else {
                    isGone = true
                }
            }
            // A border object selects a stroked background. The fill comes from bgColor, falling
            // back to the hex string; the radius and width are dp converted to px, defaulting to 0
            // and dimen_point_five. The stroke uses the first border colour, or 0 when the list is
            // empty or the colour does not resolve.
            if (data.border != null) {
                ViewBackgroundUtils.setStrokedBackground(
                    this@BV2ImageTextSnippetType53,
                    context?.let { parseColorData(it, data.bgColor) } ?: ColorUtils.parseColorOrDefault(data.bgColorHex),
                    data.border?.radius?.let { floatDpToPx(it).toFloat() } ?: 0f,
                    ColorUtils.resolveColor(context, data.border?.colors?.let { ListUtils.getItemOrNull(0, it) }) ?: 0,
                    data.border?.width?.let { floatDpToPx(it) }
                        ?: ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five)
                )
            } else {
                // Without a border object, a rounded rect uses the hex fill and cornerRadius (0
                // when absent), with a sushi_spacing_pico outline in borderColor or transparent.
                ViewUtils2.setRoundedRectBackground(
                    this@BV2ImageTextSnippetType53,
                    ColorUtils.parseColorOrDefault(data.bgColorHex),
                    data.cornerRadius?.let { dpToPx(it).toFloat() } ?: 0f,
                    getColorFromData(context, data.borderColor) ?: Color.TRANSPARENT,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    null,
                    null
                )
            }
            title.apply {
                // Applied only when leftContainerMargin is set. Each side falls back to its own
                // default dimen when the config or that entry is null.
                data.leftContainerMargin?.let { leftContainerMargin ->
                    CommonUtils.createPaddingConfig(leftContainerMargin).let {
                        leftGuideline.setGuidelineBegin(ResourceUtils.getDimensionPixelSize(it?.marginStart ?: R.dimen.sushi_spacing_base))
                        // The top margin is passed as a dimen resource id, not as pixels.
                        setMargins(top = it?.marginTop ?: R.dimen.sushi_spacing_base)
                        bottomGuideline.setGuidelineEnd(ResourceUtils.getDimensionPixelSize(it?.marginBottom ?: R.dimen.sushi_spacing_base))
                        // The barrier margin is the negated end margin.
                        barrier.setMargin(-ResourceUtils.getDimensionPixelSize(it?.marginEnd ?: R.dimen.sushi_spacing_macro))
                    }
                }
                val params = layoutParams as ConstraintLayout.LayoutParams
                // "top" gives a bias of 0 and "bottom" gives 1. Null or any other value centres
                // the title at 0.5.
                params.verticalBias = when (data.verticalAlignment) {
                    "top" -> 0f
                    "bottom" -> 1f
                    else -> 0.5f
                }
                // Reassigning layoutParams requests a new layout, so the bias change is applied.
                layoutParams = params
            }
        }
    }
}
