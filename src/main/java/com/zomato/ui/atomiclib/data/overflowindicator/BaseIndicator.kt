/*
 * Holds what concrete indicators draw with: three anti-aliased paints and indicatorSize, which
 * indexSize returns. Colors reach the paints only through setters, so subclasses draw with
 * whatever the caller last passed: setIndexColor sets strokePaint, setOffset sets highlightPaint
 * and setTargetX sets fillPaint. isSelected and getStateColor forward to the optional delegate and
 * give null while none is set.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Paint
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.ref.WeakReference

abstract class BaseIndicator(
    weakReference: WeakReference<out Context?>
) : IndicatorRenderer{

    var indicatorSize: Int = 0

    var delegate : IndicatorDelegate? = null

    protected val fillPaint = Paint()
    protected val strokePaint = Paint()
    protected val highlightPaint : Paint = Paint()

    init {
        fillPaint.apply {
            isAntiAlias = true
        }
        strokePaint.apply {
            isAntiAlias = true
        }
        highlightPaint.apply {
            isAntiAlias = true
        }
    }

    final override val isSelected: Boolean?
        get() = delegate?.shouldAnimate()

    final override fun getStateColor(state: Int): Int? {
        return delegate?.getItemWidth(state)
    }

    final override fun setSelectedIndex(index: Int) {
        indicatorSize = index
    }

    /**
     * Two spacings plus indexSize, e.g. spacing 8 and indexSize 20 give 36.
     */
    override fun getPositionX(spacing: Int): Int = spacing * 2 + indexSize

    final override val indexSize: Int
        get() = indicatorSize

    override val indexColor: Int
        get() = AtomicLibInit.getColor(R.color.sushi_grey_300)

    final override fun setIndexColor(color: Int) {
        strokePaint.color = color
    }

    final override fun setOffset(color: Int) {
        this.highlightPaint.color = color
    }

    final override fun setTargetX(color: Int) {
        fillPaint.color = color
    }

    /**
     * The animation hooks do nothing here, and subclasses may override them.
     */
    override fun startAnimation(){}

    override fun stopAnimation(){}

    override fun cancelCallbacks(){}

    override val isEnabled: Boolean
        get() = false

}
