/*
 * Maps updater objects aimed at a carousel to payloads that either carry the update as a whole or
 * target one child by position. Each updater type is first matched against the carousel's own id,
 * or against the container id the update names. A mismatch or an unknown type falls through to the
 * scroll handling in SnippetDataUpdater. ItemsQuantityUpdaterData is forwarded without any id
 * check.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateAutoScrollData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateViewVisibilityData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.CarouselAdapter
import com.calvizo.calvizoCommonsKit.utils.extensions.findMatchIndex
import com.calvizo.calvizoCommonsKit.utils.extensions.getItemId
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateCarouselItemData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BCarouselSnippetDataUpdater :
    SnippetDataUpdater<UniversalRvData> {

    override fun update(
        currentData: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        // The hard cast means this updater must only be paired with BViewPagerData; any other data
        // throws ClassCastException.
        val carouselData = currentData as BViewPagerData
        val carouselPayloadToUpdate: Any? =
            when (updaterData) {
                is UpdateAutoScrollData -> {
                    // An auto-scroll update is passed on unchanged only when its id equals the
                    // carousel's item id.
                    val id = carouselData.getItemId()
                    if (id != updaterData.identificationData?.id) {
                        null
                    } else updaterData
                }
                is UpdateCarouselItemData -> {
                    // Applies only when the update names this carousel as its container. It then
                    // finds the child whose identification id equals the new snippet's id and
                    // targets that index with the new data. If no child matches, no payload is
                    // built and the base handling runs instead.
                    updaterData.takeIf { carouselData.identificationData?.id == it.containerId }
                        ?.run {
                            val i = carouselData.items.findMatchIndex { item ->
                                (item as? IdentificationDataHolder)?.identificationData?.id ==
                                    (updaterData.snippet?.data as? IdentificationDataHolder)?.identificationData?.id
                            }
                            i?.let {
                                CarouselAdapter.CarouselPayload.PositionPayload(it, updaterData.snippet?.data)
                            }
                        }
                }
                is UpdateViewVisibilityData -> {
                    // Uses the same container check and child lookup as above, but matches on
                    // snippetId and sends the visibility data itself to the child's position.
                    updaterData.takeIf { carouselData.identificationData?.id == it.containerId }
                        ?.run {
                            val idx = carouselData.items.findMatchIndex { item ->
                                (item as? IdentificationDataHolder)?.identificationData?.id ==
                                    updaterData.snippetId
                            }
                            idx?.let { CarouselAdapter.CarouselPayload.PositionPayload(it, updaterData) }
                        }
                }
                is ItemsQuantityUpdaterData -> updaterData
                else -> null
            }
        // Any non-null result, including a PositionPayload, is wrapped as a ReplacePayload.
        return carouselPayloadToUpdate?.let { UpdatePayload.ReplacePayload(it) }
            ?: super.update(carouselData, details, updaterData, updaterCallback)
    }
}
