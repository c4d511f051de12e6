/*
 * Handles clicks on the bottom sheet's controls according to clickType. Type 0 logs a cross-button
 * event, then either runs the outer icon's click action or, when there is none, merges the icon's
 * secondary actions into the config's dismiss actions and dismisses the sheet. Types other than 0
 * and 1 replay a click on the outer icon.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.dismissIfShowing
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * [clickType] 0 handles the outer icon, 1 dismisses the sheet and any other value
 * forwards the click to the outer icon while it is visible.
 */
class CwBottomSheetClickListener(
    private val fragment: CwBottomSheetFragment<*>,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                val eventMap = hashMapOf("event_name" to AnalyticsEvent.CrossButtonClicked.event)
                SafeAnalytics.logEvent(HashMap<String, Any?>(eventMap))

                val clickAction = fragment.data.config.outerIcon?.clickAction
                // When a click action is present, the sheet is not dismissed here; the action runs
                // through the shared callbacks and the method returns.
                if (clickAction != null) {
                    CommonsKitConfig.getCallbacks().performActions(fragment.context, listOf(clickAction))
                    return
                }

                val config = fragment.data.config
                val dismissActions: MutableList<ActionItemData> =
                    fragment.data.config.dismissActions?.toMutableList() ?: ArrayList()
                fragment.data.config.outerIcon?.clickAction?.let { dismissActions.add(it) }
                fragment.data.config.outerIcon?.secondaryClickActions?.let { dismissActions.addAll(it) }
                // The merged list replaces config.dismissActions before dismissIfShowing; e.g. two
                // configured actions plus one secondary action gives three.
                config.dismissActions = dismissActions
                fragment.dismissIfShowing()
            }
            1 -> {
                fragment.dismissIfShowing()
            }
            else -> {
                val outerIcon = fragment.binding.outerIcon
                // performClick runs whatever listener the outer icon has; when the icon is
                // INVISIBLE or GONE, the click is dropped.
                if (outerIcon.visibility == View.VISIBLE) {
                    fragment.binding.outerIcon.performClick()
                }
            }
        }
    }
}
