package com.zomato.ui.atomiclib.data

import java.io.Serializable

/**
 * Timing of a view switcher's animation: how long (ms) each item stays before the next comes in.
 */
open class BaseAnimationData(open val durationInBetween: Long) : Serializable
