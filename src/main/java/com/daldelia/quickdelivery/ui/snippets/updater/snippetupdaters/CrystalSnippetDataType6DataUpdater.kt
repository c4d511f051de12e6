/*
 * Applies several kinds of state updates to a type 6 crystal snippet in two passes. The first pass
 * checks by id whether the event targets this snippet and picks the payload. For revert,
 * loader-button, button-with-loader, tooltip-removal and loading-state events the payload is the
 * snippet; for visibility changes it is the event. The second pass changes the matched snippet
 * according to the event type, so the returned payload already holds the new state. Unmatched or
 * unknown events fall through to the base SnippetDataUpdater's update.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.actions.RevertSnippetStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveTooltipData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateViewVisibilityData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.LoaderData
import com.calvizo.calvizoCommonsKit.utils.extensions.getItemId
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CrystalSnippetDataType6DataUpdater : SnippetDataUpdater<UniversalRvData> {
    override fun update(
        currentData: UniversalRvData,
        layoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        val crystalSnippetDataType6 = currentData as CrystalSnippetDataType6

        val updateData = when (updaterData) {
            is RevertSnippetStateData -> {
                if (crystalSnippetDataType6.identificationData?.id == updaterData.identificationData.id) crystalSnippetDataType6 else null
            }

            is UpdateLoaderButtonData -> {
                // snippetId is compared with the id directly, not through an id holder; a null
                // snippetId matches a snippet whose id is also null.
                if (crystalSnippetDataType6.identificationData?.id == updaterData.snippetId) crystalSnippetDataType6 else null
            }

            is ButtonWithLoaderSnippetData -> {
                if (crystalSnippetDataType6.identificationData?.id == updaterData.identificationData?.id) crystalSnippetDataType6 else null
            }

            is RemoveTooltipData -> {
                if (crystalSnippetDataType6.identificationData?.id == updaterData.snippetId?.id) crystalSnippetDataType6 else null
            }

            is UpdateLoadingStateData -> {
                // On a match, the second pass replaces loaderData using the event's isLoading flag
                // and keeps the previous loader colour, or null if no loader was set.
                if (crystalSnippetDataType6.identificationData?.id == updaterData.identificationData?.id) crystalSnippetDataType6 else null
            }

            is UpdateViewVisibilityData -> {
                // Visibility matches on getItemId() rather than identificationData, and the
                // payload is the event, so the second pass does nothing for this case.
                if (updaterData.snippetId == crystalSnippetDataType6.getItemId()) updaterData else null
            }

            else -> null
        }

        // Apply the update to the matched snippet
        when (updaterData) {

            is RevertSnippetStateData -> {
                (updateData as? CrystalSnippetDataType6)?.let { crystalSnippetType6 ->
                    val selected = updaterData.state as? Boolean ?: return@let
                    // A state that is not a Boolean skips the toggle entirely; for example, a
                    // state of true marks the toggle button selected.
                    crystalSnippetType6.toggleData?.toggleButtonData?.isSelected = selected
                }
            }

            is UpdateLoaderButtonData -> {
                (updateData as? CrystalSnippetDataType6)?.let { crystalSnippetDataType6 ->
                    if (updaterData.childId != null && crystalSnippetDataType6.topRightButton?.identificationData?.id == updaterData.childId) {
                        // When childId names the top-right button, only that button's loading flag
                        // changes, with a null showLoader treated as false; the return skips the
                        // bottom loader.
                        crystalSnippetDataType6.topRightButton?.isLoading = updaterData.showLoader
                            ?: false
                        return@let
                    }
                    // Otherwise the bottom loader is replaced with a new LoaderData built from the
                    // event's showLoader and loaderColor.
                    crystalSnippetDataType6.bottomButtonLoader = LoaderData(
                        shouldShow = updaterData.showLoader,
                        color = updaterData.loaderColor
                    )
                }
            }

            is ButtonWithLoaderSnippetData -> {
                (updateData as? CrystalSnippetDataType6)?.let { crystalSnippetDataType6 ->
                    crystalSnippetDataType6.topRightButtonWithLoader?.showLoader =
                        updaterData.showLoader ?: false
                    // The top-right loader holder and the top-right button get the same flag; a
                    // null showLoader counts as not loading.
                    crystalSnippetDataType6.topRightButton?.isLoading = updaterData.showLoader ?: false
                }
            }

            is RemoveTooltipData -> {
                (updateData as? CrystalSnippetDataType6)?.let { crystalSnippetDataType6 ->
                    updaterData.containerId?.id?.let {
                        // The container id itself is the preferences key and is stored as true;
                        // with no container id nothing is saved, but the message container is
                        // still hidden.
                        PreferencesManager.getAppStoreManagers().putBoolean(it, true)
                    }
                    crystalSnippetDataType6.showMessageContainer = false
                }
            }

            is UpdateLoadingStateData -> {
                (updateData as? CrystalSnippetDataType6)?.let { crystalSnippetDataType6 ->
                    crystalSnippetDataType6.loaderData = LoaderData(
                        shouldShow = updaterData.isLoading,
                        color = crystalSnippetDataType6.loaderData?.color
                    )
                }
            }

        }

        // A branch that matched always gives a non-null payload here, so the base update runs only
        // when nothing matched.
        return updateData?.let { ItemUpdaterHelper.UpdatePayload.ReplacePayload(it) } ?: super.update(
            crystalSnippetDataType6,
            layoutDetails,
            updaterData,
            updaterCallback
        )

    }
}
