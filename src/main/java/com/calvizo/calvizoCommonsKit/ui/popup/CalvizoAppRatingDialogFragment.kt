/*
 * Shows an app rating prompt as a dialog built from BottomShowcaseData read from the arguments,
 * and records in the app store preferences which version was prompted, when, and in what state. On
 * view creation it marks the state as shown, writes those preference keys and sends an impression
 * event; on cancel it overwrites the state with dismiss and logs the matching interaction event.
 * The animation binding and button clicks override the parent dialog's handling, sending actions
 * to the kit-wide callback.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.loadLottieAnimation
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class CalvizoAppRatingDialogFragment : CalvizoDialogFragment(), ActionEventListener {

    /**
     * Set in onViewCreated from the saved dev version or from the host app's API version code.
     */
    var appVersion: String? = null
    /**
     * Holds shown or dismiss; it is saved as a preference value and also used as the key into the
     * interaction map.
     */
    var ratingState: String? = null
    var actionCallback: ((Context, ActionItemData) -> Unit)? = null
    /**
     * Kept from the showcase data so onCancel can find the interaction tracking.
     */
    var trackingMeta: WidgetTrackingMeta? = null

    override fun bindAnimation(data: BottomShowcaseData) {
        findDialogView<ZLottieAnimationView>(R.id.animation)?.apply {
            data.imageLayoutConfig?.let {
                ViewUtils2.setLayoutConfigMargin(this, it)
                ViewUtils2.setLayoutConfigPadding(this, it)
            }

            // Nothing is sized or loaded when the image has no animation data; if the view has not
            // been measured yet, the width fallback and any ratio-derived height are 0.
            data.image?.animationData?.let { animationData ->
                val width = animationData.width?.toInt()?.let { ViewUtils2.dpToPx(it) }
                    ?: measuredWidth
                // Without an explicit height, the height follows the chosen width, for example
                // 300 px wide with ratio 1.5 gives 200 px.
                val height = animationData.height?.toInt()?.let { ViewUtils2.dpToPx(it) }
                    ?: (width / animationData.heightRatio).toInt()

                // requestLayout makes the new size take effect before the animation is loaded into
                // the view.
                ViewUtils2.setViewSize(this, width, height)
                requestLayout()
                loadLottieAnimation(animationData)
            }
        }
    }

    /**
     * Clicks go to the listener passed in, or to this fragment when it is null, which then runs
     * the action.
     */
    override fun bindButtonClick(view: ZButton, buttonData: ButtonData, extraParams: HashMap<String, Any?>?, listener: ActionEventListener?) {
        view.setOnClickListener {
            (listener ?: this).handleClickActionEvent(buttonData.clickAction)
        }
    }

    /**
     * Null actions are ignored; others are run against the hosting activity by the kit-wide
     * callback.
     */
    override fun handleClickActionEvent(actionData: ActionItemData?) {
        actionData?.let {
            CommonsKitConfig.calvizoCommonsKitCallback.performActions(activity, listOf(it))
        }
    }

    override fun handleClickActionEvents(actionItemDataList: List<ActionItemData>?) {

    }

    /**
     * Cancelling replaces the saved shown state with dismiss and logs the event stored under
     * dismiss, or an empty map when none is configured.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        ratingState = "dismiss"
        PreferencesManager.getAppStoreManager().putString("last_rating_state", ratingState)
        val trackingData = trackingMeta?.parentWidgetTrackingMeta?.interactionsMap?.get(ratingState)
            ?: HashMap<String, Any>()
        SafeAnalytics.logEventLegacy(trackingData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // prevent from dismissing on tapping outside
        dialog?.setCanceledOnTouchOutside(false)

        // Without showcase data the dialog closes itself and skips all preference writes and
        // tracking.
        val bottomShowcaseData = arguments?.getSerializable("bottom_show_case_data") as? BottomShowcaseData ?: run {
            dismiss()
            return
        }

        val timeStamp = System.currentTimeMillis().toString()
        ratingState = "shown"

        // The stored dev version is used only when it is non-empty and the dev_app_version_checked
        // flag is true; otherwise the host app's API version code replaces it.
        appVersion = PreferencesManager.getAppStoreManager().getString("dev_app_version", "")
        if (appVersion.isNullOrEmpty() || !PreferencesManager.getAppStoreManager()
                .getBoolean("dev_app_version_checked", false)) {
            appVersion = HostAppUtils.getApiVersionCode2().toString()
        }

        // These three entries use the same version, state and timestamp that go into the
        // impression data below.
        PreferencesManager.getAppStoreManager().putString("last_rating_version", appVersion);
        PreferencesManager.getAppStoreManager().putString("last_rating_state", ratingState);
        PreferencesManager.getAppStoreManager().putString("last_rating_timestamp", timeStamp);

        // The rating fields are written into the widget's own impression map object, so they
        // remain on it after this call.
        trackingMeta = bottomShowcaseData.tracking
        // Rating details are only added when the widget provides an impression map
        val trackingData = trackingMeta?.parentWidgetTrackingMeta?.impressionMap?.apply {
            set("last_rating_timestamp", timeStamp)
            set("last_rating_version", appVersion)
            set("last_rating_state", ratingState)
        } ?: HashMap()
        // Extra params are merged last, so any key they share with a rating field replaces that
        // value.
        bottomShowcaseData.extraParams?.let { trackingData.putAll(it) }

        ImpressionAnalytics.trackEvent(trackingData)
    }

    companion object {

    }
}
