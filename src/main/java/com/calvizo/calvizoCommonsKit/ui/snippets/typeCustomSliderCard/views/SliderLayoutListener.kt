/*
 * Wraps another SlideStateListener and, besides forwarding progress and end events, drives
 * SliderView's texts, images and isDragging flag during a slide, which setData later reads and
 * restores.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.views

import android.content.Context
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.slider.SlideLayout
import com.calvizo.calvizoCommonsKit.ui.slider.interfaces.SlideStateListener
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.calvizo.calvizoCommonsKit.utils.helpers.ContextHelper
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class SliderLayoutListener(
  val listener: SlideStateListener,
  val sliderView: SliderView,
  val slideLayout: SlideLayout
) : SlideStateListener {
  override fun onSlideStart(slideLayout: SlideLayout) {
    val finalText = sliderView.binding.titleText
    finalText.setVisible(false)
  }

  override fun onSlideProgress(slideLayout: SlideLayout, progress: Float) {
    listener.onSlideProgress(slideLayout, progress)
    val binding = sliderView.binding
    // The subtitle fades three times faster than the slide: progress 0.1 gives alpha 0.7, and it
    // reaches 0 a third of the way.
    binding.subtitleText.alpha = 1 - (3 * progress)
    val imageView = binding.imageView
    val alpha = 1 - progress
    // Capped at the resting 0.6 that setData sets, so progress 0.2 gives 0.8, shown as 0.6, while
    // 0.5 gives 0.5.
    imageView.alpha = if (alpha > 0.6f) 0.6f else alpha
    sliderView.isDragging = progress != 0f
  }

  override fun onSlideEnd(slideLayout: SlideLayout) {
    listener.onSlideEnd(slideLayout)
    // Left true so the next setData call moves the thumb back to its start.
    sliderView.isDragging = true
    val context: Context = this.slideLayout.context
    ContextHelper.hideKeyboard(context)
    // Stays disabled until setData re-enables it, so a finished slide can't be dragged again.
    slideLayout?.isEnabled = false
    val binding = sliderView.binding
    val thumbnailImage = binding.thumbnailImage
    ViewUtils2.setImage(
      thumbnailImage,
      ZImageData.fromImageData(sliderView.data?.thumbIconFinal)
    )
    val imageView = binding.imageView
    imageView.visibility = View.GONE
    val finalText = binding.titleText
    finalText.visibility = View.VISIBLE
  }

}
