package com.zomato.zimageloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

class ForceDrawableCrossFadeFactory internal constructor(
  private val duration: Int,
  private val crossFadeEnabled: Boolean,
) : TransitionFactory<Drawable> {

  /**
   * The built value is not read anywhere in this builder; isEnabled starts false.
   */
  class Builder constructor(
    // default cross-fade duration in milliseconds
    duration: Int = 300,
  ) {
    val duration: Int = duration
    var isEnabled: Boolean = false

    /** Sets whether the old image cross-fades out under the new one. */
    fun setCrossFadeEnabled(enabled: Boolean): Builder = apply { isEnabled = enabled }

    /** The factory for [duration] and [isEnabled]. */
    fun build(): ForceDrawableCrossFadeFactory = ForceDrawableCrossFadeFactory(duration, isEnabled)
  }

  override fun build(
    dataSource: DataSource,
    isFirstResource: Boolean,
  ): Transition<Drawable> {
    // The factory ignores dataSource and isFirstResource, so every load, including cache hits,
    // gets the same cross-fade.
    return DrawableCrossFadeTransition(duration, crossFadeEnabled)
  }

  companion object
}
