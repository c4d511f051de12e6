package com.calvizo.calvizoCommonsKit.utils

/**
 * Called by a list that owns it (an [RvDrawListenerOwner]) each time the list has drawn a frame,
 * so a screen can act once its content is on screen.
 */
fun interface RvDrawListener {

    /** The list has finished drawing a frame. */
    operator fun invoke()
}
