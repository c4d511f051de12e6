/*
 * A card view that inflates a fixed layout and fills it from a V3ImageTextSnippetDataType77: a top
 * text row with a small image, a bottom area with a left image or Lottie animation, titles,
 * right-hand texts and a bordered button, plus its own background colour and corner radius.
 * setData stores the model in currentData, and both click listeners read currentData when the tap
 * happens, so a tap always sees the latest binding. Taps on the card and on the button go to the
 * optional Interaction. applyLoadingState swaps the button text for a progress bar and rebuilds
 * the button from currentData, so setData must run first.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.zomato.ui.lib.utils.setImageSize
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setCornerRadius
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setImageSize
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * The extra constructor argument is the click sink; when interaction is null, both click handlers
 * do nothing.
 */
class ZV3ImageTextSnippetType77 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) :
    ConstraintLayout(ctx, attrs, defStyle), DataBindable<V3ImageTextSnippetDataType77> {
    /**
     * Written only by setData; applyLoadingState also changes its isLoading flag, so the model
     * object is shared with the caller.
     */
    var currentData: V3ImageTextSnippetDataType77? = null
        private set

    /**
     * Used as all eight radii of the button background in setUpBottomButton.
     */
    private val buttonCornerRadius = 20f
    /**
     * Used for the Lottie view only when the left image type is ROUNDED; other types reset it to
     * 0.
     */
    private val imageCornerRadius = resources.getDimensionPixelOffset(R.dimen.size_6).toFloat()

    private val titleText: ZTextView
    val subtitleText: ZTextView
    private val rightTopImage: ZRoundedImageView
    /**
     * Declared nullable and always reached through safe calls, so the code still runs if the
     * layout lacks one of these ids.
     */
    private val lottieView: ZLottieAnimationView?
    private val leftImage: ZRoundedImageView?
    private val leftImageContainer: FrameLayout
    private val bottomLeftImage: ZRoundedImageView?
    private val bottomTitle: ZTextView
    private val bottomSubtitle: ZTextView
    val bottomRightButton: FrameLayout?
    private val rightTitle: ZTextView
    private val rightSubtitle: ZTextView
    private val bgImage: ZRoundedImageView
    private val rightButtonLoader: ProgressBar
    private val bottomButtonText: ZTextView?
    private val topContainerLayout: LinearLayout?

    init {
        // Must run before the findViewById calls below, which search only the views it adds to
        // this layout.
        View.inflate(ctx, R.layout.layout_v3_image_text_snippet_type_77, this)
        titleText = findViewById(R.id.top_title)
        subtitleText = findViewById(R.id.top_subtitle)
        rightTopImage = findViewById(R.id.right_top_image)
        lottieView = findViewById(R.id.lottie)
        leftImage = findViewById(R.id.left_image)
        bottomLeftImage = findViewById(R.id.bottom_left_image)
        leftImageContainer = findViewById(R.id.left_image_container)
        bottomTitle = findViewById(R.id.bottom_title)
        bottomSubtitle = findViewById(R.id.bottom_subtitle)
        bottomRightButton = findViewById(R.id.button)
        rightTitle = findViewById(R.id.right_title)
        rightSubtitle = findViewById(R.id.right_subtitle)
        bgImage = findViewById(R.id.bg_image)
        rightButtonLoader = findViewById(R.id.right_button_loader)
        bottomButtonText = findViewById(R.id.button_text)
        topContainerLayout = findViewById(R.id.top_container)
        // Lets the button label shrink from text size 11 to 10 in 1px steps, so longer labels fit
        // the fixed button.
        bottomButtonText?.let {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                it,
                context.resources.getDimensionPixelOffset(ZTextView.Companion.getTextSizeDimen(10)),
                context.resources.getDimensionPixelOffset(ZTextView.Companion.getTextSizeDimen(11)),
                1,
                TypedValue.COMPLEX_UNIT_PX
            )
        }
        // Applies the size_6 radius to the left image once, at construction, because setData never
        // changes it.
        leftImage?.let { setCornerRadius(0, resources.getDimensionPixelOffset(R.dimen.size_6).toFloat(), it) }
        // The data lambda is read at tap time, so a view reused in a list acts on its newest
        // model, not the one present when the listener was attached.
        ViewUtils2.setOnClickListenerWithData(bottomRightButton, { currentData }) {
            handleBottomButtonClick(rootData = currentData)
        }
        ViewUtils2.setOnClickListenerWithData(this, { currentData }) {
            handleTopLevelClick(rootData = currentData)
        }
    }

    /**
     * A tap on the card is forwarded only when the model has a clickAction; otherwise it is
     * ignored.
     */
    private fun handleTopLevelClick(rootData: V3ImageTextSnippetDataType77?) {
        if(rootData?.clickAction != null) {
            interaction?.onV3ImageTextSnippetType77Clicked(rootData.clickAction)
        }
    }

    /**
     * The button's own action wins. Without one, the card's clickAction is used, but only if
     * button data exists. For example, button data with no action and a card action X sends X to
     * the button callback, while missing button data sends nothing.
     */
    private fun handleBottomButtonClick(rootData: V3ImageTextSnippetDataType77?) {
        val bottomAction = rootData?.bottomContainer?.rightContainer?.buttonData?.clickAction
        if(bottomAction != null) {
            interaction?.onV3ImageTextSnippetType77ButtonClicked(bottomAction)
        } else if(rootData?.clickAction != null && rootData.bottomContainer?.rightContainer?.buttonData != null) {
            // if click action was not defined for button, use clickAction
            interaction?.onV3ImageTextSnippetType77ButtonClicked(rootData.clickAction)
        }
    }

    /**
     * A null buttonData hides the button and its loader and clears the background, so a reused
     * view shows no old button.
     */
    private fun setUpBottomButton(buttonData: ButtonData?) {
        buttonData?.let { button ->
            bottomRightButton?.visibility = View.VISIBLE
            // This clears the font on the model's own ButtonData, which currentData still holds.
            button.font = null
            val buttonTextData = ZTextData.create(11, TextData(text = button.text, colorData = button.color),
                defaultColorAttr = R.attr.themeColor600,
            )
            // ViewUtils2.setTextData below binds the same label a second time, with the prefix and
            // suffix icons and a white default colour, so its settings are the ones left on the
            // view.
            bottomButtonText.bindTextData(buttonTextData)
            ViewUtils2.setTextData(
                bottomButtonText,
                ZTextData.create(
                    11,
                    TextData(
                        text = button.text,
                        colorData = button.color,
                        prefixIcon = button.prefixIcon,
                        suffixIcon = button.suffixIcon
                    ),
                    textColorRes = R.color.sushi_color_white
                )
            )
            // button text bg
            bottomRightButton?.let { v ->
                val bgColor = context.getColorFromData(button.bgColor) ?: resources.getColor(R.color.sushi_grey_050)
                // The same radius for each corner gives a pill shape. The border colour falls back
                // from borderColor to the text colour to grey_200.
                val radius = buttonCornerRadius
                val borderStrokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_one_point_two)
                val borderColor = context.getColorFromData(button.borderColor ?: button.color)
                    ?: resources.getColor(R.color.sushi_grey_200)
                v.setRoundedBackground(
                    bgColor,
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    borderColor,
                    borderStrokeWidth
                )
            }
        } ?: run {
            bottomRightButton?.visibility = View.GONE
            rightButtonLoader.visibility = View.GONE
            bottomRightButton?.background = null
        }
    }

    /**
     * Loading shows the spinner and blanks the label. Ending it rebuilds the button from
     * currentData, which brings the text back, or hides the button if there is no data or no
     * button.
     */
    fun applyLoadingState(payload: LoadingStatePayload) {
        currentData?.isLoading = payload.shouldShowLoader
        if(payload.shouldShowLoader) {
            rightButtonLoader.visibility = View.VISIBLE
            bottomButtonText?.text = ""
        } else {
            rightButtonLoader.visibility = View.GONE
            val buttonContainer = currentData?.bottomContainer?.rightContainer?.buttonData
            setUpBottomButton(buttonData = buttonContainer)
        }
    }

    /**
     * The loader is hidden before the null check, so a null model still clears it, but all other
     * views keep their old content.
     */
    override fun setData(data: V3ImageTextSnippetDataType77?) {
        this.currentData = data
        rightButtonLoader.visibility = View.GONE
        data ?: return
        // bg image
        bgImage.setImage(data.bgImageData, null)

        // top container
        titleText.bindTextData(ZTextData.create(43, data.topContainer?.titleData,
            defaultColorAttr = R.attr.themeColor600
        ))
        subtitleText.bindTextData(ZTextData.create(22, data.topContainer?.subtitleData,
            defaultColor = R.color.sushi_blue_500
        ))
        // Either text alone is enough to show the top row; it is hidden only when both are null.
        val showTopContainer = data.topContainer?.titleData != null || data.topContainer?.subtitleData != null

        if(showTopContainer) {
            topContainerLayout?.visibility = View.VISIBLE
        } else {
            topContainerLayout?.visibility = View.GONE
        }
        // Falls back to 24x24 when the image data gives no size.
        rightTopImage.setImageSize(data.topContainer?.rightImage, R.dimen.size_24, R.dimen.size_24)
        rightTopImage.setImage(data.topContainer?.rightImage, null)

        // left image
        val leftImageData = data.bottomContainer?.leftImageData?.takeUnless { it.url.isNullOrBlank() }
        // The animation is used only when the static image URL is blank, so a static image always
        // takes priority.
        val leftImageDataAnimation = data.bottomContainer?.leftImageData?.animationData?.takeUnless { it.url.isNullOrBlank() }
        // Three cases: a static image (the animation is hidden), an animation (the static image is
        // hidden), or neither, which hides both.
        if (leftImageData != null) {
            leftImage.setImageSize(leftImageData, R.dimen.size_70, R.dimen.size_88)
            leftImage.setImage(leftImageData, null)
            lottieView?.visibility = View.GONE
        } else if (!leftImageDataAnimation?.url.isNullOrBlank()) {
            // calc height using aspect ratio given
            val aspectRatio = data.bottomContainer?.leftImageData?.aspectRatio
            // Compared as a Float, so fractional ratios between 0 and 1 are kept.
            val defaultAspectRatio= 0f
            // A ratio of 0 counts as unset and falls
            // back to the given or default height; otherwise height = width / ratio, e.g. 70px
            // wide at ratio 1.4 gives 50px.
            val height = if (aspectRatio!=null && aspectRatio.toFloat()!=defaultAspectRatio) {
                // Used only when the model gives no width, and it matches the fallback width used
                // for the layout params below, so the ratio is applied to the width actually
                // shown.
                val defaultWidth = resources.getDimensionPixelOffset(R.dimen.size_70)
                val responseWidth = data.bottomContainer?.leftImageData?.width?.dpToPx() ?: defaultWidth
                (responseWidth/aspectRatio).toInt()
            } else {
                val defaultHeight = resources.getDimensionPixelOffset(R.dimen.size_88)
                data.bottomContainer?.leftImageData?.height?.dpToPx() ?: defaultHeight
            }
            // Width is the model width in dp converted to px, or size_70. Height comes from the
            // ratio or height logic above.
            lottieView?.layoutParams = FrameLayout.LayoutParams(data.bottomContainer?.leftImageData?.width?.dpToPx() ?: resources.getDimensionPixelOffset(R.dimen.size_70), height)
            // The else branch resets the radius to 0, so a reused view that showed a rounded
            // animation does not stay rounded.
            if (data.bottomContainer?.leftImageData?.type == ImageType.ROUNDED) setCornerRadius(0, imageCornerRadius, lottieView) else setCornerRadius(0, 0f, lottieView)
            // Skipped if the layout has no Lottie view, but the static image is still hidden.
            lottieView?.let { ZLottieAnimationView.loadThemedAnimation(it, leftImageDataAnimation) }
            leftImage?.visibility = View.GONE
        } else {
            lottieView?.visibility = View.GONE
            leftImage?.visibility = View.GONE
        }

        val bottomLeftImageData = data.bottomContainer?.bottomLeftImageData?.takeUnless { it.url.isNullOrBlank() }
        // A badge needs a larger bottom margin on the left image container (macro) than the femto
        // margin used without one.
        if (bottomLeftImageData != null) {
            leftImageContainer.setMarginsRes(end = R.dimen.sushi_spacing_macro, bottom = R.dimen.sushi_spacing_macro)
            // Falls back to a 16x16 size when the badge data gives none.
            bottomLeftImage.setImageSize(bottomLeftImageData, R.dimen.dimen_16, R.dimen.dimen_16)
            bottomLeftImage.setImage(bottomLeftImageData, null)
        } else {
            bottomLeftImage?.visibility = View.GONE
            leftImageContainer.setMarginsRes(end = R.dimen.sushi_spacing_macro, bottom = R.dimen.sushi_spacing_femto)
        }

        // bottom container
        bottomTitle.bindTextData(ZTextData.create(33, data.bottomContainer?.titleData,
            defaultColor = R.color.sushi_grey_900
        ))
        bottomSubtitle.bindTextData(ZTextData.create(22, data.bottomContainer?.subtitleData,
            defaultColor = R.color.sushi_grey_700
        ))

        // Runs on every bind, so a model without button data hides a button left over from an
        // earlier model.
        setUpBottomButton(buttonData = data.bottomContainer?.rightContainer?.buttonData)

        // right container
        rightTitle.bindTextData(ZTextData.create(21, data.bottomContainer?.rightContainer?.titleData,
            defaultColorAttr = R.attr.themeColor600,
        ))
        rightSubtitle.bindTextData(ZTextData.create(23, data.bottomContainer?.rightContainer?.subtitleData,
            defaultColor = R.color.sushi_grey_500
        ))

        // container bg
        setBackgroundColor(context.resolveColor(data.bgColor) ?: ContextCompat.getColor(getContext(),
            R.color.color_transparent))
        // topRadius comes first, then bottomRadius, then the sushi_spacing_extra dimension. The
        // chosen value is passed to setCornerRadius for the whole card.
        val radius = data.topRadius ?: data.bottomRadius ?: resources.getDimension(R.dimen.sushi_spacing_extra)
        setCornerRadius(0, radius, this)
    }

    /**
     * Both handlers above pass only non-null actions, even though the parameters allow null.
     */
    interface Interaction {
        fun onV3ImageTextSnippetType77ButtonClicked(item: ActionItemData?)
        fun onV3ImageTextSnippetType77Clicked(item: ActionItemData?)
    }
}
