/*
 * Provides a card-style snippet view that binds a V2ImageTextSnippetDataType34 model onto an
 * inflated layout of texts, two images, a rating, a gradient, a bottom container and a toggle
 * Lottie. setData is the single entry point: it stores the model in currentData and then
 * configures every child view, sizing, background and corners in one pass. The click listeners and
 * animator listener set up in init all read currentData, so they do nothing until setData has been
 * called with non-null data. Hidden dummy views reserve vertical space for a minimum number of
 * lines so cards with different content can keep matching heights.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import android.animation.Animator
import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.atom.staticviews.applyTextType
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.ImageDimensionHelper
import com.zomato.ui.lib.utils.ImageUtils

/**
 * Listeners and child view references are created once in init, while all content-dependent state
 * is applied in setData, so a single instance can be rebound with new data any number of times.
 */
class ZV2ImageTextSnippetType34 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType34> {
    
    /**
     * Callbacks for the whole-card click and the bottom-container click; the toggle button instead
     * goes through ToggleButtonHelper with this interaction cast to SnippetInteraction2.
     */
    interface Interaction {
        fun onImageTextSnippetDataType34Clicked(snippetData: V2ImageTextSnippetDataType34)
        fun onImageTextSnippetDataType34BottomContainerClicked(bottomContainer: V2ImageTextSnippetDataType34BottomContainer)
    }
    
    private val titleView: StaticTextView
    private val imageView: ZRoundedImageView
    private val image2View: ZRoundedImageView
    /**
     * Left public, unlike the other child views, so code outside this class can reach the Lottie
     * toggle directly.
     */
    val toggleButtonView: ZLottieAnimationView
    private val subtitleView: StaticTextView
    private val subtitle2View: ZImageWithTextView
    private val subtitle3View: StaticTextView
    private val subtitle4View: StaticTextView
    private val gradientView: View
    private val dummyTitleView: StaticTextView
    private val dummySubtitleView: StaticTextView
    private val ratingView: RatingSnippetItem
    private val bottomTitleView: StaticTextView
    private val bottomContainerView: FrameLayout
    private val bottomDividerView: View
    private val dummySubtitle2View: ZImageWithTextView
    private val dummySubtitle3View: StaticTextView
    private val dummySubtitle4View: StaticTextView
    
