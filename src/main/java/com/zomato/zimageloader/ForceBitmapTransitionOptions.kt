/*
 * Glide transition options for Bitmap loads, told apart from other option types by their class.
 */
package com.zomato.zimageloader

import android.graphics.Bitmap
import com.bumptech.glide.TransitionOptions

class ForceBitmapTransitionOptions :
  TransitionOptions<ForceBitmapTransitionOptions, Bitmap>() {

  override fun equals(other: Any?): Boolean {
    // Two instances are equal only if both are this class and the base options agree.
    return other is ForceBitmapTransitionOptions && super.equals(other)
  }

  companion object
}
