/*
 * Handles clicks on the dialog's outer controls, with the behaviour picked by mode. Modes 0 and 1
 * guard the view against double clicks and log a cross-button event. They then append the outer
 * media's or outer icon's click action and secondary actions to the config's dismiss actions and
 * dismiss the fragment. The merged list is written back to the config before dismiss() is called,
 * so it is already set when dismissal starts.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog

import android.view.View

import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.utils.extensions.preventDoubleClick
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.ui.atomiclib.data.action.ActionItemData

class DialogModeClickListener(private val fragment: CwDialogFragment<*>, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Mode is fixed at construction; any value other than 0 or 1 only dismisses, with no
        // logging and no added actions.
        when (mode) {
            // Outer media click: queues its actions with the dismiss actions, then closes
            0 -> {
                view.preventDoubleClick()
                SafeAnalytics.logEventLegacy(hashMapOf("event_name" to AnalyticsEvent.CrossButtonClicked.event))
                val config = fragment.data.config
                // toMutableList makes a new list, so the existing dismiss actions are not edited
                // in place; with none set, the list starts empty.
                val list: MutableList<ActionItemData> =
                    fragment.data.config.dismissActions?.toMutableList() ?: ArrayList()
                // Order is existing dismiss actions, then the click action, then the secondary
                // actions: two dismiss actions, one click action and one secondary action give
                // four entries.
                fragment.data.config.outerUIData?.clickAction?.let { list.add(it) }
                fragment.data.config.outerUIData?.secondaryClickActions?.let { list.addAll(it) }
                config.dismissActions = list
                fragment.dismiss()
            }
            // Outer icon click: queues its actions with the dismiss actions, then closes
            1 -> {
                view.preventDoubleClick()
                SafeAnalytics.logEventLegacy(hashMapOf("event_name" to AnalyticsEvent.CrossButtonClicked.event))
                val config = fragment.data.config
                val list: MutableList<ActionItemData> =
                    fragment.data.config.dismissActions?.toMutableList() ?: ArrayList()
                // Same order as mode 0, but the actions are taken from the outer icon instead of
                // the outer media.
                fragment.data.config.outerIcon?.clickAction?.let { list.add(it) }
                fragment.data.config.outerIcon?.secondaryClickActions?.let { list.addAll(it) }
                config.dismissActions = list
                fragment.dismiss()
            }
            else -> {
                (fragment).dismiss()
            }
        }
    }
}
