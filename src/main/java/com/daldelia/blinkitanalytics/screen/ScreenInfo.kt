/*
 * Describes a screen to analytics: its page attributes, an optional event name and page name, and
 * its ScreenType.
 */
package com.daldelia.blinkitanalytics.screen

import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel

interface ScreenInfo {
    val screenAttributesModel: PageAttributesModel
    val screenEventName: String?
    val leTrackingPageName: String?
    val screenType: ScreenType
}
