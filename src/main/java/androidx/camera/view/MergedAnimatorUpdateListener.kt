/*
 * Sends each frame of a ValueAnimator to one of many unrelated views, fragments or helper objects,
 * chosen by an integer type code fixed at construction. On every frame, onAnimationUpdate reads
 * the animator's current value (or, in one case, its fraction), casts the stored target to the
 * class that code expects, and writes the value into a colour, scroll offset, translation,
 * rotation, padding, margin, layout size or progress field. Where needed it then redraws or
 * re-measures the view. The target and type pair is the only state, and the caller must keep them
 * matched, because every branch begins with an unchecked cast. Codes outside 3 to 28 fall to the
 * last branch.
 */
package androidx.camera.view

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.calvizo.calvizoCommonsKit.ui.customviews.BTabLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.BVerticalNumberScrollerView
import com.calvizo.calvizoCommonsKit.ui.customviews.LineAnimationView
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common.ShadowPathBuilder
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.tiltButton.TiltAnimationState
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.tiltButton.TiltAnimator
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.indicator.BViewPager2OverflowIndicator
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetType1
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentExtensions
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.bottomnavbar.indicators.BottomNavBarIndicator
import com.calvizo.consumerappsdk.ui.screens.login.view.FragmentLogin
import com.calvizo.consumerappsdk.ui.screens.login.view.FragmentLoginV2
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarSwipeTouchListener
import com.zomato.android.zcommons.aerobar.V2AeroBarItemView
import com.zomato.android.zcommons.filters.pills.view.AnimatingPillView
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.chatsdk.activities.helpers.ChatFormSheet
import com.zomato.chatsdk.chatuikit.atoms.LoadingDots
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZProgressLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.data.overflowindicator.PillIndicator
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.lib.R as LibR
import com.zomato.ui.lib.organisms.snippets.accordion.type13.ZAccordionSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.filters.FilterType1View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetType8
import payments.zomato.paymentkit.ui.setBottomMargin

/**
 * One instance serves one animator. target is cast on every frame to the class that type selects,
 * so a wrong pairing throws ClassCastException on the first update rather than at construction.
 * Several branches also cast animatedValue with `as`, so the animator must produce Int or Float
 * values to match that branch.
 */
