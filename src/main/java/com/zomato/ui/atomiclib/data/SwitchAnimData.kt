/*
 * Pairs an in and an out animation and passes the gap between them to BaseAnimationData.
 */
package com.zomato.ui.atomiclib.data

import java.io.Serializable

data class SwitchAnimData(
    val inAnimationComponent: AnimationComponent,
    val outAnimationComponent: AnimationComponent,
    override val durationInBetween: Long
) : Serializable, BaseAnimationData(durationInBetween)
