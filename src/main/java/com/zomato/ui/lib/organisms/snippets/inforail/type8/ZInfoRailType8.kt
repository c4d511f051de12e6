/*
 * Renders a card-style rail that shows one state picked from InfoRailType8Data: title, subtitle, a
 * one-shot Lottie, a two-colour progress bar, an optional countdown tag, a bottom button and two
 * tappable option images. setData stores the data, and every other method reads currentState,
 * which is worked out from railData on each access, so calls made before setData act on null. Taps
 * on the option images flip each container's defaultState between the selected and unselected
 * strings through bindImageContainer, which restyles the border and icon. The taps also change the
 * button label, and getButtonState and getCurrentSelectedState later read those flags.
 * setButtonLoading swaps the label for a spinner and then restores it from whichever option is
 * selected, while clipping is switched off on this view and its ancestors so children may draw
 * outside their bounds.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.alignmentToGravity
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyCornerRadii
import com.zomato.ui.atomiclib.utils.applyRoundedBackgroundDefault
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setOutlineRadius
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ImageSetRunnable
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZInfoRailType8 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InfoRailType8Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<InfoRailType8Data> {

    /**
     * The backslash keeps Kotlin from reading a string template, so the value is the literal text
     * ${tr}.
     */
    val TIME_REPLACE = "\${tr}"
    /**
     * These are the only two values that a container's defaultState and an ImageState's type are
     * compared against; a container holding any other string matches neither branch in
     * bindImageContainer and never toggles.
     */
    val selectedState = "selected"
    val unselectedState = "unselected"
    /**
     * Holds the last data passed to setData; currentState is derived from it on every read.
     */
    var railData: InfoRailType8Data? = null
    /**
     * setUpTimerTagData cancels and replaces this on each bind, so only the latest countdown
     * started by this view keeps running.
     */
    var timer: CountDownTimer? = null

    companion object {
        private const val ZERO = 0
        /**
         * Walks up the parent chain and sets clipChildren to false on every ViewGroup it passes.
         */
        private fun enableClipChildrenUpward(view: View) {
            // A view with no parent is left unchanged, so the topmost view in the chain keeps its
            // setting, and a call made before attachment does nothing.
            if (view.parent == null) return
            if (view is ViewGroup) {
                view.clipChildren = false
            }
            val parent = view.parent
            if (parent is View) {
                enableClipChildrenUpward(parent)
            }
        }
    }

    /**
     * Both animators are dropped in onDetachedFromWindow.
     */
    var leftShakeAnimator: ObjectAnimator? = null
    var rightShakeAnimator: ObjectAnimator? = null
    fun createShakeAnimator(view: View): ObjectAnimator {
        // Moves translationX towards -16 px over 500 ms; CycleInterpolator(2f) turns this into two
        // back-and-forth swings that end at the starting position.
        return ObjectAnimator.ofFloat(view, "translationX", -16F).apply {
            duration = 500
            interpolator = CycleInterpolator(2f)
        }
    }

    init {
        // This block must stay above the findViewById properties below, because Kotlin runs
        // initializers in declaration order and those non-null lookups only find the children once
        // this inflation has run.
        View.inflate(ctx, R.layout.layout_info_rail_type_8, this)
        // These params are replaced if a parent adds the view with its own params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    val button: ZButton = findViewById(R.id.buttonRail)
    val progressIndicator: CircularProgressIndicator = findViewById(R.id.button_progres)
    val centricText: ZTextView = findViewById(R.id.centric_text)
    val leftIcon: ZIconFontTextView = findViewById(R.id.left_icon)
    val leftImage: ZRoundedImageView = findViewById(R.id.left_image)
    val leftImageText: ZTextView = findViewById(R.id.left_image_text)
    val bottomContainer: LinearLayout = findViewById(R.id.ll_bottom_container)
    val leftSubtitle: ZTextView = findViewById(R.id.left_subtitle)
    val leftImageContainer: FrameLayout = findViewById(R.id.leftimageContainer)
    val lottieView: ZLottieAnimationView = findViewById(R.id.lottieView)
    val progressLeft: View = findViewById(R.id.progress1)
    val progressRight: View = findViewById(R.id.progress2)
    val progressContainer: FrameLayout = findViewById(R.id.progressv2)
    val rightImageContainer: FrameLayout = findViewById(R.id.rightImageContainer)
    val rightIcon: ZIconFontTextView = findViewById(R.id.right_icon)
    val rightImage: ZRoundedImageView = findViewById(R.id.right_image)
    val rightImageText: ZTextView = findViewById(R.id.right_image_text)
    val rightSubtitle: ZTextView = findViewById(R.id.right_subtitle)
    val textContainer: ZTextView = findViewById(R.id.text_container)
    val timerContainer: FrameLayout = findViewById(R.id.fl_timer_container)
    val timerTag: ZImageTagView = findViewById(R.id.timerTag)
    val titleView: ZTextView = findViewById(R.id.title)
    val subtitleView: ZTextView = findViewById(R.id.subtitle)

    /**
     * This runs after the view lookups, so the listeners attach to views that already exist.
     */
    init {
        button.setOnClickListener(InfoRailType8ClickListener2(this))
        leftImage.setOnClickListener { onLeftImageClick() }
        rightImage.setOnClickListener { onRightImageClick() }

        clipChildren = false
        clipToOutline = false
        clipToPadding = false
        // The view has no parent yet at this point, so this call returns at once;
        // onAttachedToWindow repeats it once ancestors exist.
        enableClipChildrenUpward(this)
        // An aspect ratio of 1 keeps both option images square.
        leftImage.aspectRatio = 1f
        rightImage.aspectRatio = 1f
    }

    // Toggles the left option; if both options end up selected, the right one is toggled too.
    fun onLeftImageClick() {
        leftImage.isHapticFeedbackEnabled = true
        leftImage.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        // Only an unselected left option is flipped. A left option that is already selected stays
        // selected, so another tap on it changes only the button text.
        if (currentState?.leftInforRailTyppe8ImageContainer?.defaultState == unselectedState) {
            bindImageContainer(
                currentState?.leftInforRailTyppe8ImageContainer,
                currentState?.imageStates,
                leftImage,
                leftIcon
            )
        }
        // The right option is flipped back only when it was already selected. For example, with
        // right selected, a tap on left makes left selected and right unselected, leaving a single
        // selection.
        if (currentState?.leftInforRailTyppe8ImageContainer?.defaultState == selectedState &&
            currentState?.rightInforRailTyppe8ImageContainer?.defaultState == selectedState
        ) {
            bindImageContainer(
                currentState?.rightInforRailTyppe8ImageContainer,
                currentState?.imageStates,
                rightImage,
                rightIcon
            )
        }
        // The label falls back to the bottom container's default button text when the left option
        // has no label of its own.
        button.text = currentState?.leftInforRailTyppe8ImageContainer?.bottomButtonText
            ?: currentState?.infoRailType8BottomContainer?.buttonData?.text
    }

    // Toggles the right option; if both options end up selected, the left one is toggled too.
    fun onRightImageClick() {
        rightImage.isHapticFeedbackEnabled = true
        rightImage.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        // This mirrors onLeftImageClick with the two sides swapped; a right option that is already
        // selected is not flipped.
        if (currentState?.rightInforRailTyppe8ImageContainer?.defaultState == unselectedState) {
            bindImageContainer(
                currentState?.rightInforRailTyppe8ImageContainer,
                currentState?.imageStates,
                rightImage,
                rightIcon
            )
        }
        if (currentState?.rightInforRailTyppe8ImageContainer?.defaultState == selectedState &&
            currentState?.leftInforRailTyppe8ImageContainer?.defaultState == selectedState
        ) {
            bindImageContainer(
                currentState?.leftInforRailTyppe8ImageContainer,
                currentState?.imageStates,
                leftImage,
                leftIcon
            )
        }
        // The label comes from the right option, or from the default button text when that option
        // has none.
        button.text = currentState?.rightInforRailTyppe8ImageContainer?.bottomButtonText
            ?: currentState?.infoRailType8BottomContainer?.buttonData?.text
    }

    /**
     * isLottiePlayed is set once the animation starts, so later binds of the same state object
     * skip it; the view hides itself when the animation ends.
     */
    private fun setUpLottieView(animationData: AnimationData?) {
        if (animationData != null) {
            if (currentState?.isLottiePlayed == false) {
                lottieView.visibility = VISIBLE
                lottieView.setAnimationFromUrl(animationData.url)
                // The repeat count is -1 when the data gives none.
                lottieView.repeatCount = animationData.repeatCount ?: -1
                lottieView.playAnimation()
                lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        lottieView.visibility = GONE
                    }
                })
                currentState?.isLottiePlayed = true
            }
        } else {
            lottieView.visibility = GONE
        }
    }

    /**
     * Colour index 0 paints the left bar, falling back to themeColor500, and index 1 paints the
     * right bar, falling back to grey.
     */
    private fun setUpProgressBar(progressBarData: ProgressBarData?) {
        if (progressBarData != null) {
            (resolveColor(context, getListItemOrNull(0, progressBarData.progressColors))
                ?: ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)).apply {
                progressLeft.setBackgroundColor(this)
            }

            (resolveColor(context, getListItemOrNull(1, progressBarData.progressColors))
                ?: resources.getColor(R.color.sushi_grey_500)).apply {
                progressRight.setBackgroundColor(this)
            }
            // The right bar takes totalProgress as its weight and the left bar takes the rest of
            // 100, so 30 gives right 30 and left 70. Without totalProgress the layout's weights
            // stay in place.
            progressBarData.totalProgress?.toInt()?.let {
                ViewUtils2.setLayoutWeight(progressRight, it.toFloat())
                ViewUtils2.setLayoutWeight(progressLeft, (100 - it).toFloat())
            }
            // The same size_3 corner radius is applied to both bars.
            val radius = resources.getDimensionPixelOffset(R.dimen.size_3)
            setOutlineRadius(radius, progressRight)
            setOutlineRadius(radius, progressLeft)
            progressContainer.visibility = VISIBLE
        } else {
            progressContainer.visibility = GONE
        }
    }

    /**
     * On every bind the tag is hidden first and any running countdown is cancelled, so a rebind
     * never leaves an old timer ticking.
     */
    private fun setUpTimerTagData(timerData: TimerData?) {
        timerTag.applyTagWithDefaults(timerData)
        timerTag.visibility = GONE
        timer?.cancel()
        timer = null

        if (timerData != null) {
            timerContainer.visibility = VISIBLE
        } else {
            timerTag.visibility = GONE
            timerContainer.visibility = GONE
            return
        }
        // At least one time is non-null here, so startTime!! is reached only when lastCurrentTime
        // is null and startTime is set. lastCurrentTime is passed unchanged; otherwise startTime
        // is scaled by 1000, so 45 becomes 45000.
        if (timerData.startTime != null || timerData.lastCurrentTime != null) {
            timerTag.visibility = GONE
            timer =
                InfoRailType8Timer(this, timerData, timerData.lastCurrentTime ?: timerData.startTime!! * 1000).start()
        } else {
            // Without any times the tag is styled as a static one-line label that ends with an
            // ellipsis when too long.
            timerTag.apply {
                applyTagWithDefaults(timerData)
                text.maxLines = 1
                text.ellipsize = TextUtils.TruncateAt.END
                minimumWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                )
            }
        }
    }

    /**
     * Binds the progress bar, the coloured title strip, the two white subtitles and the button, in
     * that order.
     */
    private fun setupBottomContainer(container: InfoRailType8BottomContainer?) {
        setUpProgressBar(container?.progressBar)
        if (container?.infoRailType8TitleContainer != null) {
            ViewUtils2.hideTextData(textContainer, ZTextData.create(14, container.infoRailType8TitleContainer?.titleData, colorAttr = R.attr.themeColor600))
            // Without a resolvable background colour the title strip is hidden, even though its
            // text was just bound.
            val backgrounColor = resolveColor(context, container.infoRailType8TitleContainer?.bgColorData)
            if (backgrounColor != null) {
                // Radii are converted from dp to pixels, and a missing radius gives a square
                // corner.
                val topRadiusDp = container.infoRailType8TitleContainer?.topRadius?.let { dpToPx(it).toFloat() } ?: 0f
                val bottomRadiusDp = container.infoRailType8TitleContainer?.bottomRadius?.let { dpToPx(it).toFloat() } ?: 0f
                // The top corners take the top radius and the bottom corners the bottom radius.
                applyCornerRadii(
                    textContainer,
                    backgrounColor,
                    floatArrayOf(
                        topRadiusDp, topRadiusDp, topRadiusDp, topRadiusDp,
                        bottomRadiusDp, bottomRadiusDp, bottomRadiusDp, bottomRadiusDp
                    )
                )
            } else {
                textContainer.visibility = GONE
            }
        } else {
            textContainer.visibility = GONE
        }
        ViewUtils2.hideTextData(
            textView = leftSubtitle,
            textData = ZTextData.create(14, container?.leftTextData, colorResId = R.color.sushi_white)
        )
        ViewUtils2.hideTextData(rightSubtitle, ZTextData.create(14, container?.rightTextData, colorResId = R.color.sushi_white))
        // The bottom row is shown when either subtitle has data.
        bottomContainer.visibility = if (container?.leftTextData != null || container?.rightTextData != null) VISIBLE else GONE
        // Any spinner left over from setButtonLoading is hidden on every rebind.
        progressIndicator.visibility = GONE
        // The default button data is applied first; if the selected option's own label is
        // non-empty, it then replaces the button text.
        ZButton.applyButtonDataDefault(button, container?.buttonData)
        val buttonText = getCurrentSelectedStateButtonText()
        if (!buttonText.isNullOrEmpty()) {
            button.setText(buttonText)
        }
    }

    /**
     * Returns true only when both options are unselected. A missing left container, or a right
     * container that is missing or in any other state, gives false.
     */
    fun getButtonState(): Boolean {
        return currentState?.leftInforRailTyppe8ImageContainer?.defaultState?.let { defaultState ->
            if (defaultState != unselectedState || currentState?.rightInforRailTyppe8ImageContainer?.defaultState != unselectedState) {
                return false
            }
            return true
        } ?: false
    }

    /**
     * Left is checked first, so if both options are selected the left postbackParams win. The
     * result is null when neither option is selected or there is no current state.
     */
    fun getCurrentSelectedState(): String? {
        currentState?.let {
            if (it.leftInforRailTyppe8ImageContainer?.defaultState == selectedState) {
                return it.leftInforRailTyppe8ImageContainer?.postbackParams
            } else if (it.rightInforRailTyppe8ImageContainer?.defaultState == selectedState) {
                return it.rightInforRailTyppe8ImageContainer?.postbackParams
            }
        }
        return null
    }

    /**
     * Uses the same left-first order as getCurrentSelectedState, but returns the option's button
     * label.
     */
    private fun getCurrentSelectedStateButtonText(): String? {
        currentState?.let {
            if (it.leftInforRailTyppe8ImageContainer?.defaultState == selectedState) {
                return it.leftInforRailTyppe8ImageContainer?.bottomButtonText
            } else if (it.rightInforRailTyppe8ImageContainer?.defaultState == selectedState) {
                return it.rightInforRailTyppe8ImageContainer?.bottomButtonText
            }
        }
        return null
    }

    /**
     * This is recomputed on every read as the first entry of railData.states whose type equals
     * railData.currentState. It is null when railData is null, has no states, or no entry matches.
     */
    val currentState: InfoRailType8SnippetStateData?
        get() = railData?.states?.firstOrNull {
            railData?.currentState == it.type
        }?.infoRailType8SnippetStateData

    fun bindImageContainer(
        container: InforRailTyppe8ImageContainer?,
        list: ArrayList<ImageState>?,
        view: ZRoundedImageView,
        view1: ZIconFontTextView
    ) {
        // A selected container becomes unselected and is styled with the ImageState of type
        // unselected. If there is no such ImageState, the flag still changes but the views keep
        // their look.
        if (container?.defaultState == selectedState) {
            val toState = list?.firstOrNull {
                it.type == unselectedState
            }
            container?.defaultState = unselectedState
            if (toState != null) {
                if (toState.borderColor != null) {
                    ViewUtils2.applyCircularBorder(
                        resources.getColor(R.color.sushi_white),
                        view,
                        resolveColor(context, toState.borderColor),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    )
                } else {
                    // Unselecting without a border colour removes the ring.
                    view.background = null
                }
                if (toState.iconData != null) {
                    view1.bindIconData(toState.iconData)
                    resolveColor(context, toState.iconData.bgColor)?.let {
                        ViewUtils2.applyCircularBorder(it, view1, null, null)
                    }
                }
            }
        } else if (container?.defaultState == unselectedState) {
            val toState = list?.firstOrNull {
                it.type == selectedState
            }
            // Selecting mirrors the branch above, except that a missing border colour leaves the
            // current background in place.
            container?.defaultState = selectedState
            if (toState != null) {
                if (toState.borderColor != null) {
                    ViewUtils2.applyCircularBorder(
                        resources.getColor(R.color.sushi_white),
                        view,
                        resolveColor(context, toState.borderColor),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    )
                }
                if (toState.iconData != null) {
                    view1.bindIconData(toState.iconData)
                    resolveColor(context, toState.iconData.bgColor)?.let {
                        ViewUtils2.applyCircularBorder(it, view1, null, null)
                    }
                }

                // Tracking runs only when selecting, only when a selected ImageState was found,
                // and only when a bridge delegate is set.
                if (UiLibBridge.delegate != null) {
                    AnalyticsTrackingProvider().trackWithDataProvider(container)
                }
            }
        }
    }

    /**
     * Styles one option from a single ImageState without changing its defaultState; setData uses
     * it to draw each option's initial look.
     */
    fun bindImageStateView(
        state: ImageState,
        imageView: ZRoundedImageView,
        iconView: ZIconFontTextView
    ) {
        if (state.borderColor != null) {
            ViewUtils2.applyCircularBorder(
                resources.getColor(R.color.sushi_white),
                imageView,
                resolveColor(context, state.borderColor),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            )
        } else {
            imageView.background = null
        }

        if (state.iconData != null) {
            iconView.bindIconData(state.iconData)
            resolveColor(context, state.iconData.bgColor)?.let {
                ViewUtils2.applyCircularBorder(it, iconView, null, null)
            }
            // The runnable is posted to the image view's message queue, so it runs after the
            // current binding finishes rather than during it.
            imageView.post(ImageSetRunnable(2, iconView, imageView))
        } else {
            iconView.visibility = GONE
        }
    }

    /**
     * While loading, the label is cleared and taps are ignored, with the spinner shown in its
     * place.
     */
    fun setButtonLoading(isLoading: Boolean) {
        if (isLoading) {
            button.text = null
            progressIndicator.visibility = VISIBLE
            button.isClickable = false
        } else {
            progressIndicator.visibility = GONE
            // When loading ends, the label comes from the selected left option, then the selected
            // right option, then the default button text. With no current state the label stays
            // empty.
            currentState?.let {
                if (it.leftInforRailTyppe8ImageContainer?.defaultState == selectedState) {
                    button.text = it.leftInforRailTyppe8ImageContainer?.bottomButtonText
                } else if (it.rightInforRailTyppe8ImageContainer?.defaultState == selectedState) {
                    button.text = it.rightInforRailTyppe8ImageContainer?.bottomButtonText
                } else {
                    button.text = it.infoRailType8BottomContainer?.buttonData?.text
                }
            }
            button.isClickable = true
        }
    }

    /**
     * Applies a ButtonState2.ToggleState payload: its flag is the button's loading state, as in
     * the other renderers that take that payload.
     */
    fun updateToggleState(isLoading: Boolean) {
        setButtonLoading(isLoading)
    }

    /**
     * Ancestors exist only once the view is attached, so clipping is switched off up the chain
     * here, and again on every later attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        enableClipChildrenUpward(this)
    }

    /**
     * Drops the references to both shake animators when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        leftShakeAnimator = null
        rightShakeAnimator = null
    }

    override fun setData(newData: InfoRailType8Data?) {
        // Null data is ignored and the previous binding stays on screen.
        newData ?: return
        this.railData = newData
        // If no state matches currentState, nothing is rebound and the views keep their previous
        // content.
        currentState?.let { stateData ->

            setUpLottieView(stateData.animationData)
            applyRoundedBackgroundDefault(
                view = this,
                bgColor = resolveColor(context, stateData.bgColorData) ?: resources.getColor(R.color.sushi_white),
                cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat(),
                borderColor = resolveColor(context, stateData.borderColor) ?: resources.getColor(R.color.sushi_white),
                borderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
            ViewUtils2.hideTextData(textView = titleView, textData = ZTextData.create(36, stateData.titleData, colorResId = R.color.sushi_white))
            titleView.gravity = alignmentToGravity(stateData.titleData?.alignment)
            ViewUtils2.hideTextData(textView = subtitleView, textData = ZTextData.create(25, stateData.subTitleData))
            subtitleView.gravity = alignmentToGravity(stateData.subTitleData?.alignment)
            // The bottom container is bound before the option images, and its button label reads
            // the options' current defaultState.
            setupBottomContainer(stateData.infoRailType8BottomContainer)
            setUpTimerTagData(stateData.timerData)

            if (stateData.leftInforRailTyppe8ImageContainer != null) {
                leftImageContainer.visibility = VISIBLE
                loadImageOrHide(leftImage, stateData.leftInforRailTyppe8ImageContainer?.imageData, null)
                ViewUtils2.hideTextData(textView = leftImageText, textData = ZTextData.create(24, stateData.leftInforRailTyppe8ImageContainer?.titleData, colorResId = R.color.sushi_grey_600))
                if (stateData.leftInforRailTyppe8ImageContainer?.titleData == null) {
                    // Without a title all four margins are femto; with a title the bottom margin
                    // grows to size_38, leaving room below the image.
                    ViewUtils2.setViewMargins(leftImage, left = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), top = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), right = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), bottom = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                } else {
                    ViewUtils2.setViewMargins(leftImage, left = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), top = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), right = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), bottom = resources.getDimensionPixelOffset(R.dimen.size_38))
                }
                // Only an isActionDisabled of 1 disables taps; null or any other value keeps the
                // image clickable.
                leftImage.isClickable = stateData.leftInforRailTyppe8ImageContainer?.isActionDisabled != 1
            } else {
                leftImageContainer.visibility = GONE
            }

            if (stateData.rightInforRailTyppe8ImageContainer != null) {
                rightImageContainer.visibility = VISIBLE
                loadImageOrHide(rightImage, stateData.rightInforRailTyppe8ImageContainer?.imageData, null)
                ViewUtils2.hideTextData(textView = rightImageText, textData = ZTextData.create(24, stateData.rightInforRailTyppe8ImageContainer?.titleData, colorResId = R.color.sushi_grey_600))
                if (stateData.rightInforRailTyppe8ImageContainer?.titleData == null) {
                    ViewUtils2.setViewMargins(rightImage, left = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), top = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), right = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), bottom = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                    // The centric text's margins follow whether the right option has a title, in
                    // the same way as the right image.
                    ViewUtils2.setViewMargins(centricText, left = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), top = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), right = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), bottom = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                } else {
                    ViewUtils2.setViewMargins(rightImage, left = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), top = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), right = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), bottom = resources.getDimensionPixelOffset(R.dimen.size_38))
                    ViewUtils2.setViewMargins(centricText, left = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), top = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), right = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto), bottom = resources.getDimensionPixelOffset(R.dimen.size_38))
                }
                rightImage.isClickable = stateData.rightInforRailTyppe8ImageContainer?.isActionDisabled != 1
            } else {
                rightImageContainer.visibility = GONE
            }

            // Picks the ImageState whose type matches the option's current defaultState. The type
            // != null check stops an ImageState without a type from matching a missing container,
            // whose defaultState is also null.
            stateData.imageStates?.firstOrNull {
                it.type != null && it.type == stateData.rightInforRailTyppe8ImageContainer?.defaultState
            }?.let {
                bindImageStateView(it, rightImage, rightIcon)
            } ?: run {
                // When nothing matches, the icon is hidden and the ring is cleared.
                rightIcon.visibility = GONE
                rightImage.background = null
            }

            stateData.imageStates?.firstOrNull {
                it.type != null && it.type == stateData.leftInforRailTyppe8ImageContainer?.defaultState
            }?.let {
                bindImageStateView(it, leftImage, leftIcon)
            } ?: run {
                leftIcon.visibility = GONE
                leftImage.background = null
            }
            // This is bound last, after both option containers and their margins are set.
            ViewUtils2.hideTextData(textView = centricText, textData = ZTextData.create(24, stateData.imageCentricText, colorResId = R.color.sushi_grey_500))
        }
    }

    /**
     * This callback takes the button data and a postback string; the view only stores the instance
     * passed to its constructor.
     */
    interface InfoRailType8Interaction {
        fun onInfoRailType8ButtonClick(buttonData: ButtonData?, postbackParams: String?)
    }

}
