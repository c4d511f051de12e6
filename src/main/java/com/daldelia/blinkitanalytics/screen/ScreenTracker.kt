/*
 * Contract for reporting a screen from its attributes model, either as a full page or as a sub
 * page.
 */
package com.daldelia.blinkitanalytics.screen

import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.screen.pageattributes.SubPageAttributesModel

interface ScreenTracker {
    fun trackSubPage(subPageAttributesModel: SubPageAttributesModel)
    fun trackPage(pageAttributesModel: PageAttributesModel)
}
