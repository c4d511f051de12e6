/*
 * Runs one deferred UI or platform task per instance, chosen by the integer kind, with target and
 * payload cast to the types that branch expects. The casts happen only inside run, so a kind
 * paired with the wrong target or payload type fails with a ClassCastException when the task runs,
 * not when it is created. A kind value with no branch, such as 24, does nothing. Branch 19 posts a
 * fresh instance of itself, so it keeps repeating.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.productCard

import android.animation.ValueAnimator
import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioTrack
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.Updatable
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.ui.customviews.lottieOverlay.LottieOverlayWrapper
import com.calvizo.calvizoCommonsKit.ui.customviews.lottieOverlay.LottieWrapperPosition
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextData
import com.calvizo.calvizoCommonsKit.ui.customviews.progressBar.BProgressBar
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.OverlayContainer
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.LayoutHeightResetListener
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.HeightAnimatorUpdateListener
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1.GameSnippetType1Holder
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2.GameSnippetType2Holder
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.OrderRefundActionLambda
import com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet.PersonalizedCardSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.productCard.ProductCardTypeUnbounded
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.BCarouselVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippet
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.animateProgress
import com.calvizo.calvizoCommonsKit.utils.extensions.bindButton
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.calvizo.calvizoCommonsKit.utils.helpers.OverlayMediaHandler
import com.calvizo.calvizoCommonsKit.utils.helpers.ContextHelper
import com.calvizo.base.core.extensions.isFinishingOrDestroyed
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragmentCallback
import com.calvizo.consumerappsdk.ui.aerobar.AerobarAnimatorListener
import com.calvizo.consumerappsdk.ui.aerobar.AeroBarController
import com.calvizo.consumerappsdk.ui.aerobar.AeroBarViewHolder
import com.calvizo.consumerappsdk.ui.base.BaseFragment
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.monitoring.crash.base.BaseFirebaseCrashMonitoring
import com.calvizo.performance.firebase.FirebasePerformanceManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2.findActivity
import kotlin.Pair
import kotlin.jvm.internal.Ref

// Runs one of several deferred tasks; kind selects the task, target and payload are its inputs.
class SwitchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Builds a kind-4 task whose target is the view and whose payload is widthRatio; the snippet
     * argument is not stored.
     */
    constructor(view: View, widthRatio: Float?, snippet: BImagePreviewSnippet) : this(4, view, widthRatio)

    /**
     * Each call runs exactly one branch of the when, chosen by kind, and returns nothing.
     */
    override fun run() {
        when (kind) {
            0 -> FlipperView.bindPrefixData(target as FlipperView, payload as HorizontalMediaTextData)
            // Kind 1 animates the progress bar to the payload's ProgressData, passing 10000 to
            // animateProgress.
            1 -> (target as BProgressBar).binding.progressBar.animateProgress(payload as ProgressData, 10000)
            2 -> {
                val overlayContainerView = target as OverlayContainer
                overlayContainerView.visibility = View.VISIBLE
                overlayContainerView.setBackgroundColor(ColorUtils.parseColorOrDefault(payload as String))
                // Kind 2 sets the height to 1 before measuring, so the view is visible but
                // collapsed while the animation starts from 1.
                val params = overlayContainerView.layoutParams
                params.height = 1
                overlayContainerView.layoutParams = params
                // The width is measured as exactly the screen width, and the resulting
                // measuredHeight becomes the end value of the animation.
                overlayContainerView.measure(View.MeasureSpec.makeMeasureSpec(DeviceDetails.getScreenWidth(DeviceDetails), View.MeasureSpec.EXACTLY), -1)
                // For example, a measured height of 240 makes the animator run from 1 to 240 over
                // 200 ms.
                val animator = ValueAnimator.ofInt(1, overlayContainerView.measuredHeight)
                animator.duration = 200
                // Both listeners receive the same params object that was set on the view, and the
                // view itself.
                animator.addUpdateListener(HeightAnimatorUpdateListener(params, overlayContainerView, 0))
                animator.addListener(LayoutHeightResetListener(params, overlayContainerView))
                animator.start()
            }
            3 -> {
                (target as BImagePreviewSnippetData).bottomContainerData?.currentState = "invisible"
                val translateAnimation = TranslateAnimation(0f, 0f, 0f, -(payload as ConstraintLayout).height.toFloat())
                translateAnimation.duration = 1000
                payload.startAnimation(translateAnimation)
                payload.visibility = View.INVISIBLE
            }
            4 -> {
                val view = target as View
                val mheight = view.height
                val params = view.layoutParams
                // Kind 4 derives the width from the view's current height, so it needs a laid-out
                // view; before layout the height is 0 and the width becomes 0.
                val ratio = payload as Float?
                if (ratio != null) {
                    // For example, a height of 300 and a ratio of 1.5 give a width of 450. A null
                    // ratio falls back to WRAP_CONTENT.
                    params.width = (mheight * ratio).toInt()
                } else {
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                view.layoutParams = params
            }
            5 -> {
                val lottieView = target as ZLottieAnimationView
                // Kind 5 sets the width to measuredHeight times heightRatio; a missing ratio
                // defaults to 1, which gives a square.
                val newWidth = lottieView.measuredHeight * ((payload as ImageData).animationData?.heightRatio ?: 1.0f)
                val lp = lottieView.layoutParams
                lp.width = newWidth.toInt()
                lottieView.layoutParams = lp
            }
            6 -> {
                val gameSnippet = (target as GameSnippetType1Holder)
                // Kind 6 sums the offset held in the ObjectRef, itemWidth and startOffset, with
                // nulls counted as 0, halves the sum and adds scrollPadding. For example, 400 +
                // 200 + 0 gives 600, halved to 300, plus a padding of 16 scrolls to 316. The
                // vertical scroll stays 0.
                gameSnippet.gameScrollView?.smoothScrollTo(((((payload as Ref.ObjectRef<*>).element as Number).toInt() + (gameSnippet.itemWidth ?: 0) + (gameSnippet.startOffset ?: 0)) / 2 + gameSnippet.scrollPadding).toInt(), 0)
            }
            7 -> {
                val gameSnippet = (target as GameSnippetType2Holder)
                // Kind 7 uses the same formula as kind 6, but reads an IntRef and scrolls the
                // binding's root.
                gameSnippet.binding.root.smoothScrollTo((((payload as Ref.IntRef).element + (gameSnippet.itemWidth ?: 0) + (gameSnippet.startOffset ?: 0)) / 2 + gameSnippet.scrollPadding).toInt(), 0)
            }
            8 -> {
                val pcs = (target as PersonalizedCardSnippet)
                // Kind 8 expects a Pair of two bitmaps: first goes to the left image and second to
                // the right image. onBgImagesSet is called only after both are set.
                pcs.binding.leftImage.setBgImageBitmap((payload as Pair<*, *>).first as Bitmap)
                pcs.binding.rightImage.setBgImageBitmap(payload.second as Bitmap)
                pcs.onBgImagesSet()
            }

            // Kind 9 binds the button from the payload's nested button data. A null anywhere in
            // that chain passes null button data.
            9 -> {
                (target as ZButtonWithLoader).button?.bindButton((payload as ProductCardTypeUnbounded).productData?.bCtaData?.buttonData,
                    R.dimen.sushi_spacing_mini)
            }
            10 -> {
                val inputField = (target as ZTextInputField)
                // Kind 10 enables the error state before setting the text, which is the payload's
                // invalid-input warning.
                inputField.isErrorEnabled = true
                inputField.error = (payload as TextInputLayoutHolder).snippetData?.invalidInput?.warningText?.text
                // The error view is looked up by Material's textinput_error id. Background
                // styling, vibration and the interaction callback run only when that view is
                // found.
                inputField.findViewById<View?>(com.google.android.material.R.id.textinput_error)?.let {
                    ViewBackgroundUtils.applyBackground(it, payload.errorStyle)
                    ContextHelper.vibrate(payload.context)
                    payload.interaction?.onInputTextErrorShown()
                }
            }
            11 -> {
                val bCarouselVH = (target as BCarouselVH)
                // Kind 11 tracks an impression at the current position. When there is no current
                // data, it falls back to the initial position computed from the payload, and then
                // clears dataChanged.
                bCarouselVH.trackItemImpression(bCarouselVH.currentData?.currentPosition ?: bCarouselVH.initialPosition(payload as BViewPagerData))
                bCarouselVH.dataChanged = false
            }

            12 -> {
                (target as ZLottieAnimationView).run {
                    setVisible(true)
                    // Kind 12 makes the view visible, then loads the animation from the URL in the
                    // payload and plays it.
                    setAnimationFromUrl(payload as String)
                    playAnimation()
                }
            }
            13 -> {
                // Kind 13 passes the payload's progress data and progress-bar UI data to
                // animateProgress, with true as the third argument.
                val rewardData = payload as RewardCardSnippetData
                (target as RewardCardSnippetVH).animateProgress(
                    rewardData.progressData,
                    rewardData.uiData?.progressBar,
                    true
                )
            }
            14 -> (target as RewardCardSnippetVH).run {
                // Kind 14 builds the overlay with this view holder's context and runs
                // OrderRefundActionLambda(7) on its lottie view before showing the payload
                // animation.
                LottieOverlayWrapper(context).also {
                    OrderRefundActionLambda(7).invoke(it.lottieView)
                    it.anchorView = this
                    // The overlay anchors to the snippet, so it centres on the snippet's bounds.
                    it.show(LottieWrapperPosition.LOTTIE_CENTER_WITH_ANCHOR_CENTER, payload as AnimationData)
                }
            }
            // Kind 15 hands the snippet and animation data to the static helper.
            15 -> VerticalTextImageSnippet.applyLottieAnimation(target as VerticalTextImageSnippet, payload as AnimationData)
            // Kind 16 calls the target listener's onClick with the payload view.
            16 -> (target as View.OnClickListener).onClick(payload as View)
            17 ->  (target as OverlayMediaHandler).run {
                // Kind 17 hides the overlay only when dismissal was deferred and the activity
                // found from the payload context is neither finishing nor destroyed.
                if (dismissDeferred && !isFinishingOrDestroyed(findActivity(payload as Context))) {
                    hideOverlay(true)
                }
            }

            18 -> {
                (target as CwFragment?)?.let {
                    if (it.isAdded) it else null
                }?.let {
                    // The activity is null-checked first so that requireActivity does not throw. A
                    // finishing or destroyed activity skips the update.
                    if (it.activity != null && !it.requireActivity().isFinishing && !it.requireActivity().isDestroyed) {
                        // Installs an adapter updater built from the payload, the fragment's view
                        // model and a fragment callback.
                        it.rvListener.setAdapterUpdater(
                            LayoutDetailsItemUpdater(
                                payload as Any,
                                it.viewModel,
                                CwFragmentCallback(it, 0)
                            )
                        )
                    }
                }
            }

            19 -> (target as CwFragment.CwFragmentLazyState).run {
                // Kind 19 increments retryCount before the updates, so every action in this pass
                // sees the new count, starting at 1 on the first run.
                retryCount++
                (actionsLazy.value as List<ActionItemData>).forEach {
                    (it.actionData as? Updatable)?.update(retryCount)
                    (payload as CwFragment).handlePageAction(it)
                }
                // Reposts a new kind-19 task with the same target and payload after delayMillis,
                // so the branch repeats and retryCount grows by one on each pass.
                firstLazy.value.postDelayed(SwitchRunnable(19, this, payload), delayMillis)
            }

            // Kind 20 slides the aerobar root back to translationY 0 after a 900 ms delay over 500
            // ms, reporting to a listener built from the payload controller.
            20 -> (target as AeroBarViewHolder)
                .root.animate().translationY(0f).setStartDelay(900).setDuration(500).setInterpolator(
                    AnticipateInterpolator()
                ).setListener(
                    AerobarAnimatorListener(payload as AeroBarController)
                ).start()

            21 -> (target as View).apply {
                // Kind 21 requests focus first, because showSoftInput acts on the focused view.
                // With no context, or a service that is not an InputMethodManager, no keyboard is
                // shown.
                requestFocus()
                (payload as BaseFragment<*>).context?.getSystemService(Activity.INPUT_METHOD_SERVICE)
                    ?.let {
                        (it as? InputMethodManager)?.showSoftInput(this, 0)
                    } ?: Unit
            }

            22 -> {
                // Kind 22 requires the payload to be a String; any other type throws here.
                val message = payload as String
                // Only non-blank messages are recorded.
                if (BaseFirebaseCrashMonitoring.isNotBlank(message)) {
                    // Crashlytics stamps the message itself, relative to its own start time.
                    FirebaseCrashlytics.getInstance().log(message)
                }
            }

            23 -> (target as FirebasePerformanceManager).traces.forEach {
                // Kind 23 destructures the first component of each trace entry's value and sets
                // its "flavor" attribute to the payload string.
                val (trace) = it.value
                trace.putAttribute("flavor", payload as String)
            }

            // Kind 25 reports the job as finished and passes false for rescheduling.
            25 -> (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)

            // Kind 26 reports that the decoder named by the payload was released.
            26 -> (target as AudioRendererEventListener.EventDispatcher).decoderReleased(payload as String)

            // Kind 27 flushes and releases the track, and the finally block opens the condition
            // variable even if either call throws, so a waiting thread is never left blocked by a
            // failure here.
            27 -> try {
                (target as AudioTrack).flush()
                target.release()
            } finally {
                (payload as ConditionVariable).open()
            }

            // Kind 28 delivers the observer's current network type to the payload listener.
            28 -> (payload as NetworkTypeObserver.Listener).onNetworkTypeChanged((target as NetworkTypeObserver).networkType)
        }
    }
}
