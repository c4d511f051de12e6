/*
 * Progress bar built on an inflated SeekBar that restyles itself from SliderFillProgressData on
 * each setData call. It then animates the fill from the previous progress to the new one, and
 * repeated calls replace the drawables and tints before starting a fresh animation.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.views

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.SeekBar
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.SeekBarBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextTouchListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.SliderFillProgressData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class SeekBarView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

  val binding: SeekBarBinding

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.custom_cart_seekbar, this, false)
    addView(view)
    if (view == null) {
      throw NullPointerException("rootView")
    }
    // The layout's root must itself be a SeekBar, or this cast throws.
    binding = SeekBarBinding(view as SeekBar)
    view.setOnTouchListener(AutoSizeEditTextTouchListener(1))
  }

  fun setData(data: SliderFillProgressData) {
    // Max is set before animating so the values below use the new range, and SeekBar clamps
    // progress into 0..max.
    binding.rootView.max = data.maxProgress
    ViewUtils2.applyLayoutConfig(binding.rootView, data.layoutConfigData)
    ViewUtils2.applyLayoutPadding(binding.rootView, data.layoutConfigData)

    binding.rootView.progressDrawable = ResourceUtils.getDrawable(
      R.drawable.linear_progress_track
    )
    // An unresolved colour falls back to 0, which is a fully transparent colour int.
    binding.rootView.progressTintList = ColorStateList.valueOf(
      ViewUtils2.getColorFromData(
        context, data.progressedTrackColor
      ) ?: 0
    )
    binding.rootView.progressBackgroundTintList = ColorStateList.valueOf(
      ViewUtils2.getColorFromData(
        context, data.trackColor
      ) ?: 0
    )
    binding.rootView.thumb = ResourceUtils.getDrawable(
      R.drawable.linear_progress_thumb
    )
    // The thumb reuses the progressed colour so it blends with the filled part of the track.
    binding.rootView.thumbTintList = ColorStateList.valueOf(
      ViewUtils2.getColorFromData(
        context, data.progressedTrackColor
      ) ?: 0
    )

    // Drives setProgress from prevProgress to progress, for example 20 to 60 of max 100 over 300
    // ms, slowing near the end.
    ObjectAnimator.ofInt(
      binding.rootView, "progress", data.prevProgress,
      data.progress
    ).apply {
      duration = 300
      interpolator = DecelerateInterpolator()
      start()
    }
    binding.rootView.clearAnimation()
  }

  companion object {
    const val defaultValue = 0
  }
}
