package com.calvizo.calvizoCommonsKit.ui.animation.common

/**
 * Implementers expose a mutable AnimationData that callers may replace.
 */
interface AnimationDataHolder {
    var animationData: AnimationData
}
