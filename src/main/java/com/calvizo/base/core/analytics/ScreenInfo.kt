/*
 * Declares the name and optional URL a screen exposes to screen-view logging.
 */
package com.calvizo.base.core.analytics

interface ScreenInfo {

    val screenName: String
    val screenUrl: String?
}
