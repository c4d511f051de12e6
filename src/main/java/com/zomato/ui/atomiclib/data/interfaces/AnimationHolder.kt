package com.zomato.ui.atomiclib.data.interfaces

/**
 * Snippet data that may animate in, with the configuration of that animation.
 */
interface AnimationHolder {
    var shouldAnimate: Boolean?
    var animationConfig: AnimationConfig?
}
