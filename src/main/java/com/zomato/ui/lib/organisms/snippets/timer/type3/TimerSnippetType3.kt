/*
 * A ConstraintLayout snippet that inflates a timer layout and shows four things: a title, a
 * subtitle, a left icon, and a right container with a progress border. It fills these from
 * TimerSnippetDataType3 and lays one of two Lottie views over them. setData stores the data first
 * and then fills each child, so bindTitleAndIcon and the overlay listener read that stored value.
 * The overlay data picks which Lottie view stays: the secondary one in the shimmer state, the
 * primary one otherwise. Playback is driven by the ViewRenderer attach and detach callbacks and by
 * toggleLottieAnimations. The startLottieAnimationWhenSnippetVisible flag holds playback back
 * until a caller starts it.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.ProgressiveBorderView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import kotlin.math.roundToInt

class TimerSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val timerInteraction: TimerSnippetInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<TimerSnippetDataType3>, ViewRenderer {

    /**
     * The JVM setter is renamed because a plain setData(TimerSnippetDataType3?) would clash with
     * the DataBindable override below. That override is the path that also binds the views.
     */
    @set:JvmName("setDataValue")
    var data: TimerSnippetDataType3? = null

    private var titleView: StaticTextView? = null
    private var subtitleView: StaticTextView? = null
    private var leftIconView: StaticIconView? = null

    var borderView: ProgressiveBorderView? = null
    private var rightTitleView: StaticTextView? = null
    var rightSubtitleView: StaticTextView? = null
    var primaryLottieView : ZLottieAnimationView? = null
    var secondaryLottieView : ZLottieAnimationView? = null
    private var dummyView: View? = null
    /**
     * These are only cancelled here, on detach, and nothing in this class assigns them. Whoever
     * starts these animators must store them in these fields to have them stopped.
     */
    var firstAnimator: ObjectAnimator? = null
    var secondAnimator: ObjectAnimator? = null

    init {
        // Passing this as root attaches the layout's children directly to this view, so the
        // findViewById calls below resolve against it.
        View.inflate(context, R.layout.layout_timer_snippet_type_3,this)

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        leftIconView = findViewById(R.id.leftIcon)
        borderView = findViewById(R.id.rightContainer)
        rightTitleView = findViewById(R.id.rightContainerTitle)
        rightSubtitleView = findViewById(R.id.rightContainerSubTitle)
        dummyView = findViewById(R.id.dummy_view)
        primaryLottieView = findViewById(R.id.overlay_lottie_1)
        secondaryLottieView = findViewById(R.id.overlay_lottie_2)


        // notify the interaction when the primary overlay lottie ends or is cancelled
        primaryLottieView?.setAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                // Reads data at callback time, so it reports whatever was last passed to setData,
                // or null if setData never received a value.
                timerInteraction?.onOverlayLottieAnimationComplete(data)
            }

            override fun onAnimationEnd(animation: Animator) {
                timerInteraction?.onOverlayLottieAnimationComplete(data)
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })

    }

    /**
     * At most one overlay starts per call. The primary view starts if it is visible and idle;
     * otherwise the secondary starts under the same conditions. So a primary that is already
     * playing lets a visible, idle secondary start too. Pausing stops both.
     */
    fun toggleLottieAnimations(show: Boolean) {
        val lottieView1 = primaryLottieView
        val lottieView2 = secondaryLottieView

        if(show) {
            // Clearing the flag means later onAttachToWindow calls start playback on their own.
            // After one explicit start, the snippet no longer waits to be reported visible.
            this.data?.overlayContainerData?.startLottieAnimationWhenSnippetVisible = false

            if(lottieView1 != null && lottieView1.visibility == View.VISIBLE && !lottieView1.isAnimating) {
                lottieView1.playAnimation()
            } else if(lottieView2 != null && lottieView2.visibility == View.VISIBLE && !lottieView2.isAnimating) {
                lottieView2.playAnimation()
            }
        }
        else {
            lottieView1?.pauseAnimation()
            lottieView2?.pauseAnimation()
        }
    }

    fun bindTitleAndIcon() {
        titleView?.let {
            StaticViewBinder.bindTextData(it, ZTextData.Companion.create(33, data?.titleData, colorResId = R.color.sushi_blue_500))
        }

        subtitleView?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.Companion.create(12, data?.subtitleData, colorResId = R.color.sushi_grey_800)
            )

        }

        leftIconView?.let {
            StaticViewBinder.bindIconData(
                iconView = it,
                iconData = data?.leftIconData?.apply {
                    // A missing icon colour is set to green 500 on the data object itself, so that
                    // default stays on the data after this call.
                    if (this.color == null) {
                        this.color = ColorData("green", "500")
                    }
                },
                defaultTextSize = ViewUtils2.getDimenPx(R.dimen.dimen_16, context)
            )
        }
    }

    override fun onAttachToWindow() {
        // Playback starts on attach only when the data does not ask to wait for visibility. With
        // that flag true, a caller must invoke toggleLottieAnimations(true).
        val startTimerAnimationWhenSnippetVisible = data?.overlayContainerData?.startLottieAnimationWhenSnippetVisible == true

        if(!startTimerAnimationWhenSnippetVisible){
            toggleLottieAnimations(true)
        }
    }

    override fun onDetachFromWindow() {
        // Stops any stored animators and pauses both Lottie views so nothing keeps running while
        // the view is off the window.
        firstAnimator?.cancel()
        secondAnimator?.cancel()
        toggleLottieAnimations(false)
    }

    override fun setData(data: TimerSnippetDataType3?) {
        // A null value is ignored, so the previously bound data and views stay as they were.
        if (data == null) {
            return
        }
        this.data = data

        ViewUtils2.applyLayoutConfig(dummyView, data.layoutConfigData)

        // This call must come after the assignment above, because bindTitleAndIcon reads this.data
        // rather than taking the argument.
        bindTitleAndIcon()

        this.rightTitleView?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.Companion.create(10, data.rightContainer?.topContainer?.titleData, colorResId = R.color.sushi_grey_700)
            )
        }

        this.rightSubtitleView?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.Companion.create(33, data.rightContainer?.bottomContainer?.titleData, colorResId = R.color.sushi_grey_900)
            )
        }

        this.rightTitleView?.let {
            val colorInt = context
                ?.let { ViewUtils2.getColorFromData(it, data.rightContainer?.topContainer?.bgColor) }
            // When the top container yields no colour, the background is removed instead of
            // keeping one from an earlier bind of this view.
            colorInt?.let { colorInt1 ->
                this.rightTitleView?.setBackgroundColor(colorInt1)
            } ?: run {
                this.rightTitleView?.background = null
            }
        }

        // When shimmer received set first lottie gone and set up the second one else viceversa
        val showShimmer = data.overlayContainerData?.isShimmerStateActive == true
        // The names are swapped compared with toggleLottieAnimations: here lottieView1 is the
        // secondary view and lottieView2 is the primary one.
        val lottieView1 = secondaryLottieView
        val lottieView2 = primaryLottieView

        if(showShimmer) {
            // Only the view that was not chosen is hidden here; the chosen view's visibility is
            // not set in this method.
            lottieView2?.visibility = View.GONE

            lottieView1?.loadThemedAnimation(
                data.overlayContainerData?.loadingStateAnimationData,
            )
        } else {
            lottieView1?.visibility = View.GONE

            lottieView2?.loadThemedAnimation(
                data.overlayContainerData?.initialStateAnimationData,
                0
            )
        }


        // border view
        val rightContainer = borderView
        rightContainer?.let { rc ->
            val rightContainerRadius =
                data.rightContainer?.radius?.let { ViewUtils2.dpToPxFloat(it) }
                    ?: context.resources.getDimension(R.dimen.sushi_spacing_macro)

            val progressColor = ViewUtils2.getColorFromData(context, data.rightContainer?.borderColor)?.toInt()
                ?: ContextCompat.getColor(getContext(), R.color.sushi_blue_500)

            // Stroke width follows the same pattern. For example, 1.5 px becomes 2 when rounded
            // for applyCornerRadius below.
            val progressStrokeWidth = data.rightContainer?.borderWidth?.let {
                    ViewUtils2.dpToPxFloat(it)
                }?: getContext().getResources().getDimension(R.dimen.corner_radius_nano)

            ViewUtils2.applyCornerRadius(progressStrokeWidth.roundToInt(), rightContainerRadius, rightTitleView)
            rc.radius = rightContainerRadius
            rc.defaultStrokeColor = progressColor
            rc.strokeWidth = progressStrokeWidth

            // A missing progress value gives 0, an unfilled border.
            val progressFill = data.rightContainer?.progress ?: 0f
            rc.progress = progressFill
        }

        this.apply {
            val startTimerAnimationWhenSnippetVisible = data.overlayContainerData?.startLottieAnimationWhenSnippetVisible == true

            // Both views are paused right after loading, so neither plays until
            // toggleLottieAnimations(true) is called.
            if(startTimerAnimationWhenSnippetVisible) {
                lottieView2?.pauseAnimation()
                lottieView1?.pauseAnimation()
            }
        }

        // A non-empty URL in either animation counts. Null or empty URLs in both mean there is no
        // overlay animation.
        val hasLottieAnimation =
            data.overlayContainerData?.initialStateAnimationData?.url?.isNotEmpty() == true || data.overlayContainerData?.loadingStateAnimationData?.url?.isNotEmpty() == true

        if (!hasLottieAnimation) {
            // With no overlay, the border container shows only when at least one right-side text
            // is visible; otherwise it is GONE.
            rightContainer?.let { rc ->
                rc.visibility = if((this.rightTitleView?.visibility == View.VISIBLE) ||
                    (this.rightSubtitleView?.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
            }

            ViewUtils2.setGradientBackground(this, data.gradientColorData, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
        } else {
            // With an overlay, all content is made INVISIBLE rather than GONE, so it keeps its
            // layout space beneath the animation.
            this.titleView?.visibility = View.INVISIBLE
            this.subtitleView?.visibility = View.INVISIBLE
            rightTitleView?.visibility = View.INVISIBLE
            rightSubtitleView?.visibility = View.INVISIBLE
            leftIconView?.visibility = View.INVISIBLE
            rightContainer?.visibility = View.INVISIBLE

            ViewUtils2.setGradientBackground(this, data.gradientColorData, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
        }
    }

}
