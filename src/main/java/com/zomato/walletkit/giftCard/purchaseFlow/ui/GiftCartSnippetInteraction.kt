/*
 * Routes taps on gift cart snippets and text buttons to the fragment's view model. Each override
 * takes the click action of the tapped element and passes it to handleActionItem with false as the
 * second argument. Nothing happens while the fragment's viewModel is null.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data

/**
 *   GiftCartSnippetInteraction class is used for handling the actions that can take place on the gift cart screen
 */
class GiftCartSnippetInteraction(
  activity: FragmentActivity,
  private val fragment: GiftCartFragment,
  screenName: String,
) : BaseCommonsSnippetInteraction(
    screenName,
    activity,
    "key_interaction_source_gift_cards",
  ) {
  override fun onSnippetType37Clicked(
    data2: ActionItemData?,
    data: ImageTextSnippetDataType37,
  ) {
    // A tap anywhere on the snippet uses the snippet's own clickAction, not the data2 argument.
    fragment.viewModel?.handleActionItem(
      data.clickAction,
      false,
    )
  }

  override fun onSnippetType37RightButtonClicked(
    data2: ActionItemData?,
    data: ImageTextSnippetDataType37?,
  ) {
    // If the data or its right button is missing, null is passed through and the view model
    // decides what to do with it.
    fragment.viewModel?.handleActionItem(
      data?.rightButton?.clickAction,
      false,
    )
  }

  override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
    fragment.viewModel?.handleActionItem(
      data?.clickAction,
      false,
    )
  }

  override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
    // The action comes from the button inside the right container; any missing link in that chain
    // passes null.
    fragment.viewModel?.handleActionItem(
      data?.rightContainer?.button?.clickAction,
      false,
    )
  }

  /**
   * Both the button tap and the tap on the whole text button pass the given ActionItemData on
   * unchanged.
   */
  override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
    fragment.viewModel?.handleActionItem(
      data,
      false,
    )
  }

  override fun onTextButtonType3Clicked(data: ActionItemData?) {
    fragment.viewModel?.handleActionItem(
      data,
      false,
    )
  }
}
