package com.zomato.sushilib.atoms.views

/**
 * The name the search bar gives [CornerRadiusView]: a view of the design system that clips itself
 * to a corner radius.
 */
typealias CornerRadiusSupport = CornerRadiusView
