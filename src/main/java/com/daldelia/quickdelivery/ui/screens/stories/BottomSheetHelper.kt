package com.daldelia.quickdelivery.ui.screens.stories

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Runs a click action of a story page through the fragment hosting the stories, the page's
 * [StoryActionListener], as the page's other controls do; without such a parent the action is
 * dropped.
 */
object BottomSheetHelper {

    fun handleAction(fragment: Fragment, action: ActionItemData?) {
        (fragment.parentFragment as? StoryActionListener)?.handleClickActionEvent(action)
    }
}
