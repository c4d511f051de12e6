/*
 * A card view that inflates a fixed layout, finds its child views once in init, and then binds a
 * V3ImageTextSnippetDataType81 onto them in setData. The init block wires click listeners for the
 * card and its two buttons, a layout listener that rebuilds the overlay pill background, and an
 * animator listener on the top-right toggle Lottie that writes animation state into the bound
 * data. setData stores its argument in snippetData, and every listener and resetRightImage reads
 * that field when it runs, so they act on the most recently bound data. The right slot shows
 * either a Lottie animation from a URL or a static image, and falls back to the image when the
 * animation fails to load.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

import com.zomato.ui.atomiclib.utils.applyMargins
import com.zomato.ui.atomiclib.utils.setMarkdownTextWithDefaults
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.utils.CornerOutlineProvider
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import kotlin.math.roundToInt

/**
 * JvmOverloads generates the (Context, AttributeSet) constructor that XML inflation uses; views
 * built that way get a null interaction.
 */
class V3ImageTextSnippetType81View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interactionListener: V3ImageTextSnippetType81Listener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType81> {

    /**
     * Stays null until setData receives non-null data; all listeners read it at event time, not at
     * bind time.
     */
    var snippetData: V3ImageTextSnippetDataType81? = null
    /**
     * Fixed at construction; the toggle path casts it to SnippetInteraction2, so a listener
     * without that interface passes null to the helper.
     */
    val interaction: V3ImageTextSnippetType81Listener? = interactionListener
    private val middleImageSize: Float = ViewUtils2.resolveDimenPixelOffset(R.dimen.size_58, context).toFloat()
    /**
     * Pixel width of the left image; its height is this width divided by the image's aspect ratio
     * in setData.
     */
    private val leftImageSize: Float = ViewUtils2.resolveDimenPixelOffset(R.dimen.size_35, context).toFloat()
    /**
     * Used both as the end and bottom padding of the card and as the outline inset of a
     * non-rectangular middle image.
     */
    private val containerPadding: Int = ViewUtils2.resolveDimenPixelOffset(R.dimen.dimen_12, context)
    private val imageView: ZRoundedImageView?
    private val leftImageView: ZRoundedImageView?
    private val imageOverlayText: StaticTextView?
    private val middleContainer: LinearLayout?
    private val tagView: ZTag?
    private val titleView: ZTextView?
    private val subtitleView: ZTextView?
    private val bottomButton: ZButton?
    private val rightTag: ZTag?
    val rightButton: ZButton?
    private val rightImageView: ZRoundedImageView?
    private val rightContainer: FrameLayout?
    private val rightLottieView: ZLottieAnimationView?
    val topRightLottieView: ZLottieAnimationView?
    private var overlayBgColor: Int? = null

    init {
        // With attachToRoot true the returned view is this layout itself, and each lookup may
        // return null, hence the nullable fields.
        val inflatedLayout = LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_81, this, true)

        imageView = inflatedLayout.findViewById(R.id.image)
        leftImageView = inflatedLayout.findViewById(R.id.left_image)
        imageOverlayText = inflatedLayout.findViewById(R.id.image_overlay_text)
        middleContainer = inflatedLayout.findViewById(R.id.middle_container)
        tagView = inflatedLayout.findViewById(R.id.zTag)
        titleView = inflatedLayout.findViewById(R.id.title)
        subtitleView = inflatedLayout.findViewById(R.id.subtitle1)
        bottomButton = inflatedLayout.findViewById(R.id.bottom_button)
        rightTag = inflatedLayout.findViewById(R.id.right_tag)
        rightButton = inflatedLayout.findViewById(R.id.right_button)
        rightImageView = inflatedLayout.findViewById(R.id.right_image)
        rightContainer = inflatedLayout.findViewById(R.id.right_container)
        rightLottieView = inflatedLayout.findViewById(R.id.right_lottie)
        topRightLottieView = inflatedLayout.findViewById(R.id.top_right_lottie)

