/*
 * Reports a sub page once by attaching it to its parent page's model, recording it with
 * PageAttributesTracker, then tracking the parent as a screen.
 */
package com.daldelia.blinkitanalytics.screen

import com.daldelia.blinkitanalytics.ScreenAnalytics
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.daldelia.blinkitanalytics.screen.pageattributes.SubPageAttributesModel

class SubPageTracker(val parentPageAttributesModel: PageAttributesModel) : ScreenTracker {

    /**
     * This is set after the first trackSubPage, so repeat calls on this instance do nothing.
     */
    var tracked = false
    /**
     * This method is empty because the tracker only handles sub pages.
     */
    override fun trackPage(pageAttributesModel: PageAttributesModel) {
    }

    override fun trackSubPage(subPageAttributesModel: SubPageAttributesModel) {
        if (!tracked) {
            parentPageAttributesModel.subPageAttributesModel = subPageAttributesModel;
            PageAttributesTracker.setSubPage(subPageAttributesModel)
            ScreenAnalytics.trackScreen(parentPageAttributesModel)
            tracked = true
        }
    }
}