    /**
     * Used as the image dimension ratio whenever no ratio can be derived from visibleCards and the
     * image width.
     */
    private val defaultAspectRatio = 47.5f
    /**
     * Written only by setData and read by every listener, so it always points at the most recently
     * bound non-null model.
     */
    var currentData: V2ImageTextSnippetDataType34? = null
    
    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_34, this)
        
        titleView = findViewById(R.id.title)
        imageView = findViewById(R.id.image)
        image2View = findViewById(R.id.image2)
        toggleButtonView = findViewById(R.id.toggle_button_lottie)
        subtitleView = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        gradientView = findViewById(R.id.gradient_view)
        dummyTitleView = findViewById(R.id.dummy_title)
        dummySubtitleView = findViewById(R.id.dummy_subtitle1)
        ratingView = findViewById(R.id.rating)
        bottomTitleView = findViewById(R.id.bottomTitle)
        bottomContainerView = findViewById(R.id.bottom_container)
        bottomDividerView = findViewById(R.id.bottom_divider)
        dummySubtitle2View  = findViewById(R.id.dummy_subtitle2)
        dummySubtitle3View = findViewById(R.id.dummy_subtitle3)
        dummySubtitle4View = findViewById(R.id.dummy_subtitle4)
        
        // Whole-card clicks before the first setData, or while currentData is null, are dropped.
        setOnClickListener {
            currentData?.let { interaction?.onImageTextSnippetDataType34Clicked(it) }
        }
        // Fires only when the bound model has a bottomContainer; the container object itself is
        // passed, not the whole snippet data.
        bottomContainerView?.setOnClickListener {
            currentData?.bottomContainer?.let { interaction?.onImageTextSnippetDataType34BottomContainerClicked(it) }
        }
        
        // The debounced listener ignores rapid repeat taps; if interaction is null or does not
        // implement SnippetInteraction2, the helper receives a null interaction.
        toggleButtonView.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(view: View) {
                currentData?.rightToggleButton?.let {
                    val snippetInteraction = (interaction as? SnippetInteraction2)
                    ToggleButtonHelper.onToggleClicked(
                        toggleButtonData = it,
                        interaction = snippetInteraction,
                        sourceId = it.uniqueId,
                    )
                }
            }
        })
        
        // Animation progress is written onto the bound model rather than kept in the view, so the
        // same data object that ToggleButtonHelper.setupLottieAnimation receives carries it;
        // start, end and cancel each write their own code, and repeat leaves it unchanged.
        toggleButtonView.setAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                currentData?.currentAnimationState = 3
            }
            override fun onAnimationEnd(animation: Animator) {
                currentData?.currentAnimationState = 2
            }
            override fun onAnimationCancel(animation: Animator) {
                currentData?.currentAnimationState = 0
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Elevation uses a transparent ambient colour and a grey spot colour, so only the spot
        // shadow is tinted.
        ViewUtils2.setElevationWithShadowColors(
            view = this,
            elevation = context.resources.getDimension(R.dimen.sushi_spacing_mini),
            ambientColor = ContextCompat.getColor(context, R.color.color_transparent),
            spotColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
    }
    
    /**
     * A null model is ignored entirely, keeping the previous binding and currentData as they were.
     */
    override fun setData(data: V2ImageTextSnippetDataType34?) {
        data ?: return
        this.currentData = data
        
        titleView.setData(
            ZTextData.create(
                type = 22,
                textData = data.titleData,
                maxLines = 2,
                ellipsize = TextUtils.TruncateAt.END
            )
        )
        
        // Each visible text is paired with an invisible dummy copy driven by the matching
        // min-lines value; see renderDummyTextView.
        renderDummyTextView(
            view = dummyTitleView,
            minLines = data.titleMinLines,
            textData = data.titleData,
            defaultTextType = 22
        )
        
        subtitleView.setData(
            data = ZTextData.create(
                type = 11,
                textData = data.subtitleData,
                textColorRes = R.color.sushi_grey_400,
                maxLines = 1,
                ellipsize = TextUtils.TruncateAt.END
            )
        )
        
        renderDummyTextView(
            view = dummySubtitleView,
            minLines = data.subtitleMinLines,
            textData = data.subtitleData,
            defaultTextType = 11
        )
        
        // subtitle2 is shown only when its data is non-null; its start icon size is set only when
        // the prefix icon declares a font size, and its line count defaults to 1.
        data.subtitle2Data.let {
            if(it != null) {
                subtitle2View.visibility = View.VISIBLE
                subtitle2View.bindText(
                    textData = ZTextData.create(
                        type = 11,
                        textData = data.subtitle2Data,
                        textColorRes = R.color.sushi_grey_600,
                        iconStartSize = it.prefixIcon?.takeIf { icon -> icon.fontSize != null }?.let { prefixIcon ->
                            val iconFontSize = ViewUtils2.getIconFontSize(prefixIcon)
                            resources.getDimensionPixelSize(ZTextView.getTextSizeDimen(iconFontSize))
                        },
                        maxLines = it.maxLines ?: 1,
                        ellipsize = TextUtils.TruncateAt.END
                    ),
                    imageData = it.prefixImage)
            } else {
                subtitle2View.visibility = View.GONE
            }
        }
        
        // Same rule as renderDummyTextView, written inline because this dummy is a
        // ZImageWithTextView; only a text type is passed, so the reserved height depends on the
        // font size and subtitle2MinLines rather than on the subtitle text.
        if (data.subtitle2Data?.text.isNullOrEmpty() && data.subtitle2MinLines <= 0) {
            dummySubtitle2View.visibility = View.GONE
        } else {
            dummySubtitle2View.bindWithMinLines(
                ZTextData.create(
                    type = data.subtitle2Data?.font?.let { ViewUtils2.getTextSizeType(it) } ?: 11
                ),
                null,
                null,
                data.subtitle2MinLines
            )
            // INVISIBLE rather than GONE keeps the measured space in the layout while hiding the
            // content.
            dummySubtitle2View.visibility = View.INVISIBLE
        }
        
        subtitle3View.setData(
            data = ZTextData.create(
                type = 41,
                textData = data.subtitle3Data,
                textColorRes = R.color.sushi_white,
                maxLines = 1,
                ellipsize = TextUtils.TruncateAt.END
            )
        )
        
        renderDummyTextView(
            view = dummySubtitle3View,
            minLines = data.subtitle3MinLines,
            textData = data.subtitle3Data,
            defaultTextType = 41
        )
        
        subtitle4View.setData(
            data = ZTextData.create(
                type = 21,
                textData = data.subtitle4Data,
                textColorRes = R.color.sushi_white,
                maxLines = 1,
                ellipsize = TextUtils.TruncateAt.END
            )
        )
        
        // A subtitle4 with non-empty text shrinks subtitle3's bottom padding from mini to pico
        // spacing; the other three paddings are the same in both branches.
        val isSubtitle4ShowingContent = data.subtitle4Data?.takeIf { !it.text.isNullOrEmpty() } != null
        if (isSubtitle4ShowingContent) {
            ViewUtils2.setPaddingDimens(
                subtitle3View,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_pico
            )
        } else {
            ViewUtils2.setPaddingDimens(
                subtitle3View,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini
            )
        }
        
        // The rating view is bound only when rating data exists and is otherwise removed from
        // layout.
        val ratingSnippetItemData = data.ratingSnippetItemData
        if(ratingSnippetItemData != null) {
            ratingView.visibility = View.VISIBLE
            ratingView.updateRatingData(null, ratingSnippetItemData)
        } else {
            ratingView.visibility = View.GONE
        }
        
        // The inner lambda returns Unit only when both bottomContainer and its titleData are
        // non-null; if either is null the whole chain is null, so the run branch hides the title
        // and divider and clears the divider background.
        data.bottomContainer?.let { data ->
            data.titleData?.let { titleData ->
                bottomTitleView.visibility = View.VISIBLE
                bottomDividerView.visibility = View.VISIBLE
                bottomDividerView.setBackgroundColor(
                    ViewUtils2.resolveColor(context = context, colorData = data.bottomTopSeparator?.colorData)
                        ?: ContextCompat.getColor(context, R.color.sushi_indigo_100)
                )
                bottomTitleView.setData(data = ZTextData.create(
                    type = 12,
                    textData = titleData,
                    maxLines = 1
                ))
                bottomTitleView.compoundDrawablePadding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_nano, context)
            }
        } ?: run {
            bottomTitleView.visibility = View.GONE
            bottomDividerView.visibility = View.GONE
            bottomDividerView.background = null
        }
        
        // Always applied, even without a bottomContainer, falling back to the indigo 050 colour.
        bottomContainerView.setBackgroundColor(
            ViewUtils2.resolveColor(context = context, colorData = data.bottomContainer?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_indigo_050)
        )
        
        // subtitle4's dummy falls back to text type 12, unlike the visible subtitle4, which is set
        // to type 21.
        renderDummyTextView(
            view = dummySubtitle4View,
            minLines = data.subtitle4MinLines,
            textData = data.subtitle4Data,
            defaultTextType = 12
        )
        
        // Null when visibleCards is absent; otherwise ViewLayoutUtils computes a card width using
        // visibleCards as the ratio.
        val imageWidth = data.visibleCards?.let {
            ViewLayoutUtils.calculateItemWidthDefault(
                context,
                type = 2,
                ratio = it.toFloat())
        }

        // The computed width (or null) is handed to ImageDimensionHelper with no target aspect
        // ratio; the call's return value is not used.
        data.imageData?.let { imageData ->
            ImageDimensionHelper.setFixedWidthDimensions(
                imageData = imageData,
                width = imageWidth?.let { CalvizoUiHelpers.convertIntegerValue(it) },
                targetAspectRatio = null
            )
        }
        
        // Ratio is image width divided by the computed card width, e.g. an image width of 300 and
        // imageWidth 600 give 0.5; a missing imageWidth, a missing image, or a width of 0 or below
        // falls back to defaultAspectRatio.
        val aspectRatio = imageWidth?.let { imageWidth ->
            data.imageData?.width
                ?.let { ViewUtils2.toIntOrZero(it) }
                ?.takeIf { it > 0 }
                ?.let { it.toFloat() / imageWidth.toFloat() }
        } ?: defaultAspectRatio
        
        // Comparing the string form skips a layout pass when a rebind produces the same ratio; the
        // params are reassigned so the new ratio reaches the parent ConstraintLayout.
        if ((imageView.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio != aspectRatio.toString()) {
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = aspectRatio.toString()
            imageView.requestLayout()
            imageView.layoutParams = layoutParams
        }
        
        ViewUtils2.setImageData(
            imageView = imageView,
            imageData = data.imageData,
            aspectRatio = 1f
        )
        
        ImageUtils.loadImageWithDimens(
            image2View,
            data.image2Data, 
            R.dimen.sushi_spacing_loose,
            R.dimen.sushi_spacing_loose
        )
        
        // With no second image, shouldShowImage2 decides between INVISIBLE, which keeps its slot,
        // and GONE, which collapses it.
        data.image2Data?.let { image2Data ->
            ViewUtils2.bindImageData(
                image2View,
                ZImageData.fromImageData(
                    imageData = image2Data,
                ),
                null,
            )} ?: run {
            if (data.shouldShowImage2) {
                image2View.visibility = View.INVISIBLE
            } else {
                image2View.visibility = View.GONE
            }
        }

        // Both radii are converted from the same cornerRadius and are 0 when it is absent.
        val topCornerRadius =  data.cornerRadius?.let { ViewUtils2.toPixelsInt(it).toFloat() } ?: 0f
        val bottomCornerRadius =  data.cornerRadius?.let { ViewUtils2.toPixelsInt(it).toFloat() } ?: 0f
        
        gradientView.run {
            data.imageGradientData?.colors?.takeIf {
                it.isNotEmpty()
            }?.let {
                visibility = View.VISIBLE
                
                ViewUtils2.setGradientBackground(
                    view = gradientView,
                    gradientColorData = data.imageGradientData,
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP,
                )
                
                // The explicit Unit keeps the let result non-null, so the GONE branch does not
                // also run when a gradient is shown.
                Unit
            } ?: run {
                visibility = View.GONE
            }
        }
        
        // Because both radii share one source, the else branch runs only when cornerRadius is null
        // or converts to 0.
        if (topCornerRadius == bottomCornerRadius && topCornerRadius != 0f) {
            ViewUtils2.setCornerRadius(
                inset = 0,
                radius = topCornerRadius,
                view = this
            )
        } else {
            ViewUtils2.applyCornerRadius(
                inset = 0,
                radius = topCornerRadius,
                view = this
            )
            
            ViewUtils2.setSideRoundedCorner(
                view = this,
                radius = bottomCornerRadius,
                sideConfig = SideConfig.BOTH
            )
        }

        // Apply corner radius
        if(data.imageData != null) {
            // The image outline uses the card's corner radius and a stroke width that defaults to
            // 0.5 converted to pixels, and clipping to that outline is switched on only when there
            // is image data.
            val cornerRadius = data.cornerRadius?.let { ViewUtils2.toPixelsInt(it).toFloat() } ?: 0f
            val strokeWidth = data.strokeWidth?.let { ViewUtils2.toPixelsInt(it) } ?: ViewUtils2.toPixelsInt(.5f).toInt()
            imageView.outlineProvider = RoundRectOutlineProvider(
                cornerRadius = cornerRadius,
                borderWidth = strokeWidth,
            )
            imageView.clipToOutline = true
        }
        
        // Background colour falls back to the surface-primary token and the border colour to grey
        // 100, and the stroke defaults to 0.5; the first four radius entries take the top radius
        // and the last four the bottom radius.
        ViewUtils2.setRoundedBackground(
            this,
            ViewUtils2.resolveColor(context = context, colorData = data.bgColor)
                ?: ViewUtils2.getColorFromToken(
                context = context,
                colorToken = ColorToken.COLOR_SURFACE_PRIMARY
            ),
            floatArrayOf(
                topCornerRadius,
                topCornerRadius,
                topCornerRadius,
                topCornerRadius,
                bottomCornerRadius,
                bottomCornerRadius,
                bottomCornerRadius,
                bottomCornerRadius,
            ),
            ViewUtils2.resolveColor(context, data.borderColor)
                ?: ThemeUtils.getColor(context, R.color.sushi_grey_100),
            ViewUtils2.toPixelsInt(data.strokeWidth ?: 0.5f),
            null,
            null
        )
        // Only the bottom container's right side is rounded, using the card's top radius.
        ViewUtils2.setSideRoundedCorner(
            view = bottomContainerView,
            radius = topCornerRadius,
            sideConfig = SideConfig.RIGHT
        )
        // Called last, after currentData is set, so the toggle is configured from the fully bound
        // model.
        ToggleButtonHelper.setupLottieAnimation(toggleButtonView, data)
        
    }
    
    // Dummy views reserve the space of their text without showing it.
    private fun renderDummyTextView(view: StaticTextView, minLines: Int, textData: TextData?, defaultTextType: Int) {
        // A dummy is removed only when there is no text and no positive minimum; for example,
        // empty text with minLines 2 still reserves two lines of height.
        if (textData?.text.isNullOrEmpty() && minLines <= 0) {
            view.visibility = View.GONE
        } else {
            // Int.MIN_VALUE acts as an unset marker and becomes zero minimum lines; any other
            // value, including negatives, is passed through unchanged.
            view.minimumLines = if (minLines != Int.MIN_VALUE) minLines else 0
            // The text size comes from the data's font when present, otherwise from the caller's
            // default type, so the reserved height matches the real text style.
            applyTextType(view, textData?.font?.let { ViewUtils2.getTextSizeType(it) } ?: defaultTextType)
            view.visibility = View.INVISIBLE
        }
    }
    
    /**
     * The outline is inset by half the total padding on each axis, then grown by borderWidth, and
     * its radius shrinks by borderWidth plus one. Example: a 200x100 view with paddingStart 8,
     * paddingEnd 4, no vertical padding, borderWidth 2 and cornerRadius 16 gives left 4, top -2,
     * right 196, bottom 102 and radius 15.
     */
    class RoundRectOutlineProvider(val cornerRadius: Float, val borderWidth: Int) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            view?.let {
                // Halving the padding sums can give fractions such as 2.5, which the later toInt
                // calls truncate toward zero.
                val horizontalPadding = (it.paddingStart + it.paddingEnd) / 2f
                val verticalPadding = (it.paddingTop + it.paddingBottom) / 2f 
                val left = horizontalPadding - borderWidth
                val top = verticalPadding - borderWidth
                val right = view.width - horizontalPadding + borderWidth
                val bottom = view.height - verticalPadding + borderWidth
                outline?.setRoundRect(
                    left.toInt(), 
                    top.toInt(), 
                    right.toInt(), 
                    bottom.toInt(), 
                    cornerRadius - borderWidth + 1
                )
            }
        }
    }
}
