package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * An item view of a horizontal list that lays its content out by the list's scroll (a parallax
 * item); see [ParallaxView].
 */
interface RvLayoutHelper : ParallaxView
