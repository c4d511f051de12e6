/*
 * Adapts delivery-instruction widget events into view-model calls and analytics logs. Expand-state
 * and edit events append parameters to the view model. Checkbox pills and the bottom button go
 * through updateAndHandleClickAction. Icon, header and audio-pill taps go through
 * performClickAction, which asks the view model first and otherwise runs the action against the
 * activity. Every view-model call is null-safe, so with no view model those calls do nothing and
 * clicks fall through to the fallback path.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsView
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.ImageBindingUtils
import com.calvizo.calvizoCommonsKit.utils.helpers.RVType
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import kotlin.reflect.MergedHelpers
import java.lang.ref.WeakReference

class DeliveryInstructionsCallbacks(
    activity: FragmentActivity,
    private val viewModel: CrystalViewModelApi?
) : DeliveryInstructionsView.DeliveryInstructionsInteraction {

    /**
     * Held weakly so this callback object does not keep the activity alive; once the activity is
     * collected, the fallback action receives a null activity.
     */
    private val activityRef = WeakReference(activity)

    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {
        // Sent as a string map; for example, isExpanded true becomes is_expanded to "true".
        viewModel?.appendDelInstructionPramas(
            hashMapOf("is_expanded" to isExpanded.toString())
        )
    }

    override fun onDeliveryInstructionButtonEdited(isEdited: Boolean) {
        viewModel?.appendDelInstructionPramas(
            hashMapOf("show_save_button" to true.toString())
        )
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        performClickAction(data?.rightIcon?.clickAction, null, null, null)
    }

    override fun onSnippetHeaderClicked(clickActionData: ActionItemData?) {
        performClickAction(clickActionData, null, null, null)
    }

    override fun onCheckboxInstructionPillClicked(
        snippetInteractiveData: DeliveryInstructionsV2Data?,
        checkBoxItem: ImageTextCheckBox3Data?,
        itemType: String?,
        apiClickCallBack: ApiCallCallback?
    ) {
        // Polling is restarted before the pill's action is handled, and the tap is then logged.
        viewModel?.restartPolling()
        viewModel?.updateAndHandleClickAction(
            checkBoxItem?.checkBoxData?.clickActionData,
            itemType,
            apiClickCallBack
        )
        // is_checked and enabled are forced to booleans, so a missing checkbox logs false for
        // both, since enabled is true only when isDisabled is exactly false.
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                "event_name" to AnalyticsEvent.DeliveryInstructionPillClicked.event,
                "is_checked" to (checkBoxItem?.checkBoxData?.isChecked == true),
                "enabled" to (checkBoxItem?.checkBoxData?.isDisabled == false),
                "id" to checkBoxItem?.id,
                "position" to checkBoxItem?.position
            )
        )
    }
    override fun trackOnAudioPlayedPaused(playing: Boolean, duration: Double?) {
        // playing true logs "pause" and false logs "play"; duration may be null.
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                "event_name" to AnalyticsEvent.DeliveryInstructionsAudioPillClicked.event,
                "click_source" to if (playing) "pause" else "play",
                "duration" to duration
            )
        )
    }

    override fun trackAudioSaved(trackingData: TrackingData?, voiceNoteRemArgs: Double?) {}

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                "event_name" to AnalyticsEvent.DeliveryInstructionsAudioPillClicked.event,
                "click_source" to "delete"
            )
        )
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        performClickAction(data, null, null, null)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        performClickAction(data?.clickAction, null, null, null)
    }

    override fun onBottomActionsCheckboxClick(
        snippetInteractiveData: DeliveryInstructionsV2Data?,
        apiClickCallBack: ApiCallCallback?
    ) {
        // Only logs; unlike the pill handler, is_checked here stays null when the bottom checkbox
        // is missing.
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                "event_name" to AnalyticsEvent.DeliveryInstructionsWidgetClicked.event,
                "click_source" to "save_checkbox",
                "is_checked" to snippetInteractiveData?.bottomActions?.checkBoxData?.isChecked
            )
        )
    }

    override fun onBottomButtonClicked(
        snippetInteractiveData: DeliveryInstructionsV2Data?,
        itemType: String?,
        apiClickCallBack: ApiCallCallback?
    ) {
        // Unlike the pill handler, the bottom button does not restart polling before its action
        // runs.
        viewModel?.updateAndHandleClickAction(
            snippetInteractiveData?.bottomActions?.bottomButtonData?.clickAction,
            itemType,
            apiClickCallBack
        )
        // selected_items is built by ImageBindingUtils.buildSelectionSummary from the whole
        // snippet data.
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                "event_name" to AnalyticsEvent.DeliveryInstructionsWidgetClicked.event,
                "click_source" to "save_button",
                "is_checked" to snippetInteractiveData?.bottomActions?.checkBoxData?.isChecked,
                "selected_items" to ImageBindingUtils.buildSelectionSummary(snippetInteractiveData)
            )
        )
    }

    override fun onInstructionParamsUpdated(params: String?) {
        // The raw parameter string is forwarded unchanged, null included.
        viewModel?.updateDelInstructionParams(params)
    }

    override fun onAudioSaved(data: DeliveryInstructionsV2Data?,uploadedAudioData: LocationAudioData?,apiClickCallBack: ApiCallCallback?
    ) {}

    override fun onAudioRemoved(data: DeliveryInstructionsV2Data?, removedAudioData: LocationAudioData?, apiClickCallBack: ApiCallCallback?) {}
    override fun blockRefresh(shouldBlockRefresh: Boolean) {
        // Inverts the flag: blocking refresh (true) disables polling and unblocking enables it,
        // with a 10000L fetch delay in both cases.
        viewModel?.setShouldEnablePollingLD(!shouldBlockRefresh,10000L)
    }

    // Falls back to the common action handler when the view model does not consume the click
    fun performClickAction(
        actionItemData: ActionItemData?,
        rvData: UniversalRvData?,
        rvType: RVType?,
        apiClickCallBack: ApiCallCallback?
    ) {
        // True only when a view model exists and its handleClickAction returns true; a null view
        // model or a null or false result counts as not handled.
        val handledByViewModel = viewModel?.handleClickAction(
            actionItemData,
            rvData,
            rvType,
            apiClickCallBack
        ) == true

        if (!handledByViewModel) {
            val activity = activityRef.get()
            val clickAction = actionItemData
            // The fallback runs only for a non-null action that carries actionData; otherwise the
            // click is dropped silently.
            if (clickAction != null && clickAction.actionData != null) {
                // The activity may be null here if it has been collected, and rvData and rvType
                // are not passed on.
                MergedHelpers.executeClickAction(
                    clickAction,
                    activity,
                    apiClickCallBack,
                    ViewModelHandlerFunction(0, this, apiClickCallBack)
                )
            }
        }
    }
}
