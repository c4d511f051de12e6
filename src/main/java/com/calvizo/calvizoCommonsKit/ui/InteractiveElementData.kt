/*
 * Pairs an integer state with an integer progress value.
 */
package com.calvizo.calvizoCommonsKit.ui

data class InteractiveElementData(
    val state: Int,
    val progress: Int
)
