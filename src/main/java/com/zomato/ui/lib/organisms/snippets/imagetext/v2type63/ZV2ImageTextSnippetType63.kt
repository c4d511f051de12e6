/*
 * Renders one snippet row from a V2ImageTextSnippetType63Data: a title, an optional subtitle with
 * an end icon, a left-side background image and overlay image or Lottie animation, and an optional
 * right icon. setData is the only entry point. It stores the data in currentData, and the click
 * listener set in init reads that field, so a click reports whatever was bound last. Each bind
 * first hides subtitle2 and the checkbox container and resets view state. It then shows what the
 * data fills, applies tracking, padding, margins and background, and ends with the snippet config.
 * The companion helper decides, for each left slot, between a static image and an animation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type63

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import androidx.core.content.ContextCompat

/**
 * JvmOverloads lets the inflater and Java callers use the shorter constructors; those leave
 * interaction null, so clicks are then dropped.
 */
class ZV2ImageTextSnippetType63 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: ClickListener? = null,
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<V2ImageTextSnippetType63Data> {
    /**
     * Written at the start of setData and read by the click listener; null until the first bind or
     * after binding null.
     */
    var currentData: V2ImageTextSnippetType63Data? = null
    private var checkBoxContainer: LinearLayout
    private var leftContainerImage: ZRoundedImageView
    private var leftContainerOverlayAnimation: ZLottieAnimationView
    private var leftContainerOverlayImage: ZRoundedImageView
    private var subtitle1: ZTextView
    private var titleView: ZImageWithTextView
    private var subtitle2: ZTextView
    /**
     * Declared nullable, so every use goes through a safe call; it is only ever hidden here.
     */
    private val checkBox: ZCheckBox?
    val rightIcon: ZIconFontTextView

    /**
     * The layout is inflated into this view before any lookup, so each findViewById below searches
     * the inflated children.
     */
    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_63, this)
        checkBoxContainer = findViewById(R.id.check_box_container)
        leftContainerImage = findViewById(R.id.left_container_image)
        leftContainerOverlayAnimation = findViewById(R.id.left_container_overlay_animation)
        leftContainerOverlayImage = findViewById(R.id.left_container_overlay_image)
        subtitle1 = findViewById(R.id.subtitle1)
        titleView = findViewById(R.id.title)
        subtitle2 = findViewById(R.id.subtitle2)
        checkBox = findViewById(R.id.checkbox)
        rightIcon = findViewById(R.id.right_icon)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // One listener for the whole row; it does nothing while currentData is null.
        setOnClickListener {
            currentData?.let {
                interaction?.onV2ImageTextSnippetType63Clicked(it)
            }
        }
    }

    /**
     * The hiding and reset come first so that views shown by an earlier bind do not stay visible
     * when the new data leaves them empty.
     */
    override fun setData(data: V2ImageTextSnippetType63Data?) {
        currentData = data
        subtitle2.visibility = GONE
        ViewVisibilityUtils.resetViewState(this)
        checkBoxContainer.visibility = GONE

        val titleData =
            ZTextData.create(
                33,
                currentData?.titleData,
                textColor = R.color.sushi_grey_900,
            )
        // The prefix image is taken from the raw title data and passed next to the built text, so
        // it is drawn by bindText and not by ZTextData.
        titleView.bindText(
            titleData,
            currentData?.titleData?.prefixImage,
        )

        val subtitle1TextData =
            ZTextData.create(
                21,
                currentData?.subtitleData,
                textColor = R.color.sushi_grey_700,
            )

        // Empty subtitle text gives null here, and the else branch then hides subtitle1.
        val subtitle1Data = subtitle1TextData.takeIf { it.text.isNotEmpty() }
        if (subtitle1Data != null) {
            val subtitleText =
                if (subtitle1TextData.isMarkdownText == 1) {
                    ViewUtils2.parseMarkdown(subtitle1.context, subtitle1TextData.text.toString())
                } else {
                    subtitle1TextData.text
                }
            subtitle1.visibility = VISIBLE
            val result =
                if (subtitle1Data.iconEnd.icon.isNotEmpty()) {
                    val context = subtitle1.context
                    subtitle1.setTextColor(subtitle1Data.getTextColor(context))
                    val iconEnd = subtitle1Data.iconEnd.icon
                    val textSize = ViewUtils2.dimenToPx(R.dimen.sushi_textsize_200, context).toFloat()
                    val textColor = subtitle1Data.getTextColor(context)
                    val iconEndColor = subtitle1Data.getIconEndColor(context)
                    // Suffix icon size follows its font size when one is set
                    val suffixIconSize =
                        if (currentData?.subtitleData?.suffixIcon?.fontSize != null) {
                            resources.getDimensionPixelSize(
                                ZTextView.textSizeDimenFor(
                                    ViewUtils2.getIconFontSizeType(currentData?.subtitleData?.suffixIcon),
                                ),
                            )
                        } else {
                            // Example: a suffixIcon with no fontSize falls back to the same
                            // sushi_textsize_200 size used for the text, so icon and text match.
                            ViewUtils2.dimenToPx(R.dimen.sushi_textsize_200, context)
                        }
                    subtitle1.text =
                        ViewVisibilityUtils.getTextWithIcon(
                            context,
                            false,
                            iconEnd,
                            subtitleText,
                            textSize,
                            textColor,
                            false,
                            iconEndColor,
                            floatArrayOf(suffixIconSize.toFloat()),
                        )
                    // The view type is applied after the text is set, and only when the data
                    // carries a type.
                    subtitle1Data.type?.let { subtitle1.setTextViewType(it.toInt()) }
                    Unit
                } else {
                    // Without an end icon, the whole text data, including its own markdown flag,
                    // is handed to setTextData.
                    ViewUtils2.setTextData(subtitle1, subtitle1TextData)
                    Unit
                }
            // Only the setTextData branch can leave result null. The icon branch always yields
            // Unit, whether or not type is present.
            if (result == null) {
                subtitle1.visibility = GONE
            }
        } else {
            subtitle1.visibility = GONE
        }

        // No animation view is passed, so background data that carries an animation URL hides this
        // image and plays nothing.
        bindLeftContainerImage(
            leftContainerImage,
            null,
            currentData?.leftContainer?.bgImageData,
            null,
            width = ViewUtils2.dimenToPx(R.dimen.size_108, context),
            height = ViewUtils2.dimenToPx(R.dimen.dimen_0, context),
            SCALE_TYPE_WIDTH = ViewUtils2.dimenToPx(R.dimen.size_108, context),
            SCALE_TYPE_HEIGHT = ViewUtils2.dimenToPx(R.dimen.dimen_0, context),
            scaleType = ImageView.ScaleType.FIT_XY,
        )
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so an overlay image without a server height
        // wraps its content. An animation without one falls back to size_33.
        bindLeftContainerImage(
            leftContainerOverlayImage,
            leftContainerOverlayAnimation,
            currentData?.leftContainer?.overlayImageData,
            widthVsHeightRatio = 2.31f,
            ViewUtils2.dimenToPx(R.dimen.size_77, context),
            -2,
            ViewUtils2.dimenToPx(R.dimen.size_77, context),
            ViewUtils2.dimenToPx(R.dimen.size_33, context),
            scaleType = ImageView.ScaleType.CENTER_CROP,
        )

        // The icon needs both icon data and a code; the checkbox stays hidden even when its
        // container is shown to hold the icon.
        if (currentData?.rightIconData == null || currentData?.rightIconData?.code == null) {
            checkBoxContainer.visibility = GONE
            rightIcon.visibility = GONE
        } else {
            checkBoxContainer.visibility = VISIBLE
            checkBox?.visibility = GONE
            rightIcon.visibility = VISIBLE
            ViewUtils2.setIconData(rightIcon, currentData?.rightIconData)
            // A server size is read as dip, with any fraction dropped. Otherwise the dimension is
            // passed as raw pixels with the pixel unit.
            currentData?.rightIconData?.size?.let { rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.toInt().toFloat()) }
                ?: rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.dimen_10))
        }

        // isTracked is set before dispatch, so a later bind of the same data object does not send
        // it again.
        if (currentData?.isTracked == false) {
            // Dispatch needs the bridge delegate; without it the item stays untracked and is tried
            // again on a later bind.
            if (UiLibBridge.delegate != null) {
                currentData?.isTracked = true
                AnalyticsTrackingProvider().dispatchTrackingData(currentData)
            }
        }

        // Layout-config padding and margin come first; the explicit margins further down are
        // applied after them.
        ViewUtils2.setLayoutConfigPadding(this, currentData?.layoutConfigData)
        ViewUtils2.setLayoutConfigMargin(this, currentData?.layoutConfigData)

        // A gradient takes priority over every other background field, including bottomRadius and
        // borderColor.
        when (val gradientData = data?.gradientColorData) {
            null ->{
                // Example: bottomRadius 12 gives radii [0,0,0,0,12,12,12,12]. GradientDrawable
                // reads these as x/y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the bottom corners are rounded.
                if (data != null && data.bottomRadius !=null){
                    ViewUtils2.setBackgroundWithCornerRadii(
                        this,
                        ViewUtils2.resolveColor(context, currentData?.snippetbgColor)?.toInt()
                            ?: ContextCompat.getColor(context, R.color.sushi_white),
                        floatArrayOf(0F, 0F, 0F, 0F, data.bottomRadius?.toFloat() ?: 0F, data.bottomRadius?.toFloat() ?: 0F, data.bottomRadius?.toFloat() ?: 0F, data.bottomRadius?.toFloat() ?: 0F),
                        ViewUtils2.resolveColor(context, currentData?.borderColor)?.toInt()
                            ?: ContextCompat.getColor(context, R.color.sushi_white),
                        AtomicLibInit.getDimensionOffset(R.dimen.border_stroke_width),
                        null,
                        null,
                    )
                }else{
                    // Without bottomRadius, every corner gets the same radius, 0 when unset. A
                    // missing or unresolvable color falls back to white for both fill and border.
                    ViewUtils2.setRoundedBackground(
                        this,
                        ViewUtils2.resolveColor(context, currentData?.snippetbgColor)?.toInt()
                            ?: ContextCompat.getColor(context, R.color.sushi_white),
                        currentData?.radius ?: 0F,
                        ViewUtils2.resolveColor(context, currentData?.borderColor)?.toInt()
                            ?: ContextCompat.getColor(context, R.color.sushi_white),
                        AtomicLibInit.getDimensionOffset(R.dimen.border_stroke_width),
                        null,
                    )
                }
            }
            else -> {
                // The gradient runs left to right with the shared radius; no border is drawn in
                // this branch.
                ViewUtils2.setGradientBackground(
                    this,
                    gradientData,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                    radius = currentData?.radius ?: 0F,
                )
            }
        }

        // One horizontalMargin value is used for both left and right; each float is converted to
        // an integer before use.
        ViewUtils2.setMargins(this,
            left = currentData?.horizontalMargin?.let { CalvizoUiHelpers.convertFloatToInteger(it) },
            top = currentData?.topVerticalMargin?.let { CalvizoUiHelpers.convertFloatToInteger(it) },
            right = currentData?.horizontalMargin?.let { CalvizoUiHelpers.convertFloatToInteger(it) },
            bottom = currentData?.bottomVerticalMargin?.let { CalvizoUiHelpers.convertFloatToInteger(it) }
        )

        // When the earlier block dispatched, isTracked is already true here, so within one call
        // the data is dispatched at most once.
        if (currentData?.isTracked == false) {
            if (UiLibBridge.delegate != null) {
                currentData?.isTracked = true
                AnalyticsTrackingProvider().dispatchTrackingData(currentData)
            }
        }

        // Runs last, after background, padding and margins.
        ViewUtils2.applySnippetConfig(this,data)
    }

    companion object {
        /**
         * The static image is used when imageData is null or has no non-empty animation URL;
         * otherwise the animation view is shown. Sizes from the data are in dp and converted to
         * pixels; missing values fall back to the passed sizes.
         */
        private fun bindLeftContainerImage(
            imageView: ZRoundedImageView?,
            animationView: ZLottieAnimationView?,
            imageData: ImageData?,
            widthVsHeightRatio: Float? = null,
            width: Int,
            height: Int,
            SCALE_TYPE_WIDTH: Int,
            SCALE_TYPE_HEIGHT: Int,
            scaleType: ImageView.ScaleType,
        ) {
            if (imageData?.animationData == null || imageData.animationData?.url.isNullOrEmpty()) {
                animationView?.visibility = GONE
                imageView?.visibility = VISIBLE
                (imageView?.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                    // Example: an image width of 60 becomes dpToPx(60); a null width keeps the
                    // passed width.
                    this.width = imageData?.width?.let { ViewUtils2.dpToPx(it) } ?: width
                    this.height = imageData?.height?.let { ViewUtils2.dpToPx(it) } ?: height
                }
                // The server scale type is mapped through getImageViewScaleType, with the passed
                // scaleType as the default.
                imageView?.let { ViewUtils2.setScaleType(imageView, ViewUtils2.getImageViewScaleType(imageData?.scaleType, scaleType), scaleType) }
                imageView?.let {
                    ViewUtils2.setImageData(
                        it,
                        imageData,
                        widthVsHeightRatio,
                    )
                }
            } else {
                animationView?.visibility = VISIBLE
                // The static image is hidden here; the other branch sets it back to visible.
                imageView?.visibility = GONE
                (animationView?.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                    // Animation sizes are strings; a value such as "abc" fails toIntOrNull and
                    // falls back to SCALE_TYPE_WIDTH or SCALE_TYPE_HEIGHT.
                    this.width =
                        imageData.animationData?.width?.toIntOrNull()?.let { ViewUtils2.dpToPx(it) }
                            ?: SCALE_TYPE_WIDTH
                    this.height =
                        imageData.animationData?.height?.toIntOrNull()?.let { ViewUtils2.dpToPx(it) }
                            ?: SCALE_TYPE_HEIGHT
                }
                animationView?.setAnimationFromUrl(imageData.animationData?.url)
                // A missing repeatCount defaults to 1 before playback starts.
                animationView?.setRepeatCount(imageData.animationData?.repeatCount ?: 1)
                animationView?.playAnimation()
            }
        }
    }

    /**
     * Receives currentData at click time; the init listener only calls it with a non-null value.
     */
    interface ClickListener {
        fun onV2ImageTextSnippetType63Clicked(clickedItem: V2ImageTextSnippetType63Data?)
    }
}
