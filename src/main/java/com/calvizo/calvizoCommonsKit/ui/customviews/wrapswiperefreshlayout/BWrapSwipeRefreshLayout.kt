package com.calvizo.calvizoCommonsKit.ui.customviews.wrapswiperefreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

class BWrapSwipeRefreshLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : WrapSwipeRefreshLayout(context, attrs) {
  private var initialX: Float = 0f
  private var isDragging: Boolean = false
  private val touchSlop by lazy {
    ViewConfiguration.get(context).scaledTouchSlop
  }

  companion object {
    const val DEFAULT_VALUE: Int = 0
  }

  /**
   * Once the finger has moved sideways past touch slop, the gesture is left to the child until the
   * next ACTION_DOWN.
   */
  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    return when(event.action) {
      MotionEvent.ACTION_DOWN -> {
        // Only the x of the down event is stored, as the start for later sideways distance.
        initialX = MotionEvent.obtain(event).x
        isDragging = false
        super.onInterceptTouchEvent(event)
      }
      MotionEvent.ACTION_MOVE -> {
        val dx = abs(event.x - initialX)
        // Check if we have started dragging.
        if (isDragging || dx > touchSlop) {
          isDragging = true
          false // Do not intercept the touch, let the child handle it.
        } else {
          super.onInterceptTouchEvent(event)
        }
      }
      else -> super.onInterceptTouchEvent(event)
    }
  }

  /**
   * An IllegalArgumentException thrown by the parent handler is swallowed and the event counts as
   * handled.
   */
  override fun onTouchEvent(ev: MotionEvent): Boolean {
    // An IllegalArgumentException from super.onTouchEvent is ignored and the event is treated as handled.
    return try {
      super.onTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
      true
    }
  }
}
