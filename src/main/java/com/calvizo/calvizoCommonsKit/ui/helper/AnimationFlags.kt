/*
 * Holds a single process-wide mutable flag that stays false until some caller sets it.
 */
package com.calvizo.calvizoCommonsKit.ui.helper

object AnimationFlags {
    @JvmField
    var enabled: Boolean = false
}
