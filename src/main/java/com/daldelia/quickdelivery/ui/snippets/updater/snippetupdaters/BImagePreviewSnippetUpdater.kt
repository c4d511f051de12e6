/*
 * Applies preview updates to an image preview snippet by changing its data in place and wrapping
 * that same object in UpdateImagePreviewData. applyPreviewUpdate does all the field copying and
 * sits in the companion, so it can be called without an updater instance. update only decides
 * whether an incoming UpdatePreviewSnippetData concerns this snippet. Anything else falls back to
 * the base scroll handling.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.UpdateImagePreviewData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePreviewSnippetData
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BImagePreviewSnippetUpdater : SnippetDataUpdater<UniversalRvData> {
    companion object {
        /**
         * Copies only the non-null fields of the update, so absent values keep their current
         * state. frameBorder is the exception and is always assigned, null included. Returns null,
         * leaving data untouched, when updaterData is not an UpdatePreviewSnippetData.
         */
        fun applyPreviewUpdate(
            data: BImagePreviewSnippetData,
            updaterData: Any
        ): UpdateImagePreviewData? {
            if (updaterData is UpdatePreviewSnippetData) {
                updaterData.cardHeight?.let { data.cardHeight = it }
                updaterData.imageData?.let { data.image = it }
                updaterData.showLoader?.let { data.showLoader = it }
                updaterData.clickAction?.let { data.editButton?.clickAction = it }
                updaterData.options?.let { data.options = it }
                data.border = updaterData.frameBorder
                updaterData.bottomContainerState
                    ?.let {
                        data.bottomContainerData?.currentState = it
                    }
                // An explicit flag in the update wins; otherwise the polaroid frame follows
                // whether printType equals 2.
                data.uiConfig?.shouldApplyPolaroidFrame =
                    updaterData.shouldApplyPolaroidFrame
                        ?: (data.printType == 2)
                // Every option whose subTypeId matches receives image, subtitle and title from
                // updaterData.option, null values included. A null option changes nothing.
                updaterData.subTypeId?.let { subTypeId ->
                    data.options?.forEach { option ->
                        if (option.subTypeId == subTypeId) {
                            updaterData.option?.apply {
                                option.image = image
                                option.subtitle = subtitle
                                option.title = title
                            }
                        }
                    }
                }
                // For options in the matching section, the choice, the copy count and the duplex
                // toggle are each set only when supplied, so one update can change just one of
                // them.
                updaterData.sectionType?.let { sectionType ->
                    data.options?.forEach { option ->
                        if (option.sectionType == sectionType) {
                            updaterData.selectedChoice?.let {
                                option.bottomSection?.currentChoice = it
                            }
                            updaterData.copies?.let {
                                option.bottomSection?.currentValue = it
                            }
                            updaterData.printSetting?.isDuplex?.let { isDuplex ->
                                option.toggleData?.toggleButtonData?.run {
                                    isSelected = isDuplex
                                }
                            }
                        }
                    }
                }
                return UpdateImagePreviewData(data)
            }
            return null
        }
    }

    override fun update(
        currentData: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        // Throws ClassCastException if this updater is paired with any other data type.
        val previewSnippetData = currentData as BImagePreviewSnippetData
        // Order matters here. An update that carries a cardHeight is applied whatever its printId,
        // so a height change reaches every preview snippet it is delivered to. Other preview
        // updates need a matching printId.
        return when {
            (updaterData as? UpdatePreviewSnippetData)?.cardHeight != null -> {
                val cardHeightPayload = applyPreviewUpdate(previewSnippetData, updaterData)
                cardHeightPayload?.let { UpdatePayload.ReplacePayload(it) }
            }
            updaterData is UpdatePreviewSnippetData &&
                previewSnippetData.printId == updaterData.printId -> {
                val previewPayload = applyPreviewUpdate(previewSnippetData, updaterData)
                previewPayload?.let { UpdatePayload.ReplacePayload(it) }
            }
            else -> {
                super.update(
                    previewSnippetData,
                    details,
                    updaterData,
                    updaterCallback
                )
            }
        }
    }
}
