/*
 * Plays a post-checkout animation sequence driven by a PollingStateData stored under
 * "polling_state_data", then signals the view model when it is done. Setup binds the texts, plays
 * a Lottie animation from a URL and removes the stored value so it is read once. Each later stage
 * starts from the previous stage's end or cancel callback: the Lottie view and title slide up, a
 * group appears and a line animation runs, then loadingState is posted true after a pause. Because
 * cancel also advances the chain, the final signal still fires when an animation is cancelled.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calvizo.base.core.extensions.getCalvizoValue
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.PollingStateData
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.preferences.appstore.AppStorePreferencesManager
import com.calvizo.preferences.appstore.AppStorePreferencesManager.Companion.removePreference
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.databinding.LineAnimationLayoutBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.PostCheckoutViewModel
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setText
import com.zomato.ui.atomiclib.utils.setZTextData
import kotlinx.coroutines.delay
import payments.zomato.paymentkit.ui.setVisible
import kotlinx.coroutines.launch

class PostCheckoutFragment :
  ViewBindingFragment<LineAnimationLayoutBinding>() {
  override val baseViewModel: BaseViewModel? get() = null

  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> LineAnimationLayoutBinding =
    LineAnimationLayoutBinding::inflate

  companion object

  /**
   * Scoped to this fragment and created on first use, which is in onLineAnimationFinished or
   * onStop.
   */
  val viewModel by lazy {
    ViewModelProvider(this)[PostCheckoutViewModel::class.java]
  }

  override val screenEventName: String? get() = null
  override val screenType: ScreenType get() = ScreenType.None
  override val screenVisitMode: ScreenVisitTrackMode get() = ScreenVisitTrackMode.NONE

  /**
   * If no value is stored or it is not a PollingStateData, setup returns early: nothing is bound,
   * no animation plays and the preference is left in place.
   */
  override fun setup(bundle: Bundle?) {
    (
      (
        getCalvizoValue(
          "polling_state_data"
        ) as? PollingStateData
      )
        ?: return
      ).also {

      binding.titleText.setText(it.title)
      binding.subtitleText.setZTextData(
        ZTextData.Companion.create(
          57,
          it.subtitle
        )
      )
      binding.captionText.setText(it.subtitle2)
      // Null when animationData is null.
      val url = it.animationData?.url
      binding.lottieAnimation.apply {
        setAnimationFromUrl(url)
        // End and cancel both call onLottieAnimationFinished with the same state object, so the
        // sequence continues either way.
        setAnimatorListener(
          object : Animator.AnimatorListener {

            override fun onAnimationEnd(animation: Animator) {
              onLottieAnimationFinished(pollingStateData = it)
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
              onLottieAnimationFinished(pollingStateData = it)
            }

            override fun onAnimationRepeat(animation: Animator) { }
          }
        )
        playAnimation()
      }
      // The stored state is shown only once
      getDefaultPreferencesManager().removePreference(
        "polling_state_data"
      )
    }
  }

  /**
   * The upward offset is read from the Lottie view's current height, so the view must already be
   * laid out; for a height of 400 px both views move to -300 px together.
   */
  internal fun onLottieAnimationFinished(pollingStateData: PollingStateData) {
    lifecycleScope.launch {
      AnimatorSet().let { animatorSet ->
        animatorSet.playTogether(
          ObjectAnimator.ofFloat(
            binding.lottieAnimation,
            "translationY",
            0f,
            -(binding.lottieAnimation.height * .75).toFloat()
          ),
          ObjectAnimator.ofFloat(
            binding.titleText,
            "translationY",
            0f,
            -(binding.lottieAnimation.height * .75).toFloat()
          )
        )
        // In milliseconds; the slide starts only after the Lottie animation has finished or been
        // cancelled.
        animatorSet.duration = 250
        animatorSet.addListener(
          object : Animator.AnimatorListener {

            override fun onAnimationEnd(animation: Animator) {
              // End and cancel both advance to the line animation, so the chain does not stall on
              // cancellation.
              onTranslationAnimationFinished(pollingStateData = pollingStateData)
            }

            override fun onAnimationStart(animation: Animator) { }

            override fun onAnimationCancel(animation: Animator) {
              onTranslationAnimationFinished(pollingStateData = pollingStateData)
            }

            override fun onAnimationRepeat(animation: Animator) { }
          }
        )
        animatorSet.start()
      }
    }
  }

  private fun onTranslationAnimationFinished(pollingStateData: PollingStateData) {
    lifecycleScope.launch {
      binding.group.setVisible(true)
      // Each step of the line animation takes 500 ms; its end or cancel moves to the final stage.
      binding.lineAnimation.start(
        AnimationData(durationPerStep = 500),
        object : Animator.AnimatorListener {

          override fun onAnimationEnd(animation: Animator) {
            onLineAnimationFinished(pollingStateData = pollingStateData)
          }

          override fun onAnimationStart(animation: Animator) { }

          override fun onAnimationCancel(animation: Animator) {
            onLineAnimationFinished(pollingStateData = pollingStateData)
          }

          override fun onAnimationRepeat(animation: Animator) { }
        }
      )
    }
  }

  /**
   * Total wait after the line animation is 500 ms plus displayDuration; with displayDuration null
   * that is 500 + 1500 = 2000 ms before loadingState is set.
   */
  private fun onLineAnimationFinished(pollingStateData: PollingStateData) {
    lifecycleScope.launch {
      delay(500)
      // Hidden but still taking space, so the surrounding layout does not shift.
      binding.lineAnimation.setVisibility(View.INVISIBLE)
      delay(
        pollingStateData.displayDuration
          ?: 1500L
      )
      // postValue hands the value to the main thread for loadingState observers.
      viewModel.loadingState.postValue(true)
    }
  }

  override fun onStop() {
    super.onStop()
    // Posted on every stop, whether or not the animation sequence has completed.
    viewModel.successState.postValue(true)
  }
}
