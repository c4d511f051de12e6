package com.zomato.sushilib.atoms.views

/**
 * The name the snippets give [CornerRadiusView]: a view of the design system that clips itself to a
 * corner radius.
 */
typealias ICornerRadius = CornerRadiusView
