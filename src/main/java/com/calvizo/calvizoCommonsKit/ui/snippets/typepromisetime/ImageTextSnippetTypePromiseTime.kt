/*
 * A promise-time snippet view, built on ConstraintLayout, that shows a left image, up to two right
 * images, a title, a subtitle with an ETA filled in from EtaCache, a second subtitle with left and
 * right tags, and a styled container. setData stores the bound item in currentData. The click
 * listeners created in init read that field at click time, so callbacks always receive the last
 * item bound. updatePromiseTime later re-renders the subtitle or toggles the right tag from the
 * same stored item, without a full rebind. updateSubtitleLayout and updateRightBgMedia run inside
 * setData and can be called again on their own.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setVisibilityAnimated
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.extensions.bindImage
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdatePromiseTimeData
import com.calvizo.calvizoCommonsKit.base.data.PlaceholderConfig
import com.calvizo.calvizoCommonsKit.databinding.ImageTextSnippetTypePromiseTimeBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.MediaViewConfigurer
import com.calvizo.calvizoCommonsKit.utils.eta.EtaCache
import com.calvizo.calvizoCommonsKit.utils.extensions.setCornerRadius
import com.calvizo.base.core.extensions.setDebouncedClickListener
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.view.SushiViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * With the JvmOverloads constructor this view can be inflated from XML, and interaction then
 * defaults to null. While interaction is null, every tap handler in this class does nothing.
 */
@SuppressLint("ClickableViewAccessibility")
class ImageTextSnippetTypePromiseTime @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<ImageTextSnippetDataTypePromiseTime> {

    /**
     * Resolved once on first use. It serves as both width and height for the left image container
     * and for its inner image view.
     */
    private val lottieDimen: Int by lazy { ResourceUtils.getDimensionPixelOffset(R.dimen.size_36) }

    /**
     * Each callback receives currentData, which is still null if the user taps before setData has
     * bound anything.
     */
    interface Interaction {
        fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?)

        fun onTypePromiseTimeRightImageClicked(data: ImageTextSnippetDataTypePromiseTime?)

        fun onTypePromiseTimeSubtitleTagClicked(data: ImageTextSnippetDataTypePromiseTime?)

