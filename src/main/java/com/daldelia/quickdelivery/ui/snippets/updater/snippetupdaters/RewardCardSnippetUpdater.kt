/*
 * Applies runtime update actions to a reward card snippet and returns the list change to make:
 * replace the item, remove it, or null. A state-change action rebuilds the card's UI from the
 * template for the new state. It fills the amount already reached into the footer titles and moves
 * the progress values forward. A remove action hides the card when its id is first in the list. A
 * quantity action swaps in the matching card from the incoming data. Unmatched cases fall back to
 * the `SnippetDataUpdater` default.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.base.utility.extensions.orZero
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRewardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetUiData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardProductData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.common.ruleEvaluator.base.RuleEngine
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import kotlin.math.max
import com.zomato.ui.atomiclib.data.action.ActionItemData

class RewardCardSnippetUpdater : SnippetDataUpdater<UniversalRvData> {
    override fun update(
        data: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        val itemData = (data as RewardCardSnippetData).run {
            when (updaterData) {
                is UpdateRewardSnippetData -> {
                    // Only the card whose id matches is rebuilt, and only while its state is not
                    // "added" in any letter case. Once a card reaches that state, later state
                    // updates fall through to the default.
                    if (
                        this.identificationData?.id == updaterData.snippetId
                        && this.state?.lowercase() != "added"
                    ) {
                        val totalAmount = progressData?.endProgress.orZero()
                        // The rule type defaults to "mov" when the progress data has none. A null
                        // result stays null here and is read as zero in every later use.
                        val amountRemaining = RuleEngine.getRemainingAmount(
                            progressData?.type ?: "mov",
                            progressData?.tag,
                            null
                        )?.orZero()
                        // The template comes from `uiDataMap`, keyed by the lowercased new state,
                        // and is passed through `deepCopy` before use. A state with no template
                        // leaves `snippetUiData` null, so the new-state parts of the rebuilt UI
                        // end up null.
                        val snippetUiData = uiDataMap
                            ?.get(updaterData.updatedState?.lowercase())
                            ?.let { CommonUtils.deepCopy(it, RewardCardSnippetUiData::class.java) }
                        val updatedFooterData = snippetUiData?.rewardData?.copy()?.apply {
                            // The title is taken from `deepCopy` before its text is formatted, so
                            // the format call does not write into the title object the copied
                            // state holds. The value filled in is the amount reached, floored at 0
                            // and truncated to an Int. For example, endProgress 199.0 and
                            // remaining 49.5 give 149; remaining 250 gives 0.
                            title = CommonUtils.deepCopy(title, TextData::class.java)?.apply {
                                text = text?.format(
                                    max(0, (totalAmount - amountRemaining.orZero())
                                        .toInt())
                                )
                            }

                            // `titleV2` gets the same reached amount, formatted into a separate
                            // copy of its text data.
                            titleV2 = titleV2?.copy(
                                textData = CommonUtils.deepCopy(titleV2?.textData, TextData::class.java)
                                    ?.apply {
                                        text = text?.format(
                                            max(0, (totalAmount - amountRemaining.orZero())
                                                .toInt())
                                        )
                                    }
                            )
                        }
                        // The card keeps its current product and swaps only the CTA for the one in
                        // the new state's template. With no current product, the product stays
                        // null.
                        val rewardProductData = uiData?.productData?.let {
                            RewardProductData.copyWithCta(
                                it,
                                snippetUiData?.productData?.bCtaData
                            )
                        }
                        // Completion, progress bar, animation and reward footer come from the new
                        // state. Footer click action and layout config are carried over from the
                        // card's current UI.
                        val updatedUiData = RewardCardSnippetUiData(
                            completionData = snippetUiData?.completionData,
                            productData = rewardProductData,
                            rewardData = updatedFooterData,
                            footerClickAction = uiData?.footerClickAction,
                            layoutConfig = uiData?.layoutConfig,
                            progressBar = snippetUiData?.progressBar,
                            animationData = snippetUiData?.animationData,
                        )

                        state = updaterData.updatedState
                        uiData = updatedUiData
                        // The old start becomes `initialProgress`, and `startProgress` becomes
                        // remaining divided by end. For example, 50 remaining of 200 gives 0.25.
                        // An end of 0 gives 0.0, which avoids a division by zero.
                        progressData = progressData?.copy(
                            initialProgress = progressData?.startProgress ?: 0.0,
                            startProgress = (progressData?.endProgress ?: 0.0).let { endProgress ->
                                if (endProgress != 0.0) amountRemaining.orZero() / endProgress else 0.0
                            }
                        )
                        // The card is changed in place and returned, so the replace payload
                        // carries the same object.
                        this
                    } else {
                        null
                    }
                }
                is RemoveSnippetItemActionData -> {
                    // Only the first id in `snippetIds` is compared; an empty or null list leaves
                    // the card untouched.
                    if (
                        !updaterData.snippetIds.isNullOrEmpty()
                        && identificationData?.id == ListUtils.getItemAt(0, updaterData.snippetIds)
                    ) {
                        isVisible = false
                    }
                    // The card is returned whether or not it matched. The final step then turns a
                    // hidden card into a remove and any other card into a replace.
                    this
                }
                is ItemsQuantityUpdaterData -> {
                    // The result is the incoming card with the same id, not this one, so the list
                    // item is replaced by the new data. With no match, the result is null and the
                    // default path handles it.
                    updaterData.data?.filterIsInstance<RewardCardSnippetData>()
                        ?.find {
                            identificationData?.id == (it.identificationData?.id ?: "")
                        }
                }
                else -> null
            }
        }
        // A card with `isVisible` false is removed, and any other non-null result replaces the
        // item. Null goes to the interface default.
        return itemData?.run {
            if (isVisible == false) ItemUpdaterHelper.UpdatePayload.RemovePayload
            else ItemUpdaterHelper.UpdatePayload.ReplacePayload(this)
        } ?: super.update(data, details, updaterData, updaterCallback)
    }
}
