/*
 * Handles updates for a vertical image-and-text compound button snippet. Selection updates check
 * or uncheck it, stepper updates change the count in its CTA, and notify-me updates re-emit it
 * when the product matches. Matching cases return a ReplacePayload, and unmatched or unrelated
 * payloads go to the default SnippetDataUpdater handling.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateStepperCountData
import com.calvizo.calvizoCommonsKit.base.globalStore.notifyme.NotifyMeUpdatedData
import com.calvizo.calvizoCommonsKit.models.UpdateSelectionActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.math.max

class CompoundButtonTypeVerticalImageTextUpdater : SnippetDataUpdater<CompoundButtonDataTypeVerticalImageText> {

  override fun update(
    currentData: CompoundButtonDataTypeVerticalImageText,
    layoutDetails: CwLayoutDetails?,
    updaterData: Any,
    updaterCallback: (List<ActionItemData>) -> Unit
  ): ItemUpdaterHelper.UpdatePayload? {
    val updatedData = updaterData.let { pl ->
      when (pl) {
        is UpdateSelectionActionData -> {
          val prefixId = pl.prefixId
          when {
            // Checking returns currentData as the payload, while the sibling-uncheck branch below
            // returns the action data.
            currentData.identificationData?.id == pl.selectedId?.id &&
                currentData.isChecked != true -> {
              currentData.isChecked = true
              currentData
            }
            // Uncheck the previously selected sibling sharing the prefix
            prefixId != null &&
                currentData.identificationData?.id?.contains(prefixId) == true &&
                !(currentData.identificationData?.id == pl.selectedId?.id ||
                    currentData.isChecked != true) -> {
              currentData.isChecked = false
              pl
            }
            else -> null
          }
        }
        is UpdateStepperCountData -> {
          // A stepper update for another snippet returns null from the let, which routes it to
          // super.
          if (currentData.identificationData?.id != pl.identificationData?.id) return@let null

          val currentCount = currentData.ctaData?.stepperData?.count ?: 0
          // A missing count is read as 0, as is a missing increaseBy, and the result is floored at
          // 0. Example: count 1 with increaseBy -3 gives max(-2, 0) = 0.
          val desiredCount = max(currentCount + (pl.increaseBy ?: 0), 0)
          // If ctaData or stepperData is null, the write is skipped, yet currentData is still
          // returned and a replace is still requested.
          currentData.ctaData?.stepperData?.count = desiredCount

          currentData
        }
        is NotifyMeUpdatedData -> {
          // The product id is turned into a string through a template so it can be compared with
          // the notify-me id. No field changes; a match only requests a rebind with the same data.
          val isProductIdContained = currentData.ctaData?.notifyMeData?.id == "${pl.notifiedProductId}"
          if (!isProductIdContained) return@let null

          currentData
        }
        else -> null
      }
    }

    return when {
      updatedData != null -> ItemUpdaterHelper.UpdatePayload.ReplacePayload(updatedData)
      else -> super.update(
        currentData,
        layoutDetails,
        updaterData,
        updaterCallback,
      )
    }
  }
}
