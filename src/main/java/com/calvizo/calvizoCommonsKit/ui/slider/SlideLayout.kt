package com.calvizo.calvizoCommonsKit.ui.slider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.slider.interfaces.SlideMetrics
import com.calvizo.calvizoCommonsKit.ui.slider.interfaces.SlideRenderer
import com.calvizo.calvizoCommonsKit.ui.slider.interfaces.SlideStartInfo
import com.calvizo.calvizoCommonsKit.ui.slider.interfaces.SlideStateListener
import com.calvizo.calvizoCommonsKit.ui.slider.slider.Dimen

/**
 * A track whose first child (the thumb) is dragged across it. The slider ([SlideMetrics]) turns
 * the finger's x into a progress between 0 and 1, the renderer ([SlideRenderer]) moves the thumb
 * to match, and the listeners hear the start, every progress and the end. Let go past half way,
 * the thumb runs on to the end and the slide ends; let go before, it runs back to its start.
 */
class SlideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), SlideStartInfo {

    override var childStartRect: Rect? = null
        private set

    override var parentDimen: Dimen? = null
        private set

    override var startX: Int = 0
        private set

    override var startY: Int = 0
        private set

    private var renderer: SlideRenderer? = null

    private var slider: SlideMetrics? = null

    private val slideListeners = ArrayList<SlideStateListener>()

    private var progress = 0f

    private var isSliding = false

    /**
     * Set once the slide has reached its end, so the end is reported only once until the thumb
     * is put back.
     */
    private var hasEnded = false

    private val thumb: View?
        get() = if (childCount > 0) getChildAt(0) else null

    fun setRenderer(renderer: SlideRenderer) {
        this.renderer = renderer
    }

    fun setSlider(slider: SlideMetrics) {
        this.slider = slider
    }

    fun addSlideListener(listener: SlideStateListener) {
        slideListeners.add(listener)
    }

    fun removeSlideListener(listener: SlideStateListener) {
        slideListeners.remove(listener)
    }

    /**
     * Reports the progress to the listeners; reaching 1 ends the slide.
     */
    fun updateProgress(progress: Float) {
        this.progress = progress
        slideListeners.toList().forEach { it.onSlideProgress(this, progress) }
        if (progress >= 1f && !hasEnded) {
            hasEnded = true
            slideListeners.toList().forEach { it.onSlideEnd(this) }
        }
    }

    /**
     * Stops any running animation and puts the thumb back where the slide started.
     */
    fun resetPosition() {
        renderer?.cancel()
        isSliding = false
        hasEnded = false
        val thumb = thumb
        if (thumb != null && childStartRect != null) {
            renderer?.reset(this, thumb)
        } else {
            progress = 0f
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // A touch that starts on the thumb is taken over by the slide.
        return event.actionMasked == MotionEvent.ACTION_DOWN && startSlide(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return isSliding || startSlide(event)
            MotionEvent.ACTION_MOVE -> {
                if (!isSliding) return false
                val slider = slider ?: return false
                val point = slider.getSlidePoint(this, event.x.toInt())
                val newProgress = slider.getSlideOffset(this, point.x).coerceIn(0f, 1f)
                renderer?.applyProgress(this, thumb, newProgress)
                updateProgress(newProgress)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!isSliding) return false
                isSliding = false
                if (hasEnded) return true
                if (progress >= COMPLETE_THRESHOLD) {
                    renderer?.animateHide(this, thumb, progress)
                } else {
                    renderer?.animateShow(this, thumb, progress)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun startSlide(event: MotionEvent): Boolean {
        if (!isEnabled || hasEnded) return false
        val thumb = thumb ?: return false
        val slider = slider ?: return false
        renderer?.cancel()
        startX = event.x.toInt()
        startY = event.y.toInt()
        // The start rect is taken while the thumb is at rest, so a drag resumed mid-way still
        // measures from the thumb's original place.
        if (progress == 0f || childStartRect == null) {
            childStartRect = Rect(thumb.left, thumb.top, thumb.right, thumb.bottom)
        }
        parentDimen = Dimen().apply {
            width = this@SlideLayout.width
            height = this@SlideLayout.height
        }
        if (!slider.canSlide(this)) return false
        isSliding = true
        parent?.requestDisallowInterceptTouchEvent(true)
        slideListeners.toList().forEach { it.onSlideStart(this) }
        return true
    }

    companion object {
        /**
         * Progress past which a released thumb completes the slide instead of going back.
         */
        const val COMPLETE_THRESHOLD = 0.5f
    }
}
