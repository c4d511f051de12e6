/*
 * Reports a full page once per instance: it updates PageAttributesTracker with the model, then
 * sends the model through ScreenAnalytics.trackScreen.
 */
package com.daldelia.blinkitanalytics.screen

import com.daldelia.blinkitanalytics.ScreenAnalytics
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.daldelia.blinkitanalytics.screen.pageattributes.SubPageAttributesModel

class TrackScreenManager : ScreenTracker {
    /**
     * This flips to true after the first trackPage, and later calls are ignored, even with a
     * different model.
     */
    var tracked = false
    override fun trackSubPage(subPageAttributesModel: SubPageAttributesModel) {
    }

    override fun trackPage(pageAttributesModel: PageAttributesModel) {
        if (!tracked) {
            PageAttributesTracker.updatePage(pageAttributesModel)
            ScreenAnalytics.trackScreen(pageAttributesModel)
            tracked = true;
        }
    }
}