        fun onTypePromiseTimeRightImage1Clicked(data: ImageTextSnippetDataTypePromiseTime?)
    }

    /**
     * Assigned only in setData, and only with non-null data. updatePromiseTime writes
     * subtitleRightTagData.isVisible back into this object, so the stored item also tracks later
     * visibility changes.
     */
    internal var currentData: ImageTextSnippetDataTypePromiseTime? = null

    /**
     * Inflated into this layout during construction, so every child view already exists when init
     * attaches listeners.
     */
    val binding = ImageTextSnippetTypePromiseTimeBinding.inflate(
        LayoutInflater.from(ctx),
        this,
    )

    init {
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        // The lambda reads currentData when the tap happens, not now, so a listener set once keeps
        // working across rebinds.
        binding.container.setOnClickListener { interaction?.onTypePromiseTimeClicked(currentData) }
        if (currentData?.clickAction != null) {
            binding.container.setOnTouchListener { _, _ -> false }
        }
        binding.rightImage.setOnClickListener { interaction?.onTypePromiseTimeRightImageClicked(currentData) }
        binding.rightImage1.setOnClickListener { interaction?.onTypePromiseTimeRightImage1Clicked(currentData) }
        // Only the subtitle tag uses a 200 ms debounce, which drops repeated taps inside that
        // window; the other listeners fire on every tap.
        binding.subtitleTag.setDebouncedClickListener(200L) {
            interaction?.onTypePromiseTimeSubtitleTagClicked(currentData)
        }
        binding.subtitleTag.setCornerRadius(8f, null)
    }

    /**
     * A null value counts as hidden. The tag uses INVISIBLE rather than GONE, so it keeps its
     * layout space and the views beside it do not shift. Alpha is reset to 0 on hide, so the next
     * show fades from 0 to 1. isClickable follows visibility, so a hidden tag ignores taps.
     */
    private fun setSubtitleRightTagVisibility(isVisible: Boolean?) {
        binding.subtitleTag.apply {
            val shouldVisible = isVisible == true
            if (shouldVisible) {
                visibility = VISIBLE
                animate().alpha(1f).start()
            } else {
                visibility = INVISIBLE
                alpha = 0f
            }
            isClickable = isVisible == true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setData(data: ImageTextSnippetDataTypePromiseTime?) {
        // Null input is ignored, and the view keeps its previous content and currentData.
        if (data == null) return

        this.currentData = data

        binding.secondaryShimmer.visibility = View.GONE
        binding.shimmer.visibility = View.GONE

        // These resets run on every bind because an earlier hide can leave subtitleTag at alpha 0.
        // Without them, a reused view could show invisible text.
        binding.subtitle2RightIcon.visibility = View.GONE
        binding.title.alpha = 1f
        binding.subtitle.alpha = 1f
        binding.subtitleTag.alpha = 1f

        with(binding.leftImage) {
            val leftAnimationData = data.leftImageData
            // The image is hidden only when the url is blank and there is also no animationData.
            // Otherwise the branch loads the static imageView and hides the lottie view.
            if (leftAnimationData?.url.isNullOrBlank() && leftAnimationData?.animationData == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                ViewUtils.loadImage(imageView, data.leftImageData)
                lottieAnimationView.visibility = View.GONE
                imageView.visibility = View.VISIBLE

                // The outer view and the inner image view are both forced to a lottieDimen square.
                // Assigning layoutParams back to the view makes the new size take effect.
                layoutParams.apply {
                    width = lottieDimen
                    height = lottieDimen
                }.apply { layoutParams = this }

                imageView.layoutParams.apply {
                    width = lottieDimen
                    height = lottieDimen
                }.apply { imageView.layoutParams = this }

                // Falls back to white when backgroundColorHex is missing. The colour is then drawn
                // as a rounded background with dimen_10 corners.
                val backgroundColor = ViewUtils.getColorFromHex(
                    ContextCompat.getColor(context, R.color.sushi_white),
                    data.leftImageData?.backgroundColorHex,
                )
                ViewUtils.setRoundedBackground(
                    backgroundColor,
                    ViewUtils.getDimension(R.dimen.dimen_10, context),
                    this,
                )
            }
        }

        with(binding.rightImage) {
            // rightImage is first bound from rightImageData. If rightImageList has a first entry,
            // that entry overwrites it below.
            bindImageData(data.rightImageData)
        }

        val overLayView2 = binding.imageContainer
        // An empty list counts the same as null and hides rightImage1. With one entry, item 0
        // fills rightImage, the whole imageContainer becomes one tap target, and rightImage1 is
        // bound with null. With two entries, item 1 fills rightImage1 and the container's listener
        // is removed, so each image handles its own taps.
        data.rightImageList?.takeIf { it.isNotEmpty() }?.let {
            binding.rightImage1.run {
                CommonUtils.getOrNull(0, it)?.let { imageData ->
                    binding.rightImage.apply {
                        visibility = View.VISIBLE
                        // The container's accessibility text always comes from the first image,
                        // even when a second image is shown.
                        overLayView2.contentDescription = imageData.contentDescription?.accessibilityTextToRead
                        val placeholderDrawable = ResourceUtils.getDrawable(R.drawable.ic_profile_placeholder)
                        bindImageData(
                            imageData,
                            placeholderConfig = PlaceholderConfig(drawable = placeholderDrawable),
                        )
                        // Tints with the image's placeHolderColor, or with black when that colour
                        // cannot be resolved.
                        setColorFilter(ViewUtils.getColorFromData(context, imageData.placeHolderColor) ?: ResourceUtils.getColor2(R.color.sushi_black))
                    }
                }
                // Without a second image the whole image area acts as one click target
                if (CommonUtils.getOrNull(1, it) == null) {
                    // The listener is set only here and cleared when a second image is present.
                    overLayView2.apply {
                        setOnClickListener { interaction?.onTypePromiseTimeClicked(currentData) }
                    }
                } else {
                    // On Android, setOnClickListener marks a view clickable even when the listener
                    // is null. The explicit isClickable = false is what actually stops the
                    // container from taking taps.
                    overLayView2.setOnClickListener(null)
                    overLayView2.isClickable = false
                }
                // With a single-entry list this binds null and tints rightImage1 black.
                bindImage(CommonUtils.getOrNull(1, it))
                setColorFilter(ViewUtils.getColorFromData(context, CommonUtils.getOrNull(1, it)?.placeHolderColor) ?: ResourceUtils.getColor2(R.color.sushi_black))
            }
        } ?: run { binding.rightImage1.visibility = View.GONE }

        // Must run after currentData is assigned, because it reads rightBgMedia1 from it.
        updateRightBgMedia()

        // Missing title data and blank title text both hide the title.
        data.titleData?.let {
            if (it.text.isNullOrBlank()) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.apply {
                    visibility = View.VISIBLE
                    this.bindTextDataWithDefaults(ZTextData.create(47, data.titleData))
                }
            }
        } ?: run { binding.title.visibility = View.GONE }

        data.subtitleData?.let {
            if (it.text.isNullOrBlank()) {
                binding.subtitle.visibility = View.GONE
            } else {
                binding.subtitle.apply {
                    visibility = View.VISIBLE
                    // The ETA is looked up only for a non-blank subtitle. If the cache holds
                    // merchantInfo, its type wins over data.merchantType. If there is no
                    // merchantInfo, the id passed is null.
                    val type = data.merchantType
                    // The cached merchant's type takes precedence over the snippet's own merchant type
                    val value = EtaCache.getEtaMinutes(
                        EtaCache.merchantInfo?.type ?: type,
                        EtaCache.merchantInfo?.id,
                        null,
                    )
                    val format = data.subtitleFormatText
                    // Both a cached value and a format string are needed. For example, the format
                    // "%d mins" with a value of 12 gives "12 mins". The result overwrites
                    // subtitleData.text in place, so updatePromiseTime later shows this formatted
                    // text.
                    if (value != null && format != null) {
                        data.subtitleData?.text = String.format(format, value.toInt())
                    }
                    ViewUtils.setTextData(this, ZTextData.create(13, data.subtitleData))
                    // Runs after setting the text so that the padding matches the subtitle's font.
                    updateSubtitleLayout()
                }
            }
        } ?: run { binding.subtitle.visibility = View.GONE }

        // The left tag, the right subtitleTag and the subtitle2 click listener are set up only
        // when subtitle2 has text. When it has none, subtitleTag keeps its earlier state.
        data.subtitle2Data?.let {
            if (it.text.isNullOrBlank()) {
                binding.subtitle2.visibility = View.GONE
                binding.subtitle2LeftTag.visibility = View.GONE
            } else {
                binding.subtitle2.apply {
                    visibility = View.VISIBLE
                    ViewUtils.setTextData(this, ZTextData.create(14, data.subtitle2Data))
                }

                if (data.subtitle2LeftTagData?.tagText?.text.isNullOrBlank()) {
                    binding.subtitle2LeftTag.visibility = View.GONE
                } else {
                    binding.subtitle2LeftTag.apply {
                        visibility = View.VISIBLE
                        ViewUtils.setTextData(this, ZTextData.create(22, data.subtitle2LeftTagData?.tagText))

                        // The bordered background is applied only when the tag colour resolves.
                        // All eight radius values are the same micro spacing, so every corner gets
                        // the same rounding.
                        ViewUtils.getColorFromData(context, data.subtitle2LeftTagData?.tagColorData)?.run {
                            val dimen = resources.getDimension(R.dimen.sushi_spacing_micro)
                            val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                            ViewUtils.setRoundedBorderBackground(
                                this@apply,
                                toInt(),
                                floatArrayOf(dimen, dimen, dimen, dimen, dimen, dimen, dimen, dimen),
                                ContextCompat.getColor(context, R.color.sushi_grey_200),
                                padding,
                                null,
                                null,
                            )
                        }
                    }
                }

                // Tag text is shown only when tagText is non-null. Visibility then comes from
                // isVisible, where null means hidden.
                binding.subtitleTag.applyTagWithDefaults(
                    data.subtitleRightTagData,
                    data.subtitleRightTagData?.tagText != null,
                )
                setSubtitleRightTagVisibility(data.subtitleRightTagData?.isVisible)

                // A tap on subtitle2 reports through the same callback as the subtitle tag.
                SushiViewUtils.setClickListener(binding.subtitle2) {
                    interaction?.onTypePromiseTimeSubtitleTagClicked(currentData)
                }
            }
        } ?: run {
            binding.subtitle2.visibility = View.GONE
            binding.subtitle2LeftTag.visibility = View.GONE
        }

        // backgroundColor is preferred over bgColor. If neither resolves, the plain fill below is
        // transparent, while the border path further down falls back to white.
        val backgroundColor = ViewUtils.getColorFromData(context, data.backgroundColor)
            ?: ViewUtils.getColorFromData(context, data.bgColor)

        binding.container.apply {
            this.setBackgroundColor(backgroundColor?.toInt() ?: ContextCompat.getColor(context, R.color.color_transparent))
            // A null elevation means no shadow.
            elevation = data.elevation?.toFloat() ?: 0f
            val rounding = resources.getDimension(R.dimen.sushi_corner_radius)

            // The border is drawn only when borderColor is set. Because it comes after the plain
            // fill, it replaces that fill, using the same resolved colour.
            data.borderColor?.let { borderColorData ->
                ViewUtils.setRoundedBorderBackground(
                    this,
                    backgroundColor?.toInt() ?: ContextCompat.getColor(context, R.color.sushi_white),
                    floatArrayOf(
                        rounding,
                        rounding,
                        rounding,
                        rounding,
                        rounding,
                        rounding,
                        rounding,
                        rounding,
                    ),
                    ViewUtils.getColorFromData(context, borderColorData)?.toInt()
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                    resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small),
                    null,
                    null,
                )
            }
        }

        // A null showBottomShadow counts as false, so the separator is hidden.
        if (data.showBottomShadow == true) {
            binding.bottomSeparator.visibility = View.VISIBLE
        } else {
            binding.bottomSeparator.visibility = View.GONE
        }

        binding.container.apply {
            // Margin and padding both come from layoutConfigData and are applied on every bind.
            ViewUtils.applyLayoutConfigMargin(binding.container, data.layoutConfigData)
            ViewUtils.applyLayoutConfigPadding(binding.container, data.layoutConfigData)
        }
    }

    /**
     * When updateState is true, the subtitle is redrawn from the text stored in currentData, with
     * no new EtaCache lookup. Otherwise only the right tag's visibility changes.
     */
    fun updatePromiseTime(updatedPromiseTimeData: UpdatePromiseTimeData) {
        if (updatedPromiseTimeData.updateState == true) {
            if (currentData?.subtitleData?.text.isNullOrBlank()) {
                binding.subtitle.visibility = View.GONE
            } else {
                binding.subtitle.visibility = View.VISIBLE
                ViewUtils.setTextData(
                    binding.subtitle,
                    ZTextData.create(13, currentData?.subtitleData),
                )
                updateSubtitleLayout()
            }
        } else {
            setSubtitleRightTagVisibility(updatedPromiseTimeData.isSubtitleRightTagVisible)
            // Writing the visibility back into currentData means a later setData with this same
            // object keeps the new tag state.
            currentData?.subtitleRightTagData?.isVisible = updatedPromiseTimeData.isSubtitleRightTagVisible
        }
    }

    /**
     * The top padding follows the subtitle's font type, or type 59 when no font is set. The bottom
     * padding always uses type 56.
     */
    fun updateSubtitleLayout() {
        val subtitleFontConst = currentData?.subtitleData?.font?.let { fontData ->
            ViewUtils.getTextTypeFromFont(fontData)
        } ?: 59
        val subtitlePaddingTop = ZTextView.getPaddingFromType(subtitleFontConst)
        val subtitlePaddingBottom = ZTextView.getPaddingFromType(56)

        // The padding is applied in a posted runnable, so it is set after the current binding
        // work. The start and end padding stay unchanged.
        binding.subtitle.post {
            binding.subtitle.setPaddingRelative(
                binding.subtitle.paddingStart,
                subtitlePaddingTop,
                binding.subtitle.paddingEnd,
                subtitlePaddingBottom,
            )
            binding.subtitle.invalidate()
        }
    }

    /**
     * With rightBgMedia1 set, the media view is configured through MediaViewConfigurer. Without
     * it, any view already inflated fades to GONE over 300 ms. If nothing was inflated, the
     * null-safe call does nothing.
     */
    fun updateRightBgMedia() {
        val mediaStub = binding.rightBgMedia1
        val rightBgMedia1 = currentData?.rightBgMedia1
            if (rightBgMedia1 != null) {
                mediaStub.setData(MediaViewConfigurer(3, rightBgMedia1))

            } else {
                with(mediaStub.getInflatedView<BMediaView>()) {
                    this?.setVisibilityAnimated(View.GONE, 300L)
                }
            }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