        // Rebuilds the overlay pill once its laid-out width is known or changes.
        imageOverlayText?.addOnLayoutChangeListener { v, left, _, right, _, oldLeft, _, oldRight, _ ->
            val color = overlayBgColor
            // Only a width change rebuilds the drawable, with the radius set to half the width;
            // for example, left 10 and right 70 give a width of 60 and a radius of 30, so both
            // ends are fully rounded.
            if (color != null && right - left != oldRight - oldLeft) {
                v.background = ViewUtils2.createRoundedBackground(color, ((right - left) / 2).toFloat(), 0, 0)
            }
        }

        // Debounced, and it does nothing when the bound data has no rightToggleButton.
        topRightLottieView?.setOnClickListener(object  : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                snippetData?.rightToggleButton?.let {
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // The haptic tick comes before the helper call, which receives the toggle's
                    // uniqueId.
                    ToggleButtonHelper.onToggleClicked(it, interaction as? SnippetInteraction2, it.uniqueId)
                }
            }
        })

        setElevation(ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_pico, context).toFloat())

        // The card, bottom button and right button each get their own click listener, built with
        // 0, 1 and 2; the two buttons also get lazy data suppliers built with 0 and 1.
        setOnClickListener(V3ImageTextSnippetType81ClickListener(this, 0))
        bottomButton?.let {
            ViewUtils2.setLazyTrackedClickListener(
                bottomButton,
                V3ImageTextSnippetType81DataSupplier(this, 0),
                V3ImageTextSnippetType81ClickListener(this, 1)
            )
        }
        rightButton?.let {
            ViewUtils2.setLazyTrackedClickListener(
                rightButton,
                V3ImageTextSnippetType81DataSupplier(this, 1),
                V3ImageTextSnippetType81ClickListener(this, 2)
            )
        }
        // Padding is applied only at the end and bottom here; setData later also passes layout
        // padding through applyLayoutPadding.
        setPadding(0,0,containerPadding,containerPadding)

        // Start writes 3, end writes 2 and cancel writes 0 into whichever data is bound at that
        // moment; a repeat leaves the value unchanged.
        topRightLottieView?.addAnimatorListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                snippetData?.currentAnimationState = 2
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {
                snippetData?.currentAnimationState = 0
            }

            override fun onAnimationStart(animation: android.animation.Animator) {
                snippetData?.currentAnimationState = 3
            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {
                // no-op
            }
        })
    }
    /**
     * Sizes the right image from rightImageData with size_56 as the default, then loads it or
     * hides it; this runs when there is no animation URL and when the Lottie load fails.
     */
    fun resetRightImage() {
        rightImageView?.let {
            ViewUtils2.setImageSize(
                it,
                snippetData?.rightImageData,
                1f,
                R.dimen.size_56
            )
        }
        rightImageView?.let {
            ViewUtils2.loadImageOrHide(
                it,
                snippetData?.rightImageData,
                null
            )
        }
    }
    /**
     * Null data returns early, so the previous binding and snippetData stay in place.
     */
    override fun setData(data: V3ImageTextSnippetDataType81?) {
        data ?: return
        snippetData = data

        // middle image
        imageView?.let {
            // The image is sized before it is loaded, so the load sees the final dimensions.
            ViewUtils2.setImageSize(
                it,
                data.imageData,
                1f,
                R.dimen.size_58
            )
        }

        imageView?.let {
            ViewUtils2.loadImageOrHide(
                it,
                snippetData?.imageData,
                1f
            )
        }

        StaticViewBinder.bindTextData(
            imageOverlayText,
            ZTextData.create(
                20,
                snippetData?.imageData?.overlayText
            )
        )
        // When the data gives no usable color, the lime base token is used.
        val bgColor = ViewUtils2.resolveColorData(context, data.imageData?.bgColor)
            ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_BASE_LIME_100)
        overlayBgColor = bgColor

        // measuredWidth is an Int, so the size_32 fallback applies only when the view is missing;
        // before the first measure the width is 0, which gives radius 0 until the layout listener
        // sees the new width and redraws.
        val radius = imageOverlayText?.measuredWidth?.let { (it / 2).toFloat() }
            ?: ViewUtils2.resolveDimenPixelOffset(R.dimen.size_32, context).toFloat()

        imageOverlayText?.background =
            ViewUtils2.createRoundedBackground(
                bgColor,
                radius,
                0,
                0
            )

        // Only non-rectangular images get the inset outline; rectangular ones keep whatever
        // outline the view already has.
        if (snippetData?.imageData?.type != ImageType.RECTANGLE) {
            ViewUtils2.setOutlineRadiusWithInset(0, containerPadding, imageView)
        }

        // left image
        leftImageView?.let { imageView ->
            val aspectRatio = snippetData?.leftImageData?.aspectRatio ?: 1f
            // For example, a leftImageSize of 105 px with aspect ratio 1.5 gives a height of 70
            // px; a missing ratio keeps the view square.
            ViewUtils2.setViewSize(imageView, leftImageSize.toInt(), (leftImageSize / aspectRatio).toInt())
        }

        ViewUtils2.loadImageOrHide(
            leftImageView,
            snippetData?.leftImageData,
            snippetData?.leftImageData?.aspectRatio ?: 1f
        )

        titleView?.setMarkdownTextWithDefaults(
            ZTextData.create(
                12,
                snippetData?.titleData
            )
        )
        subtitleView?.setMarkdownTextWithDefaults(
            ZTextData.create(
                12,
                snippetData?.subtitleData
            )
        )

        // Tags are bound only when their data has text.
        tagView?.let { ZTag.bindIfTextPresent(it, snippetData?.tagData) }
        bottomButton?.updateVisibility(snippetData?.bottomButtonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        rightTag?.let { ZTag.bindIfTextPresent(it, snippetData?.rightTag) }
        rightButton?.updateVisibility(snippetData?.rightButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)

        val rightLottieUrl = snippetData?.rightImageData?.animationData?.url

        // A non-empty animation URL selects the Lottie and hides the static image; otherwise the
        // Lottie is hidden and the image is restored.
        if (!rightLottieUrl.isNullOrEmpty()) {
            rightLottieView?.setAnimationFromUrl(snippetData?.rightImageData?.animationData?.url)
            rightImageView?.visibility = GONE
            rightLottieView?.visibility = VISIBLE
            rightLottieView?.setScaleType(ImageUtils.getScaleType(snippetData?.rightImageData?.scaleType))
            rightLottieView?.setRepeatMode(ValueAnimator.RESTART)
            // With no repeat count given, the animation loops forever, restarting from the
            // beginning each time.
            rightLottieView?.setRepeatCount(snippetData?.rightImageData?.animationData?.repeatCount ?: ValueAnimator.INFINITE)
            rightLottieView?.setFailureListener {
                resetRightImage()
            }
            // An explicit width in dp is converted to pixels; otherwise the default is size_58.
            val computedWidth = if (snippetData?.rightImageData?.animationData?.width != null) {
                ViewUtils2.intDpToPxInt(snippetData?.rightImageData?.animationData?.width!!.toInt())
            } else {
                ViewUtils2.resolveDimenPixelOffset(R.dimen.size_58, context)
            }
            // An explicit height wins; otherwise the height is the width divided by heightRatio,
            // so a width of 120 px with heightRatio 2 gives 60 px.
            val computedHeight : Int  = if (snippetData?.rightImageData?.animationData?.height != null) {
                ViewUtils2.intDpToPxInt(snippetData?.rightImageData?.animationData?.height!!.toInt())
            } else if (snippetData?.rightImageData?.animationData != null) {
                (computedWidth / snippetData?.rightImageData?.animationData!!.heightRatio).roundToInt()
            } else {
                ViewUtils2.resolveDimenPixelOffset(R.dimen.size_58, context)
            }
            rightLottieView?.let {
                ViewUtils2.setViewSize(
                    it,
                    computedWidth,
                    computedHeight
                )
            }

            rightLottieView?.playAnimation()
        }
        else {
            rightLottieView?.visibility = GONE
            resetRightImage()
        }

        // Radius and border arrive in dp and become pixels; when absent they are 0, which gives
        // square corners and no stroke.
        val cornerRadius = data?.cornerRadius?.let {
            ViewUtils2.dpToPxFloat(it)
        } ?: 0f

        val borderWidth = data?.borderWidth?.let {
            ViewUtils2.dpToPxInt(it)
        } ?: 0

        // Gradient data selects a left-to-right gradient background; the eight radii are x,y pairs
        // for the four corners, and cornerRadiusArray overrides the uniform radius only on this
        // path.
        data?.gradientColorData?.let{ gradientColorData ->
            ViewVisibilityUtils.applyGradientData(
                view = this,
                gradientColorData = gradientColorData,
                cornerRadii = (data?.cornerRadiusArray)?: floatArrayOf(
                    cornerRadius,cornerRadius,cornerRadius,cornerRadius,
                    cornerRadius,cornerRadius,cornerRadius,cornerRadius
                ),
                gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT,
                strokeColor = ViewUtils2.resolveColor(context,data?.borderColor)?: ContextCompat.getColor(context,R.color.color_transparent),
                strokeWidth = borderWidth)
        }?:
        kotlin.run {
            // Without a gradient, a flat snippetBGColor is used, or transparent; this path always
            // uses the uniform radius.
            ViewUtils2.applyStrokedCornerBackground(
                view = this,
                bgColor = ViewUtils2.resolveColor(context,data?.snippetBGColor)?:ContextCompat.getColor(context,R.color.color_transparent),
                cornerRadii = floatArrayOf(
                    cornerRadius,cornerRadius,cornerRadius,cornerRadius,
                    cornerRadius,cornerRadius,cornerRadius,cornerRadius
                ),
                strokeColor = ViewUtils2.resolveColor(context,data?.borderColor)?:ContextCompat.getColor(context,R.color.color_transparent),
                strokeWidth = borderWidth,
                null,
                null
            )
        }

        // The left image is clipped with the corner radius plus the border width, for example 24
        // px + 3 px = 27 px.
        val enhancedCornerRadius = cornerRadius + borderWidth
        leftImageView?.let { leftImageView ->
            leftImageView.setOutlineProvider(CornerOutlineProvider(enhancedCornerRadius, 2))
            leftImageView.setClipToOutline(true)
        }

        // Configures the top-right toggle animation from the bound data, which the animator
        // listener in init then keeps updated.
        ToggleButtonHelper.setupLottieAnimation(topRightLottieView, snippetData)

        val noMargins = snippetData?.shouldNotApplyContainerMargin ?: false

        // With margins off, both containers get a tiny end margin and the right container wraps
        // its height, keeping whatever width it already had; otherwise they get a base margin and
        // the right container fills the height and wraps its width.
        if (noMargins) {
            middleContainer?.applyMargins(end = R.dimen.sushi_spacing_femto)
            rightContainer?.applyMargins(end = R.dimen.sushi_spacing_femto)
            rightContainer?.let { container ->
                val params = container.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                container.layoutParams = params
            }
        } else {
            middleContainer?.applyMargins(end = R.dimen.sushi_spacing_base)
            rightContainer?.applyMargins(end = R.dimen.sushi_spacing_base)
            rightContainer?.let { container ->
                val params = container.layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                container.layoutParams = params
            }
        }

        // Without a layout config, base spacing is applied at the start and the end.
        ViewUtils2.applyLayoutPadding(
            this,
            data?.layoutConfigData
                ?: LayoutConfigData(paddingStart = R.dimen.sushi_spacing_base, paddingEnd = R.dimen.sushi_spacing_base)
        )
    }
}
