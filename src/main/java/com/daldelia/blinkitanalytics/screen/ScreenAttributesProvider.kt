package com.daldelia.blinkitanalytics.screen

/**
 * A screen that provides its screen attributes for analytics: the same [ScreenInfo].
 */
typealias ScreenAttributesProvider = ScreenInfo
