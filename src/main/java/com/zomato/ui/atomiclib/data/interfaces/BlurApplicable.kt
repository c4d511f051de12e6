package com.zomato.ui.atomiclib.data.interfaces

/**
 * The name some snippets give [Blurable]: a view that can blur itself.
 */
typealias BlurApplicable = Blurable
