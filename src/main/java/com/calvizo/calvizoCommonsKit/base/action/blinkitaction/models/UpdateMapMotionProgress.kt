/*
 * Wraps a single Float progress value for map motion.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

data class UpdateMapMotionProgress (val progress: Float)
