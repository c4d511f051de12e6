/*
 * Routes several action payloads to a promise-time image-text snippet. Each branch either changes
 * the snippet in place and returns a value to wrap in a ReplacePayload, or returns null, which
 * hands the update to the base SnippetDataUpdater.update. Most branches first check that the
 * payload's identification id matches the snippet's. ETA map updates instead rebuild the subtitle
 * from EtaCache and the snippet's format text.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateBgMediaActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdatePromiseTimeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.utils.eta.EtaCache
import com.calvizo.calvizoCommonsKit.utils.eta.EtaMapData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

import timber.log.Timber

class PromiseTimeDataUpdater : SnippetDataUpdater<ImageTextSnippetDataTypePromiseTime> {
    override fun update(
        currentData: ImageTextSnippetDataTypePromiseTime,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        // Typed as Any? because each branch returns a different payload type, which is wrapped as
        // is.
        val newIncoming: Any? = when {
            updaterData is UpdatePromiseTimeData -> {
                // Two null ids compare equal, so a snippet and a payload that both lack an id also
                // match.
                if (currentData.identificationData?.id == updaterData.identificationData?.id) {
                    currentData.subtitleRightTagData?.isVisible = updaterData.isSubtitleRightTagVisible
                    updaterData
                } else {
                    null
                }
            }

            updaterData is UpdateLoadingStateData -> {
                // Passes the loading-state payload through unchanged only when hasSameSnippetId
                // reports a match.
                updaterData.takeIf { it.hasSameSnippetId(currentData.identificationData) }
            }

            updaterData is EtaMapData -> {
                // The cached merchant type takes precedence, and the snippet's own merchantType is
                // used only when the cache holds none.
                val merchantType = EtaCache.merchantInfo?.type ?: currentData.merchantType
                val etaTimeNumber = EtaCache.getEtaMinutes(
                    merchantType,
                    EtaCache.merchantInfo?.id,
                    null
                )
                val subtitleFormatText = currentData.subtitleFormatText
                // A missing ETA or missing format text sends the update to the base updater, and
                // the subtitle is left as it was.
                if (etaTimeNumber == null || subtitleFormatText == null) {
                    null
                } else {
                    try {
                        val etaTime = etaTimeNumber.toInt()
                        currentData.subtitleData?.text =
                            String.format(subtitleFormatText, etaTime)
                        // After a subtitle change, a fresh payload with the right tag set to
                        // visible is returned instead of the snippet data.
                        UpdatePromiseTimeData(isSubtitleRightTagVisible = true)
                    } catch (e: Exception) {
                        Timber.d(e)
                        null
                    }
                }
            }

            updaterData is ShowTooltipActionData -> {
                updaterData.takeIf { it.identificationData?.id == currentData.identificationData?.id }
            }

            updaterData is UpdateBgMediaActionData -> {
                // Only media of type right_icon_2 for this snippet's id is taken, and it is
                // written to rightBgMedia1.
                updaterData.takeIf {
                    it.identificationData?.id == currentData.identificationData?.id
                            && it.type == "right_icon_2"
                }?.also {
                    currentData.rightBgMedia1 = it.media
                }
            }

            else -> null
        }

        return when {
            newIncoming != null -> UpdatePayload.ReplacePayload(newIncoming)
            else -> super.update(
                currentData,
                details,
                updaterData,
                updaterCallback
            )
        }
    }

}
