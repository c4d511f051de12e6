package com.calvizo.calvizoCommonsKit.ui.interaction

import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.ui.InteractiveActionUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

/**
 * The screens that CalvizoSnippetInteractionProvider opens from a snippet with an activity at
 * hand: each one runs the snippet's own action (the out-of-stock cart page, the reschedule sheet,
 * the bottom button's target, the hygiene AR screen) in that activity.
 */
class CalvizoInteractionProviderHelper {

    /**
     * Opens the out-of-stock cart page the snippet points to.
     */
    fun openV2OosCartPage(activity: FragmentActivity, data: ZV2ImageTextSnippetDataType6?) {
        InteractiveActionUtils.performAction(data?.actionItemData, activity)
    }

    /**
     * Opens the sheet for rescheduling an out-of-stock order.
     */
    fun openOOSRescheduleSheet(data: ZV2ImageTextSnippetDataType7?, activity: FragmentActivity) {
        InteractiveActionUtils.performAction(data?.actionItemData, activity)
    }

    /**
     * Runs the bottom button's action of an image-text type 10 snippet.
     */
    fun bottomButtonClickImageTextType10(data: ImageTextSnippetDataType10?, activity: FragmentActivity) {
        InteractiveActionUtils.performAction(data?.bottomButton?.clickAction, activity)
    }

    /**
     * Opens the hygiene AR screen the snippet points to.
     */
    fun openHygieneArScreen(data: ImageTextSnippetDataType30?, activity: FragmentActivity) {
        InteractiveActionUtils.performAction(data?.clickAction, activity)
    }
}
