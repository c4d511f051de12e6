/*
 * Shows a card with an image, an optional animated or static left image, a tag, a title, two
 * subtitles, a cross icon, a top-right icon, a right button, a tooltip triangle and an optional
 * shimmer sweep. The constructor inflates the layout, keeps references to the child views and
 * attaches click listeners. Each listener reads currentData and forwards it, or its click action,
 * to interaction. setData stores the data, fires the impression once, binds every child and
 * restarts the shimmer animator. onDetachedFromWindow stops that same animator, so the two must
 * stay in step over the animator field.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.AnimatorVisibilityListener
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import java.util.concurrent.TimeUnit

class ZImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: Type33Listener? = null
) : CardView(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType33> {

    /**
     * Public and mutable, so the receiver of clicks and impressions can be swapped after
     * construction; when it is null, every callback is silently dropped.
     */
    var interaction: Type33Listener? = listener
    private val image: ZRoundedImageView
    private val leftImage: ZRoundedImageView
    private val lottieImageAnimation: ZLottieAnimationView
    private val titleTag: ZTag
    private val title: ZTextView
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val cancelIcon: ZIconFontTextView
    private val topRightIcon: ZIconFontTextView
    private val rightButton: ZButton
    private val shimmerOverlay: View
    private val mainContainer: FrameLayout

    private val tooltipTop: ZTriangle

    /**
     * Read by all four click listeners; it stays null until setData gets non-null data, so taps
     * before the first bind do nothing.
     */
    var currentData: ImageTextSnippetDataType33? = null
    /**
     * Shared by setData and onDetachedFromWindow; it holds the running shimmer animation, or null
     * when no shimmer was started or creating one failed.
     */
    var animator: ObjectAnimator? = null

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_33, this)
        image = findViewById(R.id.image)
        findViewById<LinearLayout>(R.id.snippet_container)
        leftImage = findViewById(R.id.leftImage)
        lottieImageAnimation = findViewById(R.id.lottieImageAnimaation)
        titleTag = findViewById(R.id.title_tag)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        cancelIcon = findViewById(R.id.cancel)
        topRightIcon = findViewById(R.id.topRightIcon)
        rightButton = findViewById(R.id.right_button)
        shimmerOverlay = findViewById(R.id.shimmerOverlay)
        mainContainer = findViewById(R.id.mainContainer)
        tooltipTop = findViewById(R.id.tooltipTop)

        elevation = ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_mini, context).toFloat()
        ViewUtils2.applyShadow(
            this,
            ThemeUtils.getColor(context, R.color.sushi_grey_500),
            ThemeUtils.getColor(context, R.color.sushi_grey_500)
        )

        // Turning clipping off lets children, such as the tooltip triangle, draw outside the
        // card's own bounds.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false

        // Clips the main image to its outline so its content follows the view's rounded shape.
        image.clipToOutline = true

        cancelIcon?.setOnClickListener {
            currentData?.let {
                interaction?.onImageTextSnippetType33CrossButtonClicked(it)
            }
        }

        // A tap on the card is forwarded only when the bound data has a clickAction; otherwise it
        // is ignored.
        setOnClickListener {
            currentData?.takeIf { it.clickAction != null }?.let {
                interaction?.onImageTextSnippetType33Clicked(it)
            }
        }

        // Forwarded only when the top-right icon carries its own click action; the whole data
        // object is passed, not just that action.
        topRightIcon.setOnClickListener {
            currentData?.takeIf { it.topRightIcon?.clickAction != null }?.let {
                interaction?.onImageTextSnippetType33TopRightButtonClicked(it)}
        }

        // Unlike the other listeners, this one passes only the button's click action, and only
        // when one exists.
        rightButton.setOnClickListener {
            currentData?.rightButtonData?.clickAction?.let {
                interaction?.onImageTextType33ButtonClick(it)
            }

        }
    }

    /**
     * Listeners are removed before cancel so the visibility listener does not react to the
     * cancellation; the overlay is then hidden directly.
     */
    override fun onDetachedFromWindow() {
        animator?.removeAllListeners()
        animator?.cancel()
        shimmerOverlay.visibility = View.GONE
        super.onDetachedFromWindow()
    }

    override fun setData(data: ImageTextSnippetDataType33?) {
        // Null input leaves the previous binding and currentData unchanged.
        if (data == null) return

        currentData = data
        // isTracked lives on the data object, so binding the same object again, for example after
        // recycling, does not fire a second impression.
        if (!data.isTracked) {
            UiLibBridge.delegate?.let {
                AnalyticsTrackingProvider().dispatchTrackingData(currentData)
            }
            interaction?.onImageTextSnippetType33Impression(data)
            data.isTracked = true
        }
        data.imageData?.let {
            ViewUtils2.loadImageWithDefaults(image, it)
        }

        // The Lottie view is used only when the left image has an animation with a non-empty URL;
        // otherwise the static image is shown with its own corners.
        data.leftImageData?.animationData?.takeIf {
            !it.url.isNullOrEmpty() }?.let { lottieImageData ->
            leftImage?.visibility = View.GONE
            lottieImageAnimation?.visibility = View.VISIBLE
            lottieImageAnimation?.setAnimationFromUrl(lottieImageData.url)
            lottieImageAnimation?.playAnimation()
        } ?: run {
            lottieImageAnimation?.visibility = View.GONE
            // The bottom-right corner uses half the layout height, e.g. a 64 px tall image gets a
            // 32 px radius, which rounds that corner fully.
            ImageUtils.setImageCornerRadius(
                data.leftImageData,
                leftImage,
                topLeft = ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_femto, context).toFloat(),
                topRight = ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_corner_radius, context).toFloat(),
                bottomRight = leftImage.layoutParams.height / 2f,
                bottomLeft = ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_femto, context).toFloat())
            ImageUtils.applyImageAspectRatio(leftImage, data.leftImageData, fallbackAspectRatio = 1f, horizontalPaddingResId = R.dimen.snippet_type_33_left_image_size)
            ViewUtils2.loadImageOrHide(leftImage, data.leftImageData, 1f)
        }

        // The card colour falls back to the theme's primary surface colour when bgColor is missing
        // or cannot be resolved.
        ViewUtils2.setRoundedBackgroundColor(ViewUtils2.resolveColor(context, data.bgColor) ?: ViewUtils2.getThemeColor(R.attr.color_surface_primary, context), ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_page_side, context), mainContainer)

        val tagData: ZTagData? = ZTagData.create(data.tag)
        titleTag?.setZTagDataWithVisibility(tagData)
        // The tag background falls back to a purple colour when the tag has no colour of its own.
        ViewUtils2.createBackgroundDrawable(ViewUtils2.resolveColor(context, data.tag?.tagColorData) ?: ContextCompat.getColor(context, R.color.sushi_purple_900), ViewUtils2.resolveDimenPixelOffset(R.dimen.dimen_0, context), titleTag)

        title.setCompoundDrawablePadding(AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_micro))
        ViewUtils2.setMarkdownTextWithDefaults(
            title, ZTextData.create(
                textSize = 23,
                textData = data.titleData,
                maxLines = data.titleData?.maxLines ?: 3
            )
        )

        // With subtitle data the subtitle is shown with optional icons; without it the view is
        // hidden.
        data.subtitleData?.let {
            subtitle.visibility = View.VISIBLE
            val text = it.text
            val textColor = ViewUtils2.resolveColor(context, it.color) ?: ContextCompat.getColor(context, R.color.sushi_black)
            val suffixIconData = it.suffixIcon?.code
            val prefixIconData = it.prefixIcon?.code
            // text2 holds the icon codes in the same order as the "$" markers in finalText. For
            // example, prefix "a", text "Hi" and suffix "b" give "$  Hi  $" with ["a", "b"].
            val finalText = StringBuilder()
            val text2 = ArrayList<String>()
            if (!prefixIconData.isNullOrEmpty()) {
                finalText.append("$  ")
                text2.add(prefixIconData)
            }
            finalText.append(text)
            if(!suffixIconData.isNullOrEmpty()) {
                finalText.append("  $")
                text2.add(suffixIconData)
            }
            subtitle.text = TextIconSupportUtils.applyIconSpansDefault(
                context = subtitle.context,
            text = finalText,
            iconTypes = text2.toTypedArray(),
            colors = null,
            sizes = null,
            defaultSize = ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_textsize_300, subtitle.context).toFloat(),
            defaultColor = textColor)

            subtitle.textViewType = it.font?.let { ViewUtils2.resolveTextSize(it) } ?: 12
            // The text colour is set again after the spans are applied; when the colour is
            // missing, the spans fall back to black while this line falls back to the default text
            // colour token.
            subtitle.setTextColor(ViewUtils2.resolveColor(context, it.color) ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_TEXT_DEFAULT))
            subtitle.maxLines = it.maxLines ?: 3
        } ?: run {
            subtitle?.visibility = View.GONE
        }

        ViewUtils2.hideTextData(subtitle2,ZTextData.create(
                textSize = 12,
                textData = data.subtitle2Data,
                maxLines = 3
            ))
        // Overrides the fixed maxLines of 3 given above whenever the data supplies its own value.
        subtitle2.maxLines = data.subtitle2Data?.maxLines ?: 3

        // A right icon from the data takes precedence; the built-in cross is shown only when
        // shouldShowCross converts to exactly 1.
        if (data.rightIcon != null) {
            ViewUtils2.setIconData(cancelIcon, data.rightIcon)
        } else {
            if (data.shouldShowCross?.takeIf { it.toInt() == 1 } != null) {
                cancelIcon?.text = context.getString(R.string.icon_font_cross_circle_fill)
                cancelIcon?.visibility = View.VISIBLE
            } else {
                cancelIcon?.visibility = View.GONE
            }
        }

        // The view elevation comes from the data, or a small default spacing value when the data
        // has none.
        data.elevation?.let {
            elevation = it.toFloat()
        } ?: run {
            elevation = ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_mini, context).toFloat()
        }
        // With cardUIData, any missing field falls back to the femto spacing. Without cardUIData,
        // the values are mini spacing for elevation and page-side spacing for the radius.
        data.cardUIData?.let { uiData ->
            cardElevation = uiData.elevation ?: resources.getDimension(R.dimen.sushi_spacing_femto)
            radius =  uiData.radius ?:  resources.getDimension(R.dimen.sushi_spacing_femto)
        } ?: run {
            cardElevation = ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_mini, context).toFloat()
            radius = ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_page_side, context).toFloat()
        }

        // A recycled view may still run the previous data's shimmer, so it is stopped and hidden
        // before a new one is set up.
        animator?.removeAllListeners()
        animator?.cancel()
        shimmerOverlay.visibility = View.GONE

        // count defaults to 1. A count of 0 or less starts no animation and stores null.
        data.shimmerInfo?.let { shimmerInfo ->
            val shimmerCount = shimmerInfo.count ?: 1
            // repeatCount is count minus 1, so a count of 3 plays the sweep three times, each
            // lasting 1800 ms.
            animator = if (shimmerCount > 0) {
                // Any exception while building or starting the animator leaves animator as null
                // instead of failing the bind.
                try {
                    // Sweep past the root width; before layout the display width is used instead
                    val overlayWidth = if (shimmerOverlay.rootView?.width != 0) { shimmerOverlay.rootView?.width?.times(1.12f) ?: 0f
                    } else {
                        ViewUtils2.getDisplayWidth(shimmerOverlay.context).toFloat()
                    }
                    val shimmerDuration = 1800L
                    ObjectAnimator.ofFloat(shimmerOverlay, "translationX", 0f, overlayWidth).apply {
                        duration = shimmerDuration
                        interpolator = AccelerateInterpolator()
                        repeatCount = shimmerCount -1
                        startDelay = TimeUnit.SECONDS.toMillis(0)
                        addListener(AnimatorVisibilityListener(shimmerOverlay, this))
                        start()
                    }
                } catch (ignored: Exception) {
                    null
                }
            } else {
                null
            }
        }
        // Without a bgColor the tint becomes null, which clears any tint left over from an earlier
        // binding.
        data.topRightIcon?.let {
            ViewUtils2.bindZIconDataGone(topRightIcon, ZIconData.create(it))
            val bgColor = it.bgColor?.let {
                return@let ColorStateList.valueOf(ZColorData.create(it).getColor(topRightIcon.context))
            }
            topRightIcon.backgroundTintList = bgColor
        } ?: run {
            topRightIcon.visibility = View.GONE
        }
        // As with the top-right icon, a missing shimmer colour sets the tint to null rather than
        // keeping the old one.
        val shimmerColor = data.shimmerInfo?.bgColor?.let {
            return@let ColorStateList.valueOf(ZColorData.create(it).getColor(context))
        }
        shimmerOverlay.backgroundTintList = shimmerColor
        // The triangle appears only when a horizontal position is given. It is placed at that x
        // and coloured like the card background, falling back to white.
        val positionX = data.tooltipPositionX
        tooltipTop.apply {
            if (positionX != null) {
                val translationX = positionX.toInt()
                visibility = View.VISIBLE
                x = translationX.toFloat()
                color = ViewUtils2.resolveColor(context, data.bgColor)?: ContextCompat.getColor(context, R.color.sushi_white)
            } else {
                visibility = View.GONE
            }
        }

            ZButton.applyButtonDataDefault(rightButton, data.rightButtonData)
        // Ripple feedback is added only to a clickable button whose type is not "text"; in every
        // other case any foreground left from an earlier binding is cleared.
        if (data.rightButtonData?.clickAction != null && data.rightButtonData?.type != "text") {
            ViewVisibilityUtils.setRippleForegroundDefaults(rightButton, R.color.color_light_grey_with_alpha)

        } else {
            ViewVisibilityUtils.clearForeground(rightButton)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
