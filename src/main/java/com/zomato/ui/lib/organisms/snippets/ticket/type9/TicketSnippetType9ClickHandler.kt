/*
 * Routes clicks for many snippet, view holder, fragment and activity types through one
 * View.OnClickListener. The integer actionType picks a branch, and that branch casts receiver to
 * the type it expects. The branch then forwards the click to the receiver's interaction callback,
 * view model or static handler. The receiver and actionType pair is fixed at construction and
 * never checked, so a mismatched pair throws only when the view is clicked. Each branch reads
 * receiver state at click time, so it sees whatever data the receiver holds at that moment.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type9

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.LinearLayout
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.timer.type4.TimerSnippetType4
import com.zomato.ui.lib.organisms.snippets.timer.type5.TimerSnippetType5
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetType1View
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.ZTransactionTopImageView
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ShowcaseViewHolder
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSnippetType4
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ItemViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ZViewPagerSnippetType2
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.Type2ItemViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ZViewPagerType3Item
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ZViewPagerSnippetType6
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.SnackbarView
import com.zomato.ui.lib.utils.rv.ErrorType1View
import com.zomato.ui.lib.utils.rv.viewrenderer.TextListingRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.RightActionViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ClickableViewHolder
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import payments.zomato.paymentkit.R as PaymentR
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsBottomSheet
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Shared click listener: [actionType] selects how the click is handled for [receiver].
 */
