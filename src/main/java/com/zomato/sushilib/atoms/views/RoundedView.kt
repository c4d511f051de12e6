package com.zomato.sushilib.atoms.views

/** Marks a view of the design system whose content is drawn with rounded corners. */
interface RoundedView
