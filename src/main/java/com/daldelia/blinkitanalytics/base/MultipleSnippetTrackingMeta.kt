/*
 * Holds a mutable impression count and last-visible timestamp, both starting at zero.
 */
package com.daldelia.blinkitanalytics.base

data class MultipleSnippetTrackingMeta(var impressionCount: Int = 0,
                                       var lastVisibleTs: Long = 0)
