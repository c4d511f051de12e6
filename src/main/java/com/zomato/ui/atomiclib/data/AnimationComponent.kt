package com.zomato.ui.atomiclib.data

import android.view.animation.Interpolator
import androidx.annotation.AnimRes
import java.io.Serializable

/**
 * One view animation of a switcher: the anim resource to load, how long it runs (ms) and the
 * interpolator that replaces the resource's own, if any.
 */
data class AnimationComponent(
    @AnimRes val animationLayout: Int,
    val durationMillis: Long,
    @Transient val interpolator: Interpolator? = null
) : Serializable
