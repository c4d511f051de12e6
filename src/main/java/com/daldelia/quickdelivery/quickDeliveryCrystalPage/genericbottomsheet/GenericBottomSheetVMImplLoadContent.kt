/*
 * Fetches a layout by id and passes the response to the view model's live data. Up to two bottom
 * buttons and the sticky info text come from the first type-271 widget, then the whole page is
 * posted, then the loading overlay is cleared. Values are posted, so observers get them later on
 * the main thread. When the call returns null, nothing is posted, including the overlay.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.daldelia.quickdelivery.ui.widgets.BType271Data
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull

internal suspend fun GenericBottomSheetVMImpl.loadContent(
    layoutId: String,
    params: HashMap<String, String>
) {

    bottomSheetRepo.service.getContentFromServer(
        url = "/layout/" + layoutId,
        params = params
    )?.let { response ->
        getListItemOrNull(0, response.objects)?.let {
            response.objects
                ?.find {
                    (it.type == 271)
                }
                ?.data
                as? BType271Data
        }?.buttonDataList
            ?.let { getListItemOrNull(0, it) }
            ?.apply {
                // Each button's own text becomes the event_source_identifier in its tracking data.
                trackingDataList = GenericBottomSheetCurateHelper.buildTrackingData(
                    response,
                    text
                )
            }
            ?.let {
                // The exists flag is set only when a first button was found and posted.
                bottomButtonExists = true
                bottomButtonLD.postValue(
                    it
                )
            }

        // Runs only when response.objects has at least two entries; the button is still taken from
        // index 1 of the same type-271 widget's button list.
        getListItemOrNull(1, response.objects)?.let {
            response.objects
                ?.find {
                    (it.type == 271)
                }
                ?.data
                as? BType271Data
        }?.buttonDataList
            ?.let { getListItemOrNull(1, it) }
            ?.apply {
                trackingDataList = GenericBottomSheetCurateHelper.buildTrackingData(
                    response,
                    text
                )
            }
            ?.let {
                bottomButton2Exists = true
                bottomButton2LD.postValue(
                    it
                )
            }

        getListItemOrNull(0, response.objects)?.let {
            response.objects
                ?.find {
                    (it.type == 271)
                }
                ?.data
                as? BType271Data
        }
            ?.infoText
            ?.let {
                ZTextData.create(
                    21,
                    it
                )
            }
            .let {
                // Nothing is posted when infoText is missing, so stickyInfo keeps any earlier
                // value.
                it?.apply {
                    stickyInfo.postValue(this)
                }
            }

        pageContent.postValue(
            transformToBottomSheetResponse(response)
        )
        loadingOverlay.postValue(LoadingErrorOverlayDataType.none(getScreenType()))
    }
}