public class MergedAnimatorUpdateListener(@JvmField val target: Any, @JvmField val type: Int) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Runs once per animation frame on the animator's thread. Only the when branch matching type
     * runs, and each branch leaves its target in the state for this frame, so a frame that is
     * skipped only delays the visual update.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            3 -> {
                // An Int value here is a packed ARGB colour, as an ArgbEvaluator-driven animator
                // would produce, and it is applied directly as the overlay's background.
                val animatedValue: Int = animator.animatedValue as Int
                (target as StickyOverlay).setBackgroundColor(
                    animatedValue
                )
            }
            4 -> {
                val i: Int = BTabLayout.DEFAULT_FLAG
                val bTabLayout: BTabLayout = target as BTabLayout
                // Scrolls the tab strip horizontally to the animated pixel offset. The vertical
                // scroll is held at 0.
                bTabLayout.scrollTo(animator.animatedValue as Int, 0)
            }
            5 -> {
                val initialNumber: Int = BVerticalNumberScrollerView.INITIAL_NUMBER
                // The Float value becomes the scroller's drawing progress. The view reads it again
                // when it next draws.
                val animatedValue: Float = animator.animatedValue as Float
                val bVerticalNumberScrollerView: BVerticalNumberScrollerView = target as BVerticalNumberScrollerView
                bVerticalNumberScrollerView.animationProgress = animatedValue
                // A full layout pass is requested only once the displayed number has reached the
                // target number. Otherwise each frame only redraws, which avoids re-measuring on
                // every intermediate frame.
                if (bVerticalNumberScrollerView.currentNumber == bVerticalNumberScrollerView.targetNumber) {
                    bVerticalNumberScrollerView.invalidate()
                    bVerticalNumberScrollerView.requestLayout()
                } else {
                    bVerticalNumberScrollerView.invalidate()
                }
            }
            6 -> {
                val DEFAULT_OFFSET: Int = LineAnimationView.DEFAULT_OFFSET
                // This uses the fraction instead of animatedValue, so the values the animator was
                // built with have no effect on this branch.
                val fraction: Float = animator.animatedFraction
                val lineAnimationView: LineAnimationView = target as LineAnimationView
                // The line grows out from the horizontal centre. With width 200 and fraction 0.25,
                // startX = 100 - 25 = 75 and endX = 100 + 25 = 125. At fraction 1 it spans 0 to
                // 200.
                lineAnimationView.startX = lineAnimationView.getWidth() / 2f - lineAnimationView.getWidth() / 2f * fraction
                lineAnimationView.endX = lineAnimationView.getWidth() / 2f + lineAnimationView.getWidth() / 2f * fraction
                lineAnimationView.invalidate()
            }
            7 -> {
                val tiltAnimator: TiltAnimator = target as TiltAnimator
                // Progress is applied unless both of these hold: shadow path building is disabled
                // for this context, and the tilt is in its held phase. In that combination the
                // frame is ignored, so the button keeps its pressed position while held.
                if (!ShadowPathBuilder.isEnabled(tiltAnimator.frameLayout.getContext()) && tiltAnimator.animationState.phase !is TiltAnimationState.AnimationPhase.HeldPhase) {
                    tiltAnimator.setProgress(animator.animatedValue as Float)
                } else if (ShadowPathBuilder.isEnabled(tiltAnimator.frameLayout.getContext())) {
                    tiltAnimator.setProgress(animator.animatedValue as Float)
                }
            }
            8 -> {
                val interpolator: DecelerateInterpolator = BViewPager2OverflowIndicator.DECELERATE_INTERPOLATOR
                val animatedValue: Int = animator.animatedValue as Int
                val bViewPager2OverflowIndicator: BViewPager2OverflowIndicator = target as BViewPager2OverflowIndicator
                // The indicator's current position takes each intermediate Int, so the dots slide
                // through positions instead of jumping. invalidate then redraws them.
                bViewPager2OverflowIndicator.currentPosition = animatedValue
                bViewPager2OverflowIndicator.invalidate()
            }
            9 -> {
                val mapViewTranslationX: Int = CrystalMapSnippetVH.ZERO
                val animatedValue: Any? = animator.animatedValue
                // A non-Float value gives null here, so the frame is ignored instead of throwing.
                // Case 10 and several later branches use the same safe cast.
                val progress: Float? = if (animatedValue is Float) animatedValue else null
                if (progress != null) {
                    (target as CrystalMapSnippetVH).updateTransitionProgress(
                        progress,
                        false
                    )
                }
            }
            10 -> {
                val DEFAULT_FLAG: Int = InteractiveLottieSnippetType1.DEFAULT_FLAG
                val lottieView: LottieAnimationView = (target as InteractiveLottieSnippetType1).binding.animationView
                val animatedValue: Any? = animator.animatedValue
                val progress: Float? = if (animatedValue is Float) animatedValue else null
                if (progress != null) {
                    // Drives the Lottie animation frame directly from the animator, so the
                    // animator's duration and interpolator control playback rather than Lottie's
                    // own clock.
                    lottieView.setProgress(progress)
                }
            }
            11 -> {
                val i = BottomNavBarIndicator.DEFAULT_INDEX
                (target as BottomNavBarIndicator).indicatorX =
                    animator.animatedValue.toString().toFloat()
                // The smart cast from the line above lets target be used as the indicator here
                // without a second cast.
                target.invalidate()
            }
            12 -> {
                val animatedFraction10: Int = FragmentLogin.DEFAULT_ZERO
                val fragmentLogin: FragmentLogin = target as FragmentLogin
                // Frames arriving while the fragment is not resumed change nothing, so the binding
                // is only touched while the screen is in the foreground.
                if (fragmentLogin.isInResumedState) {
                    val binding = fragmentLogin.binding
                    val loginButton: ConstraintLayout = binding.overlayContent.container
                    // The container's bottom margin follows the animated Int each frame, moving
                    // the login block up or down.
                    setBottomMargin((animator.animatedValue as Int).toFloat(), loginButton)
                    val loginLayout = binding.overlayContent
                    val continueButton: ZTextView = loginLayout.textOne
                    // The continue button's bottom margin is reset to the fixed dimen_24 size on
                    // every frame. It does not take the animated value.
                    setBottomMargin(ResourceUtils.getDimensionPixelSize(R.dimen.dimen_24).toFloat(), continueButton)
                    val middleText: View = loginLayout.textFour
                    // This view and the two after it all take the same animated value as bottom
                    // padding, while their other three paddings are read back and kept. The three
                    // therefore stay aligned with the container's margin.
                    middleText.setPadding(
                        middleText.paddingLeft,
                        middleText.paddingTop,
                        middleText.paddingRight,
                        animator.animatedValue as Int
                    )
                    val zHelpText: View = loginLayout.titleText
                    zHelpText.setPadding(
                        zHelpText.paddingLeft,
                        zHelpText.paddingTop,
                        zHelpText.paddingRight,
                        animator.animatedValue as Int
                    )
                    val textMainTermsContainer: View = binding.title
                    textMainTermsContainer.setPadding(
                        textMainTermsContainer.paddingLeft,
                        textMainTermsContainer.paddingTop,
                        textMainTermsContainer.paddingRight,
                        animator.animatedValue as Int
                    )
                }
            }
            13 -> {
                val state: Lifecycle.State = Lifecycle.State.CREATED
                val fragmentLoginV2: FragmentLoginV2 = target as FragmentLoginV2
                // Updates run only while the fragment is at least CREATED; every frame hides the
                // phone card's middle text, button background, login button, progress and info
                // text before padding the terms container.
                if (FragmentExtensions.isFragmentAtLeast(fragmentLoginV2, state)) {
                    val binding = fragmentLoginV2.binding
                    // The value is cast once and reused. A non-Int value throws before any view is
                    // hidden.
                    val paddingBottom: Int = animator.animatedValue as Int
                    // Setting GONE repeatedly on later frames has no further effect once the view
                    // is already gone.
                    binding.phoneCard.middleText.setVisibility(View.GONE)
                    val overlay = binding.phoneCard
                    overlay.loginButtonBackground.setVisibility(View.GONE)
                    overlay.loginButton.setVisibility(View.GONE)
                    overlay.pbLoginButton.setVisibility(View.GONE)
                    overlay.infoText.setVisibility(View.GONE)
                    val textMainTermsContainer: View = binding.textMainTermsContainer
                    textMainTermsContainer.setPadding(
                        textMainTermsContainer.paddingLeft,
                        textMainTermsContainer.paddingTop,
                        textMainTermsContainer.paddingRight,
                        paddingBottom
                    )
                }
            }
            14 -> {
                val flags2: Int = AeroBarSwipeTouchListener.INITIAL_STATE
                val value: Any? = animator.animatedValue
                val floatVal: Float? = if (value is Float) value else null
                if (floatVal != null) {
                    val aeroBarSwipeTouchListener: AeroBarSwipeTouchListener = target as AeroBarSwipeTouchListener
                    // The offset is stored on the listener as well as applied to the view, so the
                    // swipe logic and the view agree on the current position.
                    aeroBarSwipeTouchListener.translationX = floatVal
                    aeroBarSwipeTouchListener.mView.translationX = floatVal
                    // isSwipeAccepted is re-evaluated every frame from the stored translation so it
                    // always matches the view's current offset.
                    aeroBarSwipeTouchListener.isSwipeAccepted = aeroBarSwipeTouchListener.interaction.onSwipeOffset(aeroBarSwipeTouchListener.translationX)
                }
            }
            15 -> {
                val companion: V2AeroBarItemView.Companion = V2AeroBarItemView.Companion
                val animatedValue: Int = animator.animatedValue as Int
                (target as AeroBarData).currentProgress = animatedValue
            }
            16 -> {
                val DEFAULT_STATE_SWITCH: Int = AnimatingPillView.DEFAULT_INDEX
                val animatedValue: Any? = animator.animatedValue
                // A non-Int value passes null as the end margin instead of throwing.
                val value: Int? = if (animatedValue is Int) animatedValue else null
                (target as AnimatingPillView).pillImage.setMargins(end = value)
            }
            17 -> {
                val companion: GenericFormBottomSheet.Companion = GenericFormBottomSheet.Companion
                val genericFormBottomSheet: GenericFormBottomSheet = target as GenericFormBottomSheet
                // The Float value is used as alpha, so the animator is expected to run within 0 to
                // 1, for example 0 to 1 to fade the close button in.
                genericFormBottomSheet.crossButton.alpha = animator.animatedValue as Float
            }
            18 -> {
                val animatedValue: Int = animator.animatedValue as Int
                val chatFormSheet: ChatFormSheet = target as ChatFormSheet
                // The same params object is changed and set back. setLayoutParams then asks for a
                // new layout, so the form's height follows the animated value each frame.
                val layoutParams: ViewGroup.LayoutParams = chatFormSheet.chatFormLayout.getLayoutParams()
                layoutParams.height = animatedValue
                chatFormSheet.chatFormLayout.setLayoutParams(layoutParams)
            }
            19 -> {
                val loadingDots: LoadingDots = target as LoadingDots
                val listOfDots: ArrayList<View>? = loadingDots.dotViews
                // When the dot list is null, the loop still runs defaultDotCount times. Each view
                // then resolves to null and nothing is moved.
                val dotCount: Int = if (listOfDots != null) listOfDots.size else loadingDots.defaultDotCount
                val value: Any? = animator.animatedValue
                var animatedValue: Int? = if (value is Int) value else null
                // A missing or non-Int value is treated as progress 0.
                if (animatedValue == null) {
                    animatedValue = 0
                }
                val currentProgressInt: Int = animatedValue
                // Before startDelay is reached no dot is touched, so dots keep whatever
                // translation they had from earlier frames.
                if (currentProgressInt >= loadingDots.startDelay) {
                    var i = 0
                    while (i < dotCount) {
                        val dotViews: ArrayList<View>? = loadingDots.dotViews
                        val view: View? = if (dotViews != null) getListItemOrNull(i, dotViews) else null
                        // A dot with no entry in startProgress, riseEndProgress or fallEndProgress
                        // gets 0 for each. It then falls to fraction 0 and stays at rest.
                        val startProgress: Int = loadingDots.startProgress?.getOrNull(i) ?: 0
                        val fraction: Float
                        // Each dot has its own window. With start 100, jumpDuration 200, riseEnd
                        // 300 and fallEnd 500: progress 200 rises to 100/200 = 0.5. Progress 400
                        // falls to 1 - (400 - 100 - 200)/200 = 0.5. Progress 500 or more, or below
                        // 100, gives 0.
                        if (currentProgressInt >= startProgress) {
                            val endProgress: Int = loadingDots.riseEndProgress?.getOrNull(i) ?: 0
                            if (currentProgressInt < endProgress) {
                                fraction = (currentProgressInt - startProgress).toFloat() / loadingDots.jumpDuration
                            } else {
                                val pauseEndProgress: Int = loadingDots.fallEndProgress?.getOrNull(i) ?: 0
                                if (currentProgressInt < pauseEndProgress) {
                                    // The fall is measured from start + jumpDuration, so it
                                    // mirrors the rise only when riseEnd equals start +
                                    // jumpDuration.
                                    fraction = 1 - (currentProgressInt - startProgress - loadingDots.jumpDuration).toFloat() / loadingDots.jumpDuration
                                } else {
                                    fraction = 0f
                                }
                            }
                        } else {
                            fraction = 0f
                        }
                        // A negative translation moves the dot up by up to jumpHeight at the peak,
                        // where fraction is 1.
                        val translation: Float = -loadingDots.jumpHeight * fraction
                        view?.setTranslationY(translation)
                        i++
                    }
                }
            }
            20 -> {
                ZProgressLoader.initialState
                val animatedValue: Any? = animator.animatedValue
                val progress: Float? = if (animatedValue is Float) animatedValue else null
                if (progress != null) {
                    run {
                        (target as ZProgressLoader).primaryArc.setRotation(progress)
                        // The two arcs turn by the same angle in opposite directions. A progress
                        // of 90 puts the primary arc at 90 degrees and the secondary arc at -90.
                        target.secondaryArc.setRotation(-progress)
                    }
                }
            }
            21 -> {
                val initialScale: Int = AnimatedDotDashPagerIndicator.DEFAULT_INDEX
                val value: Any? = animator.animatedValue
                val progress: Float? = if (value is Float) value else null
                if (progress != null) {
                    val animateDotsDrawable: AnimatedDotDashPagerIndicator = target as AnimatedDotDashPagerIndicator
                    val indicatorProvider = animateDotsDrawable.indicatorProvider
                    // Scale is applied only when the provider is a PillIndicator. With any other
                    // provider, only the redraw below happens.
                    val pillIndicator: PillIndicator? = if (indicatorProvider is PillIndicator) indicatorProvider else null
                    if (pillIndicator != null) {
                        pillIndicator.scale = progress
                    }
                    // The redraw runs for every Float frame, even when no scale was set.
                    animateDotsDrawable.invalidate()
                }
            }
            22 -> {
                val interpolator: DecelerateInterpolator = OverflowPagerIndicatorV2.decelerateInterpolator
                val animatedValue: Int = animator.animatedValue as Int
                val animateDotsDrawable: OverflowPagerIndicatorV2 = target as OverflowPagerIndicatorV2
                // This matches case 8 for a different indicator class. Each Int step becomes the
                // current position, followed by a redraw.
                animateDotsDrawable.currentPosition = animatedValue
                animateDotsDrawable.invalidate()
            }
            23 -> {
                ZAccordionSnippetType13.DEFAULT_FLAGS
                val value: Any? = animator.animatedValue
                val progress: Float? = if (value is Float) value else null
                // Falls back to no rotation when the animated value is not a Float
                var rotation = 0f
                if (progress != null) {
                    rotation = progress
                }
                // A null icon view makes the frame do nothing.
                val iconView: View? = (target as ZAccordionSnippetType13).iconView
                if (iconView != null) {
                    iconView.setRotation(rotation)
                }
            }
            24 -> {
                val defaultValue: Int = FilterType1View.DEFAULT_VALUE
                val value: Any? = animator.animatedValue
                val height: Int? = if (value is Int) value else null
                if (height != null) {
                    run {
                        // The cast is to LinearLayout, not to the class whose constant was read
                        // above. Any LinearLayout target works here.
                        val linearLayout: LinearLayout = target as LinearLayout
                        // The params are changed in place and set back, which requests a layout at
                        // the new height. A non-Int frame is skipped.
                        val layoutParams: ViewGroup.LayoutParams = linearLayout.getLayoutParams()
                        layoutParams.height = height
                        linearLayout.setLayoutParams(layoutParams)
                    }
                }
            }
            25 -> {
                val DEFAULT_FLAG: Int = InteractiveSnippetType1.DEFAULT_FLAGS
                val interactiveSnippetType1: InteractiveSnippetType1 = target as InteractiveSnippetType1
                val snippetData: InteractiveSnippetDataType1? = interactiveSnippetType1.snippetData
                val progresslist: List<Int>? = if (snippetData != null) snippetData.progressList else null
                val value: Any? = animator.animatedValue
                val floatValue: Float? = if (value is Float) value else null
                // The Float progress is turned into a whole percentage by truncation. For example
                // 0.256f gives 25.6, then 25. That number is compared with the entries of
                // progressList to start each step.
                var fractionProgress: Int? = if (floatValue != null) (floatValue * 100.0f).toInt() else null
                val diceLottieFrameLayout: View = interactiveSnippetType1.lottieFrameLayout
                val lottiewidget: View = interactiveSnippetType1.diceLottieView
                // Each step fires on exact equality with its list entry. A step runs on every
                // frame whose truncated percentage equals its entry, and it does not run if no
                // frame lands on that percentage. The first matching entry in index order wins.
                if (fractionProgress == getListItemOrNull(0, progresslist)) {
                    // This places the dice container so its own width is centred at the snippet's
                    // left edge. For example, a snippet width of 400 and a dice width of 100 give
                    // -200 + 50 = -150.
                    val translationX: Float = -interactiveSnippetType1.getWidth().toFloat() / 2f + lottiewidget.getWidth() / 2f
                    diceLottieFrameLayout.setTranslationX(translationX)
                } else if (fractionProgress == getListItemOrNull(1, progresslist)) {
                    val interpolator: DecelerateInterpolator = AnimatorUtil.decelerateInterpolator
                    val startXTranslation: Float = -interactiveSnippetType1.getWidth().toFloat() / 2f + lottiewidget.getWidth() / 2f
                    // The dice slides from that same start offset back to 0 over 700 ms. This
                    // starts a separate animation instead of following this animator's value.
                    AnimatorUtil.ViewAnimations.translateX(diceLottieFrameLayout, 700L, interpolator, startXTranslation, 0f).start()
                } else if (fractionProgress == getListItemOrNull(2, progresslist)) {
                    val snippetData: InteractiveSnippetDataType1? = interactiveSnippetType1.snippetData
                    if (snippetData != null) {
                        // Each fade-in is started only when its data part exists, so a title that
                        // is absent stays hidden.
                        if (snippetData.titleData != null) {
                            AnimatorUtil.ViewAnimations.fadeIn(interactiveSnippetType1.titleView, 1000L).start()
                        }
                    }
                } else if (fractionProgress == getListItemOrNull(3, progresslist)) {
                    val snippetData: InteractiveSnippetDataType1? = interactiveSnippetType1.snippetData
                    if (snippetData != null) {
                        if (snippetData.subtitleData != null) {
                            AnimatorUtil.ViewAnimations.fadeIn(interactiveSnippetType1.subtitleView, 1000L).start()
                        }
                    }
                } else if (fractionProgress == getListItemOrNull(4, progresslist)) {
                    val snippetData: InteractiveSnippetDataType1? = interactiveSnippetType1.snippetData
                    if (snippetData != null) {
                        if (snippetData.defaultButton != null) {
                            AnimatorUtil.ViewAnimations.fadeIn(interactiveSnippetType1.submitButton, 1000L).start()
                        }
                    }
                }
            }
            26 -> {
                val interpolator: DecelerateInterpolator = OverflowPagerIndicator.decelerateInterpolator
                val animatedValue: Int = animator.animatedValue as Int
                val animateDotsDrawable: OverflowPagerIndicator = target as OverflowPagerIndicator
                // This is the same position update as cases 8 and 22, for another indicator class.
                animateDotsDrawable.currentPosition = animatedValue
                animateDotsDrawable.invalidate()
            }
            27 -> {
                val zV2ImageTextSnippetType44: ZV2ImageTextSnippetType44 = target as ZV2ImageTextSnippetType44
                // `as` binds tighter than minus, so the width is fullWidth minus the animated Int.
                // For example, fullWidth 300 and value 100 give a width of 200. The bar shrinks as
                // the value grows.
                val progress: Int = zV2ImageTextSnippetType44.fullWidth - animator.animatedValue as Int
                val progressView: View? = zV2ImageTextSnippetType44.progressView
                if (progressView != null) {
                    // Both the progress view and its layout params are optional. The width is
                    // skipped when either is missing, but the colour step below still runs.
                    val layoutParams: ViewGroup.LayoutParams? = progressView.getLayoutParams()
                    if (layoutParams != null) {
                        layoutParams.width = progress
                        progressView.setLayoutParams(layoutParams)
                    }
                }
                // Text colours are applied only while the remaining width is above threshold.
                // Frames at or below it leave the colours unchanged.
                if (progress > zV2ImageTextSnippetType44.threshold) {
                    // White is the fallback for each text view when there is no context or when
                    // the data colour resolves to null.
                    val value: Int = ContextCompat.getColor(zV2ImageTextSnippetType44.context, LibR.color.sushi_white)
                    val titleTextView: TextView? = zV2ImageTextSnippetType44.titleView
                    if (titleTextView != null) {
                        val context: Context? = zV2ImageTextSnippetType44.context
                        titleTextView.setTextColor(
                            if (context != null) (context.getColorFromData(
                                zV2ImageTextSnippetType44.currentData?.titleData?.color
                            ) ?: value) else value
                        )
                    }
                    val subtitleTextView: TextView? = zV2ImageTextSnippetType44.subtitleView
                    if (subtitleTextView != null) {
                        val context: Context? = zV2ImageTextSnippetType44.context
                        subtitleTextView.setTextColor(
                            if (context != null) (context.getColorFromData(
                                zV2ImageTextSnippetType44.currentData?.subtitleData?.color
                            ) ?: value) else value
                        )
                    }
                    val subtitle2TextView: TextView? = zV2ImageTextSnippetType44.subtitle2View
                    if (subtitle2TextView != null) {
                        val context: Context? = zV2ImageTextSnippetType44.context
                        subtitle2TextView.setTextColor(
                            if (context != null) (context.getColorFromData(
                                zV2ImageTextSnippetType44.currentData?.subtitle2Data?.color
                            ) ?: value) else value
                        )
                    }
                }
            }
            28 -> {
                val DEFAULT_INDEX2: Int = ZInputTextType4.DEFAULT_INDEX
                val zInputTextType4: ZInputTextType4 = target as ZInputTextType4
                val layoutParams: ViewGroup.LayoutParams = zInputTextType4.getLayoutParams()
                // The params are changed in place without setLayoutParams, and the next line
                // requests the layout that applies the new height.
                layoutParams.height = animator.animatedValue as Int
                zInputTextType4.requestLayout()
            }
            else -> {
                // Every type outside 3 to 28, including 0 to 2 and negative codes, arrives here.
                // The target is then cast to the tab snippet.
                ZTabSnippetType8.DEFAULT_INDEX
                val frameLayout: View? = (target as ZTabSnippetType8).rightOverlayContainer
                if (frameLayout != null) {
                    // The Float value is used as the right overlay's horizontal offset in pixels.
                    // A null container makes the frame do nothing.
                    frameLayout.setTranslationX(
                        animator.animatedValue as Float
                    )
                }
            }
        }
    }

    companion object {
        private val TAG: String = "ScreenFlashView"
    }
}
