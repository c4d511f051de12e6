package com.daldelia.blinkitanalytics.screen.pageattributes

import com.daldelia.blinkitanalytics.identification.model.PageMeta
import com.daldelia.blinkitanalytics.utils.PageMetaUtils.Companion.toPageMetaMap

internal object PageAttributesTracker {
    /**
     * Both slots start as the same placeholder, so attributes are never read from a null page.
     */
    var lastPage: PageAttributesModel = createDefaultModel()

    var currentPage: PageAttributesModel = createDefaultModel()
        private set

    fun createDefaultModel() = PageAttributesModel(
        pageInstanceUniqueId = "#-NA",
        pageMeta = PageMeta(),
        eventName = null
    )

    /**
     * Returns the pageMeta attributes of the current page and its sub page
     * */
    fun getCurrentAttributes(): HashMap<String, Any?> {
        val attributesHashMap = HashMap<String, Any?>()

        attributesHashMap.putAll(
            currentPage.pageInstanceUniqueId.toPageMetaMap(
                page = currentPage.pageMeta,
                prefix = "",
                isCastIfNeeded = true
            )
        )

        val subPage = currentPage.subPageAttributesModel
        // Without a sub page no "sub_" keys are added.
        if (subPage != null)
            attributesHashMap.putAll(
                subPage.pageInstanceUniqueId.toPageMetaMap(
                    page = subPage.pageMeta,
                    prefix = "sub_",
                    isCastIfNeeded = true
                )
            )

        return attributesHashMap
    }

    /**
     * Returns the pageMeta attributes of the last page and its sub page
     * */
    fun getLastAttributes(): HashMap<String, Any?> {
        val attributesHashMap = HashMap<String, Any?>()

        // Unlike the other three calls, the last page's own keys are built with isCastIfNeeded
        // false.
        attributesHashMap.putAll(
            lastPage.pageInstanceUniqueId.toPageMetaMap(
                page = lastPage.pageMeta,
                prefix = "last_",
                isCastIfNeeded = false
            )
        )

        val subPage = lastPage.subPageAttributesModel
        if (subPage != null)
            attributesHashMap.putAll(
                subPage.pageInstanceUniqueId.toPageMetaMap(
                    page = subPage.pageMeta,
                    prefix = "last_sub_",
                    isCastIfNeeded = true
                )
            )

        return attributesHashMap
    }

    /**
     * Old page will become last page, due to this method (if pageInstanceUniqueId is not same)
     * */
    fun updatePage(pageAttributesModel: PageAttributesModel) {
        // Models without an event name are ignored and leave both current and last page unchanged.
        if (pageAttributesModel.eventName == null)
            return

        // Same instance id means the page is being refreshed, so lastPage stays as it was.
        if (currentPage.pageInstanceUniqueId == pageAttributesModel.pageInstanceUniqueId)
            currentPage = pageAttributesModel
        else {
            lastPage = currentPage
            currentPage = pageAttributesModel
        }
    }

    /**
     * Sets the sub page of the last page, if [SubPageAttributesModel.parentPageInstanceId]
     * matches the last page's pageInstanceUniqueId; otherwise sets the sub page of the current page,
     * moving its previous sub page to lastSubPageAttributesModel when the ids differ.
     * */
    fun setSubPage(subPageModel: SubPageAttributesModel?) {
        // return, if param or its event-name is null
        if (
            subPageModel == null ||
            subPageModel.eventName == null
        ) return

        val parentPageId = subPageModel.parentPageInstanceId
        // If subPage parentPage belongs to lastPage, set lastPage's subPage
        if (lastPage.pageInstanceUniqueId == parentPageId) {
            // This mutates the model that lastPage holds, so getLastAttributes reports it under
            // "last_sub_".
            lastPage.subPageAttributesModel = subPageModel
            return
        }

        // Don't set lastSubPageModel, if it is same
        if (currentPage.subPageAttributesModel?.pageInstanceUniqueId != subPageModel.pageInstanceUniqueId)
            currentPage.lastSubPageAttributesModel = currentPage.subPageAttributesModel

        currentPage.subPageAttributesModel = subPageModel
    }
}
