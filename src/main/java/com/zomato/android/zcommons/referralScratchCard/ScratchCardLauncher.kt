/*
 * Opens the detailed scratch card screen described by an action's data. launchScratchCard first
 * records a blocker preference when the data carries a blocker id. It then picks one of three
 * activities from the card's version string. The v2 and v3 screens take the model built by
 * buildInitModel. The legacy screen takes an equivalent model it builds inline and is started for
 * a result.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.app.Activity
import android.content.Intent
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV3
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData

object ScratchCardLauncher {

    /**
     * Copies the detail data field by field into the screen's own data type. The top and bottom
     * containers are always created, even when the source has none, and their fields are then
     * null.
     */
    fun buildInitModel(
        scratchCardData: ScratchCardDetailData,
        tabId: String?
    ): DetailedScratchCardActivityV2.InitModel {
        return DetailedScratchCardActivityV2.InitModel(
            null,
            tabId,
            DetailedScratchCardData(
                snippetData = scratchCardData.snippetData,
                successAction = scratchCardData.successAction,
                bottomContainer = DetailedScratchCardData.BottomContainerData(
                    titleData = scratchCardData.bottomContainer?.titleData,
                    subtitleData = scratchCardData.bottomContainer?.subtitleData,
                    subtitle2Data = scratchCardData.bottomContainer?.subtitle2Data,
                    bgColor = scratchCardData.bottomContainer?.bgColor,
                    button = scratchCardData.bottomContainer?.button
                ),
                topContainer = DetailedScratchCardData.TopContainerData(
                    titleData = scratchCardData.topContainer?.titleData,
                    subtitleData = scratchCardData.topContainer?.subtitleData,
                    subtitle2Data = scratchCardData.topContainer?.subtitle2Data
                ),
                scratchThreshold = scratchCardData.scratchThreshold,
                bgImage = scratchCardData.bgImage,
                bottomSnippetList = scratchCardData.bottomSnippetList,
                pageHeaderData = scratchCardData.pageHeaderData,
                shouldHideCross = scratchCardData.shouldHideCross,
                bottomSheetData = scratchCardData.bottomSheetData,
                cardBgAnimation = scratchCardData.cardBgAnimation
            ).apply {
                // Tracking data is not passed to the constructor here, so it is set afterwards on
                // the built object.
                trackingDataList = scratchCardData.trackingDataList
            }
        )
    }

    /**
     * The caller must be an Activity because the legacy path needs startActivityForResult.
     */
    fun launchScratchCard(from: Activity, actionItemData: ActionItemData?, tabId: String?, commonsKitTag: String) {
        // If the action is null or carries some other data type, nothing is written and no screen
        // opens.
        val scratchCardData = (actionItemData?.actionData as? ScratchCardDetailData)
        val blockerId = (scratchCardData?.piggybackNetworkData as? BlockerItemData)?.blockerConfig?.id
        // The preference is written before any screen opens, on every version path, for each
        // non-empty blocker id. The key is the fixed prefix plus that id.
        if (!blockerId.isNullOrEmpty()) {
            BasePreferencesManager.putInt("blocker_id_max_repeat_count_".plus(blockerId), 1)
        }
        scratchCardData?.let {
            // The version match is exact and case-sensitive. For example, "V3", null or "v4" all
            // fall through to the legacy screen.
            if (it.scratchCardVersion == "v3") {
                val initData = buildInitModel(it, tabId)
                val rotateScreen=initData.data?.snippetData?.snippetData is V2ImageTextSnippetDataType74
                val intent = Intent(from, DetailedScratchCardActivityV3::class.java)
                // Each path passes its model under the same "init_model" key, but the model class
                // differs per activity.
                intent.putExtra("init_model", initData)
                // The tag is put on the intent before it is started, as on the other two paths.
                BaseAppCompactActivity.setCurrentTag(commonsKitTag, intent)
                from.startActivity(intent, null)
            } else if (it.scratchCardVersion == "v2") {
                val initData = buildInitModel(it, tabId)
                val intent = Intent(from, DetailedScratchCardActivityV2::class.java)
                intent.putExtra("init_model", initData)
                BaseAppCompactActivity.setCurrentTag(commonsKitTag, intent)
                from.startActivity(intent)
            } else {
                // Builds the same mapping as buildInitModel, but wraps it in the legacy activity's
                // own InitModel type.
                val data = DetailedScratchCardData(
                    snippetData = it.snippetData,
                    successAction = it.successAction,
                    bottomContainer = DetailedScratchCardData.BottomContainerData(
                        titleData = it.bottomContainer?.titleData,
                        subtitleData = it.bottomContainer?.subtitleData,
                        subtitle2Data = it.bottomContainer?.subtitle2Data,
                        bgColor = it.bottomContainer?.bgColor,
                        button = it.bottomContainer?.button
                    ),
                    topContainer = DetailedScratchCardData.TopContainerData(
                        titleData = it.topContainer?.titleData,
                        subtitleData = it.topContainer?.subtitleData,
                        subtitle2Data = it.topContainer?.subtitle2Data
                    ),
                    scratchThreshold = it.scratchThreshold,
                    bgImage = it.bgImage,
                    bottomSnippetList = it.bottomSnippetList,
                    pageHeaderData = it.pageHeaderData,
                    shouldHideCross = it.shouldHideCross,
                    bottomSheetData = it.bottomSheetData,
                    cardBgAnimation = it.cardBgAnimation
                ).apply {
                    trackingDataList = it.trackingDataList
                }
                val initModel = DetailedScratchCardActivity.InitModel(
                    null,
                    tabId,
                    data
                )

                val intent = Intent(from, DetailedScratchCardActivity::class.java)
                intent.putExtra("init_model", initModel)
                BaseAppCompactActivity.setCurrentTag(commonsKitTag, intent)
                // Only this path asks for a result. The caller's onActivityResult gets it under
                // this request code, while the v2 and v3 screens return nothing.
                from.startActivityForResult(intent, 2727278)
            }
        }
    }

}
