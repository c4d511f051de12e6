/*
 * Shows one list snippet built from V2ImageTextSnippetDataType9. The image slot holds either a
 * Lottie animation or a static image, with an overlay image, text, tags, an optional checkbox, a
 * bottom button with a loading state, and a plain or image background. setData stores the bound
 * data in snippetData before binding anything. The click listeners set up in init, resetButton and
 * applyCornerBackground all read that field later, so they always act on the data bound last. User
 * actions go to the optional interaction callback. onAttachToWindow and onDetachFromWindow resume
 * and pause the Lottie view as the view enters and leaves the window.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import com.zomato.ui.lib.utils.setImageSize
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.lottie.LottieAnimationListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.parseMarkdown
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setImageSize
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.zomato.ui.snippet.commons.R

/**
 * interaction may be null or replaced at any time; every callback goes through a safe call, so
 * with no interaction set, clicks and checkbox changes only change the view's own state.
 */
class ZV2ImageTextSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: ImageTextV2Type9Interaction? = null
) : ConstraintLayout(context, attrs, defStyle), DataBindable<V2ImageTextSnippetDataType9>, ViewRenderer {
    
    /**
     * Holds the data from the last non-null setData call and stays null before it. The listeners
     * read it when a click happens, not when they are attached.
     */
    var snippetData: V2ImageTextSnippetDataType9? = null
    
    /**
     * strokeWidth is the last fallback for the border width in applyCornerBackground, used only
     * when neither gradientColorData.strokeWidth nor border.width is set.
     */
    val strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
    val imageSize = getDimenPixelSize(R.dimen.size_52, context)
    val overlayImageSize = getDimenPixelSize(R.dimen.size_88, context)
    /**
     * zeroSpacing is a dimension resource id, not a pixel value; setData turns it into pixels
     * through AtomicLibInit.getDimensionOffset when no spacing config is given.
     */
    val zeroSpacing = R.dimen.dimen_0
    
    /**
     * Property initializers and init blocks run in declaration order, so the layout must be
     * inflated here, before the findViewById properties below; otherwise those lookups would find
     * no children.
     */
    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_9, this)
    }
    
    val actionButton: ZButton = findViewById(R.id.action_button)
    val bottomTag: ZTag = findViewById(R.id.bottom_tag)
    val centerTag: ZTag = findViewById(R.id.center_tag)
    val buttonContainer: FrameLayout = findViewById(R.id.button_container)
    val buttonProgressBar: ProgressBar = findViewById(R.id.button_progressbar)
    val checkBoxContainer: LinearLayout = findViewById(R.id.check_box_container)
    val checkBox: ZCheckBox = findViewById(R.id.checkbox)
    val checkBoxTitle: ZTextView = findViewById(R.id.checkbox_title)
    val containerImage: ZRoundedImageView = findViewById(R.id.container_image)
    val imageContainer: FrameLayout = findViewById(R.id.imageContainer)
    val imageBottomTag: ZTag = findViewById(R.id.image_bottom_tag)
    val overlayImage: ZRoundedImageView = findViewById(R.id.overlay_image)
    val subtitle1: ZTextView = findViewById(R.id.subtitle1)
    val subtitle2: ZTextView = findViewById(R.id.subtitle2)
    val title: ZTextView = findViewById(R.id.title)
    val bgImage: ZRoundedImageView = findViewById(R.id.bg_image)
    val lottieView: ZLottieAnimationView = findViewById(R.id.container_lottie)
    val topGuideline: Guideline = findViewById(R.id.top_guideline)
    val bottomGuideline: Guideline = findViewById(R.id.bottom_guideline)
    val startGuideline: Guideline = findViewById(R.id.start_guideline)
    val endGuideline: Guideline = findViewById(R.id.end_guideline)
    val dummySpace: View = findViewById(R.id.dummyspace)
    
    /**
     * Runs after all child views are resolved, so the listeners can refer to them.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        actionButton.setOnClickListener {
            // isActionDisabled == 0 is the enabled path: fire clickAction, switch the button to
            // its loading state, lock the checkbox, then report the button and the current
            // checkbox state. A null bottomButton or a null flag falls to the else branch.
            if (snippetData?.bottomButton?.isActionDisabled == 0) {
                snippetData?.clickAction?.let { clickAction ->
                    interaction?.onSnippetInteraction(clickAction)
                }
                resetButton()
                checkBox.isClickable = false
                interaction?.onButtonClicked(snippetData?.bottomButton, checkBox.isChecked, snippetData?.clickAction)
            } else {
                // With the action not enabled, isCheckBoxSelected == false fires the checkbox
                // error action instead. Any other value, including null, fires clickAction when
                // one exists; otherwise the click does nothing.
                if (snippetData?.isCheckBoxSelected == false) {
                    snippetData?.checkBoxData?.checkboxErrorAction?.let { clickAction ->
                        interaction?.onSnippetInteraction(clickAction)
                    }
                } else if (snippetData?.clickAction != null) {
                    snippetData?.clickAction?.let { clickAction ->
                        interaction?.onSnippetInteraction(clickAction)
                    }
                }
            }
        }
        // Both actionSelected and actionDeselected are passed on every change, and the receiver
        // picks one by isChecked. CompoundButton also calls this listener when setData changes
        // isChecked in code, not only on user taps.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            interaction?.onCheckBoxStateChanged(
                isChecked,
                snippetData?.actionSelected,
                snippetData?.actionDeselected
            )
        }
    }
    
    /**
     * Builds a rounded background for view. With bg true, the radius is snippetData.cornerRadius
     * in dp, or corner_radius_base when that is null; with bg false, the base radius is 0. It also
     * writes the corner values into snippetData.gradientColorData, so each call changes the bound
     * data's state.
     */
    fun applyCornerBackground(view: View, background: ColorData?, bgBorder: ColorData?, bg: Boolean) {
        val radius = if (bg) snippetData?.cornerRadius?.dpToPxFloat() ?: resources.getDimensionPixelOffset(
            R.dimen.corner_radius_base).toFloat() else 0f
        
        // Falls back to a transparent stroke when bgBorder gives no color.
        val strokeColor = context?.getColorFromData(bgBorder)
            ?: ContextCompat.getColor(context, android.R.color.transparent)
        
        // Per-corner radius from the snippet data, or null when it is not set
        fun snippetCornerValue(selector: (SnippetCornerRadiusData) -> Float?): Float? =
            snippetData?.snippetCornerRadiusData?.run { selector(this)?.dpToPxFloat() }
        
        // Each corner uses its own value from snippetCornerRadiusData, converted from dp, when
        // set; otherwise it uses radius. X and Y are always equal, so every corner is circular.
        val topLeftX = snippetCornerValue { it.topLeftRadius } ?: radius
        val topLeftY = snippetCornerValue { it.topLeftRadius } ?: radius
        val topRightX = snippetCornerValue { it.topRightRadius } ?: radius
        val topRightY = snippetCornerValue { it.topRightRadius } ?: radius
        val bottomLeftX = snippetCornerValue { it.bottomLeftRadius } ?: radius
        val bottomLeftY = snippetCornerValue { it.bottomLeftRadius } ?: radius
        val bottomRightX = snippetCornerValue { it.bottomRightRadius } ?: radius
        val bottomRightY = snippetCornerValue { it.bottomRightRadius } ?: radius
        
        // The order is top-left, top-right, bottom-right, bottom-left, each as an x, y pair, the
        // order GradientDrawable.setCornerRadii uses. Example: bg false and only topLeftRadius = 8
        // gives [8dp, 8dp, 0, 0, 0, 0, 0, 0] in pixels.
        val cornerRadiusArray = floatArrayOf(
            topLeftX, topLeftY, topRightX, topRightY, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY
        )
        // With per-corner data, the gradient gets the array and a single radius of 0; without it,
        // the array is cleared and the single radius is used. setData calls this twice, first for
        // the checkbox container and then for the root, so the values from the root call are the
        // ones left in the data.
        if (snippetData?.snippetCornerRadiusData != null) {
            snippetData?.gradientColorData?.cornerRadiusArray = cornerRadiusArray.toList()
            snippetData?.gradientColorData?.cornerRadius = 0f
        } else {
            snippetData?.gradientColorData?.cornerRadiusArray = null
            snippetData?.gradientColorData?.cornerRadius = radius
        }
        
        // Border width priority: gradient stroke width as given, then border.width converted from
        // dp, then the stepper_stroke_width dimension.
        val borderWidth = snippetData?.gradientColorData?.strokeWidth
            ?: snippetData?.border?.width?.dpToPxInt() ?: strokeWidth
        
        view.setRoundedBackground(
            background,
            snippetData?.gradientColorData,
            radius,
            null,
            borderWidth,
            strokeColor,
            cornerRadiusArray
        )
    }
    
    /**
     * Puts the button into its loading state: progress bar shown, text cleared and checkbox
     * locked. setData leaves this state only when showLoader is false.
     */
    fun resetButton() {
        buttonProgressBar.visibility = View.VISIBLE
        actionButton.text = ""
        actionButton.isEnabled = snippetData?.bottomButton?.isActionDisabled == 1
        checkBox.isClickable = false
    }
    
    /**
     * Resumes only when the animation data says to play. Detaching always pauses, so an animation
     * that should not play stays paused after the view is attached again.
     */
    override fun onAttachToWindow() {
        if (snippetData?.imageData?.animationData?.shouldPlayLottie() == true) {
            lottieView.resumeAnimation()
        }
    }
    
    override fun onDetachFromWindow() {
        lottieView.pauseAnimation()
    }
    
    /**
     * A null argument returns at once and leaves the previous binding and snippetData in place.
     */
    override fun setData(data: V2ImageTextSnippetDataType9?) {
        data ?: return
        snippetData = data
        // Guideline insets have three sources in priority order: layoutConfig paddings as
        // dimension resources, then spacingConfigData in dp with missing sides set to 0, then zero
        // on all sides. Each let returns Unit, which is not null, so a later source is used only
        // when the earlier config is null.
        data.layoutConfig?.let {
            topGuideline.setGuidelineBegin(
                AtomicLibInit.getDimensionOffset(
                    it.paddingTop
                )
            )
            bottomGuideline.setGuidelineEnd(
                AtomicLibInit.getDimensionOffset(
                    it.paddingBottom
                )
            )
            startGuideline.setGuidelineBegin(
                AtomicLibInit.getDimensionOffset(
                    it.paddingStart
                )
            )
            endGuideline.setGuidelineEnd(
                AtomicLibInit.getDimensionOffset(
                    it.paddingEnd
                )
            )
        } ?: data.spacingConfigData?.let { spacing ->
            topGuideline.setGuidelineBegin(spacing.topPadding?.dpToPx() ?: 0)
            bottomGuideline.setGuidelineEnd(spacing.bottomPadding?.dpToPx() ?: 0)
            startGuideline.setGuidelineBegin(spacing.startPadding?.dpToPx() ?: 0)
            endGuideline.setGuidelineEnd(spacing.endPadding?.dpToPx() ?: 0)
        } ?: run {
            val zeroDimen = AtomicLibInit.getDimensionOffset(
                zeroSpacing
            )
            topGuideline.setGuidelineBegin(zeroDimen)
            bottomGuideline.setGuidelineEnd(zeroDimen)
            startGuideline.setGuidelineBegin(zeroDimen)
            endGuideline.setGuidelineEnd(zeroDimen)
        }
        // this is the animation data here and may be null. A non-empty url shows the Lottie view
        // and hides the static image; otherwise the Lottie view is hidden.
        with(snippetData?.imageData?.animationData) {
            if (!this?.url.isNullOrEmpty()) {
                lottieView.visibility = View.VISIBLE
                containerImage.visibility = View.GONE
                val width = this?.width?.toInt()
                val height = this?.height?.toInt()
                val aspectRatio = this?.heightRatio?.toFloat()
                // The 52dp image size is passed as both default dimensions, together with any
                // width, height and heightRatio from the animation data.
                val (widthNew, heightNew) = TagViewHelper.computeSize(
                    imageSize,
                    imageSize, width, height, aspectRatio
                )
                // Layout params are written only when the size changes, so rebinding the same size
                // leaves them untouched.
                if (lottieView.layoutParams.height != heightNew || lottieView.layoutParams.width != widthNew) {
                    lottieView.layoutParams?.let { layoutParams ->
                        layoutParams.width = widthNew
                        layoutParams.height = heightNew
                    }
                }
                lottieView.setAnimationFromUrl(this?.url)
                // A null repeatCount becomes 0.
                lottieView.repeatCount = this?.repeatCount ?: 0
                lottieView.repeatMode = LottieDrawable.RESTART
                lottieView.prepareAnimation()
                lottieView.playAnimation()
                // Listeners are cleared before one is added, so rebinding a reused view does not
                // stack listeners from earlier bindings.
                lottieView.removeAllAnimatorListeners()
                lottieView.addAnimatorListener(LottieAnimationListener(this))
                
            } else {
                lottieView.visibility = View.GONE
                // The static image is sized from imageData, with the size_52 dimension as the
                // default.
                containerImage.setImageSize(
                    snippetData?.imageData, 1f,
                    R.dimen.size_52
                )
                containerImage.setImageData(
                    snippetData?.imageData, 1f
                )
            }
        }
        // Both spacing settings are set on every bind, including back to 0, so a reused view does
        // not keep the spacing from earlier data. Example: imageTopSpacing = 8 gives an 8dp top
        // margin in pixels on containerImage.
        if ((snippetData?.imageTopSpacing ?: 0) > 0) {
            ViewUtils2.setMargins(
                containerImage, top = snippetData?.imageTopSpacing?.dpToPx() ?: 0
            )
        } else {
            ViewUtils2.setMargins(containerImage, top = 0)
        }
        if ((snippetData?.titleTopSpacing ?: 0) > 0) {
            // Only the top padding changes; the other three sides keep their current values.
            title.setPadding(
                title.paddingLeft,
                snippetData?.titleTopSpacing?.dpToPx() ?: 0,
                title.paddingRight,
                title.paddingBottom
            )
        } else {
            title.setPadding(
                title.paddingLeft,
                0,
                title.paddingRight,
                title.paddingBottom
            )
        }
        overlayImage.setImageData(snippetData?.overlayImageData, 1f)
        // The overlay image is bound first and then handed to ViewVisibilityUtils with the 88dp
        // size and the image container.
        ViewVisibilityUtils.setRoundedImageData(
            imageContainer,
            overlayImage,
            snippetData?.overlayImageData,
            overlayImageSize,
            false
        )
        title.setTextData(
            ZTextData.create(
                
                34, textData = snippetData?.titleData,
                defaultColorAttr = R.attr.color_text_default
            )
        )
        ZTag.bindIfTextPresent(centerTag, 
            snippetData?.centerTagData, R.color.sushi_grey_600,
            defaultTextColorRes = R.color.sushi_white, defaultTagBorderColorRes = R.color.sushi_grey_600
        )
        subtitle1.setTextData(
            ZTextData.create(
                
                13, textData = snippetData?.subtitleData,
                defaultColorRes = R.color.sushi_grey_800
            )
        )
        subtitle2.setTextData(
            ZTextData.create(
                
                24, textData = snippetData?.subtitle2Data,
                defaultColorRes = R.color.sushi_orange_600
            )
        )
        ZTag.bindIfTextPresent(bottomTag, 
            snippetData?.bottomTagData, R.color.sushi_grey_600,
            defaultTextColorRes = R.color.sushi_white, defaultTagBorderColorRes = R.color.sushi_grey_600
        )
        ZTag.bindIfTextPresent(imageBottomTag, 
            snippetData?.imageTagData, R.color.sushi_blue_050,
            defaultTextColorRes = R.color.sushi_blue_500, defaultTagBorderColorRes = R.color.sushi_blue_200
        )
        // The checkbox row is shown only when the checkbox title text is non-empty, and it also
        // shows the button container. The title gets a trailing newline before markdown parsing,
        // and LinkMovementMethod makes its links tappable.
        snippetData?.checkBoxData?.takeIf { !it.titleData?.text.isNullOrEmpty() }?.let {
            checkBoxContainer.visibility = View.VISIBLE
            buttonContainer.visibility = View.VISIBLE
            checkBoxTitle.movementMethod = LinkMovementMethod.getInstance()
            checkBoxTitle.text = parseMarkdown(
                this.checkBoxTitle.context, it.titleData?.text?.plus("\n"),
                true, snippetData?.checkBoxData?.titleData?.markDownVersion
            )
            checkBoxTitle.scrollable = false
            checkBoxTitle.setTextColor(
                checkBoxTitle.context?.let { ctx ->
                    ctx.getColorFromData(snippetData?.checkBoxData?.titleData?.color)
                        ?: ContextCompat.getColor(checkBoxTitle.context, R.color.sushi_black)
                } ?: ContextCompat.getColor(checkBoxTitle.context, R.color.sushi_black)
            )
            // A null isChecked becomes false. A change here fires the checked-change listener and
            // reaches the interaction.
            checkBox.isChecked = snippetData?.checkBoxData?.isChecked ?: false
        } ?: run {
            checkBoxContainer.visibility = View.GONE
            buttonContainer.visibility = View.GONE
        }
        snippetData?.bottomButton?.let {
            buttonContainer.visibility = View.VISIBLE
            // Missing type and size become "solid" and "large", written back into the bound button
            // data before it is bound to actionButton.
            it.type = it.type ?: "solid"
            it.size = it.size ?: "large"
            it.isActionDisabled = it.isActionDisabled
            actionButton.setButtonData(snippetData?.bottomButton)
        } ?: run { buttonContainer.visibility = View.GONE }
        
        // Only an explicit showLoader == false restores the button text and enabled state and
        // unlocks the checkbox; true or null keeps the loading state.
        if (snippetData?.showLoader == false) {
            buttonProgressBar.visibility = View.GONE
            checkBox.isClickable = true
            actionButton.text = snippetData?.bottomButton?.text
            actionButton.isEnabled = snippetData?.bottomButton?.isActionDisabled == 0
        } else
            resetButton()
        // When bottomSpacing is positive, the spacer view is shown with that height in dp;
        // otherwise the spacer is hidden.
        if ((snippetData?.bottomSpacing ?: 0) > 0) {
            dummySpace.visibility = View.VISIBLE
            ViewVisibilityUtils.setHeight(snippetData?.bottomSpacing?.dpToPx() ?: 0, dummySpace)
        } else {
            dummySpace.visibility = View.GONE
        }
        // The checkbox container is styled on every bind, even when hidden, with bg false. Its
        // radius is therefore 0 unless per-corner data exists, and its fill and border default to
        // yellow 050.
        applyCornerBackground(
            checkBoxContainer,
            snippetData?.checkBoxData?.bgColor
                ?: ColorData("yellow", "050"),
            snippetData?.checkBoxData?.borderColor ?: ColorData(
                "yellow", "050"

            ), false
        )
        
        // Without a background image url, the root is cleared when there is neither snippetBgColor
        // nor gradientColorData; otherwise it gets a rounded background. The border color is
        // borderColor, or else the first border color. The rounded radius is used only when
        // bgColor is set.
        if (snippetData?.bgImageData?.url.isNullOrEmpty()) {
            bgImage.visibility = View.GONE
            if (snippetData?.snippetBgColor == null && snippetData?.gradientColorData == null) {
                background = null
            } else {
                val bgBorder = snippetData?.borderColor ?: snippetData?.border?.colors?.let { safeGet(0, it) }
                applyCornerBackground(this, snippetData?.snippetBgColor, bgBorder, snippetData?.bgColor != null)
            }
        } else {
            // With a background image, only bgImage is bound; the root's own background is not
            // changed in this branch.
            bgImage.visibility = View.VISIBLE
            bgImage
                .loadImage(
                    ZImageData.fromImageData(
                        snippetData?.bgImageData
                    )
                )
        }
    }
    
    companion object
}
