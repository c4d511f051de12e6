package com.zomato.sushilib.atoms.views

/** Marks a view of the design system that clips itself to a corner radius. */
interface CornerRadiusView
