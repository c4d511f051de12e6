/*
 * Changes a text stepper snippet's count by a delta carried in UpdateStepperCountData and returns
 * the snippet as a replacement; other payloads go to the base updater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateStepperCountData
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData

class TextStepperSnippetUpdater : SnippetDataUpdater<TextStepperSnippetData> {

    override fun update(
        oldData: TextStepperSnippetData,
        cwLayoutDetails: CwLayoutDetails?,
        payload: Any,
        actionForwarder: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        var finalData: TextStepperSnippetData? = null
        when (payload) {
            is UpdateStepperCountData -> {
                // A missing count or delta reads as 0, and the sum is floored at 0. A count of 1
                // with increaseBy -3 gives -2, which is stored as 0.
                val finalCount = (oldData.ctaData?.stepperData?.count
                    ?: 0) + (payload.increaseBy?.toInt() ?: 0)
                oldData.ctaData?.stepperData?.count = maxOf(finalCount, 0)
                // No id check is made. The replacement is returned even when ctaData or
                // stepperData is null and nothing changed.
                finalData = oldData
            }
        }
        return finalData?.run {
            UpdatePayload.ReplacePayload(this)
        } ?: super.update(oldData, cwLayoutDetails, payload, actionForwarder)
    }
}
