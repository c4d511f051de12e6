/*
 * Handles taps on type-13 image-text snippets in the profile list. When a snippet has a click
 * action, it logs the widget click and passes the action to ActionManager with the fragment's
 * activity.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.views

import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.quickdelivery.base.action.ActionManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13

class ProfileImageTextClickListener(val fragment: ProfileFragment) : ZImageTextSnippetType13.ImageTextSnippetType13Interaction {
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        // A snippet without a click action does nothing, and no analytics event is logged for it.
        data.clickAction?.let {
            AnalyticsHelper.trackWidgetClick(data)
            // requireActivity throws if the fragment is detached when the tap arrives.
            ActionManager.performAction(fragment.requireActivity(), it)
        }
    }

    override fun OnImageTextSnippet13RightIconClicked(clickAction: ActionItemData?) {
    }
}