class TicketSnippetType9ClickHandler(
  @JvmField val receiver: Any?,
  @JvmField val actionType: Int
) : View.OnClickListener {

  /**
   * Always pairs the holder with actionType 20. The layout argument is not stored.
   */
  constructor(viewHolder: ClickableViewHolder, layout: LinearLayout) : this(viewHolder, 20)

  /**
   * Runs exactly one branch per click. The view argument is used only by branches 3, 9, 25 and 26;
   * the other branches act on receiver alone.
   */
  override fun onClick(view: View) {
    // Any value not listed, including negatives or anything above 28, falls to the else branch and
    // is cast to MultipleEligibleFragment.
    when (actionType) {
      0 -> {
        // ZTicketSnippetType9
        val snippet = receiver as ZTicketSnippetType9
        // Tracking runs whether or not a click action exists, but the callback below fires only
        // when clickAction is non-null.
        AtomicLibInit.getTrackingProvider()?.trackWithDataProvider(snippet.button?.currentData)
        snippet.button?.currentData?.clickAction?.let {
          snippet.interaction?.onTicketSnippetType9ButtonClicked(it)
        }
      }
      1 -> {
        // TimerSnippetType4
        val snippet = receiver as TimerSnippetType4
        // Haptic feedback runs on the snippet itself rather than on the view argument.
        snippet.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // Unlike case 0, the click action is passed to the callback even when it is null.
        snippet.interaction?.onTimerSnippetType4ButtonClicked(snippet.data?.buttonData?.clickAction)
      }
      2 -> {
        // TimerSnippetType5
        TimerSnippetType5.handleClick(receiver as TimerSnippetType5)
      }
      3 -> {
        // ToggleSnippetType1View
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        val toggleView = receiver as ToggleSnippetType1View
        toggleView.interaction?.onToggleSnippetType1Toggled(toggleView.snippetData)
        // This runs after the toggle callback, so it binds from whatever snippetData holds once
        // the callback returns.
        toggleView.bindBottomTitle()
      }
      4 -> {
        // ZTransactionTopImageView: no action on click
        receiver as ZTransactionTopImageView
      }
      5 -> {
        // ShowcaseViewHolder
        (receiver as ShowcaseViewHolder).handleClick()
      }
      6 -> {
        // ZPlayerViewContainer
        (receiver as ZPlayerViewContainer).viewModelInteraction?.resetAndPlay()
      }
      7 -> {
        // ZVideoSelectiveControlsType2
        (receiver as ZVideoSelectiveControlsType2).videoViewModel?.onSoundToggle()
      }
      8 -> {
        // ZVideoSnippetType4
        val snippet = receiver as ZVideoSnippetType4
        // Passes both the click action and the id, either of which may be null.
        snippet.interaction?.onVideoSnippetType4Clicked(snippet.data?.clickAction, snippet.data?.id)
      }
      9 -> {
        // ZBaseViewPager
        (receiver as ZBaseViewPager).handleClick(view)
      }
      10 -> {
        // ItemViewHolder
        val holder = receiver as ItemViewHolder
        holder.interaction?.onZViewPagerSnippetType1ItemClicked(holder.item?.clickAction)
      }
      11 -> {
        // ZViewPagerSnippetType2
        ZViewPagerSnippetType2.handleClick(receiver as ZViewPagerSnippetType2)
      }
      12 -> {
        // Type2ItemViewHolder
        val holder = receiver as Type2ItemViewHolder
        val itemData = holder.itemData
        // Notifies only for a bound item whose id differs from tabId. For example, with tabId "a",
        // an item with id "a" is skipped and an item with id "b" is reported.
        if (itemData != null && holder.tabId != itemData.id) {
          holder.listener?.onItemSelected(itemData)
        }
      }
      13 -> {
        // ZViewPagerType3Item: the click action is read but not dispatched
        val item = receiver as ZViewPagerType3Item
        if (item.interaction != null) {
          item.data?.button?.clickAction
        }
      }
      14 -> {
        // ZViewPagerSnippetType6
        val snippet = receiver as ZViewPagerSnippetType6
        // The callback receives both the button's click action and the whole current data it came
        // from.
        snippet.interaction?.onViewPagerSnippetType6BottomContainerButtonClicked(
          snippet.currentData?.bottomContainer?.button?.clickAction,
          snippet.currentData
        )
      }
      15 -> {
        // SnackbarView
        val snackbar = receiver as SnackbarView
        // Only the right button's action is forwarded, and it may be null.
        snackbar.interaction?.onActionClicked(snackbar.data?.rightButton?.clickAction)
      }
      // A click on the tooltip reports onTooltipShown; no click action is read.
      16 -> {
        // ZTooltipView
        (receiver as ZTooltipView).interaction?.onTooltipShown()
      }
      17 -> {
        // ErrorType1View
        val errorView = receiver as ErrorType1View
        // Precondition: currentData and its error button must both be non-null when clicked, or
        // the non-null assertions throw.
        errorView.interaction?.onErrorButtonClicked(errorView.currentData!!.errorData.button!!)
      }
      18 -> {
        // TextListingRenderer.TextListingViewHolder
        val holder = receiver as TextListingRenderer.TextListingViewHolder
        val data = holder.data
        // A holder with no bound data ignores the click.
        if (data != null) {
          holder.interaction?.onItemClick(data)
        }
      }
      19 -> {
        // RightActionViewHolder
        val holder = receiver as RightActionViewHolder
        holder.interaction?.onRightActionClicked(holder.actionData)
      }
      20 -> {
        // ClickableViewHolder: no action on click
        receiver as ClickableViewHolder
      }
      21 -> {
        // ZTextInputField: move the cursor to the end of the input
        val field = receiver as ZTextInputField
        // The cursor index is the current input length, so text "abc" gives selection 3, after the
        // last character. editText must be non-null.
        field.editText!!.setSelection(field.getInputText().length)
      }
      // The back press happens only when the fragment is added and its activity is neither
      // finishing nor destroyed, so a click after teardown does nothing. The nullable cast also
      // lets a null receiver pass silently.
      22 -> {
        // GiftCardCustomisationFragment
        (receiver as GiftCardCustomisationFragment?)
          ?.takeIf { it.isAdded }
          ?.activity
          ?.takeIf { !it.isFinishing && !it.isDestroyed }
          ?.onBackPressed()
      }
      // Same guarded back press as case 22, applied to the cart fragment.
      23 -> {
        // GiftCartFragment
        (receiver as GiftCartFragment?)
          ?.takeIf { it.isAdded }
          ?.activity
          ?.takeIf { !it.isFinishing && !it.isDestroyed }
          ?.onBackPressed()
      }
      // Delegates to the bottom sheet's view model, and does nothing if that view model is null.
      24 -> {
        // ZMoneyBottomSheet
        (receiver as ZMoneyBottomSheet).viewModel?.onBottomButtonClicked()
      }
      25 -> {
        // BankOptionsActivity
        BankOptionsActivity.handleClick(receiver as BankOptionsActivity, view)
      }
      26 -> {
        // PaymentsBaseActivity
        PaymentsBaseActivity.handleClick(receiver as PaymentsBaseActivity, view)
      }
      27 -> {
        // PaymentSnippetType2View
        val paymentView = receiver as PaymentSnippetType2View
        // Only an explicit false blocks submission. A null snippetData, container, text field or
        // isValid skips the error path and goes on to tracking and the callback.
        if (paymentView.snippetData?.expandedContainerData?.textFieldData?.isValid == false) {
          // Builds the error label from the text field's errorText, coloured sushi_red_500.
          val errorTextData = ZTextData.Companion.create(
            12,
            paymentView.snippetData?.expandedContainerData?.textFieldData?.errorText,
            null,
            null,
            null,
            null,
            null,
            0,
            R.color.sushi_red_500
          )
          paymentView.errorText.applyTextData(errorTextData)
          // The border colour is resolved from the current theme attribute, so the input box
          // stroke and the error text both mark the invalid input.
          val borderColor = ResourceUtils.getThemeColor(PaymentR.attr.color_border_error)
          paymentView.textInputField.setBoxStrokeColor(borderColor)
        } else {
          // Tracking fires before the callback, and only on the valid path, so a rejected tap is
          // not tracked.
          AtomicLibInit.getTrackingProvider()?.trackWithDataProvider(paymentView.snippetData?.expandedContainerData?.buttonData)
          paymentView.interaction?.onPaymentSnippetType2ExpandedBottomButtonClicked(paymentView.snippetData)
        }
      }
      // Delegates to the payment options sheet's view model, and does nothing if that view model
      // is null.
      28 -> {
        // PaymentOptionsBottomSheet
        (receiver as PaymentOptionsBottomSheet).viewModel?.onBottomButtonClicked()
      }
      else -> {
        // MultipleEligibleFragment
        val fragment = receiver as MultipleEligibleFragment
        // Logs the dismissal event before finishing the host activity. If the fragment has no
        // activity, only the event is logged.
        PaymentTracker.trackEventWithDefaults("SDKPromoPageBottomSheetDismissed", null, null, 30, null, null)
        fragment.activity?.finish()
      }
    }
  }
}
