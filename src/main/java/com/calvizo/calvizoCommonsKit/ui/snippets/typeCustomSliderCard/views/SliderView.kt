/*
 * Slide-to-confirm track: init inflates the layout and binds its child views, and setData styles
 * the track, thumb and content area from SlideLayoutData and undoes any earlier slide.
 * SliderLayoutListener shares state with this view through isDragging, data and the binding,
 * hiding and showing the same texts and images during a slide that setData then restores. The data
 * field has to be set before a slide ends, because the listener reads the final thumb icon from
 * it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ShimmerSlideBinding
import com.calvizo.calvizoCommonsKit.ui.slider.SlideLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.SlideLayoutData
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class SliderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
  val binding: ShimmerSlideBinding
  var isDragging = false

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.custom_cart_slider, this, false)
    addView(view)
    // id always holds the ID of the view being looked up, so when a lookup returns null the
    // exception below names that view, e.g. R.id.shimmer if the shimmer is missing.
    var id = R.id.final_text
    binding = run {
      val finalText: ZTextView? = ViewBindings.findChildViewById(view, id)
      if (finalText != null) {
        id = R.id.initial_text
        val initialText: ZTextView? = ViewBindings.findChildViewById(view, id)
        if (initialText != null) {
          id = R.id.right_image
          val rightImage: ZRoundedImageView? = ViewBindings.findChildViewById(view, id)
          if (rightImage != null) {
            id = R.id.shimmer
            val shimmer: ShimmerFrameLayout? = ViewBindings.findChildViewById(view, id)
            if (shimmer != null) {
              id = R.id.slider
              val slider: SlideLayout? = ViewBindings.findChildViewById(view, id)
              if (slider != null) {
                id = R.id.thumb
                val thumb: ZRoundedImageView? = ViewBindings.findChildViewById(view, id)
                if (thumb != null) {
                  id = R.id.track_thumb_parent
                  val trackThumbParent: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
                  if (trackThumbParent != null) {
                    // Reached only when all seven children were found; the root is cast to
                    // ConstraintLayout, so the layout root must be one.
                    return@run ShimmerSlideBinding(
                      view as ConstraintLayout,
                      finalText,
                      initialText,
                      rightImage,
                      shimmer,
                      slider,
                      thumb,
                      trackThumbParent
                    )
                  }
                }
              }
            }
          }
        }
      }
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
  }
  @JvmField
  var data: SlideLayoutData? = null

  fun setData(data: SlideLayoutData) {
    // Kept for SliderLayoutListener, which reads thumbIconFinal from it when a slide ends.
    this.data = data
    val subtitleText = binding.subtitleText
    subtitleText.visibility = View.VISIBLE
    val imageView = binding.imageView
    val slideLayout = binding.slideLayout
    // isDragging is true after any non-zero slide progress or a finished slide, so the thumb is
    // sent back to its start and the right image shown again.
    if (isDragging) {
      slideLayout.resetPosition()
      imageView.visibility = View.VISIBLE
      isDragging = false
    }
    // After the reset above isDragging is false, so the right image is shown; isDragging is cleared
    // just after.
    imageView.visibility = if (isDragging) {
      View.GONE
    } else {
      View.VISIBLE
    }
    isDragging = false
    // Undoes the disabling done in onSlideEnd so the slider can be used again.
    slideLayout.isEnabled = true
    // Matches the 0.6 cap the listener applies while sliding.
    imageView.alpha = 0.6f
    val finalText = binding.titleText
    // The final text stays hidden until a slide completes, when the listener shows it.
    finalText.visibility = View.GONE
    ViewUtils2.applyLayoutConfig(slideLayout, data.layoutConfigData)
    // The same radius fills all eight entries so every corner is rounded equally; the track uses
    // trackColor while the thumb and content use progressedTrackColor.
    val cornerRadius = ViewUtils2.dpToPxFloat(data.cornerRadii)
    ViewUtils2.applyBackground(
      slideLayout,
      ViewUtils2.getColorFromData(context, data.trackColor) ?: 0,
      floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
      ),
      ViewUtils2.getColorFromData(context, data.trackColor) ?: 0,
      ViewUtils2.getDimensionPixelSize(R.dimen.dimen_0, context),
      null,
      null
    )
    val thumbnailImage = binding.thumbnailImage
    // Applies the thumb background at once if the view already has a valid layout, otherwise waits
    // for the next layout pass.
    if (isLaidOut && !isLayoutRequested) {
      ViewUtils2.applyBackground(
        thumbnailImage,
        ViewUtils2.getColorFromData(context, data.progressedTrackColor) ?: 0,
        floatArrayOf(
          cornerRadius,
          cornerRadius,
          cornerRadius,
          cornerRadius,
          cornerRadius,
          cornerRadius,
          cornerRadius,
          cornerRadius
        ),
        ViewUtils2.getColorFromData(context, data.progressedTrackColor) ?: 0,
        ViewUtils2.getDimensionPixelSize(R.dimen.dimen_0, context),
        null,
        null
      )
    } else {
      // Apply the thumb background once the view has been laid out
      this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          // Removes itself first so it runs only once; each deferred setData call adds its own
          // listener bound to that call's data and radius.
          v.removeOnLayoutChangeListener(this)
          ViewUtils2.applyBackground(
            thumbnailImage,
            ViewUtils2.getColorFromData(context, data.progressedTrackColor)
              ?: 0,
            floatArrayOf(
              cornerRadius,
              cornerRadius,
              cornerRadius,
              cornerRadius,
              cornerRadius,
              cornerRadius,
              cornerRadius,
              cornerRadius
            ),
            ViewUtils2.getColorFromData(context, data.progressedTrackColor)
              ?: 0,
            ViewUtils2.getDimensionPixelSize(R.dimen.dimen_0, context),
            null,
            null
          )
        }
      })
    }
    val contentLayout = binding.contentLayout
    ViewUtils2.applyBackground(
      contentLayout,
      ViewUtils2.getColorFromData(context, data.progressedTrackColor) ?: 0,
      floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
      ),
      ViewUtils2.getColorFromData(context, data.progressedTrackColor) ?: 0,
      ViewUtils2.getDimensionPixelSize(R.dimen.dimen_0, context),
      null,
      null
    )
    // The subtitle shows the initial track text, while the final text is filled in now but stays
    // hidden until a slide ends.
    ViewUtils2.setTextData(
      binding.subtitleText,
      ZTextData.Companion.create(43, data.trackTextInit)
    )
    ViewUtils2.setTextData(
      finalText,
      ZTextData.Companion.create(43, data.trackTextFinal)
    )
    // The shimmer is started on every setData call; nothing here stops it.
    binding.shimmerLayout.startShimmer()
    // The thumb starts with the initial icon, and the listener swaps in thumbIconFinal when the
    // slide ends.
    ViewUtils2.setImage(
      thumbnailImage,
      ZImageData.fromImageData(data.thumbIconInit)
    )
    // The right-hand image shows trackRightIcon at the 0.6 alpha set above.
    ViewUtils2.setImage(
      imageView,
      ZImageData.fromImageData(data.trackRightIcon)
    )
  }
}
