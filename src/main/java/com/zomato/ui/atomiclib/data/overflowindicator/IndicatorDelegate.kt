package com.zomato.ui.atomiclib.data.overflowindicator

/**
 * Handed to an indicator renderer by its pager indicator: whether a selection change animates
 * (null lets the indicator decide by the distance moved) and how far each item steps the drawing.
 */
interface IndicatorDelegate {
    fun shouldAnimate(): Boolean?
    fun getItemWidth(index: Int): Int
}
