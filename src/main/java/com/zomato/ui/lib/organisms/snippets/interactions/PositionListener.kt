/*
 * Single-method callback that reports a selected position as an integer.
 */
package com.zomato.ui.lib.organisms.snippets.interactions

interface PositionListener {
    fun onPositionSelected(position: Int)
}
