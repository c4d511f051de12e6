/*
 * Circular image view whose background is an oval ShapeDrawable. It relays its animation start and
 * end to an optional listener, and its background-color setters recolor that oval's paint.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.wrapswiperefreshlayout

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.animation.Animation
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import com.zomato.commons.helpers.ResourceUtils

class WrapCircleImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
  var animationListener: Animation.AnimationListener? = null

  /**
   * Elevation is 4 dp converted to pixels, for example 8 px at density 2.0.
   */
  constructor(context: Context, color: Int) : this(context) {
    elevation = 4 * context.resources.displayMetrics.density
    background = ShapeDrawable(OvalShape()).apply {
      paint.color = color
    }
  }

  override fun onAnimationEnd() {
    super.onAnimationEnd()
    animationListener?.onAnimationEnd(animation)
  }

  override fun onAnimationStart() {
    super.onAnimationStart()
    animationListener?.onAnimationStart(animation)
  }

  /**
   * Only recolors an existing ShapeDrawable; with any other background or none, the call does
   * nothing, and super is never called.
   */
  override fun setBackgroundColor(@ColorInt color: Int) {
    (background as? ShapeDrawable)?.apply {
      paint?.color = color
    }
  }

  fun setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(ResourceUtils.getColor2(colorRes))
  }
}
