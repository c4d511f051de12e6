package com.zomato.ui.lib.utils

/**
 * The gradient backgrounds of [ViewVisibilityUtils] under the name the carousel snippets call them
 * by.
 */
typealias GradientUtils = ViewVisibilityUtils

/**
 * The backgrounds (gradients with strokes) of [ViewVisibilityUtils] under the name the carousel
 * snippets call them by.
 */
typealias BackgroundUtils = ViewVisibilityUtils
