package com.calvizo.calvizoCommonsKit.ui.animation.common

/**
 * Implementers expose a mutable, possibly absent, AnimationData that callers may replace.
 */
interface AnimationDataHolder {
    var animationData: AnimationData?
}
