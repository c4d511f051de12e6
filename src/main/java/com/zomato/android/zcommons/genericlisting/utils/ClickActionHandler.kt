package com.zomato.android.zcommons.genericlisting.utils

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel2
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.V3ImageTextType73Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.ZV3ImageTextSnippetDataType73

/**
 * Snippet interaction of the generic listing page. Each action goes first to the page's view
 * model, which consumes the ones that change the page itself (dismiss, open another listing,
 * alerts, deletion, toasts); every other action runs through the commons click handling of the
 * page's tag.
 */
open class ClickActionHandler(
    activity: FragmentActivity?,
    private val viewModel: GenericListingViewModel2
) : BaseCommonsSnippetInteraction(
    viewModel.currentTag,
    requireNotNull(activity) { "The generic listing interaction needs the page's activity" },
    INTERACTION_SOURCE,
    null,
    null
), V3ImageTextType73Listener {

    companion object {
        const val INTERACTION_SOURCE = "generic_listing"
    }

    /**
     * A null action is ignored.
     */
    fun handleAction(actionItemData: ActionItemData?) {
        val action = actionItemData ?: return
        if (!viewModel.shouldHandleAction(action)) {
            handleClickAction(action)
        }
    }

    /**
     * Same as [handleAction]; the name the dialog buttons use.
     */
    fun handleClick(actionItemData: ActionItemData?) = handleAction(actionItemData)

    override fun onV3ImageTextType73Clicked(actionItemData: ActionItemData?) = handleAction(actionItemData)

    /**
     * The top-right icon's own click action goes the same way as the snippet's.
     */
    override fun onV3ImageTextType73TopRightIconClicked(data: ZV3ImageTextSnippetDataType73?) =
        handleAction(data?.iconData?.clickAction)
}
