/*
 * Handles long presses for several unrelated views and story fragments, with the constructor's
 * mode picking the type that target is cast to and the action taken. The audio pill modes act only
 * while the pill is locked or paused, and they set flags and timestamps that the touch listener
 * and state binder read later. The story fragment modes set a pause flag and pause animators,
 * playback or timers. Returning true consumes the press, so the platform does not follow it with a
 * click.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill

import android.view.HapticFeedbackConstants
import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.android.zcommons.zStories.ZStoryFragmentType7
import com.zomato.android.zcommons.zStories.ZStoryFragmentType8
import com.zomato.chatsdk.chatuikit.snippets.BaseBubbleProperties
import com.zomato.chatsdk.chatuikit.snippets.QuickPillView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.instructions.v4.V2AudioInstructionPillView
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1

/**
 * A target of the wrong type for its mode throws ClassCastException at the first long press, not
 * at construction.
 */
class AudioPillLongClickListener(private val target: Any, private val mode: Int) : View.OnLongClickListener {
  override fun onLongClick(view: View?): Boolean {
    when (mode) {
      0 -> {
        val pillView = target as AudioInstructionPillView
        // AudioPillTouchListener sets isLocked on ACTION_DOWN and clears it on up or cancel, so
        // this branch runs only while the finger is down; returning false lets the press pass on.
        if (pillView.isLocked) {
          // isLongPressed makes the touch listener treat the later release as a completed press
          // even if the finger moved.
          pillView.isLongPressed = true
          val interaction = pillView.interaction
          when {
            interaction?.checkIfMicrophonePermissionAllowed() == true -> {
              // AudioPillStateBinder mode 4 consumes shouldTrackRecord once when the audio is
              // saved, and the touch listener compares timestamp against animationDuration when
              // the finger lifts.
              pillView.shouldTrackRecord = true
              pillView.timestamp = System.currentTimeMillis()
              pillView.stateSource?.onRecordingCancelled()
              pillView.listener?.onRecordingStopped()
            }
            else -> {
              // Without microphone permission only a permission event is tracked, and the progress
              // fraction falls back to 0.0 when there is no data source.
              interaction?.trackDeliveryInstructionsAudioPillClickEvent("permission", pillView.dataSource?.getProgressFraction() ?: 0.0)
            }
          }
          return true
        } else {
          return false
        }
      }
      1 -> {
        val fragment = target as ZStoryFragmentType1
        fragment.isTouchPaused = true
        if (fragment.storyAnimator != null && fragment.storyAnimator?.isRunning() == true) {
          fragment.storyAnimator?.pause()
        }
        return true
      }
      2 -> {
        val fragment = target as ZStoryFragmentType2
        fragment.resumePending = true
        // Stories hosted in a common container reset their shared timer and pause the Lottie view;
        // standalone ones pause their own animator instead.
        if (fragment.fromCommonStory) {
          fragment.storyCallbacks?.resetStoryTimer()
          fragment.lottieView?.pauseAnimation()
        } else {
          if (fragment.animator != null && fragment.animator?.isRunning() == true) {
            fragment.animator?.pause()
          }
        }
        return true
      }
      3 -> {
        val fragment = target as ZStoryFragmentType3
        fragment.isLongPressed = true
        fragment.storyListener?.onStoryLongPressed(true)
        fragment.progressAnimator?.pause()
        fragment.videoViewModel?.pausePlayback()
        fragment.bookmarkContainer?.visibility = View.GONE
        fragment.progressContainer?.visibility = View.GONE
        fragment.topContainer?.visibility = View.GONE
        fragment.bottomRightShare?.visibility = View.GONE
        // When the bottom container has an altTitle, the bottom button is relabelled with it in
        // white; otherwise the button text is left alone.
        fragment.storyData?.bottomContainer?.altTitle?.let {
          ViewUtils2.setTextData(
            fragment.bottomButton, ZTextData.Companion.create(23, it, colorResId = R.color.sushi_white))
        }
        return true
      }
      4 -> {
        val fragment = target as ZStoryFragmentType4
        fragment.isLongPressed = true
        fragment.storiesPager?.onStoryLongPressed(true)
        fragment.progressAnimator?.pause()
        fragment.videoPresenter?.pausePlayback()
        // binding is force-unwrapped, so this mode throws NullPointerException if the fragment's
        // view binding is not set.
        fragment.binding!!.bookmarkContainer.visibility = View.GONE
        fragment.binding!!.progressBar.visibility = View.GONE
        fragment.binding!!.bottomContainer.root.visibility = View.GONE
        fragment.binding!!.bottomRightMore.visibility = View.GONE
        fragment.binding!!.bottomRightShare.visibility = View.GONE

        if (UiLibBridge.delegate != null) {
          AnalyticsTrackingProvider()
          BaseTrackingData.getBaseTrackingDataObject(fragment.storyData?.trackingDataList)
          mapOf("var3" to (fragment.storiesPager?.getCurrentPageNumber() ?: 0))
        }
        fragment.storiesPager?.onLongPressViewsVisibility(false)
        return true
      }
      5 -> {
        val fragment = target as ZStoryFragmentType5
        fragment.paused = true
        fragment.pauseAnimations()
        fragment.storyListener?.resetStoryTimer()
        return true
      }
      6 -> {
        val fragment = target as ZStoryFragmentType6
        fragment.isTouchHeld = true
        fragment.storyListener?.resetStoryTimer()
        return true
      }
      7 -> {
        val fragment = target as ZStoryFragmentType7
        fragment.isTouchPaused = true
        fragment.pauseAnimations()
        fragment.callback?.resetStoryTimer()
        return true
      }
      8 -> {
        val fragment = target as ZStoryFragmentType8
        fragment.isPaused = true
        fragment.storyListener?.resetStoryTimer()
        return true
      }
      9 -> {
        val properties = target as BaseBubbleProperties
        // Nothing is forwarded when the bubble has no data, but the press is still consumed; mode
        // 10 follows the same rule for a missing item.
        properties.data?.let {
          properties.collection?.onBubbleUpdated(it, properties.y)
        }
        return true
      }
      10 -> {
        val quickPillView = target as QuickPillView
        quickPillView.item?.let { item ->
          quickPillView.interaction.onPillLongClick(item)
        }
        return true
      }
      11 -> {
        val pillView = target as V2AudioInstructionPillView
        // Mirrors mode 0 for the V2 pill, gated by isPaused; with permission it stores the time,
        // shows record_pressed, gives key haptic feedback and hides the pill.
        return if (pillView.isPaused) {
            pillView.isRecording = true
            val interaction = pillView.interaction
            if (interaction != null && interaction.checkIfMicrophonePermissionAllowed()) {
                pillView.lastUpdateTime = System.currentTimeMillis()
                interaction.showPermissionMessage("record_pressed")
                pillView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                pillView.audioCallbacks?.onDismiss()
                pillView.audioInstructionsView?.hideAudioPill()
            } else {
                // Without permission, or with no interaction at all, only the permission message
                // is requested, and the press is still consumed.
                interaction?.showPermissionMessage("permission")
            }
            true
        } else {
            false
        }
      }
      else -> {
        // Any mode not listed above, including negative ones, falls here and expects an
        // OrderHistorySnippetType1.
        val snippet = target as OrderHistorySnippetType1
        snippet.interaction?.onOrderHistoryType1SnippetTitleContainerLongPressed(snippet.data)
        return true
      }
    }
  }
}
