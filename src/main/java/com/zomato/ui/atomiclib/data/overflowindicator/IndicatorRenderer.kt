/*
 * Contract for indicator styles: a plain draw, a draw with a skipAnimation switch, animation
 * hooks, and geometry and colour lookups keyed by dot index or state.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas

/**
 * Defines contract for rendering indicator styles.
 */
interface IndicatorRenderer {
    fun drawIndicator(
        canvas: Canvas?,
        x: Float,
        y: Float,
        offset: Int,
        state: Int?,
        size: Int
    )
    /**
     * In AnimatedIndicator, passing skipAnimation as true draws the bar without advancing or
     * scheduling the fill.
     */
    fun drawAnimated(
        canvas: Canvas?,
        x: Float,
        y: Float,
        offset: Int,
        state: Int?,
        size: Int,
        skipAnimation: Boolean
    )
    fun startAnimation()
    fun stopAnimation()
    /**
     * In AnimatedIndicator this removes every redraw still pending on its handler.
     */
    fun cancelCallbacks()
    fun getPositionX(index: Int): Int
    val size: Int
    fun getStateSizeMap(): Map<Int, Int>
    fun getCenterX(index: Int): Float
    fun getStateColor(state: Int): Int?
    val isSelected: Boolean?
    fun setSelectedIndex(selectedIndex: Int)
    val indexColor: Int
    fun setIndexColor(color: Int)
    val indexSize: Int
    fun setTargetX(targetX: Int)
    val isEnabled: Boolean
    fun setOffset(offset: Int)
    val activeColor: Int
    val inactiveColor: Int
}
