/*
 * Adapts the split controller fragment for a dialog by reporting analytics as a sub-page of
 * whichever page is current. getPageVisitHandler lazily creates and caches a SubPageTracker for
 * the current page. updatePageAttributes and trackScreenVisit both set the sub-page attributes
 * from getSubScreenAttributesModel, which links this screen's UUID to the parent page's instance
 * id. The toolbar, sticky spacing and bottom container hooks are empty overrides.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.TranslateData
import com.calvizo.calvizoCommonsKit.utils.extensions.nullIfEmpty
import com.calvizo.calvizoCommonsKit.utils.extensions.toAnalyticsPageMeta
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker
import com.daldelia.blinkitanalytics.identification.model.PageMeta
import com.daldelia.blinkitanalytics.screen.ScreenTracker
import com.daldelia.blinkitanalytics.screen.SubPageTracker
import com.daldelia.blinkitanalytics.screen.pageEntry.PageEntryRegistry
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.daldelia.blinkitanalytics.screen.pageattributes.SubPageAttributesModel
import com.daldelia.blinkitanalytics.utils.PageMetaUtils

class SplitControllerFragmentForDialog : SplitControllerFragment(),
    DialogMarker {
    override fun getPageVisitHandler(): ScreenTracker {
        // The tracker is created on the first call and then reused, so the parent page captured at
        // that moment stays fixed for later calls.
        var tracker = trackSubScreenManger
        if (tracker == null) {
            tracker = SubPageTracker(PageAttributesTracker.currentPage)
            trackSubScreenManger = tracker
        }
        return tracker
    }

    override fun updatePageAttributes() {
        val subscreenAttributesModel: SubPageAttributesModel = getSubScreenAttributesModel()
        PageAttributesTracker.setSubPage(subscreenAttributesModel)
        val key: String = getScreenUUID()
        // Registers an entry under this screen's UUID, the same id used as pageInstanceUniqueId in
        // the sub-page model.
        PageEntryRegistry.ensurePage(key)
    }

    override fun trackScreenVisit() {
        val subscreenAttributesModel: SubPageAttributesModel = getSubScreenAttributesModel()
        PageAttributesTracker.setSubPage(subscreenAttributesModel)
        val pageVisitHandler = getPageVisitHandler()
        val screenEventName = this.screenEventName
        // The sub-page visit is tracked only when an event name is set and not empty. The
        // attributes are set either way.
        if (screenEventName?.nullIfEmpty() != null) {
            // Builds a second model with the same inputs rather than reusing the one set above.
            pageVisitHandler.trackSubPage(getSubScreenAttributesModel())
        }
    }

    override fun getSubScreenAttributesModel(): SubPageAttributesModel {
        val screenUUID = getScreenUUID()
        val leMeta = pageTrackingMeta?.leMeta
        val pageMeta1 = leMeta?.toAnalyticsPageMeta()
        val screenType = this.screenType
        val customScreenProperties = getCustomScreenProperties()
        val meta: PageMeta =
            PageMetaUtils.applyPageMeta(pageMeta1, screenType, customScreenProperties)
        val screenEventName = this.screenEventName
        // Read at call time, so the parent id is whichever page PageAttributesTracker holds as
        // current at that moment.
        val pageInstanceUniqueId = PageAttributesTracker.currentPage.pageInstanceUniqueId

        val subscreenAttributesModel = SubPageAttributesModel(
            pageInstanceUniqueId = screenUUID,
            pageMeta = meta,
            eventName = screenEventName,
            parentPageInstanceId = pageInstanceUniqueId
        )
        return subscreenAttributesModel
    }

    /**
     * These four overrides are empty and call no super method, so the base fragment's handling of
     * bottom container changes, toolbar config and sticky spacing does not run in the dialog.
     */
    override fun onParentBottomContainerViewStateChange(viewData: TranslateData) {
        
    }

    override fun refreshToolbarConfig() {
        
    }

    override fun setStickyBottomSpacing(
        primaryBottomSpacing: Int,
        detailBottomSpacing: Int
    ) {
        
    }

    override fun setToolbarConfig(config: CwToolbarConfig?) {
        
    }
}
