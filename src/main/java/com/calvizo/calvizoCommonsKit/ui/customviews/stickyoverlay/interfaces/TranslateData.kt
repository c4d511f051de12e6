package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces

import java.io.Serializable

/**
 * A serializable target value and duration, with a flag saying whether to animate.
 */
data class TranslateData(val animate: Boolean, val final: Float, val duration: Long) :
    Serializable
