package com.calvizo.calvizoCommonsKit.utils

/**
 * A list child that animates with the list's scroll: [progress] runs from 0 to 1 as the child
 * reaches its settled place, and [isLeading] tells a child in the leading half that has not
 * settled yet.
 */
interface ScrollProgressView {
    fun onScrollProgressChanged(progress: Float, isLeading: Boolean)
}
